package Z6;

import com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastArchiveActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastEditArchiveActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastEditReservationActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastListActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastPrepareActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastReceiveActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroEventListActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroObserveActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroOwnerEventActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPhotoActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPrepareActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPublishActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroReceiveActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserEventActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatMemberListActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatSettingActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatSettingListActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatVideoActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.intro.CreateUserActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.login.InputEmailActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.login.InputPasswordActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.login.LoginActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.login.LoginEmailActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.login.ResetPasswordActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.login.SignUpActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.login.SignUpEmailActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.MemberInfoActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.OwnerActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberCompleteActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberMultiCoursesActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.UnsubscribeMemberActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.mypage.SettingProfileActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageDetailActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeNewsDetailActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleDetailActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleEditorActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleListContainerActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ChannelSettingActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SiteSettingActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsLinkActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsPublishActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.TipHistoryActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.TipUserHistoryActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingIdentificationActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingMuteActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingNotificationActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingNotificationTestActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashActivity;
import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity;
import com.dalvorix.skiyaki.bitfanUser.ui.other.TopActivity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.startup.SplashActivityComponent;
import app.auth.InputEmailActivityComponent;
import app.auth.InputPasswordActivityComponent;
import app.auth.LoginActivityComponent;
import app.auth.LoginEmailActivityComponent;
import app.auth.ResetPasswordActivityComponent;
import app.auth.SignUpActivityComponent;
import app.auth.SignUpEmailActivityComponent;
import introdi.CreateUserActivityListener;
import app.account3.TabUiListener;
import com.dalvorix.skiyaki.bitfanUser.ui.other.TopActivityComponent;
import app.notice.NoticeDetailActivityInjector;
import app.notice.NoticeNewsDetailInjector;
import app.settings.SettingMuteInjector;
import app.settings.SettingNotificationInjector;
import app.settings.SettingNotificationTestInjector;

/**
 * The activity graph's Hilt component: the abstract methods are the graph's inject methods and builders under their coded names; the Hilt
 * entry points below hand on to them. The screens' own injector interfaces (what each Hilt base casts this
 * component to) are implemented here by one line each that calls the coded method. A screen type repointed in
 * ComponentHolder is repointed here too.
 */
