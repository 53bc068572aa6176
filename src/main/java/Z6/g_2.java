package Z6;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment graph's Hilt component: the abstract methods are the graph's inject methods and builders under their coded names; the Hilt
 * entry points below hand on to them. The screens' own injector interfaces (what each Hilt base casts this
 * component to) are implemented here by one line each that calls the coded method. A screen type repointed in
 * ComponentHolder is repointed here too.
 */
public abstract class g_2 implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        app.dialogs.WebDialogFragmentInjector, com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastFragmentInjector,
        app.groupchat.GroupChatActionSheetListener, app.galvatro.GalvaTroEventInjector, app.article3.LorderioActionListener,
        app.article3.LorderioDataListener, app.purchase2.CommentDialogFragmentInjector {
    public abstract void A(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.DetailBottomSheet target);
    public abstract La.f_2 B();
    public abstract void C(com.dalvorix.skiyaki.bitfanUser.feature.setting.s_2 target);
    public abstract void D(com.dalvorix.skiyaki.bitfanUser.feature.article.e_2 target);
    public abstract void E(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.r_2 target);
    public abstract void F(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActionSheet target);
    public abstract void G(com.dalvorix.skiyaki.bitfanUser.feature.mypage.a_2 target);
    public abstract void H(com.dalvorix.skiyaki.bitfanUser.feature.notice.j_2 target);
    public abstract void I(com.dalvorix.skiyaki.bitfanUser.feature.mypage.f_2 target);
    public abstract void J(ra.t_2 target);
    public abstract void K(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.z_2 target);
    public abstract void L(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.C_2 target);
    public abstract void M(ra.g_2 target);
    public abstract void N(K9.V_2 target);
    public abstract void O(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.B_2 target);
    public abstract void P(com.dalvorix.skiyaki.bitfanUser.feature.notice.q_2 target);
    public abstract DefaultViewModelFactories.InternalFactoryFactory a();
    public abstract void b(com.dalvorix.skiyaki.bitfanUser.feature.setting.r_2 target);
    public abstract void c(ca.k_2 target);
    public abstract void d(com.dalvorix.skiyaki.bitfanUser.feature.setting.o_2 target);
    public abstract void e(app.dialogs.WebDialogFragment target);
    public abstract void f(com.dalvorix.skiyaki.bitfanUser.feature.setting.v_2 target);
    public abstract void g(M7.p_2 target);
    public abstract void h(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioWebFragment target);
    public abstract void i(com.dalvorix.skiyaki.bitfanUser.feature.notice.g_2 target);
    public abstract void j(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.M_2 target);
    public abstract void k(app.purchase2.CommentDialogFragment target);
    public abstract void l(com.dalvorix.skiyaki.bitfanUser.feature.setting.p_2 target);
    public abstract void m(P9.C_2 target);
    public abstract void n(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserFragment target);
    public abstract void o(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.I_2 target);
    public abstract void p(R9.h_2 target);
    public abstract void q(K9.u_2 target);
    public abstract void r(com.dalvorix.skiyaki.bitfanUser.feature.mypage.b_2 target);
    public abstract void s(ea.l_2 target);
    public abstract void t(K9.f_2 target);
    public abstract void u(com.dalvorix.skiyaki.bitfanUser.feature.setting.k_2 target);
    public abstract void v(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.a_2 target);
    public abstract void w(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.F_2 target);
    public abstract void x(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.E_2 target);
    public abstract void y(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.WebPageFragment target);
    public abstract void z(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.f_2 target);

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return a();
    }

    @Override
    public void injectWebDialogFragment(app.dialogs.WebDialogFragment target) { e(target); }
    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.DetailBottomSheet target) { A(target); }

    @Override
    public void onAction(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.WebPageFragment target) { y(target); }

    @Override
    public void onDataLoaded(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioWebFragment target) { h(target); }

    @Override
    public void injectCommentDialogFragment(app.purchase2.CommentDialogFragment target) { k(target); }

    @Override
    public void onActionSheetReady(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActionSheet target) { F(target); }

    @Override
    public void inject(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserFragment target) { n(target); }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return B();
    }
}
