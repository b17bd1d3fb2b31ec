package app.di;

import com.bravanix.iceworld.MainActivity;
import com.bravanix.iceworld.activity.home.BuyCourseCardListActivity;
import com.bravanix.iceworld.activity.home.ChoiceCityActivity;
import com.bravanix.iceworld.activity.home.ChooseCourseCardActivity;
import com.bravanix.iceworld.activity.home.ClassShowActivity;
import com.bravanix.iceworld.activity.home.CourseCardActivity;
import com.bravanix.iceworld.activity.home.CourseCardDetailActivity;
import com.bravanix.iceworld.activity.home.FindPWActivity;
import com.bravanix.iceworld.activity.home.FindPWNextActivity;
import com.bravanix.iceworld.activity.home.MyEventDetailActivity;
import com.bravanix.iceworld.activity.home.RegisterNextActivity;
import com.bravanix.iceworld.activity.home.SignActivity;
import com.bravanix.iceworld.activity.home.SmsLoginActivity;
import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.activity.user.CourseMoneyActivity;
import com.bravanix.iceworld.activity.user.JiFenActivity;
import com.bravanix.iceworld.activity.user.MemberArchivesActivity;
import com.bravanix.iceworld.activity.user.MemberRightsActivity;
import com.bravanix.iceworld.activity.user.MemberShowActivity;
import com.bravanix.iceworld.activity.user.MessageDetailActivity;
import com.bravanix.iceworld.activity.user.MessageListActivity;
import com.bravanix.iceworld.activity.user.MessagesCenterActivity;
import com.bravanix.iceworld.activity.user.MsgSetActivity;
import com.bravanix.iceworld.activity.user.MyCardVolumeDetailsActivity;
import com.bravanix.iceworld.activity.user.MyEventActivity;
import com.bravanix.iceworld.activity.user.MyTimeTicketActivity;
import com.bravanix.iceworld.activity.user.SetUserInfoActivity;
import com.bravanix.iceworld.activity.user.SettingsActivity;
import com.bravanix.iceworld.activity.user.UseTimeActivity;
import com.bravanix.iceworld.activity.user.UserUnsubscribeActivity;
import com.bravanix.iceworld.activity.usersetting.AppInfoActivity;
import com.bravanix.iceworld.activity.usersetting.ChangePasswordActivity;
import com.bravanix.iceworld.activity.usersetting.UserFeedBackActivity;

import dagger.Component;

/**
 * Component在@Component注解里面标明了依赖的组件接口和模块的实现类，
 * 编译工程后实现会自动生成。
 * 在组件(@Component)接口中为每个需要注入的Activity定义一个方法。
 */
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface ActivityComponent {

    // Each method fills the @Inject fields of exactly one Activity type. A new Activity needs its
    // own method here, or its fields stay unset. Dagger picks what to inject from the declared
    // parameter type, not the runtime object. Passing a subclass to a method typed with its
    // superclass fills only the superclass's fields. The method name only matters to callers. This
    // component depends on AppComponent, so only what AppComponent exposes can reach these
    // activities from the app graph, currently DataManger and Gson. Any other app-level binding
    // must first be exposed there, or the build fails. ActivityModule declares no @Provides
    // methods, so it adds nothing to the graph.
    void injectChangePasswordActivity(ChangePasswordActivity activity);
    void injectMessagesCenterActivity(MessagesCenterActivity activity);
    void injectClassShowActivity(ClassShowActivity activity);
    void injectSetUserInfoActivity(SetUserInfoActivity activity);
    void injectChoiceCityActivity(ChoiceCityActivity activity);
    void injectMsgSetActivity(MsgSetActivity activity);
    void injectMemberArchivesActivity(MemberArchivesActivity activity);
    void injectCourseMoneyActivity(CourseMoneyActivity activity);
    void injectUserFeedBackActivity(UserFeedBackActivity activity);
    void injectSignActivity(SignActivity activity);
    void injectFindPWNextActivity(FindPWNextActivity activity);
    void injectUseTimeActivity(UseTimeActivity activity);
    void injectBuyCourseCardListActivity(BuyCourseCardListActivity activity);
    void injectRegisterNextActivity(RegisterNextActivity activity);
    void injectChooseCourseCardActivity(ChooseCourseCardActivity activity);
    void injectLoginActivity(LoginActivity activity);
    void injectJiFenActivity(JiFenActivity activity);
    void injectMyCardVolumeDetailsActivity(MyCardVolumeDetailsActivity activity);
    void injectCourseCardDetailActivity(CourseCardDetailActivity activity);
    void injectMemberRightsActivity(MemberRightsActivity activity);
    void injectCourseCardActivity(CourseCardActivity activity);
    void injectAppInfoActivity(AppInfoActivity activity);
    void injectMainActivity(MainActivity activity);
    void injectUserUnsubscribeActivity(UserUnsubscribeActivity activity);
    void injectSettingsActivity(SettingsActivity activity);
    void injectMemberShowActivity(MemberShowActivity activity);
    void injectFindPWActivity(FindPWActivity activity);
    void injectMessageListActivity(MessageListActivity activity);
    void injectMyTimeTicketActivity(MyTimeTicketActivity activity);
    void injectMyEventActivity(MyEventActivity activity);
    void injectMessageDetailActivity(MessageDetailActivity activity);
    void injectSmsLoginActivity(SmsLoginActivity activity);
    void injectMyEventDetailActivity(MyEventDetailActivity activity);
}
