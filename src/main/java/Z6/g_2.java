/*
 * Lets each screen reach the fragment-scoped graph through its own small interface. A Hilt base
 * holds this component, casts it to the screen's injector type and calls that type's method. That
 * method passes the same target to one abstract method, which the concrete subclass fills in. None
 * of the bridges adds logic, checks or an order of steps, so all the work and any state live in
 * the subclass. The two accessors that return a value, a() and B(), serve Hilt's view model
 * factory lookup and the builder for views inside this fragment.
 */
package Z6;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * The fragment graph's Hilt component: the abstract methods are the graph's inject methods and builders under their
 * coded names (ComponentHolder.FragmentComponentImpl overrides them); Hilt's entry points hand on to them. The
 * screens' own injector interfaces (what each Hilt base casts this component to) are implemented below by one
 * method each that calls the coded one. Only the graph's methods whose types are in the build stand here: a part
 * whose screen comes into the build adds its abstract method (as ComponentHolder names it) and, if the screen's
 * Hilt base casts to an injector interface, that interface with its one-line method.
 */
public abstract class g_2 implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        app.article3.FragmentInjectionBase.Injector,
        app.article3.LorderioActionListener,
        app.article3.LorderioDataListener,
        app.article3.LorderioItemListener,
        app.article3.OwnerLorderioInjector,
        app.article3.OwnerLorderioSubFragmentInjector,
        app.article3.LorderioUpdateListener,
        app.article3.ViewModelInjector,
        app.dialogs.WebDialogFragmentInjector,
        app.feed.ArticleFragmentInjector,
        app.followers.HomeFragmentInjector,
        com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LanguageSettingFragmentInjector,
        com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.FollowListFragment2Injector,
        app.purchase2.CommentDialogFragmentInjector,
        app.galvatro.GalvaTroEventInjector,
        app.login.FragmentInjector,
        app.groupchat.GroupChatActionSheetListener,
        app.groupchat.GroupChatOwnerListSheetListener,
        app.multiaccount.ui.HiltInjectable,
        app.notice.NoticeBrowserInjector,
        userprofile.FollowListFragmentInjector,
        userprofile.MyPageListFragmentInjector,
        userprofile.MyPageFragmentInjector,
        app.notice.NoticeDetailFragmentInjector,
        app.notice.NoticeListFragmentInjector,
        app.settings.SettingFragmentComponent,
        app.settings.SettingPanelCallback,
        app.settings.SettingPreferenceInjector,
        app.settings.SettingScreenCallback,
        app.settings.SettingScreenFragmentComponent,
        com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastFragmentInjector,
        lorderio.ui.RegisterMemberItemListener,
        settings.EmailSettingFragmentInjector,
        violation.ViolationDialogInjector,
        videofilter.ui.VideoFilterSheetInjector {
    // The abstract inject targets are declared against concrete screen classes. The subclass
    // override, not the interface, decides which fields of the target get set.
    public abstract void M(app.login.InstagramLoginFragment target);
    // N, q, t, z and J have no bridging interface method below. Code that needs them has to hold
    // this class or its subclass rather than an injector interface.
    public abstract void N(app.garreza.TipRankingFragment target);
    public abstract void L(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerTopFragment target);
    public abstract void q(app.garreza.GarreZaListBottomSheetFragment target);
    public abstract void t(app.garreza.FollowerListFragment target);
    public abstract void A(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.DetailBottomSheet target);
    public abstract void c(videofilter.ui.VideoFilterSheet target);
    public abstract void z(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerArticleListFragment target);
    // Hilt's fragment view model factory setup reads this through getHiltInternalFactoryFactory.
    // Nothing in this class wraps or caches it, so every call reaches the subclass.
    public abstract DefaultViewModelFactories.InternalFactoryFactory a();
    // viewWithFragmentComponentBuilder returns B() without a cast, so La.f_2 has to be assignable
    // to ViewWithFragmentComponentBuilder.
    public abstract La.f_2 B();
    // b takes the SettingFragmentInjectable type, so every target passed as that interface shares
    // one injection path. l covers the concrete SettingFragment separately.
    public abstract void b(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragmentInjectable target);
    public abstract void d(com.dalvorix.skiyaki.bitfanUser.feature.setting.EmailSettingFragment target);
    public abstract void g(app.followers.HomeFragment target);
    public abstract void w(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LanguageSettingFragment target);
    // O and r both take a class named FollowListFragment2, but one is from the ownerfanclub
    // package and the other from mypage. They are different types and must not be swapped.
    public abstract void O(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.FollowListFragment2 target);
    public abstract void E(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.UnsubscribeEnqueteFragment target);
    public abstract void e(app.dialogs.WebDialogFragment target);
    public abstract void F(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActionSheet target);
    public abstract void h(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioWebFragment target);
    public abstract void J(app.login.TwitterLoginFragment target);
    public abstract void k(app.purchase2.CommentDialogFragment target);
    public abstract void m(app.groupchat3.GroupChatOwnerListSheet target);
    public abstract void n(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserFragment target);
    public abstract void p(app.multiaccount.ui.MultiAccountBottomSheet target);
    public abstract void C(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingTopFragment target);
    public abstract void f(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragment2 target);
    public abstract void s(violation.ViolationDialogFragment target);
    public abstract void u(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingLanguageFragment target);
    public abstract void v(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.AddArticleBottomSheet target);
    public abstract void x(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.IdentificationWebFragment target);
    public abstract void y(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.WebPageFragment target);
    public abstract void D(com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleFragment target);
    public abstract void H(com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeListFragment target);
    public abstract void P(com.dalvorix.skiyaki.bitfanUser.feature.notice.NewsFieldSetters target);
    public abstract void i(com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeTabsFragment target);
    public abstract void l(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragment target);
    public abstract void r(com.dalvorix.skiyaki.bitfanUser.feature.mypage.FollowListFragment2 target);
    public abstract void G(com.dalvorix.skiyaki.bitfanUser.feature.mypage.FollowListFragment target);
    public abstract void K(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LorderioFragment target);
    public abstract void o(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioFragment target);
    public abstract void j(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.YoutubeFragment target);
    public abstract void I(com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageFragment target);

    // Several interfaces declare a method named inject. Java picks among these overloads at
    // compile time by the argument's declared type, so a bare null passed on a g_2 reference is
    // ambiguous and does not compile.
    @Override
    public void inject(app.login.InstagramLoginFragment target) {
        M(target);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return a();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return B();
    }

    // Despite its listener-style name, onAction only injects the WebPageFragment: it forwards to y
    // and triggers nothing else. The same holds for onDataLoaded, onItemSelected,
    // onActionSheetReady, onOwnerListSheetReady, onItem, bindPanel, bindScreen and
    // onLorderioChanged below.
    @Override
    public void onAction(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.WebPageFragment target) {
        y(target);
    }

    @Override
    public void injectOwnerTopFragment(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerTopFragment target) {
        L(target);
    }

    @Override
    public void injectHomeFragment(app.followers.HomeFragment target) {
        g(target);
    }

    @Override
    public void injectLanguageSettingFragment(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LanguageSettingFragment target) {
        w(target);
    }

    @Override
    public void injectFollowListFragment2(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.FollowListFragment2 target) {
        O(target);
    }

    // injectOwnerLorderio receives an IdentificationWebFragment. The parameter type, not the
    // method name, decides that x is the method called.
    @Override
    public void injectOwnerLorderio(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.IdentificationWebFragment target) {
        x(target);
    }

    @Override
    public void onDataLoaded(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioWebFragment target) {
        h(target);
    }

    // onItemSelected injects the AddArticleBottomSheet through v. No item or selection value is
    // passed, only the sheet itself.
    @Override
    public void onItemSelected(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.AddArticleBottomSheet target) {
        v(target);
    }

    @Override
    public void injectWebDialogFragment(app.dialogs.WebDialogFragment target) {
        e(target);
    }

    @Override
    public void injectCommentDialogFragment(app.purchase2.CommentDialogFragment target) {
        k(target);
    }

    @Override
    public void injectViolationDialogFragment(violation.ViolationDialogFragment target) {
        s(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleFragment target) {
        D(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserFragment target) {
        n(target);
    }

    @Override
    public void onActionSheetReady(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActionSheet target) {
        // onActionSheetReady and onOwnerListSheetReady take sheets from different packages, the
        // groupchat feature package and groupchat3. They route to F and m respectively.
        F(target);
    }

    @Override
    public void onOwnerListSheetReady(app.groupchat3.GroupChatOwnerListSheet target) {
        m(target);
    }

    // This is another inject overload, forwarding to p. Like every bridge it returns nothing, so
    // the caller cannot tell from here whether any field was set.
    @Override
    public void inject(app.multiaccount.ui.MultiAccountBottomSheet target) {
        p(target);
    }

    // This overload and the one taking SettingFragment share a name. The argument's declared type
    // picks b or l, so a reference typed SettingFragmentInjectable reaches b whatever its runtime
    // class.
    @Override
    public void injectSettingFragment(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragmentInjectable target) {
        b(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.DetailBottomSheet target) {
        A(target);
    }

    @Override
    public void injectVideoFilterSheet(videofilter.ui.VideoFilterSheet target) {
        c(target);
    }

    // onItem injects the UnsubscribeEnqueteFragment through E. Despite its name, it carries no
    // item argument.
    @Override
    public void onItem(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.UnsubscribeEnqueteFragment target) {
        E(target);
    }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.setting.EmailSettingFragment target) {
        d(target);
    }

    @Override
    public void bindPanel(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingLanguageFragment target) {
        u(target);
    }

    @Override
    public void bindScreen(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingTopFragment target) {
        C(target);
    }

    @Override
    public void injectSettingFragment2(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragment2 target) {
        f(target);
    }

    @Override
    public void injectList(com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeListFragment target) {
        H(target);
    }

    @Override
    public void injectBrowserDetail(com.dalvorix.skiyaki.bitfanUser.feature.notice.NewsFieldSetters target) {
        P(target);
    }

    // injectDetailComponent injects a NoticeTabsFragment via i. Neither the method name nor the
    // interface names that class, so trace a screen's injection by parameter type.
    @Override
    public void injectDetailComponent(com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeTabsFragment target) {
        i(target);
    }

    @Override
    public void injectSettingFragment(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragment target) {
        l(target);
    }

    // injectMyPageListFragment takes the mypage FollowListFragment2 and calls r.
    // injectFollowListFragment2 above takes the ownerfanclub class and calls O.
    @Override
    public void injectMyPageListFragment(com.dalvorix.skiyaki.bitfanUser.feature.mypage.FollowListFragment2 target) {
        r(target);
    }

    @Override
    public void injectFollowListFragment(com.dalvorix.skiyaki.bitfanUser.feature.mypage.FollowListFragment target) {
        G(target);
    }

    @Override
    public void onLorderioChanged(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LorderioFragment target) {
        K(target);
    }

    @Override
    public void injectOwnerLorderioSubFragment(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioFragment target) {
        o(target);
    }

    // injectViewModel injects the YoutubeFragment itself through j. No view model is created or
    // passed here.
    @Override
    public void injectViewModel(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.YoutubeFragment target) {
        j(target);
    }

    @Override
    public void injectMyPageFragment(com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageFragment target) {
        I(target);
    }
}
