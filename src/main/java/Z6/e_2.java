/*
 * Routes every injection request for an activity through two levels: each injector interface in
 * the implements list gets an override that passes the activity, unchanged, to one abstract
 * short-named method, and only those abstract methods do the work. Hilt's entry points follow the
 * same pattern, so getHiltInternalFactoryFactory(), fragmentComponentBuilder() and
 * viewComponentBuilder() end in a(), e0() and O(). The class has no fields and calls nothing else,
 * so all behaviour comes from the concrete subclass. Every abstract inject method takes a
 * different activity type, so the compiler rejects an override that forwards to the wrong one.
 */
package Z6;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * The activity graph's Hilt component: the abstract methods are the graph's inject methods and builders under their
 * coded names (ComponentHolder.ActivityComponentImpl overrides them); Hilt's entry points hand on to them. The
 * screens' own injector interfaces (what each Hilt base casts this component to) are implemented below by one
 * method each that calls the coded one. Only the graph's methods whose types are in the build stand here: a part
 * whose screen comes into the build adds its abstract method (as ComponentHolder names it) and, if the screen's
 * Hilt base casts to an injector interface, that interface with its one-line method.
 */
public abstract class e_2 implements ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
        app.article3.TipHistoryInjector,
        app.article3.ArticleDetailInjector,
        com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.HiltArticleListContainerActivity.Injector,
        com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.BaseOwnerLorderioActivity.Injector,
        app.feed.ArticleActivityInjector,
        app.article3.TipHistoryListener,
        app.article3.SnsLinkInjector,
        app.article3.ArticleEditorInjector,
        app.article3.SnsPublishInjector,
        app.account3.TabUiListener,
        app.auth.InputEmailActivityComponent,
        app.auth.InputPasswordActivityComponent,
        app.auth.LoginActivityComponent,
        app.auth.LoginEmailActivityComponent,
        app.auth.ResetPasswordActivityComponent,
        app.auth.SignUpActivityComponent,
        app.auth.SignUpEmailActivityComponent,
        app.galvatro.GalvaTroEventListInjector,
        app.galvatro.GalvaTroObserveInjector,
        app.galvatro.GalvaTroOwnerEventInjector,
        app.galvatro.GalvaTroPhotoInjector,
        app.galvatro.GalvaTroPrepareInjector,
        app.galvatro.GalvaTroPublishInjector,
        app.galvatro.GalvaTroReceiveInjector,
        app.galvatro.GalvaTroUserEventInjector,
        app.groupchat.GroupChatActivityListener,
        app.groupchat.GroupChatMemberListListener,
        app.groupchat.GroupChatSettingListListener,
        app.groupchat.GroupChatSettingListener,
        app.groupchat.GroupChatVideoListener,
        app.notice.BrowserDetailActivityInjector,
        app.notice.NoticeDetailActivityInjector,
        app.notice.NoticeNewsDetailInjector,
        app.settings.SettingActivityCallback,
        app.settings.SettingIdentificationInjector,
        app.settings.SettingMuteInjector,
        app.settings.SettingNotificationInjector,
        app.settings.SettingNotificationTestInjector,
        app.startup.SplashActivityComponent,
        introdi.CreateUserActivityListener,
        com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastArchiveInjector,
        com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastArchiveInjector2,
        com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastEditReservationInjector,
        com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastReceiveInjector,
        com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastListInjector,
        com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastPrepareInjector,
        com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastPublishInjector,
        com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ChannelSettingInjector,
        com.dalvorix.skiyaki.bitfanUser.ui.other.TopActivityComponent,
        lorderio.ui.MemberInfoCallback,
        lorderio.ui.MultiCoursesListener,
        lorderio.ui.OwnerListener,
        lorderio.ui.RegisterCompleteListener,
        lorderio.ui.RegisterListener,
        lorderio.ui.UnsubscribeListener,
        userprofile.SettingProfileActivityInjector {
    // A() is reached only from onRegisterComplete(); RegisterMemberCompleteActivity is injected on
    // its own, apart from RegisterMemberActivity, which goes to G().
    public abstract void A(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberCompleteActivity activity);
    // D() is reached from the inject(ArticleActivity) overload; the ownerfanclub package's
    // ArticleDetailActivity and ArticleListContainerActivity go to Z() and K() instead.
    public abstract void D(com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleActivity activity);
    public abstract void Z(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleDetailActivity activity);
    public abstract void K(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleListContainerActivity activity);
    // The only abstract method here returning the view model factory;
    // getHiltInternalFactoryFactory() hands its result to
    // DefaultViewModelFactories.ActivityEntryPoint, which Ma.a_2.a() relies on when it passes the
    // activity to DefaultViewModelFactories.getActivityFactory.
    public abstract DefaultViewModelFactories.InternalFactoryFactory a();
    // a0() takes GalvaTroObserveActivity; the galvatro screens split across a0(), b0(), H(), n(),
    // o(), p(), v() and V(), one per activity type, with no shared method.
    public abstract void a0(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroObserveActivity activity);
    public abstract void B(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingNotificationTestActivity activity);
    public abstract void b0(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserEventActivity activity);
    public abstract void C(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingMuteActivity activity);
    // q() is reached through bindActivity(), whose name doesn't say it injects; the setting
    // package's Mute, Notification, NotificationTest and Identification screens go to C(), g0(),
    // B() and Y().
    public abstract void q(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingActivity activity);
    // g() serves NoticeInfoMessageBrowserDetailActivity; the notice package's message detail and
    // news detail screens use Q() and T().
    public abstract void g(com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailActivity activity);
    public abstract void Y(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingIdentificationActivity activity);
    // c0() serves CreateUserActivity, whose field setters are in P7's
    // CreateUserActivity_MembersInjector; onCreateUserReady() is its only caller in this class.
    public abstract void c0(com.dalvorix.skiyaki.bitfanUser.feature.intro.CreateUserActivity activity);
    public abstract void e(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.OwnerActivity activity);
    public abstract void d(com.dalvorix.skiyaki.bitfanUser.feature.login.SignUpEmailActivity activity);
    // E() serves TopActivity, whose loginDirections setter is in TopActivity_MembersInjector;
    // injectTopActivity() is its only caller in this class.
    public abstract void E(com.dalvorix.skiyaki.bitfanUser.ui.other.TopActivity activity);
    // Returns La.c_2, which extends FragmentComponentBuilder, so fragmentComponentBuilder() can
    // return it without a cast.
    public abstract La.c_2 e0();
    public abstract void F(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatVideoActivity activity);
    public abstract void G(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberActivity activity);
    public abstract void b(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.MemberInfoActivity activity);
    public abstract void g0(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingNotificationActivity activity);
    public abstract void H(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPrepareActivity activity);
    public abstract void h(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastReceiveActivity activity);
    public abstract void I(com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashActivity activity);
    // i() takes InputEmailActivity; the other login screens map as InputPassword to y(), Login to
    // X(), LoginEmail to J(), SignUpEmail to d().
    public abstract void i(com.dalvorix.skiyaki.bitfanUser.feature.login.InputEmailActivity activity);
    public abstract void J(com.dalvorix.skiyaki.bitfanUser.feature.login.LoginEmailActivity activity);
    public abstract void j(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatMemberListActivity activity);
    // d0() is reached from onActivityReady(GroupChatActivity); the other group chat screens,
    // member list, setting list, setting and video, use j(), r(), m() and F().
    public abstract void d0(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActivity activity);
    public abstract void r(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatSettingListActivity activity);
    public abstract void m(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatSettingActivity activity);
    public abstract void k(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastEditArchiveActivity activity);
    public abstract void L(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastEditReservationActivity activity);
    public abstract void N(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastArchiveActivity activity);
    public abstract void M(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastPrepareActivity activity);
    // c() takes BroadcastActivity itself; the broadcast screens for archive, edit archive, edit
    // reservation, list, prepare and receive go to N(), k(), L(), f0(), M() and h().
    public abstract void c(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastActivity activity);
    public abstract void f0(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastListActivity activity);
    public abstract void n(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroEventListActivity activity);
    // Returns La.d_2, which extends ViewComponentBuilder, so viewComponentBuilder() widens it
    // without a cast.
    public abstract La.d_2 O();
    public abstract void o(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroReceiveActivity activity);
    // P() takes TipUserHistoryActivity and l() takes TipHistoryActivity; these are different
    // screens with different callers, onTipHistoryLoaded() and injectTipHistory().
    public abstract void P(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.TipUserHistoryActivity activity);
    public abstract void l(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.TipHistoryActivity activity);
    // x() takes SiteSettingActivity; the ownerfanclub editing screens SnsLink, ArticleEditor,
    // SnsPublish and ChannelSetting use f(), u(), z() and s().
    public abstract void x(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SiteSettingActivity activity);
    public abstract void f(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsLinkActivity activity);
    public abstract void u(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleEditorActivity activity);
    public abstract void z(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsPublishActivity activity);
    public abstract void p(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPhotoActivity activity);
    public abstract void Q(com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageDetailActivity activity);
    // R() serves SignUpActivity, whose launchIntroActivityManager setter is in
    // SignUpActivity_MembersInjector; SignUpEmailActivity is a separate type and goes to d().
    public abstract void R(com.dalvorix.skiyaki.bitfanUser.feature.login.SignUpActivity activity);
    public abstract void S(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberMultiCoursesActivity activity);
    public abstract void s(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ChannelSettingActivity activity);
    // t() takes the mypage package's SettingProfileActivity and is reached from
    // injectSettingProfileActivity(), not from any of the setting package's methods.
    public abstract void t(com.dalvorix.skiyaki.bitfanUser.feature.mypage.SettingProfileActivity activity);
    public abstract void T(com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeNewsDetailActivity activity);
    public abstract void v(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroOwnerEventActivity activity);
    // U() serves TabActivity, reached from onTabActivityAttached(), a callback-style name for a
    // method that only forwards the activity.
    public abstract void U(com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity activity);
    public abstract void V(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPublishActivity activity);
    // W() serves ResetPasswordActivity, whose edgeToEdgeViewApplier setter is in
    // ResetPasswordActivity_MembersInjector; the inject(ResetPasswordActivity) overload is its
    // caller.
    public abstract void W(com.dalvorix.skiyaki.bitfanUser.feature.login.ResetPasswordActivity activity);
    // w() is reached from onUnsubscribe(); the other lorderio screens map as OwnerActivity to e(),
    // MemberInfo to b(), Register to G() and MultiCourses to S().
    public abstract void w(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.UnsubscribeMemberActivity activity);
    public abstract void X(com.dalvorix.skiyaki.bitfanUser.feature.login.LoginActivity activity);
    public abstract void y(com.dalvorix.skiyaki.bitfanUser.feature.login.InputPasswordActivity activity);

    // Returns whatever a() returns; nothing is cached here, so each call reaches the subclass
    // again.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return a();
    }

    // Satisfies FragmentComponentManager's builder entry point, so FragmentComponentManager, and
    // through it Na.f_2, gets the builder for a fragment's graph from e0().
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return e0();
    }

    // ViewComponentManager's entry point reaches O() the same way; the builder's view() and
    // build() then forward to La.d_2's b() and a().
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return O();
    }

    // The inject overloads below differ only in parameter type, so Java chooses one by the
    // argument's static type; two interfaces declaring inject() for the same type are both
    // satisfied by one method. A null target is passed through unchanged.
    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleActivity target) {
        D(target);
    }

    @Override
    public void injectArticleDetail(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleDetailActivity target) {
        Z(target);
    }

    @Override
    public void injectArticleListContainer(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleListContainerActivity target) {
        K(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SiteSettingActivity target) {
        x(target);
    }

    @Override
    public void injectTipHistory(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.TipHistoryActivity target) {
        l(target);
    }

    @Override
    public void injectSnsLink(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsLinkActivity target) {
        f(target);
    }

    @Override
    public void injectArticleEditor(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleEditorActivity target) {
        u(target);
    }

    @Override
    public void injectSnsPublish(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsPublishActivity target) {
        z(target);
    }

    // Despite the listener-style name, it only forwards the TipUserHistoryActivity to P(); nothing
    // is loaded here.
    @Override
    public void onTipHistoryLoaded(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.TipUserHistoryActivity target) {
        P(target);
    }

    @Override
    public void onOwner(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.OwnerActivity target) {
        e(target);
    }

    // Hands CreateUserActivity to c0(); like the other on-prefixed methods in this class, it
    // injects and does nothing else.
    @Override
    public void onCreateUserReady(com.dalvorix.skiyaki.bitfanUser.feature.intro.CreateUserActivity target) {
        c0(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.login.InputEmailActivity target) {
        i(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.login.InputPasswordActivity target) {
        y(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.login.LoginActivity target) {
        X(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.login.LoginEmailActivity target) {
        J(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.login.ResetPasswordActivity target) {
        W(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.login.SignUpActivity target) {
        R(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.login.SignUpEmailActivity target) {
        d(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroEventListActivity target) {
        n(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroObserveActivity target) {
        a0(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroOwnerEventActivity target) {
        v(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPhotoActivity target) {
        p(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPrepareActivity target) {
        H(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPublishActivity target) {
        V(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroReceiveActivity target) {
        o(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserEventActivity target) {
        b0(target);
    }

    // Each group chat override from here to onVideoReady() calls one abstract method and returns;
    // none depends on another having run first.
    @Override
    public void onActivityReady(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActivity target) {
        d0(target);
    }

    @Override
    public void onSettingReady(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatSettingActivity target) {
        m(target);
    }

    @Override
    public void onSettingListReady(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatSettingListActivity target) {
        r(target);
    }

    @Override
    public void onMemberListReady(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatMemberListActivity target) {
        j(target);
    }

    @Override
    public void onVideoReady(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatVideoActivity target) {
        F(target);
    }

    // Forwards NoticeInfoMessageDetailActivity to Q(); the browser variant of this notice screen
    // goes to g() through injectBrowserDetail().
    @Override
    public void injectDetail(com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageDetailActivity target) {
        Q(target);
    }

    @Override
    public void injectNewsDetail(com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeNewsDetailActivity target) {
        T(target);
    }

    @Override
    public void injectSettingMuteActivity(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingMuteActivity target) {
        C(target);
    }

    @Override
    public void injectSettingNotificationActivity(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingNotificationActivity target) {
        g0(target);
    }

    @Override
    public void injectSettingNotificationTestActivity(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingNotificationTestActivity target) {
        B(target);
    }

    // SplashActivity reaches I() here; as with every override, the activity passes unchanged and
    // any exception thrown by I() propagates to the caller.
    @Override
    public void injectSplashActivity(com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashActivity target) {
        I(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastEditArchiveActivity target) {
        k(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastArchiveActivity target) {
        N(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastEditReservationActivity target) {
        L(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastReceiveActivity target) {
        h(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastListActivity target) {
        f0(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastPrepareActivity target) {
        M(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastActivity target) {
        c(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ChannelSettingActivity target) {
        s(target);
    }

    @Override
    public void onTabActivityAttached(com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity target) {
        U(target);
    }

    @Override
    public void injectTopActivity(com.dalvorix.skiyaki.bitfanUser.ui.other.TopActivity target) {
        E(target);
    }

    @Override
    public void onMemberInfo(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.MemberInfoActivity target) {
        b(target);
    }

    @Override
    public void onMultiCourses(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberMultiCoursesActivity target) {
        S(target);
    }

    @Override
    public void onRegisterComplete(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberCompleteActivity target) {
        A(target);
    }

    @Override
    public void onRegister(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberActivity target) {
        G(target);
    }

    @Override
    public void onUnsubscribe(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.UnsubscribeMemberActivity target) {
        w(target);
    }

    @Override
    public void injectSettingProfileActivity(com.dalvorix.skiyaki.bitfanUser.feature.mypage.SettingProfileActivity target) {
        t(target);
    }

    // bindActivity() is SettingActivity's injection hook; it binds nothing beyond calling q().
    @Override
    public void bindActivity(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingActivity target) {
        q(target);
    }

    // The parameter is named activity rather than target, but the behaviour is the same single
    // forward, here to g().
    @Override
    public void injectBrowserDetail(com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailActivity activity) {
        g(activity);
    }

    @Override
    public void injectSettingIdentificationActivity(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingIdentificationActivity activity) {
        Y(activity);
    }
}
