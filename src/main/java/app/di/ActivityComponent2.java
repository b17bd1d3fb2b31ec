/*
 * Wires presenters into screens. For each activity type, the public inject method calls a private
 * inject helper. That helper builds a new presenter from the DataManger supplied by appComponent
 * and hands it to the activity through PresenterBaseActivity_MembersInjector.injectMPresenter.
 * LoginPresenter, RegisterPresenter, UserInfoPresenter, FeedbackPresenter and
 * ChangePasswordPresenter are made by their factories and then given Gson from appComponent before
 * any activity receives them; every other presenter is built with its constructor alone. No
 * presenter is cached here, so every inject call yields a new one, and instances of the component
 * come only from Builder, which demands both an ActivityModule and an AppComponent.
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
import com.bravanix.iceworld.base.PresenterBaseActivity_MembersInjector;

import dagger.internal.Preconditions;

import coursecard.CourseCardListPresenter;
import app.presenter.ApiGsonInjector;
import app.presenter.CardDetailPresenter;
import app.presenter.CacheClearPresenter;
import app.presenter.ChangePasswordPresenter;
import app.presenter.CityPresenter;
import app.presenter.ClassShowPresenter;
import app.presenter.CourseCardPayPresenter;
import app.presenter.CourseCardPresenter;
import app.presenter.CourseMoneyRecordPresenter;
import app.presenter.CoursePresenter;
import app.presenter.FeedbackGsonInjector;
import app.presenter.FeedbackPresenter;
import app.presenter.FeedbackPresenterFactory;
import app.presenter.FindPwPresenter;
import app.presenter.JiFenPresenter;
import app.presenter.LoginPresenter;
import app.presenter.LoginPresenterFactory;
import app.presenter.MainPresenter;
import app.presenter.MemberArchivePresenter;
import app.presenter.MessagesPresenter;
import app.presenter.MsgListPresenter;
import app.presenter.MsgReadPresenter;
import app.presenter.MsgSettingPresenter;
import app.presenter.MyEventDetailPresenter;
import app.presenter.MyEventListPresenter;
import app.presenter.TicketPresenter2;
import app.presenter.PasswordPresenter;
import app.presenter.ChangePasswordPresenterFactory;
import app.presenter.ChangePasswordPresenter_MembersInjector;
import app.presenter.RegisterPresenter;
import app.presenter.RegisterPresenterFactory;
import app.presenter.RegisterPresenter_MembersInjector;
import app.presenter.SignPresenter;
import app.presenter.SmsLoginPresenter;
import app.presenter.UnsubscribePresenter;
import app.presenter.UseTimePresenter;
import app.presenter.UserInfoPresenter;
import app.presenter.UserInfoPresenterFactory;
import app.presenter.UserInfoPresenter_MembersInjector;
import app.presenter.VersionPresenter;
import app.presenter.VipPresenter;

/**
 * The component keeps no state beyond the two objects passed to its private constructor, so its
 * inject methods may be called in any order and any number of times.
 */
public final class ActivityComponent2 implements ActivityComponent {
  private final ActivityModule activityModule;

  /**
   * Source of every DataManger and Gson used in this class; each presenter method asks it again on
   * every call instead of holding the result.
   */
  private final AppComponent appComponent;

