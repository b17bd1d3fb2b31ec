/*
 * Implements FragmentComponent by setting a presenter on each fragment. Each public inject method
 * forwards to a private helper, which builds a fresh presenter from the AppComponent's data
 * manager and stores it through PresenterBaseFragment_MembersInjector.injectMPresenter. Instances
 * come only from the Builder, which demands both a FragmentModule and an AppComponent before
 * calling the private constructor. The constructor keeps the AppComponent for later presenter
 * creation and wraps the module's activity factory in a caching provider.
 */
package app.di;

import android.app.Activity;

import com.bravanix.iceworld.base.PresenterBaseFragment_MembersInjector;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.presenter.ClassListPresenter;
import app.presenter.CoachListPresenter;
import app.presenter.CollectPresenter;
import app.presenter.CollectPresenter2;
import app.presenter.EventCodePresenter;
import app.presenter.MyCardPresenter;
import app.presenter.ScoreRecordPresenter;
import app.presenter.TicketPresenter;

import javax.inject.Provider;

public final class FragmentComponentImpl implements FragmentComponent {
/**
 * Source of getDataManger() for every presenter getter below; it is set once in the constructor.
 */
private final AppComponent dependencies;
/**
 * DoubleCheck caches the first Activity it obtains, so every get() on this provider returns the
 * same object for the life of the component.
 */
private Provider<Activity> activityProvider;
private void initialize(FragmentModule fragmentModuleParam,AppComponent appComponentParam){
    this.activityProvider=DoubleCheck.provider(ActivityFactory.create(fragmentModuleParam));
}
/**
 * Returns the same fragment it was given after setting its presenter, so the public method can
 * ignore the result.
 */
private MyCollectCourseFragment injectMyCollectCourseFragment2(MyCollectCourseFragment instance){
  PresenterBaseFragment_MembersInjector.injectMPresenter(instance,getCollectPresenter());
  return instance;
}
private BuyClassPageFragment injectBuyClassPageFragment2(BuyClassPageFragment instance){
  PresenterBaseFragment_MembersInjector.injectMPresenter(instance,getBuyClassPresenter());
  return instance;
}
private MyCollectCoachFragment injectMyCollectCoachFragment2(MyCollectCoachFragment instance){
  // Uses the same presenter class as the course list fragment, but getCollectPresenter() creates a
  // separate instance here.
  PresenterBaseFragment_MembersInjector.injectMPresenter(instance,getCollectPresenter());
  return instance;
}
private CommonEventCodeFragment injectCommonEventCodeFragment2(CommonEventCodeFragment instance){
  PresenterBaseFragment_MembersInjector.injectMPresenter(instance,getCommonEventPresenter());
  return instance;
}
private CodeClassFragment injectCodeClassFragment2(CodeClassFragment instance){
  // CodeClassFragment is given a TicketPresenter, not a class-list presenter.
  PresenterBaseFragment_MembersInjector.injectMPresenter(instance,getCodeClassPresenter());
  return instance;
}
private CoachCommonFragment injectCoachCommonFragment2(CoachCommonFragment instance){
  PresenterBaseFragment_MembersInjector.injectMPresenter(instance,getCoachPresenter());
  return instance;
}
private MyCardCommonFragment injectMyCardCommonFragment2(MyCardCommonFragment instance){
  PresenterBaseFragment_MembersInjector.injectMPresenter(instance,getMyCardPresenter());
  return instance;
}
private CoachChoiceFragment injectCoachChoiceFragment2(CoachChoiceFragment instance){
  // Uses the same CoachListPresenter type as CoachCommonFragment, built anew for this fragment.
  PresenterBaseFragment_MembersInjector.injectMPresenter(instance,getCoachPresenter());
  return instance;
}
private CourseCardFragment injectCourseCardFragment2(CourseCardFragment instance){
  // CourseCardFragment gets CollectPresenter2 through getCourseCardPresenter().
  PresenterBaseFragment_MembersInjector.injectMPresenter(instance,getCourseCardPresenter());
  return instance;
}
private ScoreRecordFragment injectScoreRecordFragment2(ScoreRecordFragment instance){
  PresenterBaseFragment_MembersInjector.injectMPresenter(instance,getScoreRecordPresenter());
  return instance;
}
/**
 * Private so that construction goes through Builder.build(), which has already checked both
 * arguments for null. dependencies must be assigned before any presenter getter runs.
 */
private FragmentComponentImpl(FragmentModule fragmentModuleParam,AppComponent appComponentParam){
    this.dependencies=appComponentParam;
    this.initialize(fragmentModuleParam,appComponentParam);
                    }
/**
 * Each public inject method below only delegates to its private helper of the same name plus 2,
 * discarding the returned fragment.
 */
@Override
public void injectMyCollectCourseFragment(MyCollectCourseFragment arg0){
  injectMyCollectCourseFragment2(arg0);
}
@Override
public void injectBuyClassPageFragment(BuyClassPageFragment arg0){
  injectBuyClassPageFragment2(arg0);
}
@Override
public void injectMyCollectCoachFragment(MyCollectCoachFragment arg0){
  injectMyCollectCoachFragment2(arg0);
}
@Override
public void injectCommonEventCodeFragment(CommonEventCodeFragment arg0){
  injectCommonEventCodeFragment2(arg0);
}
@Override
public void injectCodeClassFragment(CodeClassFragment arg0){
  injectCodeClassFragment2(arg0);
}
@Override
public void injectCoachCommonFragment(CoachCommonFragment arg0){
  injectCoachCommonFragment2(arg0);
}
@Override
public void injectMyCardCommonFragment(MyCardCommonFragment arg0){
  injectMyCardCommonFragment2(arg0);
}
@Override
public void injectCoachChoiceFragment(CoachChoiceFragment arg0){
  injectCoachChoiceFragment2(arg0);
}
@Override
public void injectCourseCardFragment(CourseCardFragment arg0){
  injectCourseCardFragment2(arg0);
}
@Override
public void injectScoreRecordFragment(ScoreRecordFragment arg0){
  injectScoreRecordFragment2(arg0);
}
/**
 * Every presenter getter follows this pattern: it creates a new presenter on each call from
 * getDataManger(). A null data manager fails fast with NullPointerException and this message
 * instead of reaching the presenter.
 */
private CollectPresenter getCollectPresenter(){
return new CollectPresenter(Preconditions.checkNotNull(dependencies.getDataManger(),"Cannot return null from a non-@Nullable component method"));}
/**
 * The name refers to the buy-class screen, but the method returns a ClassListPresenter.
 */
private ClassListPresenter getBuyClassPresenter(){
return new ClassListPresenter(Preconditions.checkNotNull(dependencies.getDataManger(),"Cannot return null from a non-@Nullable component method"));}
private EventCodePresenter getCommonEventPresenter(){
return new EventCodePresenter(Preconditions.checkNotNull(dependencies.getDataManger(),"Cannot return null from a non-@Nullable component method"));}
private TicketPresenter getCodeClassPresenter(){
return new TicketPresenter(Preconditions.checkNotNull(dependencies.getDataManger(),"Cannot return null from a non-@Nullable component method"));}
private CoachListPresenter getCoachPresenter(){
return new CoachListPresenter(Preconditions.checkNotNull(dependencies.getDataManger(),"Cannot return null from a non-@Nullable component method"));}
private MyCardPresenter getMyCardPresenter(){
return new MyCardPresenter(Preconditions.checkNotNull(dependencies.getDataManger(),"Cannot return null from a non-@Nullable component method"));}
private CollectPresenter2 getCourseCardPresenter(){
return new CollectPresenter2(Preconditions.checkNotNull(dependencies.getDataManger(),"Cannot return null from a non-@Nullable component method"));}
private ScoreRecordPresenter getScoreRecordPresenter(){
return new ScoreRecordPresenter(Preconditions.checkNotNull(dependencies.getDataManger(),"Cannot return null from a non-@Nullable component method"));}
/**
 * Typical use: builder().fragmentModule(new
 * FragmentModule(fragment)).dependencies(appComponent).build(), followed by the inject call for
 * that fragment.
 */
public static Builder builder(){
                    return new Builder();
                }
public static final class Builder{
private FragmentModule fragmentModule;
private AppComponent dependencies;
private Builder(){
}
        public Builder fragmentModule(FragmentModule fragmentModuleParam){
        // Null is rejected here with NullPointerException, so a missing module can only mean the
        // setter was never called.
        this.fragmentModule=Preconditions.checkNotNull(fragmentModuleParam);
        return this;
        }
        public Builder dependencies(AppComponent appComponentParam){
        // A second call overwrites the first AppComponent, and only the last one reaches build().
        this.dependencies=Preconditions.checkNotNull(appComponentParam);
        return this;
        }
                    public FragmentComponent build(){
                    // Throws IllegalStateException naming FragmentModule when fragmentModule() was
                    // never called; the AppComponent check below works the same way.
                    Preconditions.checkBuilderRequirement(fragmentModule,FragmentModule.class);
                    Preconditions.checkBuilderRequirement(dependencies,AppComponent.class);
                return new FragmentComponentImpl(fragmentModule,dependencies);}}
                }
