/*
 * Dagger component that fills the @Inject fields of app activities. Because AppComponent is a
 * dependency, these activities can only reach what AppComponent exposes through its provision
 * methods (DataManger and Gson) and types that Dagger can construct itself. ActivityModule adds no
 * bindings. The generated builder must be given an AppComponent instance before build(). An
 * activity's injected fields stay null until it calls its matching method here, so that call must
 * come before any use of those fields.
 */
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

    // Members injection follows the declared parameter type. Dagger fills the fields of
    // ChangePasswordActivity and its supertypes, so passing a subclass through this method leaves
    // the subclass's own @Inject fields unset.
    void injectChangePassword(ChangePasswordActivity activity);
    void injectMessagesCenter(MessagesCenterActivity activity);
    void injectClassShow(ClassShowActivity activity);
    void injectSetUserInfo(SetUserInfoActivity activity);
    void injectChoiceCity(ChoiceCityActivity activity);
    void injectMsgSet(MsgSetActivity activity);
    void injectMemberArchives(MemberArchivesActivity activity);
    void injectCourseMoney(CourseMoneyActivity activity);
    void injectUserFeedBack(UserFeedBackActivity activity);
    // Inject methods return void: the caller keeps its activity, and the component only writes
    // into that activity's fields.
    void injectSign(SignActivity activity);
    void injectFindPWNext(FindPWNextActivity activity);
    void injectUseTime(UseTimeActivity activity);
    void injectBuyCourseCardList(BuyCourseCardListActivity activity);
    void injectRegisterNext(RegisterNextActivity activity);
    void injectChooseCourseCard(ChooseCourseCardActivity activity);
    // Each activity type needs its own method here. An activity that has @Inject fields but no
    // entry still compiles, yet those fields are never set.
    void injectLogin(LoginActivity activity);
    void injectJiFen(JiFenActivity activity);
    void injectMyCardVolumeDetails(MyCardVolumeDetailsActivity activity);
    void injectCourseCardDetail(CourseCardDetailActivity activity);
    void injectMemberRights(MemberRightsActivity activity);
    void injectCourseCard(CourseCardActivity activity);
    void injectAppInfo(AppInfoActivity activity);
    void injectMain(MainActivity activity);
    void injectUserUnsubscribe(UserUnsubscribeActivity activity);
    void injectSettings(SettingsActivity activity);
    void injectMemberShow(MemberShowActivity activity);
    void injectFindPW(FindPWActivity activity);
    void injectMessageList(MessageListActivity activity);
    void injectMyTimeTicket(MyTimeTicketActivity activity);
    void injectMyEvent(MyEventActivity activity);
    void injectMessageDetail(MessageDetailActivity activity);
    void injectSmsLogin(SmsLoginActivity activity);
    // Only the parameter type matters to Dagger, so names need only be unique. Two methods for the
    // same activity would perform identical injection.
    void injectMyEventDetail(MyEventDetailActivity activity);
}
