/*
 * Declares the injection entry points for ten fragment types. Each method fills the fragment's
 * presenter, built from the data manager of the AppComponent dependency, while FragmentModule
 * supplies the host activity.
 */
package app.di;

import com.bravanix.iceworld.fragment.CoachCommonFragment;
import com.bravanix.iceworld.fragment.CodeFra.CodeClassFragment;
import com.bravanix.iceworld.fragment.CourseCardFragment;
import com.bravanix.iceworld.fragment.home.BuyClassPageFragment;
import com.bravanix.iceworld.fragment.home.CoachChoiceFragment;
import com.bravanix.iceworld.fragment.home.CommonEventCodeFragment;
import com.bravanix.iceworld.fragment.home.ScoreRecordFragment;
import com.bravanix.iceworld.fragment.user.MyCardCommonFragment;
import com.bravanix.iceworld.fragment.user.MyCollectCoachFragment;
import com.bravanix.iceworld.fragment.user.MyCollectCourseFragment;

import dagger.Component;

/**
 * Building this component needs both an AppComponent and a FragmentModule, and
 * FragmentComponentImpl.Builder enforces both.
 */
@Component(
        dependencies = AppComponent.class,
        modules = {
                FragmentModule.class}
)
public interface FragmentComponent {
    // MyCollectCourseFragment and MyCollectCoachFragment both receive a CollectPresenter, while
    // CourseCardFragment gets CollectPresenter2.
    void injectMyCollectCourseFragment(MyCollectCourseFragment myCollectCourseFragment);

    void injectBuyClassPageFragment(BuyClassPageFragment buyClassPageFragment);

    void injectMyCollectCoachFragment(MyCollectCoachFragment myCollectCoachFragment);

    void injectCommonEventCodeFragment(CommonEventCodeFragment commonEventCodeFragment);

    void injectCodeClassFragment(CodeClassFragment codeClassFragment);

    void injectCoachCommonFragment(CoachCommonFragment coachCommonFragment);

    void injectMyCardCommonFragment(MyCardCommonFragment myCardCommonFragment);

    // Shares the presenter type CoachListPresenter with injectCoachCommonFragment, but each call
    // gets its own new instance.
    void injectCoachChoiceFragment(CoachChoiceFragment coachChoiceFragment);

    void injectCourseCardFragment(CourseCardFragment courseCardFragment);

    void injectScoreRecordFragment(ScoreRecordFragment scoreRecordFragment);
}