public abstract class e_2 implements ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
        SplashActivityComponent, InputEmailActivityComponent, InputPasswordActivityComponent, LoginActivityComponent, LoginEmailActivityComponent, ResetPasswordActivityComponent, SignUpActivityComponent, SignUpEmailActivityComponent, CreateUserActivityListener, TabUiListener, TopActivityComponent,
        app.groupchat.GroupChatVideoListener,
        lorderio.ui.RegisterListener, lorderio.ui.RegisterCompleteListener, lorderio.ui.UnsubscribeListener, lorderio.ui.MultiCoursesListener,
        NoticeNewsDetailInjector, NoticeDetailActivityInjector, SettingMuteInjector, SettingNotificationInjector, SettingNotificationTestInjector {
    public abstract void A(RegisterMemberCompleteActivity activity);
    public abstract void B(SettingNotificationTestActivity activity);
    public abstract void C(SettingMuteActivity activity);
    public abstract void D(ArticleActivity activity);
    public abstract void E(TopActivity activity);
    public abstract void F(GroupChatVideoActivity activity);
    public abstract void G(RegisterMemberActivity activity);
    public abstract void H(GalvaTroPrepareActivity activity);
    public abstract void I(SplashActivity activity);
    public abstract void J(LoginEmailActivity activity);
    public abstract void K(ArticleListContainerActivity activity);
    public abstract void L(BroadcastEditReservationActivity activity);
    public abstract void M(BroadcastPrepareActivity activity);
    public abstract void N(BroadcastArchiveActivity activity);
    public abstract La.d_2 O();
    public abstract void P(TipUserHistoryActivity activity);
    public abstract void Q(NoticeInfoMessageDetailActivity activity);
    public abstract void R(SignUpActivity activity);
    public abstract void S(RegisterMemberMultiCoursesActivity activity);
    public abstract void T(NoticeNewsDetailActivity activity);
    public abstract void U(TabActivity activity);
    public abstract void V(GalvaTroPublishActivity activity);
    public abstract void W(ResetPasswordActivity activity);
    public abstract void X(LoginActivity activity);
    public abstract void Y(SettingIdentificationActivity activity);
    public abstract void Z(ArticleDetailActivity activity);
    public abstract DefaultViewModelFactories.InternalFactoryFactory a();
    public abstract void a0(GalvaTroObserveActivity activity);
    public abstract void b(MemberInfoActivity activity);
    public abstract void b0(GalvaTroUserEventActivity activity);
    public abstract void c(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.L2_2 activity);
    public abstract void c0(CreateUserActivity activity);
    public abstract void d(SignUpEmailActivity activity);
    public abstract void d0(GroupChatActivity activity);
    public abstract void e(OwnerActivity activity);
    public abstract La.c_2 e0();
    public abstract void f(SnsLinkActivity activity);
    public abstract void f0(BroadcastListActivity activity);
    public abstract void g(NoticeInfoMessageBrowserDetailActivity activity);
    public abstract void g0(SettingNotificationActivity activity);
    public abstract void h(BroadcastReceiveActivity activity);
    public abstract void i(InputEmailActivity activity);
    public abstract void j(GroupChatMemberListActivity activity);
    public abstract void k(BroadcastEditArchiveActivity activity);
    public abstract void l(TipHistoryActivity activity);
    public abstract void m(GroupChatSettingActivity activity);
    public abstract void n(GalvaTroEventListActivity activity);
    public abstract void o(GalvaTroReceiveActivity activity);
    public abstract void p(GalvaTroPhotoActivity activity);
    public abstract void q(SettingActivity activity);
    public abstract void r(GroupChatSettingListActivity activity);
    public abstract void s(ChannelSettingActivity activity);
    public abstract void t(SettingProfileActivity activity);
    public abstract void u(ArticleEditorActivity activity);
    public abstract void v(GalvaTroOwnerEventActivity activity);
    public abstract void w(UnsubscribeMemberActivity activity);
    public abstract void x(SiteSettingActivity activity);
    public abstract void y(InputPasswordActivity activity);
    public abstract void z(SnsPublishActivity activity);

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return a();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return e0();
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return O();
    }

    // The start, login, intro and tab screens' injector interfaces (start-login-di).
    @Override
    public void injectSplashActivity(SplashActivity activity) {
        I(activity);
    }

    @Override
    public void inject(InputEmailActivity activity) {
        i(activity);
    }

    @Override
    public void inject(InputPasswordActivity activity) {
        y(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        X(activity);
    }

    @Override
    public void inject(LoginEmailActivity activity) {
        J(activity);
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
        W(activity);
    }

    @Override
    public void inject(SignUpActivity activity) {
        R(activity);
    }

    @Override
    public void inject(SignUpEmailActivity activity) {
        d(activity);
    }

    @Override
    public void onCreateUserReady(CreateUserActivity activity) {
        c0(activity);
    }

    @Override
    public void onTabActivityAttached(TabActivity activity) {
        U(activity);
    }

    @Override
    public void injectTopActivity(TopActivity activity) {
        E(activity);
    }

    @Override
    public void onVideoReady(GroupChatVideoActivity activity) {
        F(activity);
    }

    // The notice and settings screens' injector interfaces (notice-settings-mypage).
    @Override
    public void injectNewsDetail(NoticeNewsDetailActivity activity) {
        T(activity);
    }

    @Override
    public void injectDetail(NoticeInfoMessageDetailActivity activity) {
        Q(activity);
    }

    @Override
    public void injectSettingMuteActivity(SettingMuteActivity activity) {
        C(activity);
    }

    @Override
    public void injectSettingNotificationActivity(SettingNotificationActivity activity) {
        g0(activity);
    }

    @Override
    public void injectSettingNotificationTestActivity(SettingNotificationTestActivity activity) {
        B(activity);
    }

    // The lorderio screens' injector interfaces (lorderio-purchase).
    @Override
    public void onRegister(RegisterMemberActivity activity) {
        G(activity);
    }

    @Override
    public void onRegisterComplete(RegisterMemberCompleteActivity activity) {
        A(activity);
    }

    @Override
    public void onUnsubscribe(UnsubscribeMemberActivity activity) {
        w(activity);
    }

    @Override
    public void onMultiCourses(RegisterMemberMultiCoursesActivity activity) {
        S(activity);
    }
}