  /**
   * Sets Gson on a presenter that UserInfoPresenterFactory has built, and setUserInfoPresenter
   * runs it before the presenter reaches SetUserInfoActivity. If appComponent.getGson returns
   * null, checkNotNull throws NullPointerException with the given message, so a missing Gson fails
   * here and not later inside the presenter.
   */
  private UserInfoPresenter injectUserInfoPresenter(UserInfoPresenter instance) {
    UserInfoPresenter_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same Gson step for the RegisterPresenter that registerNextPresenter builds for
   * RegisterNextActivity, done through RegisterPresenter_MembersInjector.
   */
  private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
    RegisterPresenter_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * LoginPresenter gets its Gson through ApiGsonInjector rather than a members injector named
   * after its own type; loginPresenter calls this right after LoginPresenterFactory.create.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    ApiGsonInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes a FeedbackPresenter and fills its Gson through FeedbackGsonInjector;
   * userFeedBackPresenter is its only caller in this class.
   */
  private FeedbackPresenter injectBaseActivity(FeedbackPresenter instance) {
    FeedbackGsonInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills Gson on a ChangePasswordPresenter built by ChangePasswordPresenterFactory. Without
   * this call its Gson field stays unset.
   */
  private ChangePasswordPresenter injectChangePasswordPresenter(ChangePasswordPresenter instance) {
    ChangePasswordPresenter_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenters built by constructor, like this one, take only the DataManger, and no members
   * injection follows, so they get no Gson from this component. When appComponent is an
   * AppComponentImpl, getDataManger returns one cached DataManger, so all these presenters share
   * it.
   */
  private MainPresenter mainPresenter() {
    return new MainPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters here: the factory builds the presenter, injectLoginPresenter adds Gson, and only
   * the finished object goes back to injectLoginActivity.
   */
  private LoginPresenter loginPresenter() {
    return injectLoginPresenter(LoginPresenterFactory.create(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method")));
  }

  private SmsLoginPresenter smsLoginPresenter() {
    return new SmsLoginPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs RegisterNextActivity with a RegisterPresenter whose Gson is already set by
   * injectRegisterPresenter.
   */
  private RegisterPresenter registerNextPresenter() {
    return injectRegisterPresenter(RegisterPresenterFactory.create(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Backs SetUserInfoActivity; the factory result passes through injectUserInfoPresenter before it
   * is returned.
   */
  private UserInfoPresenter setUserInfoPresenter() {
    return injectUserInfoPresenter(UserInfoPresenterFactory.create(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Used by FindPWActivity. FindPWNextActivity instead gets a ChangePasswordPresenter from
   * findPWNextPresenter, so the two screens never share a presenter object or type.
   */
  private FindPwPresenter findPWPresenter() {
    return new FindPwPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs UserFeedBackActivity with a FeedbackPresenter that already carries Gson.
   */
  private FeedbackPresenter userFeedBackPresenter() {
    return injectBaseActivity(FeedbackPresenterFactory.create(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * This method and the next two give MessageListActivity, MessageDetailActivity and
   * MessagesCenterActivity three different presenter types: MsgListPresenter, MsgReadPresenter and
   * MessagesPresenter.
   */
  private MsgListPresenter messageListPresenter() {
    return new MsgListPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  private MsgReadPresenter messageDetailPresenter() {
    return new MsgReadPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  private MessagesPresenter messagesCenterPresenter() {
    return new MessagesPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * CourseCardListPresenter is imported from the coursecard package rather than app.presenter; it
   * backs CourseCardActivity.
   */
  private CourseCardListPresenter courseCardPresenter() {
    return new CourseCardListPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ChangePasswordActivity is given the PasswordPresenter built here, without Gson. The
   * ChangePasswordPresenter type goes to FindPWNextActivity through findPWNextPresenter instead.
   */
  private PasswordPresenter changePasswordPresenter() {
    return new PasswordPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built by ChangePasswordPresenterFactory, then given Gson. It backs FindPWNextActivity.
   */
  private ChangePasswordPresenter findPWNextPresenter() {
    return injectChangePasswordPresenter(ChangePasswordPresenterFactory.create(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * This method and the next two feed CourseCardDetailActivity, ChooseCourseCardActivity and
   * BuyCourseCardListActivity with CourseCardPresenter, CourseCardPayPresenter and
   * CoursePresenter, in that order.
   */
  private CourseCardPresenter courseCardDetailPresenter() {
    return new CourseCardPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  private CourseCardPayPresenter chooseCourseCardPresenter() {
    return new CourseCardPayPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  private CoursePresenter buyCourseCardListPresenter() {
    return new CoursePresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MsgSetActivity's presenter; built with the DataManger only.
   */
  private MsgSettingPresenter msgSetPresenter() {
    return new MsgSettingPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * JiFenActivity's presenter; built with the DataManger only.
   */
  private JiFenPresenter jiFenPresenter() {
    return new JiFenPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  private SignPresenter signPresenter() {
    return new SignPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MyEventActivity gets a MyEventListPresenter from here, and MyEventDetailActivity gets a
   * MyEventDetailPresenter from the next method.
   */
  private MyEventListPresenter myEventPresenter() {
    return new MyEventListPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  private MyEventDetailPresenter myEventDetailPresenter() {
    return new MyEventDetailPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * AppInfoActivity receives a VersionPresenter, and SettingsActivity receives the
   * CacheClearPresenter from the next method.
   */
  private VersionPresenter appInfoPresenter() {
    return new VersionPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  private CacheClearPresenter settingsPresenter() {
    return new CacheClearPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called by both injectMemberRightsActivity and injectMemberShowActivity. Each call builds a
   * separate VipPresenter, so those two screens never hold the same instance.
   */
  private VipPresenter memberRightsPresenter() {
    return new VipPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * From here to choiceCityPresenter, each method backs one screen: UserUnsubscribeActivity,
   * MyTimeTicketActivity, MyCardVolumeDetailsActivity, MemberArchivesActivity, ClassShowActivity,
   * CourseMoneyActivity, UseTimeActivity and ChoiceCityActivity, in that order.
   */
  private UnsubscribePresenter userUnsubscribePresenter() {
    return new UnsubscribePresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  private TicketPresenter2 myTimeTicketPresenter() {
    return new TicketPresenter2(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  private CardDetailPresenter myCardVolumeDetailsPresenter() {
    return new CardDetailPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  private MemberArchivePresenter memberArchivesPresenter() {
    return new MemberArchivePresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  private ClassShowPresenter classShowPresenter() {
    return new ClassShowPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  private CourseMoneyRecordPresenter courseMoneyPresenter() {
    return new CourseMoneyRecordPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  private UseTimePresenter useTimePresenter() {
    return new UseTimePresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  private CityPresenter choiceCityPresenter() {
    return new CityPresenter(Preconditions.checkNotNull(appComponent.getDataManger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each helper of this shape builds the activity's presenter, stores it through injectMPresenter
   * and returns the same activity object. The public inject methods ignore that return value. This
   * component supplies an activity's presenter only when the matching inject method runs.
   */
  private SmsLoginActivity injectSmsLoginActivity(SmsLoginActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, smsLoginPresenter());
    return instance;
  }

  /**
   * The RegisterPresenter handed over here already carries Gson, because registerNextPresenter
   * finishes members injection before returning.
   */
  private RegisterNextActivity injectRegisterNextActivity(RegisterNextActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, registerNextPresenter());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, mainPresenter());
    return instance;
  }

  /**
   * The LoginPresenter arrives with Gson set, since loginPresenter applies injectLoginPresenter
   * first.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
    return instance;
  }

  /**
   * Passes the FeedbackPresenter from userFeedBackPresenter, whose Gson was set by
   * injectBaseActivity.
   */
  private UserFeedBackActivity injectUserFeedBackActivity(UserFeedBackActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, userFeedBackPresenter());
    return instance;
  }

  private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, messageListPresenter());
    return instance;
  }

  private MessageDetailActivity injectMessageDetailActivity(MessageDetailActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, messageDetailPresenter());
    return instance;
  }

  private MessagesCenterActivity injectMessagesCenterActivity(MessagesCenterActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, messagesCenterPresenter());
    return instance;
  }

  private CourseCardActivity injectCourseCardActivity(CourseCardActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, courseCardPresenter());
    return instance;
  }

  /**
   * Stores a PasswordPresenter, not a ChangePasswordPresenter, on ChangePasswordActivity.
   */
  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, changePasswordPresenter());
    return instance;
  }

  /**
   * Stores the Gson-injected ChangePasswordPresenter on FindPWNextActivity.
   */
  private FindPWNextActivity injectFindPWNextActivity(FindPWNextActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, findPWNextPresenter());
    return instance;
  }

  private CourseCardDetailActivity injectCourseCardDetailActivity(CourseCardDetailActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, courseCardDetailPresenter());
    return instance;
  }

  private ChooseCourseCardActivity injectChooseCourseCardActivity(ChooseCourseCardActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, chooseCourseCardPresenter());
    return instance;
  }

  private BuyCourseCardListActivity injectBuyCourseCardListActivity(BuyCourseCardListActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, buyCourseCardListPresenter());
    return instance;
  }

  private MsgSetActivity injectMsgSetActivity(MsgSetActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, msgSetPresenter());
    return instance;
  }

  private JiFenActivity injectJiFenActivity(JiFenActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, jiFenPresenter());
    return instance;
  }

  private MyEventActivity injectMyEventActivity(MyEventActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, myEventPresenter());
    return instance;
  }

  private MyEventDetailActivity injectMyEventDetailActivity(MyEventDetailActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, myEventDetailPresenter());
    return instance;
  }

  private AppInfoActivity injectAppInfoActivity(AppInfoActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, appInfoPresenter());
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, settingsPresenter());
    return instance;
  }

  /**
   * This helper and injectMemberShowActivity both call memberRightsPresenter, so both screens get
   * a VipPresenter, each its own.
   */
  private MemberRightsActivity injectMemberRightsActivity(MemberRightsActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, memberRightsPresenter());
    return instance;
  }

  private MemberShowActivity injectMemberShowActivity(MemberShowActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, memberRightsPresenter());
    return instance;
  }

  private UserUnsubscribeActivity injectUserUnsubscribeActivity(UserUnsubscribeActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, userUnsubscribePresenter());
    return instance;
  }

  private MyTimeTicketActivity injectMyTimeTicketActivity(MyTimeTicketActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, myTimeTicketPresenter());
    return instance;
  }

  private MyCardVolumeDetailsActivity injectMyCardVolumeDetailsActivity(MyCardVolumeDetailsActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, myCardVolumeDetailsPresenter());
    return instance;
  }

  private MemberArchivesActivity injectMemberArchivesActivity(MemberArchivesActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, memberArchivesPresenter());
    return instance;
  }

  private ClassShowActivity injectClassShowActivity(ClassShowActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, classShowPresenter());
    return instance;
  }

  /**
   * SetUserInfoActivity receives a UserInfoPresenter that already has Gson.
   */
  private SetUserInfoActivity injectSetUserInfoActivity(SetUserInfoActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, setUserInfoPresenter());
    return instance;
  }

  private CourseMoneyActivity injectCourseMoneyActivity(CourseMoneyActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, courseMoneyPresenter());
    return instance;
  }

  private UseTimeActivity injectUseTimeActivity(UseTimeActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, useTimePresenter());
    return instance;
  }

  private ChoiceCityActivity injectChoiceCityActivity(ChoiceCityActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, choiceCityPresenter());
    return instance;
  }

  /**
   * FindPWActivity receives a FindPwPresenter built from the DataManger alone.
   */
  private FindPWActivity injectFindPWActivity(FindPWActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, findPWPresenter());
    return instance;
  }

  private SignActivity injectSignActivity(SignActivity instance) {
    PresenterBaseActivity_MembersInjector.injectMPresenter(instance, signPresenter());
    return instance;
  }

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * arguments were set.
   */
  private ActivityComponent2(ActivityModule activityModuleParam, AppComponent appComponentParam) {
    this.activityModule = activityModuleParam;
    this.appComponent = appComponentParam;

  }

  /**
   * Starting point for creating this component; set both dependencies on the Builder, then call
   * build.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Collects the two required dependencies. Each setter rejects null at once and returns this for
   * chaining, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException if activityModule was never set; the
      // next line does the same for appComponent, so a component never exists with either one
      // missing.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActivityComponent2(activityModule, appComponent);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException here, so a null module is reported at the setter
      // and not at build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected at once; build would otherwise fail later on the missing
      // value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each public override below forwards to the private helper for the same activity type and
   * discards the instance it returns.
   */
  @Override
  public void injectLogin(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void injectSmsLogin(SmsLoginActivity activity) {
    injectSmsLoginActivity(activity);
  }

  @Override
  public void injectRegisterNext(RegisterNextActivity activity) {
    injectRegisterNextActivity(activity);
  }

  @Override
  public void injectSetUserInfo(SetUserInfoActivity activity) {
    injectSetUserInfoActivity(activity);
  }

  @Override
  public void injectMain(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void injectUserFeedBack(UserFeedBackActivity activity) {
    injectUserFeedBackActivity(activity);
  }

  @Override
  public void injectMessageList(MessageListActivity activity) {
    injectMessageListActivity(activity);
  }

  @Override
  public void injectMessageDetail(MessageDetailActivity activity) {
    injectMessageDetailActivity(activity);
  }

  @Override
  public void injectMessagesCenter(MessagesCenterActivity activity) {
    injectMessagesCenterActivity(activity);
  }

  @Override
  public void injectCourseCard(CourseCardActivity activity) {
    injectCourseCardActivity(activity);
  }

  @Override
  public void injectChangePassword(ChangePasswordActivity activity) {
    injectChangePasswordActivity(activity);
  }

  /**
   * FindPWNextActivity gets a ChangePasswordPresenter with Gson, unlike ChangePasswordActivity
   * above, which gets a PasswordPresenter.
   */
  @Override
  public void injectFindPWNext(FindPWNextActivity activity) {
    injectFindPWNextActivity(activity);
  }

  @Override
  public void injectCourseCardDetail(CourseCardDetailActivity activity) {
    injectCourseCardDetailActivity(activity);
  }

  @Override
  public void injectChooseCourseCard(ChooseCourseCardActivity activity) {
    injectChooseCourseCardActivity(activity);
  }

  @Override
  public void injectBuyCourseCardList(BuyCourseCardListActivity activity) {
    injectBuyCourseCardListActivity(activity);
  }

  @Override
  public void injectMsgSet(MsgSetActivity activity) {
    injectMsgSetActivity(activity);
  }

  @Override
  public void injectJiFen(JiFenActivity activity) {
    injectJiFenActivity(activity);
  }

  @Override
  public void injectMyEvent(MyEventActivity activity) {
    injectMyEventActivity(activity);
  }

  @Override
  public void injectMyEventDetail(MyEventDetailActivity activity) {
    injectMyEventDetailActivity(activity);
  }

  @Override
  public void injectAppInfo(AppInfoActivity activity) {
    injectAppInfoActivity(activity);
  }

  @Override
  public void injectSettings(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  @Override
  public void injectMemberRights(MemberRightsActivity activity) {
    injectMemberRightsActivity(activity);
  }

  /**
   * MemberShowActivity is filled with a VipPresenter, the same type MemberRightsActivity gets, but
   * a separate instance.
   */
  @Override
  public void injectMemberShow(MemberShowActivity activity) {
    injectMemberShowActivity(activity);
  }

  @Override
  public void injectUserUnsubscribe(UserUnsubscribeActivity activity) {
    injectUserUnsubscribeActivity(activity);
  }

  @Override
  public void injectMyTimeTicket(MyTimeTicketActivity activity) {
    injectMyTimeTicketActivity(activity);
  }

  @Override
  public void injectMyCardVolumeDetails(MyCardVolumeDetailsActivity activity) {
    injectMyCardVolumeDetailsActivity(activity);
  }

  @Override
  public void injectMemberArchives(MemberArchivesActivity activity) {
    injectMemberArchivesActivity(activity);
  }

  @Override
  public void injectClassShow(ClassShowActivity activity) {
    injectClassShowActivity(activity);
  }

  @Override
  public void injectCourseMoney(CourseMoneyActivity activity) {
    injectCourseMoneyActivity(activity);
  }

  @Override
  public void injectUseTime(UseTimeActivity activity) {
    injectUseTimeActivity(activity);
  }

  @Override
  public void injectChoiceCity(ChoiceCityActivity activity) {
    injectChoiceCityActivity(activity);
  }

  @Override
  public void injectFindPW(FindPWActivity activity) {
    injectFindPWActivity(activity);
  }

  @Override
  public void injectSign(SignActivity activity) {
    // SignActivity receives a SignPresenter built from the DataManger alone.
    injectSignActivity(activity);
  }
}
