/*
 * Builds the dependency graph for the application and its nested scopes; each component creates
 * objects on demand through a SwitchingProvider whose integer id selects a case in a switch.
 * Builder.build() creates one AppComponentImpl from an ApplicationContextModule. Its d() leads to
 * a RetainedComponentImpl, whose b() leads to an ActivityComponentImpl, which hands out builders
 * for view model, fragment and view graphs; a fragment graph in turn hands out a
 * view-with-fragment builder. Every child keeps references to its parents and can read their
 * provider fields and helper methods directly, which is how application fields such as n and f
 * reach every lower scope. The constructors only assign providers and call no get(), so objects
 * are created when a get() or a helper method first runs.
 */
package Z6;

import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatSettingListViewModel;
import app.groupchat.LorderioChatViewModel;
import app.groupchat.GroupChatMembersViewModel;
import app.groupchat.GroupChatActivityBinder;

import K9.Z_2;

import P9.I_2;

import R7.K0_2;
import R7.N0_2;
import R7.O0_2;
import R7.P0_2;
import R7.ResetPasswordActivity_MembersInjector;
import R7.n0_2;
import R7.o0_2;
import R7.SignUpActivity_MembersInjector;

import U7.a0_2;
import U7.b0_2;

import okhttp3.OkHttpClient;


import Z7.A4_2;
import Z7.B4_2;
import Z7.ArticleListContainerActivity_MembersInjector;
import Z7.C4_2;
import Z7.F0_2;
import Z7.SnsLinkActivity_MembersInjector;
import Z7.H3_2;
import Z7.I1_2;
import Z7.I3_2;
import Z7.J3_2;
import Z7.YoutubeFragment_MembersInjector;
import Z7.M_2;
import Z7.N4_2;
import Z7.O4_2;
import Z7.P4_2;
import Z7.T3_2;
import Z7.U3_2;
import Z7.V3_2;
import Z7.W2_2;
import Z7.X2_2;
import Z7.Y2_2;
import Z7.OwnerLordeRioFragment_MembersInjector;
import Z7.k1_2;
import Z7.l1_2;
import Z7.OwnerTopFragment_MembersInjector;
import Z7.l3_2;
import Z7.TipHistoryActivity_MembersInjector;
import Z7.ArticleEditorActivity_MembersInjector;
import Z7.m1_2;
import Z7.m3_2;
import Z7.n4_2;
import Z7.o2_2;
import Z7.o4_2;
import Z7.p0_2;
import Z7.p2_2;
import Z7.p4_2;
import Z7.q2_2;
import Z7.x1_2;
import Z7.IdentificationWebFragment_MembersInjector;
import Z7.y1_2;
import Z7.z1_2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import di.provider.DelegateFactory;
import di.provider.Preconditions;
import di.provider.ScopedProvider;
import di.provider.ScopedSingleton;
import di.provider.SingleCheck;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import app.account2.ChatNavigator;
import app.account2.FeedOwnerViewModel;
import app.account2.HomeRouter;
import app.account2.InstagramAuthViewModel;
import app.account2.LorderioSettingsViewModel;
import app.account2.NavigationHelper;
import app.account2.OwnerDetailViewModel;
import app.account2.PushMessageReceiverInfo;
import app.account2.PushNotifier;
import app.account2.RefreshViewModel;
import app.account2.YoutubeAuthViewModel;
import app.account3.TabActivityInjector;
import app.auth.ForgotPasswordViewModel;
import app.auth.ResetPasswordViewModel;
import app.auth.ResetPasswordViewModel2;
import app.auth.SignUpViewModel;
import app.article.list.EdgeToEdgeHelper;
import app.common.res.AppLifecycleObserver;
import app.core.LanguagePreferences;
import app.startup.StartupViewModel;
import auth.LoginType;
import com.dalvorix.skiyaki.bitfanUser.feature.intro.CreateUserIntentFactory;
import com.dalvorix.skiyaki.bitfanUser.feature.intro.CreateUserViewModel;
import com.dalvorix.skiyaki.bitfanUser.feature.login.AuthIntentFactory;
import com.dalvorix.skiyaki.bitfanUser.feature.login.LoginActivityInjector;
import com.dalvorix.skiyaki.bitfanUser.feature.login.LoginEmailActivityInjector;
import com.dalvorix.skiyaki.bitfanUser.feature.login.LoginEmailViewModel;
import com.dalvorix.skiyaki.bitfanUser.feature.login.LoginViewModel;
import com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashIntentFactory;
import com.dalvorix.skiyaki.bitfanUser.ui.main.MainIntentProvider;
import com.dalvorix.skiyaki.bitfanUser.ui.main.TabViewModel;
import com.dalvorix.skiyaki.bitfanUser.ui.other.TopIntentProvider;
import com.dalvorix.skiyaki.bitfanUser.application.MApplication;
import com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastArchiveActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastEditArchiveActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastEditReservationActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastListActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastPrepareActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastReceiveActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastEditReservationViewModel;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastPublishSetters;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastReceiveSetters;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewModel;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewModel2;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastListSetters;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastPrepareViewModel;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewModel4;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastReceiveFlags;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastClassNamesC;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastClassNamesD;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastArchiveSetters;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewModel3;
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.MemberInfoActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.OwnerActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberCompleteActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberMultiCoursesActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.UnsubscribeMemberActivity;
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
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroEventListActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroObserveActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroOwnerEventActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPhotoActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPrepareActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPublishActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroReceiveActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserEventActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingIdentificationActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingMuteActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingNotificationActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingNotificationTestActivity;
import com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashActivity;
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastReceiveInput;
import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity;
import com.dalvorix.skiyaki.bitfanUser.ui.other.TopActivity;

import app.galvatro.GalvaTroListViewModel;

import java.util.Map;
import java.util.Set;

import app.di2.NetworkModule;

import app.account.api.AppPreferences;
import app.account.api.AuthRepository;
import app.account.api.OwnerLorderioRepository;
import app.account.api.OwnerLorderioState;
import app.account.api.RemoteConfigManager;
import app.account.api.RemoteConfigSettings;
import app.account.api.UserRepository;

import app.feed.u0_2;
import app.feed.v0_2;
import app.feed.w0_2;


import app.core.AuthStore;

import retrofit2.Retrofit;

import lorderio.ui.UnsubscribeMemberViewModelBindsKeyName;
import lorderio.ui.LorderioViewModel;
import lorderio.ui.MemberInfoViewModelProvideKeyName;
import lorderio.ui.MemberInfoViewModelKeyProvider;
import lorderio.ui.OwnerViewModelProvideKeyName;
import lorderio.ui.OwnerViewModelKeyProvider;
import lorderio.ui.RegisterMemberCompleteViewModelProvideKeyName;
import lorderio.ui.RegisterMemberCompleteViewModelKeyProvider;
import lorderio.ui.RegisterMemberMultiCoursesViewModelProvideKeyName;
import lorderio.ui.RegisterMemberMultiCoursesViewModelKeyProvider;
import lorderio.ui.UnsubscribeMemberViewModelProvideKeyName;
import lorderio.ui.UnsubscribeMemberViewModelKeyProvider;
import lorderio.ui.RegisterMemberCompleteViewModelBindsKeyName;
import lorderio.ui.OwnerInjector;
import lorderio.ui.OwnerViewModelBindsKeyName;
import lorderio.ui.MemberInfoViewModelBindsKeyName;
import lorderio.ui.MultiCoursesInjector;
import lorderio.ui.RegisterMemberMultiCoursesViewModelBindsKeyName;
import lorderio.ui.PurchaseViewModel;

import app.dialogs.WebDialogViewModel;
import app.dialogs.l0_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

// Dependency graph of the application with its retained, view model, activity, fragment and view scopes.
public abstract class ComponentHolder {
    /**
     * Entry point for creating the graph. Each call returns a separate Builder. The caller must
     * hand it an ApplicationContextModule through applicationContextModule(...) before build(),
     * because the module field starts as null and build() passes that field to
     * Preconditions.checkBound before anything is constructed.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the one module the application graph needs and keeps no other state. Calling
     * build() twice on the same Builder yields two independent AppComponentImpl objects with
     * separate provider fields, so nothing held by one graph's providers is handed out by the
     * other.
     */
    public static final class Builder {
        /**
         * Null until applicationContextModule(...) runs; a later call overwrites the earlier
         * value.
         */
        private ApplicationContextModule applicationContextModule;

        /**
         * Private, so code outside ComponentHolder obtains a Builder only through builder().
         */
        private Builder() {}

        /**
         * Stores the module for build() and returns this so calls can be chained. Nothing stops a
         * second call, and the module passed last is the one build() uses.
         */
        public Builder applicationContextModule(ApplicationContextModule module) {
            // The module goes through Preconditions.requireNonNull before it is stored, so later code only ever sees
            // the value that call returned.
            applicationContextModule = Preconditions.requireNonNull(module);
            return this;
        }

        /**
         * Returns the graph under the type Z6.h_2. Each call constructs a fresh AppComponentImpl
         * around the module stored at that moment, so two calls produce two graphs whose fields
         * hold separate providers.
         */
        public Z6.h_2 build() {
            // build() checks the module against its class before construction. The module is
            // stored as a field, and several bindings read it later through provideContext.
            Preconditions.checkBound(applicationContextModule, ApplicationContextModule.class);
            return new AppComponentImpl(applicationContextModule);
        }
    }

    /**
     * Application-level graph. Most fields hold a ScopedSingleton-wrapped SwitchingProvider, but
     * field letters do not follow provider ids: c is id 0, n is id 2 and f reaches id 4 through a
     * DelegateFactory, so read the three initialize methods to see which id a field serves. Child
     * graphs read these fields as appComponent.X.get(). Many helper methods share a letter with a
     * field yet return something unrelated: i() builds AppPreferences while field i serves the
     * OkHttpClient of id 6, and q() builds an OwnerLorderioRepository while field q serves the
     * CrashReporter of id 14.
     */
    private static final class AppComponentImpl extends Z6.h_2 {
        /**
         * Package-private and non-final so the nested SwitchingProvider and child graphs can read
         * them. Each field is assigned exactly once during the constructor's three initialize
         * passes and is null before that, so no get() may run on this instance until construction
         * has finished.
         */
        ScopedProvider A;
        ScopedProvider B;
        ScopedProvider C;
        ScopedProvider D;
        ScopedProvider E;
        ScopedProvider F;
        ScopedProvider G;
        ScopedProvider H;
        ScopedProvider I;
        ScopedProvider J;
        ScopedProvider K;
        ScopedProvider L;
        ScopedProvider M;
        ScopedProvider N;
        ScopedProvider O;
        ScopedProvider P;
        ScopedProvider Q;
        ScopedProvider R;
        ScopedProvider S;
        ScopedProvider T;
        ScopedProvider U;
        ScopedProvider V;
        ScopedProvider W;
        /**
         * Serves id 47, the AuthStore. p() reads it for the session client chain, and N(), O() and
         * P() in the view model graph read it for the other-account login classes.
         */
        ScopedProvider X;
        ScopedProvider Y;
        ScopedProvider Z;
        ScopedProvider a0;
        ScopedProvider b0;
        /**
         * Serves id 0, the AppLifecycleObserver. It is read by injectMApplication2, by the
         * GroupChatVideoActivity injector and by the GroupChatVideoViewModel factory of the
         * activity graph.
         */
        ScopedProvider c;
        /**
         * Serves id 52, the MultiAccountSwitchedUserManager passed directly into view model cases
         * 27, 47, 48 and 57.
         */
        ScopedProvider c0;
        /**
         * Serves id 1, LanguagePreferences built over the result of its own i() call. a() returns
         * it, and the CrashReporter of case 14, TabViewModel and several fragment injectors read
         * it too.
         */
        ScopedProvider d;
        /**
         * Serves id 3, the CoroutineScope from provideLifecycleScope. It is handed to
         * OwnerLorderioState in case 2 and to every OwnerLorderioRepository from q() and
         * UserRepository from u().
         */
        ScopedProvider e;
        /**
         * Holds the user API of id 4 behind a DelegateFactory. It is the field that the lower
         * graphs cast to app.api.BitfanUserApi whenever they build a repository, client or
         * fetcher.
         */
        ScopedProvider f;
        /**
         * Serves id 8. Lower graphs cast it to AuthRepository, and s() hands the provider itself
         * to the RefreshTokenAuthenticator instead of a value.
         */
        ScopedProvider g;
        ScopedProvider h;
        ScopedProvider i;
        /**
         * Serves id 9, the Json from provideJson. Every retrofit-builder case pairs its client
         * with this value, and o() wraps it for the two data-store serializers.
         */
        ScopedProvider j;
        ScopedProvider k;
        ScopedProvider l;
        ScopedProvider m;
        /**
         * Serves id 2, the OwnerLorderioState. It is the value injected as the user app model into
         * most activities and fragments, and many use cases read it as well.
         */
        ScopedProvider n;
        /**
         * Serves id 12, the WebSessionCookies read by case 37's client builder, by each
         * LogoutHandler and by the web fragment injectors.
         */
        ScopedProvider o;
        /**
         * Serves id 13, the CampaignStore passed to both CampaignSyncUseCase helpers and to
         * several view models and factories.
         */
        ScopedProvider p;
        /**
         * Serves id 14, the CrashReporter. Case 14 reads n and d, so the first q.get() also
         * resolves the OwnerLorderioState and the language preferences.
         */
        ScopedProvider q;
        /**
         * Serves id 15, the ClockHolder that both CampaignSyncUseCase helpers take.
         */
        ScopedProvider r;
        ScopedProvider s;
        ScopedProvider t;
        ScopedProvider u;
        ScopedProvider v;
        ScopedProvider w;
        ScopedProvider x;
        ScopedProvider y;
        ScopedProvider z;
        /**
         * Refers to this instance so every SwitchingProvider can be given the component and reach
         * its fields and methods later. As a field initializer it is set before the constructor
         * body runs, so initialize() never passes null into a provider.
         */
        private final AppComponentImpl appComponent = this;
        /**
         * Kept for the provideContext calls made by i(), g() and cases 10, 11, 14 and 37. Child
         * graphs also read it as appComponent.applicationContextModule for PurchaseManager,
         * HostChecker, UserInfoUploader and the GalvaTro factories.
         */
        private final ApplicationContextModule applicationContextModule;

        /**
         * Stores the module, then wires providers in three passes. None of the passes calls get(),
         * so a case may read any field regardless of which pass assigns it; every dependency is
         * resolved at the first get() after construction.
         */
        AppComponentImpl(ApplicationContextModule module) {
            applicationContextModule = module;
            initialize(module);
            initialize2(module);
            initialize3(module);
        }

        /**
         * First pass: the lifecycle observer, language preferences and scope, then the user API
         * chain and the two data stores. The user API's inputs g, h, i, j and k are wired before
         * f's delegate is installed, and l and m, which need f only through u() and q(), come
         * after it.
         */
        private void initialize(ApplicationContextModule module) {
            c = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 0));
            d = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 1));
            e = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 3));
            // f is created as an empty DelegateFactory because the user API sits on a cycle. f's
            // delegate (case 4) reads k (case 5), which reads i (case 6), which reads h (case 7);
            // case 7 calls s(), which hands over g, and case 8 behind g reads f. Creating f first
            // lets the chain refer to it before its real provider exists.
            f = new DelegateFactory();
            // g is not wrapped by ScopedSingleton.wrapScoped. Case 8 returns a new AuthRepository on each call, so every
            // g.get() yields a fresh instance.
            g = new SwitchingProvider(appComponent, 8);
            h = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 7));
            i = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 6));
            j = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 9));
            k = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 5));
            // Installs f's real provider, closing the cycle described above. s() passes g rather
            // than calling g.get(), so case 7 does not itself reach case 8 while f is being
            // resolved for the first time.
            DelegateFactory.setDelegate(f, ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 4)));
            // l (case 10) and m (case 11) are the user and owner data stores. Each case builds its
            // serializer through v() or r(), and each serializer wraps j's Json in a new
            // JsonHolder from o().
            l = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 10));
            m = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 11));
            // Wired after f, e, l and m because case 2 reaches all of them through u() and q(),
            // although with no get() during construction the order is not required for
            // correctness.
            n = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 2));
            o = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 12));
            p = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 13));
            q = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 14));
            r = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 15));
            // Instagram chain, wired deepest first: s (case 19) makes the default client builder,
            // t (case 18) builds the client, u (case 17) makes the retrofit builder from t and j,
            // and v (case 16) the Instagram API from u and n(). w (case 20) builds a second API
            // from the same u.
            s = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 19));
            t = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 18));
            u = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 17));
            v = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 16));
            w = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 20));
            // YouTube chain: x (case 25) holds an AccessToken2; y (case 24) makes a client builder
            // around the BearerTokenInterceptor from y(), which reads x; z (23), A (22) and B (21)
            // then build the client, the retrofit builder and the YouTube API. Q1() in the
            // activity graph passes this same x to YoutubeAuthViewModel.
            x = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 25));
            y = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 24));
            z = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 23));
        }

        private void initialize2(ApplicationContextModule module) {
            A = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 22));
            B = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 21));
            // C to F follow the user API's pattern: C (case 29) makes an authenticated builder
            // with new f() and s() results, D (28) builds the client, E (27) makes a retrofit
            // builder, and F (26) is the API that V() and G1() cast to app.api.GalvaTroApi.
            C = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 29));
            D = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 28));
            E = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 27));
            F = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 26));
            // G to J repeat the pattern starting from case 33's builder. J (case 30) is the API
            // that Q() and i() in the view model graph cast to app.api.OwnerContentApi.
            G = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 33));
            H = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 32));
            I = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 31));
            J = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 30));
            // K to N start from case 37, which takes the OkHttpClient.Builder held by h, the same
            // value case 6 builds the user client from, plus the cookies in o. N (case 34) is cast
            // to app.api.AuthApi by a0().
            K = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 37));
            L = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 36));
            M = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 35));
            N = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 34));
            // O to R: case 41 builds a client builder around a VimeoAuthInterceptor from w(), and
            // R (case 38) is the API that r0() casts to app.api.VimeoApi.
            O = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 41));
            P = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 40));
            Q = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 39));
            R = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 38));
            // S (case 46) holds the OffsetHolder. T (case 45) builds a client builder around x()'s
            // TusUploadInterceptor, which also reads S, and U, V and W (cases 44 to 42) lead to
            // the API that r0() casts to app.api.ExampleApi together with S.
            S = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 46));
            T = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 45));
            U = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 44));
            V = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 43));
            W = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 42));
            X = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 47));
            // Y (case 51) starts the session chain with a client builder around p()'s
            // OtherAccountAuthInterceptor; the rest of the chain, Z, a0 and b0, is assigned in
            // initialize3.
            Y = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 51));
        }

        /**
         * Last pass: the rest of the session chain, ending with b0 (case 48), the API that N()
         * casts to app.api.UserApi, and c0 (case 52).
         */
        private void initialize3(ApplicationContextModule module) {
            Z = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 50));
            a0 = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 49));
            b0 = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 48));
            c0 = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, 52));
        }

        /**
         * Members are set in this order: the RemoteConfigManager from t(), then c, then d. t()
         * builds a new one on every call, so the application gets its own instance.
         */
        private MApplication injectMApplication2(MApplication application) {
            Z6.MApplication_MembersInjector.injectRemoteConfigRepository(application, t());
            Z6.MApplication_MembersInjector.injectAppLifecycleObserver(application, (AppLifecycleObserver) c.get());
            Z6.MApplication_MembersInjector.injectLanguageUtil(application, (LanguagePreferences) d.get());
            return application;
        }

        /**
         * Goes through d rather than calling case 1 directly, so callers get whatever d hands out
         * instead of a LanguagePreferences built just for them.
         */
        @Override
        public LanguagePreferences a() {
            return (LanguagePreferences) d.get();
        }

        @Override
        public Set b() {
            // Returns the empty set produced by ImmutableSet.of(). No extra entries are contributed here.
            return ImmutableSet.of();
        }

        /**
         * Injection entry point for the application object. injectMApplication2 returns the
         * instance, and this method drops that return value.
         */
        @Override
        public void c(MApplication application) {
            injectMApplication2(application);
        }

        /**
         * Starts a retained graph. Each call returns a new RetainedComponentBuilderImpl, which
         * needs a holder through b(...) before a().
         */
        @Override
        public La.b_2 d() {
            return new RetainedComponentBuilderImpl(appComponent);
        }

        /**
         * Builds a new UserAuthInterceptor over its own i() result on every call, so cases 7, 29
         * and 33 each get a separate interceptor. Not the field f, which holds the user API.
         */
        app.auth2.UserAuthInterceptor f() {
            return new app.auth2.UserAuthInterceptor(i());
        }

        /**
         * Called only by case 56 (StartupViewModel). Builds a new value from the application
         * context on every call and has nothing to do with the field g.
         */
        com.google.android.play.core.appupdate.AppUpdateManager g() {
            return NetworkModule.Providers.provideBillingClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        /**
         * New BitfanHostProvider per call, passed to API cases 4, 26, 30, 34 and 48 and to the
         * NoticeNewsDetailActivity and ArticleActivity injectors.
         */
        app.contract.BitfanHostProvider h() {
            return new app.contract.BitfanHostProvider();
        }

        /**
         * Called from every graph. Each call runs provideLocalStore again with the application
         * context rather than returning a stored object. The field i is unrelated: it serves the
         * user OkHttpClient of id 6.
         */
        AppPreferences i() {
            return NetworkModule.Providers.provideLocalStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        /**
         * Fresh InstagramSettingProvider per call, used by cases 16 and 20, by A1() in the
         * activity graph and by the InstagramLoginFragment injector.
         */
        app.contract.InstagramSettingProvider n() {
            return new app.contract.InstagramSettingProvider();
        }

        /**
         * Wraps the Json held by j. r() and v() each get their own JsonHolder, but both around the
         * same j value.
         */
        app.json.JsonHolder o() {
            return new app.json.JsonHolder((Json) j.get());
        }

        /**
         * Combines the AuthStore in X with its own i() result. Only case 51 calls it, for the
         * session client builder.
         */
        app.auth2.OtherAccountAuthInterceptor p() {
            return new app.auth2.OtherAccountAuthInterceptor((AuthStore) X.get(), i());
        }

        /**
         * Builds a new repository per call from the user API f, the scope e and the owner data
         * store m. Case 2 puts one into OwnerLorderioState, and many use cases and view models
         * build their own through appComponent.q().
         */
        OwnerLorderioRepository q() {
            return new OwnerLorderioRepository((app.api.BitfanUserApi) f.get(),
                    (CoroutineScope) e.get(),
                    (androidx.datastore.core.DataStore) m.get());
        }

        /**
         * Serializer for the owner data store; only case 11 reads it.
         */
        app.datastore.OwnerLorderioSerializer r() {
            return new app.datastore.OwnerLorderioSerializer(o());
        }

        /**
         * Called by cases 7, 29 and 33, so each of those client builders gets its own
         * authenticator, all around the single provider g.
         */
        app.authenticator.RefreshTokenAuthenticator s() {
            // Passes g through ScopedSingleton.asScoped instead of calling g.get(), so the value is not obtained
            // while s() runs.
            return new app.authenticator.RefreshTokenAuthenticator(ScopedSingleton.asScoped(g));
        }

        /**
         * Callers are injectMApplication2 and view model cases 26, 35 and 56, so the application,
         * StartupViewModel and the two lorderio-related view models each hold a different
         * RemoteConfigManager.
         */
        RemoteConfigManager t() {
            // New settings for each RemoteConfigManager (Firebase's default fetch interval of 12
            // hours). Nothing is shared between calls.
            return new RemoteConfigManager(new RemoteConfigSettings(43200L));
        }

        /**
         * New UserRepository per call over f, e and the user data store l. Case 2 and a large
         * number of view models and use cases call it.
         */
        UserRepository u() {
            return new UserRepository((app.api.BitfanUserApi) f.get(), (CoroutineScope) e.get(),
                    (androidx.datastore.core.DataStore) l.get());
        }

        /**
         * Serializer for the user data store; only case 10 reads it.
         */
        app.datastore.UserSerializer v() {
            return new app.datastore.UserSerializer(o());
        }

        /**
         * Only case 41 calls it, for the Vimeo client builder behind O.
         */
        app.vimeo.network.VimeoAuthInterceptor w() {
            return new app.vimeo.network.VimeoAuthInterceptor(
                    new app.contract.VimeoSettingProvider());
        }

        /**
         * Only case 45 calls it, so the one client builder wired into T carries this interceptor.
         */
        app.vimeo.network.TusUploadInterceptor x() {
            // S is shared. The VimeoSettingProvider is new on each call.
            return new app.vimeo.network.TusUploadInterceptor(
                    new app.contract.VimeoSettingProvider(),
                    (app.offset.OffsetHolder) S.get());
        }

        /**
         * Only case 24 calls it. The token comes from x (case 25), the same AccessToken2 that Q1()
         * in the activity graph passes to YoutubeAuthViewModel.
         */
        app.vimeo.network.BearerTokenInterceptor y() {
            return new app.vimeo.network.BearerTokenInterceptor((app.youtube.AccessToken2) x.get());
        }

        // Creates the binding selected by id.
        private static final class SwitchingProvider implements ScopedProvider {
            /**
             * Used to reach the component's fields and methods when get() runs; nothing is read at
             * construction.
             */
            private final AppComponentImpl appComponent;
            /**
             * Selects the case in get(). Ids 0 to 52 are handed out by the initialize methods; any
             * other value falls to the default branch.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // No case stores its result in this class: each builds a value or asks a field's
                // provider on every call. Reuse comes from the ScopedSingleton wrapper around most
                // fields, and g, which has none, gets a new AuthRepository from case 8 each time.
                switch (id) {
                    case 0:
                        return new AppLifecycleObserver();
                    case 1:
                        // Receives the result of its own i() call rather than sharing one with
                        // other callers of i().
                        return new LanguagePreferences(appComponent.i());
                    case 2:
                        // Builds the state from the scope in e plus a new UserRepository and
                        // OwnerLorderioRepository. Resolving it therefore resolves f, l and m, and
                        // through f the whole user API chain of cases 4 to 9.
                        return new OwnerLorderioState((CoroutineScope) appComponent.e.get(),
                                appComponent.u(), appComponent.q());
                    case 3:
                        return NetworkModule.Providers.provideLifecycleScope();
                    case 4:
                        // The result is installed into f, which the constructor completed through
                        // DelegateFactory.setDelegate.
                        return NetworkModule.Providers.provideUserApi((Retrofit.Builder) appComponent.k.get(),
                                appComponent.h());
                    case 5:
                        // Pairs the user OkHttpClient from i with the Json from j.
                        return NetworkModule.Providers.apiRetrofitBuilder(
                                (OkHttpClient) appComponent.i.get(), (Json) appComponent.j.get());
                    case 6:
                        // Builds a client from h's builder; cases 18, 23, 28, 32, 36, 40, 44 and
                        // 50 take the same step for their own builders.
                        return ((OkHttpClient.Builder) appComponent.h.get()).build();
                    case 7:
                        // Builds the authenticated builder with a new interceptor from f() and a
                        // new authenticator from s(); this is the step that leads back to f
                        // through g.
                        return NetworkModule.Providers.authenticatedClientBuilder(appComponent.f(),
                                appComponent.s());
                    case 8:
                        // The only case that reads f directly. It is wired through the unwrapped
                        // g, so each call builds a new AuthRepository around the shared f.
                        return new AuthRepository((app.api.BitfanUserApi) appComponent.f.get(),
                                new app.contract.AuthSettingProvider(),
                                appComponent.i());
                    case 9:
                        return NetworkModule.Providers.provideJson();
                    case 10:
                        // Needs the application context and the serializer from v(); field l holds
                        // the result, and u() passes it to every UserRepository.
                        return app.datastore.JsonStores.INSTANCE.provideUserDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), appComponent.v());
                    case 11:
                        // Same shape as case 10 for the owner data store; field m holds the
                        // result, and q() passes it to every OwnerLorderioRepository.
                        return app.datastore.JsonStores.INSTANCE.provideOwnerLorderioDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), appComponent.r());
                    case 12:
                        return new app.currency.WebSessionCookies();
                    case 13:
                        return new app.campaign.CampaignStore();
                    case 14:
                        // Reads n and d, so the first request for the CrashReporter also builds
                        // the OwnerLorderioState and LanguagePreferences if they are not yet
                        // resolved.
                        return new app.core.CrashReporter(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule),
                                (OwnerLorderioState) appComponent.n.get(), (LanguagePreferences) appComponent.d.get());
                    case 15:
                        return new app.time.ClockHolder();
                    case 16:
                        return NetworkModule.Providers.provideInstagramApi(
                                (Retrofit.Builder) appComponent.u.get(), appComponent.n());
                    case 17:
                        return NetworkModule.Providers.instagramRetrofitBuilder(
                                (OkHttpClient) appComponent.t.get(), (Json) appComponent.j.get());
                    case 18:
                        return ((OkHttpClient.Builder) appComponent.s.get()).build();
                    case 19:
                        return NetworkModule.Providers.defaultClientBuilder();
                    case 20:
                        // Uses the same retrofit builder u as case 16, so both Instagram APIs go
                        // through the single client from t.
                        return NetworkModule.Providers.provideInstagramEndpointApi(
                                (Retrofit.Builder) appComponent.u.get(), appComponent.n());
                    case 21:
                        return NetworkModule.Providers.provideYoutubeApi(
                                (Retrofit.Builder) appComponent.A.get(),
                                new app.contract.YoutubeSettingProvider());
                    case 22:
                        return NetworkModule.Providers.youtubeRetrofitBuilder(
                                (OkHttpClient) appComponent.z.get(), (Json) appComponent.j.get());
                    case 23:
                        return ((OkHttpClient.Builder) appComponent.y.get()).build();
                    case 24:
                        // Feeds the YouTube chain: z builds this builder, then A and B follow; the
                        // bearer interceptor from y() carries the AccessToken2 in x.
                        return NetworkModule.Providers.instagramClientBuilder(appComponent.y());
                    case 25:
                        return new app.youtube.AccessToken2();
                    case 26:
                        return NetworkModule.Providers.provideMediaApi(
                                (Retrofit.Builder) appComponent.E.get(), appComponent.h());
                    case 27:
                        return NetworkModule.Providers.cdnRetrofitBuilder(
                                (OkHttpClient) appComponent.D.get(), (Json) appComponent.j.get());
                    case 28:
                        return ((OkHttpClient.Builder) appComponent.C.get()).build();
                    case 29:
                        // Same inputs as case 7, new f() and s() results, but a separate builder,
                        // so the API in F does not share a client with the user API in f.
                        return NetworkModule.Providers.authClientBuilder(appComponent.f(),
                                appComponent.s());
                    case 30:
                        return NetworkModule.Providers.provideCoreApi(
                                (Retrofit.Builder) appComponent.I.get(), appComponent.h());
                    case 31:
                        return NetworkModule.Providers.uploadRetrofitBuilder(
                                (OkHttpClient) appComponent.H.get(), (Json) appComponent.j.get());
                    case 32:
                        return ((OkHttpClient.Builder) appComponent.G.get()).build();
                    case 33:
                        // Also takes new f() and s() results, giving the OwnerContentApi chain its
                        // own authenticated builder distinct from those of cases 7 and 29.
                        return NetworkModule.Providers.authClientBuilderWithLongTimeouts(
                                appComponent.f(), appComponent.s());
                    case 34:
                        return NetworkModule.Providers.provideAuthApi(
                                (Retrofit.Builder) appComponent.M.get(), appComponent.h());
                    case 35:
                        return NetworkModule.Providers.authRetrofitBuilder(
                                (OkHttpClient) appComponent.L.get(), (Json) appComponent.j.get());
                    case 36:
                        return ((OkHttpClient.Builder) appComponent.K.get()).build();
                    case 37:
                        // Starts from h's builder, the one case 6 builds the user client from, and
                        // adds the application context and the cookies in o; K holds the result.
                        return NetworkModule.Providers.addAppCookie(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule),
                                (OkHttpClient.Builder) appComponent.h.get(),
                                (app.currency.WebSessionCookies) appComponent.o.get());
                    case 38:
                        return NetworkModule.Providers.provideVimeoApi(
                                (Retrofit.Builder) appComponent.Q.get(),
                                new app.contract.VimeoSettingProvider());
                    case 39:
                        return NetworkModule.Providers.vimeoRetrofitBuilder(
                                (OkHttpClient) appComponent.P.get(), (Json) appComponent.j.get());
                    case 40:
                        return ((OkHttpClient.Builder) appComponent.O.get()).build();
                    case 41:
                        return NetworkModule.Providers.vimeoClientBuilder(appComponent.w());
                    case 42:
                        return NetworkModule.Providers.provideExampleApi(
                                (Retrofit.Builder) appComponent.V.get());
                    case 43:
                        // Calls uploadRetrofitBuilder, the same method as case 31, but with the
                        // client from U, so the two retrofit builders differ only in their client.
                        return NetworkModule.Providers.uploadRetrofitBuilder(
                                (OkHttpClient) appComponent.U.get(), (Json) appComponent.j.get());
                    case 44:
                        return ((OkHttpClient.Builder) appComponent.T.get()).build();
                    case 45:
                        // Builder around the TusUploadInterceptor from x(), which reads the
                        // OffsetHolder in S.
                        return NetworkModule.Providers.youtubeClientBuilder(appComponent.x());
                    case 46:
                        return new app.offset.OffsetHolder();
                    case 47:
                        return new AuthStore();
                    case 48:
                        return NetworkModule.Providers.provideSessionApi(
                                (Retrofit.Builder) appComponent.a0.get(), appComponent.h());
                    case 49:
                        return NetworkModule.Providers.sessionRetrofitBuilder(
                                (OkHttpClient) appComponent.Z.get(), (Json) appComponent.j.get());
                    case 50:
                        return ((OkHttpClient.Builder) appComponent.Y.get()).build();
                    case 51:
                        // Builder around p()'s interceptor, which combines the AuthStore in X with
                        // its own i() result.
                        return NetworkModule.Providers.headerClientBuilder(appComponent.p());
                    case 52:
                        return new app.multiaccount.ui.MultiAccountSwitchedUserManager();
                    default:
                        // Reached only with an id outside 0 to 52; the initialize methods pass
                        // none, so this fires only if a provider id is added without a matching
                        // case.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Graph that d() hands out through RetainedComponentBuilderImpl. Its one binding is the
     * ActivityRetainedLifecycle in c. It passes itself, with the application graph, to each
     * ActivityComponentBuilder it creates, and from there to the activity, fragment, view and view
     * model graphs.
     */
    private static final class RetainedComponentImpl extends Z6.f_2 {
        ScopedProvider c;
        private final RetainedComponentImpl retainedComponent = this;
        private final AppComponentImpl appComponent;

        RetainedComponentImpl(AppComponentImpl appComponent, Na.g_2 handleHolder) {
            this.appComponent = appComponent;
            initialize(handleHolder);
        }

        private void initialize(Na.g_2 handleHolder) {
            c = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, retainedComponent, 0));
        }

        /**
         * Returns the lifecycle from c. Case 0 calls provideActivityRetainedLifecycle on every
         * run, so repeated a() calls share a value only through the ScopedSingleton wrapper around
         * c.
         */
        @Override
        public ActivityRetainedLifecycle a() {
            return (ActivityRetainedLifecycle) c.get();
        }

        /**
         * Each call returns a fresh ActivityComponentBuilder tied to this retained graph, so every
         * activity graph built from it shares this retained parent.
         */
        @Override
        public La.a_2 b() {
            return new ActivityComponentBuilder(appComponent, retainedComponent);
        }

        private static final class SwitchingProvider implements ScopedProvider {
            private final AppComponentImpl appComponent;
            private final RetainedComponentImpl retainedComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent, int id) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Only id 0 exists at this level; any other id throws AssertionError before a
                // lifecycle is requested.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Graph for one view model, built by ViewModelComponentBuilderImpl once a SavedStateHandle and
     * ViewModelLifecycle are bound. Fields d through s0 hold unwrapped providers for ids 0 to 67,
     * so every get() constructs a new view model, and a() hands these providers out by class key.
     * t0, u0 and v0 hold the three assisted factories returned by b(). Helper methods build
     * repositories and use cases anew on each call; as in the application graph, letters overlap,
     * so d() is a PurchaseManager while field d provides id 0.
     */
    private static final class ViewModelComponentImpl extends Z6.j_2 {
        ScopedProvider A;
        ScopedProvider B;
        ScopedProvider C;
        ScopedProvider D;
        ScopedProvider E;
        ScopedProvider F;
        ScopedProvider G;
        ScopedProvider H;
        ScopedProvider I;
        ScopedProvider J;
        ScopedProvider K;
        ScopedProvider L;
        ScopedProvider M;
        ScopedProvider N;
        ScopedProvider O;
        ScopedProvider P;
        ScopedProvider Q;
        ScopedProvider R;
        ScopedProvider S;
        ScopedProvider T;
        ScopedProvider U;
        ScopedProvider V;
        ScopedProvider W;
        ScopedProvider X;
        ScopedProvider Y;
        ScopedProvider Z;
        ScopedProvider a0;
        ScopedProvider b0;
        ScopedProvider c0;
        ScopedProvider d;
        ScopedProvider d0;
        ScopedProvider e;
        ScopedProvider e0;
        ScopedProvider f;
        ScopedProvider f0;
        ScopedProvider g;
        ScopedProvider g0;
        ScopedProvider h;
        ScopedProvider h0;
        ScopedProvider i;
        ScopedProvider i0;
        ScopedProvider j;
        ScopedProvider j0;
        ScopedProvider k;
        ScopedProvider k0;
        ScopedProvider l;
        ScopedProvider l0;
        ScopedProvider m;
        ScopedProvider m0;
        ScopedProvider n;
        ScopedProvider n0;
        ScopedProvider o;
        ScopedProvider o0;
        ScopedProvider p;
        ScopedProvider p0;
        ScopedProvider q;
        ScopedProvider q0;
        ScopedProvider r;
        ScopedProvider r0;
        ScopedProvider s;
        ScopedProvider s0;
        ScopedProvider t;
        ScopedProvider t0;
        ScopedProvider u;
        ScopedProvider u0;
        ScopedProvider v;
        ScopedProvider v0;
        ScopedProvider w;
        ScopedProvider x;
        ScopedProvider y;
        ScopedProvider z;
        private final ViewModelComponentImpl viewModelComponent = this;
        private final AppComponentImpl appComponent;
        private final RetainedComponentImpl retainedComponent;

        /**
         * Stores both parents before the three passes because every SwitchingProvider created
         * there captures them. The SavedStateHandle and ViewModelLifecycle are passed on to each
         * pass.
         */
        ViewModelComponentImpl(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
                SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            initialize(savedStateHandle, viewModelLifecycle);
            initialize2(savedStateHandle, viewModelLifecycle);
            initialize3(savedStateHandle, viewModelLifecycle);
        }

        /**
         * Ids 0 to 24 go to d through B. Unlike the application graph, field order follows id
         * order here, so field d is id 0 and B is id 24.
         */
        private void initialize(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            d = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 0);
            e = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 1);
            f = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 2);
            g = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 3);
            h = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 4);
            i = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 5);
            j = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 6);
            k = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 7);
            l = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 8);
            m = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 9);
            n = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 10);
            o = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 11);
            p = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 12);
            q = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 13);
            r = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 14);
            s = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 15);
            t = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 16);
            u = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 17);
            v = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 18);
            w = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 19);
            x = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 20);
            y = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 21);
            z = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 22);
            A = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 23);
            B = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 24);
        }

        /**
         * Ids 25 to 49 go to C through a0, continuing the same order.
         */
        private void initialize2(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            C = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 25);
            D = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 26);
            E = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 27);
            F = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 28);
            G = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 29);
            H = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 30);
            I = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 31);
            J = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 32);
            K = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 33);
            L = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 34);
            M = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 35);
            N = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 36);
            O = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 37);
            P = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 38);
            Q = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 39);
            R = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 40);
            S = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 41);
            T = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 42);
            U = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 43);
            V = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 44);
            W = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 45);
            X = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 46);
            Y = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 47);
            Z = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 48);
            a0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 49);
        }

        /**
         * Ids 50 to 67 go to b0 through s0, followed by the three assisted factories.
         */
        private void initialize3(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            b0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 50);
            c0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 51);
            d0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 52);
            e0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 53);
            f0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 54);
            g0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 55);
            h0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 56);
            i0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 57);
            j0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 58);
            k0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 59);
            l0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 60);
            m0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 61);
            n0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 62);
            o0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 63);
            p0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 64);
            q0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 65);
            r0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 66);
            s0 = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 67);
            // The three assisted factories are wrapped by SingleCheck.singleCheckOf, unlike the view model
            // providers above them.
            t0 = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 68));
            u0 = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 69));
            v0 = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 70));
        }

        /**
         * Only case 22 (RefreshViewModel) calls it; each call builds a new ContentRepository
         * through z().
         */
        app.lorderio.InstagramRefreshManager A() {
            return new app.lorderio.InstagramRefreshManager(z());
        }

        /**
         * Called by cases 50 and 56; each call builds a UserUseCase from q0() and a
         * CampaignSyncUseCase from e0().
         */
        app.lorderio.SharedInfoLoader B() {
            return new app.lorderio.SharedInfoLoader(q0(), e0());
        }

        /**
         * License repository over f. D() wraps a new one, and case 38 receives one directly.
         */
        app.account.api.LicenseRepository C() {
            return new app.account.api.LicenseRepository(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Used by cases 26 and 39; each call builds its own LicenseRepository through C().
         */
        app.lorderio.CourseLicenseChecker D() {
            return new app.lorderio.CourseLicenseChecker(C());
        }

        /**
         * Only case 27 calls it. One call builds an OtherAccountLoginWithRollback, a
         * MultiAccountSettingService and, through F(), a SwitchAccountUseCase with its own
         * UserUseCase, LogoutHandler and TokenSyncUseCase.
         */
        multiaccount.AddAccountUseCase E() {
            return new multiaccount.AddAccountUseCase(O(), I(), F());
        }

        multiaccount.SwitchAccountUseCase F() {
            // F() builds new q0(), p0() and q() each time. E(), G() and K() each call F(), so they
            // do not share one SwitchAccountUseCase.
            return new multiaccount.SwitchAccountUseCase(q0(), p0(),
                    (AuthRepository) appComponent.g.get(), appComponent.i(), q());
        }

        /**
         * Only case 48 calls it. It takes P(), the login without rollback, where E() takes O().
         */
        multiaccount.RegisterAccountUseCase G() {
            return new multiaccount.RegisterAccountUseCase((AuthRepository) appComponent.g.get(),
                    appComponent.i(), P(), I(), F());
        }

        /**
         * Setting repository over its own i() result. Only I() calls it, so each
         * MultiAccountSettingService has its own repository.
         */
        app.account.api.MultiAccountSettingRepository H() {
            return new app.account.api.MultiAccountSettingRepository(appComponent.i(),
                    new app.contract.FlavorProvider());
        }

        /**
         * Called by E(), G(), J(), K() and L(). Case 27 alone calls J(), E() and K(), so its view
         * model indirectly holds three MultiAccountSettingService objects, each over its own H().
         */
        multiaccount.MultiAccountSettingService I() {
            return new multiaccount.MultiAccountSettingService(appComponent.i(),
                    (OwnerLorderioState) appComponent.n.get(), H(),
                    new app.contract.FlavorProvider());
        }

        /**
         * Used by cases 27, 47 and 57.
         */
        multiaccount.MultiAccountSettingAccessor J() {
            return new multiaccount.MultiAccountSettingAccessor(I());
        }

        /**
         * Only case 27 calls it; like G() it takes P(), the login without rollback.
         */
        multiaccount.SwitchAccountUseCase2 K() {
            return new multiaccount.SwitchAccountUseCase2(P(), I(), F());
        }

        /**
         * Only case 46 calls it.
         */
        multiaccount.UpdateAccountSettingUseCase L() {
            return new multiaccount.UpdateAccountSettingUseCase(I());
        }

        /**
         * Notice repository over f. Cases 29 to 32 and 57 and the browser-detail factory of case
         * 69 each get their own.
         */
        app.account.api.NoticeRepository M() {
            return new app.account.api.NoticeRepository(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Combines the session API in b0, cast to app.api.UserApi, the AuthStore in X and a new
         * AuthSettingProvider; O() and P() each build one.
         */
        app.lorderio.OtherAccountAuthUseCase N() {
            return new app.lorderio.OtherAccountAuthUseCase(
                    (app.api.UserApi) appComponent.b0.get(), (AuthStore) appComponent.X.get(),
                    new app.contract.AuthSettingProvider());
        }

        /**
         * O() and P() take the same inputs, the AuthStore in X and a new N(); they differ only in
         * the class constructed.
         */
        app.lorderio.OtherAccountLoginWithRollback O() {
            return new app.lorderio.OtherAccountLoginWithRollback((AuthStore) appComponent.X.get(),
                    N());
        }

        app.lorderio.OtherAccountLoginWithoutRollback P() {
            return new app.lorderio.OtherAccountLoginWithoutRollback(
                    (AuthStore) appComponent.X.get(), N());
        }

        /**
         * Reads both the user API f and the OwnerContentApi in J. Cases 1, 2, 4 and 52 and R()
         * each build one.
         */
        app.account.api.MediaUploadRepository Q() {
            return new app.account.api.MediaUploadRepository(
                    (app.api.BitfanUserApi) appComponent.f.get(),
                    (app.api.OwnerContentApi) appComponent.J.get());
        }

        /**
         * Used by cases 1, 2 and 4; it builds its own Q() and OwnerLorderioRepository.
         */
        app.lorderio.LorderioArticleLoader R() {
            return new app.lorderio.LorderioArticleLoader(Q(), appComponent.q());
        }

        /**
         * Combines the shared OwnerLorderioState in n with a new OwnerLorderioRepository from
         * appComponent.q().
         */
        app.lorderio.OwnerLorderioUpdater S() {
            return new app.lorderio.OwnerLorderioUpdater((OwnerLorderioState) appComponent.n.get(),
                    appComponent.q());
        }

        app.account.api.OwnerRepository2 T() {
            return new app.account.api.OwnerRepository2(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        app.account.api.OwnerApiRepository U() {
            return new app.account.api.OwnerApiRepository(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Reads the user API f and the API in F, cast to app.api.GalvaTroApi; W() and case 37 each
         * get one.
         */
        app.account.api.GalvaTroRepository V() {
            return new app.account.api.GalvaTroRepository(
                    (app.api.BitfanUserApi) appComponent.f.get(),
                    (app.api.GalvaTroApi) appComponent.F.get());
        }

        /**
         * n() here is this graph's ServerDateFetcher method, not the application field n. Cases 28
         * and 36 call W().
         */
        app.lorderio.TalkSyncer W() {
            return new app.lorderio.TalkSyncer(V(), n());
        }

        app.purchase2.PurchaseRepository X() {
            return new app.purchase2.PurchaseRepository((app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * One restorer holds three PurchaseManager and three PurchaseRepository objects: X() and
         * d() directly, another pair inside f0() and another inside k0(). Cases 26, 39, 57 and 58
         * call it.
         */
        app.purchase2.PurchaseRestorer Y() {
            return new app.purchase2.PurchaseRestorer(X(), d(), f0(), k0(), (app.core.CrashReporter) appComponent.q.get());
        }

        app.account.api.ServiceRepository Z() {
            return new app.account.api.ServiceRepository(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * The values are the provider fields themselves, not view models, so building the map
         * creates nothing; a view model is made only when its provider's get() runs, and a new one
         * each time because these providers are unwrapped. Guava's buildOrThrow throws
         * IllegalArgumentException if two key constants hold equal strings.
         */
        @Override
        public Map a() {
            // The keys and providers pair up in field order: d for Z7.t_2.a through s0 for O4_2.a,
            // 68 entries in all, matching the size passed to builderWithExpectedSize(68). Adding a view model means
            // adding a provider field, a case in get(), and a key here.
            return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(68).put(Z7.t_2.a, d).put(M_2.a, e).put(p0_2.a, f).put(F0_2.a, g)
                    .put(Z7.V0_2.a, h).put(m7.U_2.a, i).put(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastArchiveNames.archiveClassName, j)
                    .put(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastClassNamesA.activityClassName, k)
                    .put(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastKeysA.activityClassName, l).put(BroadcastClassNamesC.activityClassName, m).put(l1_2.a, n)
                    .put(P7.q_2.a, o).put(U7.j_2.a, p).put(K9.j_2.a, q).put(app.groupchat.GroupChatClassNames.groupChatClassName, r).put(app.groupchat.SettingListClassNames.settingListClassName, s).put(app.groupchat.MemberListClassNames.memberListClassName, t)
                    .put(app.groupchat.GroupChatListenerClassNames.groupChatListenerClassName, u).put(M7.w_2.a, v).put(R7.n_2.a, w).put(R7.z_2.a, x).put(y1_2.a, y).put(ma.e_2.a, z)
                    .put(ra.l_2.a, A).put(ma.o_2.a, B).put(ma.x_2.a, C).put(MemberInfoViewModelBindsKeyName.className, D).put(R9.E_2.a, E).put(U7.F_2.a, F)
                    .put(app.notice.NoticeNewsKeys.lookupName, G).put(app.notice.NoticeDetailKeys.lookupName, H).put(app.notice.NoticeSettingsKeys.lookupName, I).put(app.notice.BrowserDetailKeys.lookupName, J).put(I1_2.a, K).put(p2_2.a, L).put(OwnerViewModelBindsKeyName.className, M)
                    .put(app.galvatro.J0ClassNameHolder.className, N).put(app.galvatro.J2ClassNameHolder.className, O).put(RegisterMemberCompleteViewModelBindsKeyName.className, P).put(RegisterMemberMultiCoursesViewModelBindsKeyName.className, Q).put(n0_2.a, R).put(app.settings.ClassNameHolderC.className, S).put(app.settings.ClassNameHolderE.className, T)
                    .put(app.settings.SettingsFragmentClassA.className, U).put(app.settings.ActivityClassNameA.className, V).put(app.settings.ClassNameHolderG.className, W).put(a0_2.a, X).put(app.settings.SettingsFragmentClassC.className, Y).put(app.settings.ClassPaths.targetClassName, Z).put(K0_2.a, a0)
                    .put(O0_2.a, b0).put(X2_2.a, c0).put(m3_2.a, d0).put(ma.F_2.a, e0).put(I3_2.a, f0).put(U3_2.a, g0)
                    .put(u8.s_2.a, h0).put(za.F_2.a, i0).put(Y9.K_2.a, j0).put(o4_2.a, k0).put(v0_2.a, l0).put(Z_2.a, m0)
                    .put(B4_2.a, n0).put(ra.y_2.a, o0).put(UnsubscribeMemberViewModelBindsKeyName.className, p0).put(ea.u_2.a, q0).put(l0_2.a, r0).put(O4_2.a, s0).buildOrThrow());
        }

        /**
         * Session repository over the AuthApi in N; cases 1, 5, 6 and 66 and the browser-detail
         * factory of case 69 use it.
         */
        app.account.api.SessionRepository a0() {
            return new app.account.api.SessionRepository((app.api.AuthApi) appComponent.N.get());
        }

        /**
         * Unlike a(), the values here are the factory objects: t0.get(), u0.get() and v0.get() run
         * when b() is called. ImmutableMap.of rejects duplicate keys, so the three key constants
         * must all differ.
         */
        @Override
        public Map b() {
            return LazyClassKeyMap.of(ImmutableMap.of(I_2.a, t0.get(), app.notice.NoticeListKeys.lookupName, u0.get(), K9.L_2.a, v0.get()));
        }

        /**
         * Only case 41 calls it.
         */
        app.settings.EmailRepository b0() {
            return new app.settings.EmailRepository((app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Only case 17 calls it.
         */
        app.account.api.AgoraTokenClient c() {
            return new app.account.api.AgoraTokenClient(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Only case 43 calls it. Not the field c0, which holds the provider for id 51.
         */
        app.settings.NotificationRequester c0() {
            return new app.settings.NotificationRequester((app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * New PurchaseManager per call with the application context and the CrashReporter in q;
         * Y(), f0(), k0() and cases 58 and 64 each make their own. Not the field d, which provides
         * id 0.
         */
        app.purchase2.PurchaseManager d() {
            return new app.purchase2.PurchaseManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), (app.core.CrashReporter) appComponent.q.get());
        }

        app.settings.PasswordRepository d0() {
            return new app.settings.PasswordRepository((app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Only case 5 calls it.
         */
        app.account.api.CommentClient e() {
            return new app.account.api.CommentClient((app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Builds two network helpers, m() and n(), of its own; the CampaignStore and ClockHolder
         * come from the application fields p and r. Only B() calls it.
         */
        app.lorderio.CampaignSyncUseCase e0() {
            return new app.lorderio.CampaignSyncUseCase(m(), n(),
                    (app.campaign.CampaignStore) appComponent.p.get(),
                    (app.time.ClockHolder) appComponent.r.get());
        }

        /**
         * ArticleClient over f; cases 5, 28, 52 and 60 and g() each build one.
         */
        app.account.api.ArticleClient f() {
            return new app.account.api.ArticleClient((app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Builds its own d() and X(), so each PurchaseFlow has a PurchaseManager and
         * PurchaseRepository not shared with its caller.
         */
        app.purchase2.PurchaseFlow f0() {
            return new app.purchase2.PurchaseFlow(d(), X(), (app.core.CrashReporter) appComponent.q.get());
        }

        /**
         * Used by cases 5, 28 and 35; each call adds an ArticleClient and a ClubRepository.
         */
        app.lorderio.LorderioArticleUseCase g() {
            return new app.lorderio.LorderioArticleUseCase(f(), o());
        }

        app.account.api.GarreZaFetcher g0() {
            return new app.account.api.GarreZaFetcher((app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Only case 50 calls it. It reads g, so each call also builds a new AuthRepository.
         */
        app.lorderio.SessionUseCase h() {
            return new app.lorderio.SessionUseCase((AuthRepository) appComponent.g.get(),
                    appComponent.i());
        }

        app.account.api.SnsLinkFetcher h0() {
            return new app.account.api.SnsLinkFetcher((app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Only case 17 calls it. Not the field i, which holds the provider for id 5.
         */
        app.account.api.VideoUploader i() {
            return new app.account.api.VideoUploader((app.api.BitfanUserApi) appComponent.f.get(),
                    (app.api.OwnerContentApi) appComponent.J.get());
        }

        app.account.api.SnsVideoFetcher i0() {
            return new app.account.api.SnsVideoFetcher(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Used directly by cases 6, 8, 9, 24 and 35, and inside every k().
         */
        app.account.api.BroadcastRepository j() {
            return new app.account.api.BroadcastRepository(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        app.account.api.StockFetcher j0() {
            return new app.account.api.StockFetcher((app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Each call builds its own BroadcastRepository, ClubRepository and
         * OwnerLorderioRepository. Cases 3, 6, 8, 9, 24, 25, 34 and 35 call it.
         */
        app.lorderio.LorderioBroadcastLoader k() {
            return new app.lorderio.LorderioBroadcastLoader(j(), o(), appComponent.q());
        }

        app.purchase2.SubscriptionPurchaseFlow k0() {
            return new app.purchase2.SubscriptionPurchaseFlow(d(), X(), (app.core.CrashReporter) appComponent.q.get());
        }

        /**
         * Only the browser-detail factory of case 69 calls it.
         */
        app.notice.HostChecker l() {
            return new app.notice.HostChecker(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
        }

        app.account.api.OwnerNoticeFetcher l0() {
            return new app.account.api.OwnerNoticeFetcher(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Only e0() calls it.
         */
        app.account.api.CampaignSource m() {
            return new app.account.api.CampaignSource((app.api.BitfanUserApi) appComponent.f.get());
        }

        app.account.api.TipFetcher m0() {
            return new app.account.api.TipFetcher((app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * ServerDateFetcher read by e0() and W(). In this graph appComponent.n is the
         * OwnerLorderioState and n() is this fetcher, so a bare n() never means the state.
         */
        app.account.api.ServerDateFetcher n() {
            return new app.account.api.ServerDateFetcher(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Only case 61 calls it; it builds its own TipFetcher beside the one case 61 passes
         * directly.
         */
        app.lorderio.TipListUseCase n0() {
            return new app.lorderio.TipListUseCase(m0(), appComponent.q());
        }

        app.account.api.ClubRepository o() {
            return new app.account.api.ClubRepository((app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Only case 63 calls it.
         */
        app.core.TwitterAuthManager o0() {
            return new app.core.TwitterAuthManager(new app.contract.TwitterSettingProvider());
        }

        /**
         * Only case 17 calls it; it combines a new UserRepository with a new OwnerRepository2.
         */
        app.lorderio.UserProfileUseCase p() {
            return new app.lorderio.UserProfileUseCase(appComponent.u(), T());
        }

        /**
         * Only F() calls it, so each SwitchAccountUseCase has its own handler over the shared n
         * and o.
         */
        app.core.LogoutHandler p0() {
            return new app.core.LogoutHandler(appComponent.i(),
                    (OwnerLorderioState) appComponent.n.get(),
                    (app.currency.WebSessionCookies) appComponent.o.get());
        }

        /**
         * Used by F() and case 57. It reads g, and g is unwrapped, so each call also gets a newly
         * built AuthRepository.
         */
        app.lorderio.TokenSyncUseCase q() {
            return new app.lorderio.TokenSyncUseCase(new app.account.api.PushTokenFetcher(),
                    appComponent.i(), (AuthRepository) appComponent.g.get());
        }

        /**
         * UserUseCase over the shared state n and a new UserRepository. It is the most called
         * helper in this graph, and case 68's factory calls it on every create.
         */
        app.lorderio.UserUseCase q0() {
            return new app.lorderio.UserUseCase((OwnerLorderioState) appComponent.n.get(),
                    appComponent.u());
        }

        /**
         * Used by cases 26, 28 and 35 and by case 68's factory.
         */
        app.account.api.UserFollowRepository r() {
            return new app.account.api.UserFollowRepository(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Reads three application fields: the Vimeo API in R, the example API in W and the
         * OffsetHolder in S, the same S that the upload client behind T reaches through x(). Only
         * case 2 calls it.
         */
        app.account.api.VimeoUploadClient r0() {
            return new app.account.api.VimeoUploadClient((app.api.VimeoApi) appComponent.R.get(),
                    (app.api.ExampleApi) appComponent.W.get(),
                    (app.offset.OffsetHolder) appComponent.S.get());
        }

        app.account.api.OwnerRepository s() {
            return new app.account.api.OwnerRepository(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Only case 65 calls it.
         */
        violation.ViolationRepository s0() {
            return new violation.ViolationRepository((app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Used by cases 13 and 33; it builds its own OwnerRepository and OwnerLorderioRepository.
         */
        app.lorderio.FollowerListFetcher t() {
            return new app.lorderio.FollowerListFetcher(s(), appComponent.q());
        }

        /**
         * GroupChatRepository over f; cases 14 to 17, 24 and 35 and case 68's factory use it, and
         * v() builds one too.
         */
        app.account.api.GroupChatRepository u() {
            return new app.account.api.GroupChatRepository(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Builds a second GroupChatRepository of its own, so cases 15, 16 and 35, which pass both
         * u() and v(), each hold two.
         */
        app.lorderio.GroupChatUseCase v() {
            return new app.lorderio.GroupChatUseCase(u(), appComponent.q(), o());
        }

        /**
         * Only A() calls it.
         */
        app.account.api.ContentRepository z() {
            return new app.account.api.ContentRepository((app.api.BitfanUserApi) appComponent.f.get());
        }

        // Creates the view model or assisted factory selected by id.
        private static final class SwitchingProvider implements ScopedProvider {
            private final AppComponentImpl appComponent;
            private final RetainedComponentImpl retainedComponent;
            private final ViewModelComponentImpl viewModelComponent;
            /**
             * Ids 0 to 67 select view models and 68 to 70 assisted factories; anything else throws
             * AssertionError.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
                    ViewModelComponentImpl viewModelComponent, int id) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Each case calls its constructor with fresh results from the graph's helper
                // methods, so two view models of the same id never share those helpers; only
                // values read from wrapped application fields such as n, p, q and c0 can be
                // shared.
                switch (id) {
                    case 0:
                        // The one view model in this switch built with no dependencies.
                        return new app.article3.ArticleEditViewModel();
                    case 1:
                        // Q() runs here and again inside R(), so this view model receives two
                        // MediaUploadRepository objects.
                        return new app.article3.ArticleViewModel(viewModelComponent.Q(), viewModelComponent.R(), viewModelComponent.a0());
                    case 2:
                        // Calls Q() twice, once directly and once within R(), and reaches the
                        // Vimeo, example and offset values only through r0().
                        return new app.article3.OwnerLorderioEditViewModel(viewModelComponent.S(), viewModelComponent.U(), viewModelComponent.Q(),
                                viewModelComponent.R(), viewModelComponent.r0());
                    case 3:
                        return new app.article3.OwnerLorderioViewModel(viewModelComponent.S(), viewModelComponent.k());
                    case 4:
                        return new app.article3.OwnerArticleViewModel(viewModelComponent.Q(), viewModelComponent.R());
                    case 5:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleViewModel(viewModelComponent.f(),
                                viewModelComponent.e(), appComponent.u(), viewModelComponent.a0(),
                                viewModelComponent.g(),
                                        (app.campaign.CampaignStore) appComponent.p.get());
                    case 6:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewModel5(viewModelComponent.j(),
                                viewModelComponent.k(), viewModelComponent.a0(), (app.campaign.CampaignStore) appComponent.p.get());
                    case 7:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastSettingsViewModel(appComponent.i());
                    case 8:
                        return new BroadcastViewModel3(viewModelComponent.j(), viewModelComponent.k());
                    case 9:
                        return new BroadcastViewModel4(viewModelComponent.j(), viewModelComponent.k());
                    case 10:
                        return new app.article3.ChannelSettingViewModel(viewModelComponent.U());
                    case 11:
                        // Uses appComponent.u() directly rather than a view model graph helper.
                        return new CreateUserViewModel(appComponent.u());
                    case 12:
                        return new app.userprofile.FollowerViewModel(viewModelComponent.s());
                    case 13:
                        // s() runs directly and again inside t(), giving two OwnerRepository
                        // objects.
                        return new app.garreza.FollowerViewModel(viewModelComponent.s(), viewModelComponent.t());
                    case 14:
                        return new GroupChatMembersViewModel(viewModelComponent.u(), appComponent.u());
                    case 15:
                        // u() runs directly and again inside v(), giving two GroupChatRepository
                        // objects.
                        return new GroupChatSettingListViewModel(viewModelComponent.S(), viewModelComponent.u(), viewModelComponent.v());
                    case 16:
                        return new LorderioChatViewModel(viewModelComponent.S(), viewModelComponent.u(), viewModelComponent.v());
                    case 17:
                        // GroupChat's view model takes twelve dependencies. Two of them, new
                        // l9.w_2 and new AgoraSettingProvider, are created inline rather than through a factory
                        // method.
                        return new com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatViewModel(viewModelComponent.q0(),
                                appComponent.u(), viewModelComponent.u(), viewModelComponent.c(), new app.account.api.StringLoader(),
                                viewModelComponent.i(), viewModelComponent.v(), viewModelComponent.p(),
                                (app.campaign.CampaignStore) appComponent.p.get(),
                                        new app.contract.AgoraSettingProvider(), appComponent.i(),
                                (app.core.CrashReporter) appComponent.q.get());
                    case 18:
                        return new app.followers.FollowersViewModel(viewModelComponent.s(), viewModelComponent.l0(), viewModelComponent.T(),
                                (OwnerLorderioState) appComponent.n.get());
                    case 19:
                        // Cases 19, 20, 40, 43, 49 and 56 read g; since g is unwrapped, each such
                        // view model receives a newly built AuthRepository.
                        return new ForgotPasswordViewModel((AuthRepository) appComponent.g.get());
                    case 20:
                        return new ResetPasswordViewModel2((AuthRepository) appComponent.g.get());
                    case 21:
                        return new app.article3.InstagramAuthViewModel(viewModelComponent.U());
                    case 22:
                        return new RefreshViewModel(viewModelComponent.A());
                    case 23:
                        return new com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment.InstagramWebAuthViewModel();
                    case 24:
                        // Six inputs: j() runs directly and again inside k(), and S() brings its
                        // own OwnerLorderioRepository while k() adds another.
                        return new OwnerDetailViewModel(viewModelComponent.T(), viewModelComponent.j(), viewModelComponent.k(),
                                viewModelComponent.u(), viewModelComponent.j0(), viewModelComponent.S());
                    case 25:
                        return new FeedOwnerViewModel(viewModelComponent.T(), viewModelComponent.k());
                    case 26:
                        // Calls appComponent.t(), so this view model gets its own
                        // RemoteConfigManager, and Y() brings three PurchaseManager objects.
                        return new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioViewModel(viewModelComponent.T(),
                                viewModelComponent.o(), viewModelComponent.Z(), viewModelComponent.r(),
                                viewModelComponent.D(), viewModelComponent.Y(), appComponent.t());
                    case 27:
                        // Worked count: J(), E() and K() each call I(), giving three
                        // MultiAccountSettingService objects, and E() and K() each call F(),
                        // giving two SwitchAccountUseCase objects. c0 is the one argument passed
                        // straight from an application field.
                        return new app.multiaccount.ui.MultiAccountSettingViewModel(viewModelComponent.J(), viewModelComponent.E(), viewModelComponent.K(),
                                (app.multiaccount.ui.MultiAccountSwitchedUserManager) appComponent.c0.get());
                    case 28:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageViewModel(appComponent.u(),
                                viewModelComponent.f(), viewModelComponent.r(), viewModelComponent.q0(),
                                viewModelComponent.g(), viewModelComponent.W());
                    case 29:
                        return new app.notice.NoticeInfoViewModel(viewModelComponent.M());
                    case 30:
                        return new app.notice.NoticeDetailViewModel(viewModelComponent.M());
                    case 31:
                        return new app.notice.NoticeNewsViewModel(viewModelComponent.M(), viewModelComponent.l0());
                    case 32:
                        return new app.notice.NoticeListViewModel(viewModelComponent.M());
                    case 33:
                        return new app.article3.FollowerViewModel(viewModelComponent.t());
                    case 34:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLorderioViewModel(viewModelComponent.T(),
                                viewModelComponent.S(), viewModelComponent.v(), viewModelComponent.k(),
                                viewModelComponent.g0(), viewModelComponent.l0());
                    case 35:
                        // Ten inputs. u() and v() give two GroupChatRepository objects; o(), g()
                        // and k() each build a ClubRepository, giving three; t() adds a
                        // RemoteConfigManager of its own.
                        return new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.OwnerViewModel(viewModelComponent.T(),
                                viewModelComponent.o(), viewModelComponent.u(), viewModelComponent.r(),
                                viewModelComponent.j(), viewModelComponent.g(), viewModelComponent.k(),
                                viewModelComponent.v(), appComponent.t(), viewModelComponent.g0());
                    case 36:
                        // Creates an AgoraSettingProvider inline, as case 17 does.
                        return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPrepareViewModel(viewModelComponent.W(), new app.contract.AgoraSettingProvider(), appComponent.i());
                    case 37:
                        return new GalvaTroListViewModel(viewModelComponent.V());
                    case 38:
                        // LorderioViewModel here is the lorderio.ui class imported at the top,
                        // distinct from the feature.lorderio class built by case 26.
                        return new LorderioViewModel(viewModelComponent.o(), viewModelComponent.C());
                    case 39:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.MemberInfoViewModel(viewModelComponent.T(),
                                viewModelComponent.o(), viewModelComponent.D(), viewModelComponent.Y());
                    case 40:
                        return new ResetPasswordViewModel((AuthRepository) appComponent.g.get());
                    case 41:
                        return new app.settings.SettingsViewModel(viewModelComponent.b0(), viewModelComponent.q0());
                    case 42:
                        return new app.settings.PageListViewModel(appComponent.u());
                    case 43:
                        // Three classes named SettingsViewModel are built in this switch, in cases
                        // 41, 43 and 67; only the package tells them apart.
                        return new com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingsViewModel(
                                (AuthRepository) appComponent.g.get(),
                                viewModelComponent.c0(), appComponent.i());
                    case 44:
                        return new app.settings.AccountViewModel(viewModelComponent.q0());
                    case 45:
                        return new app.settings.SettingPasswordViewModel(viewModelComponent.d0(), viewModelComponent.q0());
                    case 46:
                        return new app.userprofile.UserProfileViewModel(viewModelComponent.q0(), viewModelComponent.h0(), viewModelComponent.L());
                    case 47:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.setting.UserSettingViewModel(viewModelComponent.q0(),
                                viewModelComponent.J(), (app.multiaccount.ui.MultiAccountSwitchedUserManager) appComponent.c0.get());
                    case 48:
                        return new app.settings.UserSettingsViewModel(viewModelComponent.q0(), (app.multiaccount.ui.MultiAccountSwitchedUserManager) appComponent.c0.get(),
                                viewModelComponent.G());
                    case 49:
                        return new app.auth.LoginViewModel((AuthRepository) appComponent.g.get());
                    case 50:
                        // Both B() and h() build their own helpers; StartupViewModel in case 56
                        // also takes a B().
                        return new SignUpViewModel(viewModelComponent.B(), viewModelComponent.h());
                    case 51:
                        return new app.article3.OwnerLorderioViewModel2(viewModelComponent.S(), viewModelComponent.U());
                    case 52:
                        return new app.article3.ArticleListViewModel(viewModelComponent.f(), viewModelComponent.Q(), appComponent.q());
                    case 53:
                        return new LorderioSettingsViewModel(appComponent.q(), viewModelComponent.U());
                    case 54:
                        return new app.article3.OwnerSnsLinksViewModel(appComponent.q());
                    case 55:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsVideoViewModel(viewModelComponent.i0());
                    case 56:
                        // Reads the most application methods of any case: t(), g() and i() each
                        // build a new value here, while q supplies the shared CrashReporter.
                        return new StartupViewModel(viewModelComponent.B(), (AuthRepository) appComponent.g.get(), appComponent.t(),
                                appComponent.g(), appComponent.i(), (app.core.CrashReporter) appComponent.q.get());
                    case 57:
                        // Ten inputs. Y() brings three PurchaseManager and three
                        // PurchaseRepository objects, and k0() and f0() each add one more of both,
                        // so this view model indirectly holds five of each.
                        return new TabViewModel(viewModelComponent.q0(), viewModelComponent.M(), viewModelComponent.Y(),
                                viewModelComponent.k0(), viewModelComponent.f0(), (LanguagePreferences) appComponent.d.get(),
                                viewModelComponent.q(), (app.multiaccount.ui.MultiAccountSwitchedUserManager) appComponent.c0.get(), viewModelComponent.J(),
                                appComponent.u());
                    case 58:
                        // Worked count: X() once, three inside Y() and one inside f0() make five
                        // PurchaseRepository objects; d() follows the same count, five
                        // PurchaseManager objects.
                        return new app.purchase2.PurchaseViewModel(viewModelComponent.X(), viewModelComponent.d(), viewModelComponent.Y(),
                                (app.campaign.CampaignStore) appComponent.p.get(),
                                        viewModelComponent.f0());
                    case 59:
                        return new app.article3.FeedViewModel(viewModelComponent.T(), viewModelComponent.m0());
                    case 60:
                        return new app.feed.ArticleViewModel(viewModelComponent.f());
                    case 61:
                        return new app.garreza.TipRankingViewModel(viewModelComponent.m0(), viewModelComponent.n0());
                    case 62:
                        return new app.article3.TipViewModel(viewModelComponent.m0());
                    case 63:
                        return new com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment.TwitterWebAuthViewModel(viewModelComponent.o0());
                    case 64:
                        // PurchaseViewModel here is lorderio.ui.PurchaseViewModel from the
                        // imports, not app.purchase2.PurchaseViewModel built by case 58.
                        return new PurchaseViewModel(viewModelComponent.X(), viewModelComponent.d());
                    case 65:
                        return new violation.ViolationViewModel(viewModelComponent.s0());
                    case 66:
                        return new WebDialogViewModel(viewModelComponent.a0());
                    case 67:
                        return new app.article3.SettingsViewModel(viewModelComponent.U());
                    case 68:
                        // Each call to create(value) builds a new GroupChatViewModel with fresh q0, u, r and T,
                        // plus the caller's string as the last argument.
                        return new app.groupchat3.GroupChatViewModel.Factory() {
                            @Override
                            public app.groupchat3.GroupChatViewModel create(String value) {
                                return new app.groupchat3.GroupChatViewModel(viewModelComponent.q0(), viewModelComponent.u(),
                                        viewModelComponent.r(), viewModelComponent.T(), value);
                            }
                        };
                    case 69:
                        // The factory captures this graph; each create(params) makes a new view
                        // model with its own SessionRepository, NoticeRepository and HostChecker,
                        // while the CampaignStore comes from the shared field p.
                        return new com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailViewModel.ViewModelFactory() {
                            @Override
                            public com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailViewModel create(com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailInput params) {
                                return new com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailViewModel(viewModelComponent.a0(),
                                        (app.campaign.CampaignStore) appComponent.p.get(),
                                                viewModelComponent.M(), viewModelComponent.l(),
                                        params);
                            }
                        };
                    case 70:
                        // create(value) puts the caller's string first, ahead of a new
                        // GarreZaFetcher from g0().
                        return new app.garreza.GarreZaListBottomSheetViewModel.GarreZaListBottomSheetViewModelFactory() {
                            @Override
                            public app.garreza.GarreZaListBottomSheetViewModel create(String value) {
                                return new app.garreza.GarreZaListBottomSheetViewModel(value, viewModelComponent.g0());
                            }
                        };
                    default:
                        // Reached only with an id outside 0 to 70, which the initialize methods
                        // never pass.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Graph for one Activity, created by ActivityComponentBuilder. Its inject methods, reached
     * through the single-letter overrides further down, set each activity's fields from this graph
     * and its parents. Fields e through v hold activity-level providers for ids 0 to 17. a()
     * supplies view model factory support, O() the view graph builder and e0() the fragment graph
     * builder. Helpers such as k0(), I1() and P1() build the same classes as view model graph
     * helpers under different letters.
     */
    private static final class ActivityComponentImpl extends Z6.e_2 {
        /**
         * Field letters follow ids in order, e being id 0 and v id 17. e holds the
         * FragmentActivity that B1(), C1(), i0() and cases 1 and 10 read.
         */
        ScopedProvider e;
        ScopedProvider f;
        ScopedProvider g;
        ScopedProvider h;
        ScopedProvider i;
        ScopedProvider j;
        ScopedProvider k;
        ScopedProvider l;
        ScopedProvider m;
        ScopedProvider n;
        ScopedProvider o;
        ScopedProvider p;
        ScopedProvider q;
        ScopedProvider r;
        ScopedProvider s;
        ScopedProvider t;
        ScopedProvider u;
        ScopedProvider v;
        private final ActivityComponentImpl activityComponent = this;
        private final AppComponentImpl appComponent;
        private final RetainedComponentImpl retainedComponent;
        /**
         * Only case 0 reads it, to produce the FragmentActivity held by e.
         */
        private final Activity activity;

        ActivityComponentImpl(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
                Activity activity) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activity = activity;
            // Only o (id 10) is wrapped by ScopedSingleton.wrapScoped. The rest use SingleCheck.singleCheckOf, matching the
            // difference in the fields they fill.
            initialize(activity);
        }

        private BroadcastEditArchiveActivity injectBroadcastEditArchiveActivity(BroadcastEditArchiveActivity activity) {
            // Almost every injector starts by setting a new EdgeToEdgeHelper from q0(). Each activity
            // therefore gets its own instance, never one shared with another activity.
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            BroadcastArchiveSetters.setUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            return activity;
        }

        /**
         * Sets the factory in g; each create builds a view model with its own BroadcastRepository
         * and LorderioBroadcastLoader from m0() and n0().
         */
        private BroadcastEditReservationActivity injectBroadcastEditReservationActivity(
                BroadcastEditReservationActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastEditReservationSetters.setUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastEditReservationSetters.setAssistedFactory(activity, (BroadcastEditReservationViewModel.AssistedFactory) g.get());
            return activity;
        }

        private BroadcastListActivity injectBroadcastListActivity(BroadcastListActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            BroadcastListSetters.setUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            return activity;
        }

        private BroadcastPrepareActivity injectBroadcastPrepareActivity(BroadcastPrepareActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastPrepareSetters.setUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastPrepareSetters.setAssistedFactory(activity, (BroadcastPrepareViewModel.AssistedFactory) h.get());
            return activity;
        }

        /**
         * Injects the factory in i first, then the shared state n, then a new FlavorProvider
         * through setAuthState.
         */
        private com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastActivity injectBroadcastActivity(
                com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            BroadcastPublishSetters.setAssistedFactory(activity, (BroadcastViewModel2.AssistedFactory) i.get());
            BroadcastPublishSetters.setUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            BroadcastPublishSetters.setAuthState(activity, new app.contract.FlavorProvider());
            return activity;
        }

        private BroadcastReceiveActivity injectBroadcastReceiveActivity(BroadcastReceiveActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            BroadcastReceiveSetters.setAssistedFactory(activity, (BroadcastViewModel.AssistedFactory) j.get());
            // B1() builds a new ChatNavigator for each injection, but it shares e, the activity-scoped
            // value, with C1(), i0() and the PushNotifier factory.
            BroadcastReceiveSetters.setLaunchActivityViewModelManager(activity, B1());
            BroadcastReceiveSetters.setPushMessageReceiverManagerFactory(activity, (NavigationHelper) f.get());
            return activity;
        }

        private ChannelSettingActivity injectChannelSettingActivity(ChannelSettingActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            Z7.ChannelSettingActivity_MembersInjector.injectUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            return activity;
        }

        private CreateUserActivity injectCreateUserActivity(CreateUserActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            P7.CreateUserActivity_MembersInjector.injectUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            P7.CreateUserActivity_MembersInjector.injectTabDirections(activity, new MainIntentProvider());
            return activity;
        }

        /**
         * Four fields after the edge-to-edge helper: the shared state n, a new
         * SettingIntentFactory, a new ChatNavigator from B1() and the push-notifier factory in f.
         */
        private GroupChatActivity injectGroupChatActivity(GroupChatActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            GroupChatActivityBinder.bindUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            GroupChatActivityBinder.bindSettingDirections(activity, new com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingIntentFactory());
            GroupChatActivityBinder.bindLaunchActivityViewModelManager(activity, B1());
            GroupChatActivityBinder.bindPushMessageReceiverManagerFactory(activity, (NavigationHelper) f.get());
            return activity;
        }

        private GroupChatMemberListActivity injectGroupChatMemberListActivity(GroupChatMemberListActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            app.groupchat.MemberListActivityBinder.bindMemberList(activity, (OwnerLorderioState) appComponent.n.get());
            return activity;
        }

        /**
         * Only the edge-to-edge helper is set. The same holds for the GroupChatSettingList,
         * InputEmail, InputPassword, SettingIdentification, SettingMute, SettingNotification,
         * SettingProfile, SignUpEmail, SiteSetting, SnsPublish and UnsubscribeMember injectors.
         */
        private GroupChatSettingActivity injectGroupChatSettingActivity(GroupChatSettingActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            return activity;
        }

        private GroupChatSettingListActivity injectGroupChatSettingListActivity(GroupChatSettingListActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            return activity;
        }

        /**
         * Sets the factory in l, whose view models take the observer from the application field c,
         * and then that same c as the presenter.
         */
        private GroupChatVideoActivity injectGroupChatVideoActivity(GroupChatVideoActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatVideoInjector.setLauncher(activity,
                    (com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatVideoViewModel.Factory) l.get());
            com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatVideoInjector.setPresenter(activity, (AppLifecycleObserver) appComponent.c.get());
            return activity;
        }

        private InputEmailActivity injectInputEmailActivity(InputEmailActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            return activity;
        }

        private InputPasswordActivity injectInputPasswordActivity(InputPasswordActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            return activity;
        }

        /**
         * Login and LoginEmail take the factories in m and n plus a new HomeRouter from C1(). Both
         * factories build view models from D1() and l0(), but case 9 passes them in the opposite
         * order to case 8.
         */
        private LoginActivity injectLoginActivity(LoginActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            LoginActivityInjector.injectPresenter(activity,
                    (LoginViewModel.AssistedFactory) m.get());
            LoginActivityInjector.injectViewModelFactory(activity, C1());
            return activity;
        }

        private LoginEmailActivity injectLoginEmailActivity(LoginEmailActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            LoginEmailActivityInjector.injectPresenter(activity,
                    (LoginEmailViewModel.AssistedFactory) n.get());
            LoginEmailActivityInjector.injectViewModelFactory(activity, C1());
            return activity;
        }

        private MemberInfoActivity injectMemberInfoActivity(MemberInfoActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            lorderio.ui.MemberInfoInjector.setUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            lorderio.ui.MemberInfoInjector.setSubscriptionDirections(activity, new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioIntentFactory());
            return activity;
        }

        /**
         * The setters are named a to d and are called in the order d, a, c, b; they receive the
         * state n, the cookies in o, a ChatNavigator from B1() and the factory in f.
         */
        private NoticeInfoMessageBrowserDetailActivity injectNoticeInfoMessageBrowserDetailActivity(
                NoticeInfoMessageBrowserDetailActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            app.notice.NoticeInfoFieldSetters.d(activity, (OwnerLorderioState) appComponent.n.get());
            app.notice.NoticeInfoFieldSetters.a(activity, (app.currency.WebSessionCookies) appComponent.o.get());
            app.notice.NoticeInfoFieldSetters.c(activity, B1());
            app.notice.NoticeInfoFieldSetters.b(activity, (NavigationHelper) f.get());
            return activity;
        }

        private NoticeInfoMessageDetailActivity injectNoticeInfoMessageDetailActivity(
                NoticeInfoMessageDetailActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            app.notice.NoticeDetailFieldSetters.b(activity, (OwnerLorderioState) appComponent.n.get());
            app.notice.NoticeDetailFieldSetters.a(activity, new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioNavigator());
            return activity;
        }

        /**
         * Its one extra field is a new BitfanHostProvider from the application's h().
         */
        private NoticeNewsDetailActivity injectNoticeNewsDetailActivity(NoticeNewsDetailActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            app.notice.NoticeNewsFieldSetters.a(activity, appComponent.h());
            return activity;
        }

        /**
         * Seven fields; four are new navigation factories made here, and B1() adds a ChatNavigator
         * around the activity from e.
         */
        private OwnerActivity injectOwnerActivity(OwnerActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            OwnerInjector.setUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            OwnerInjector.setLaunchActivityViewModelManager(activity, B1());
            OwnerInjector.setArticleDirections(activity, new com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleNavigatorImpl());
            OwnerInjector.setBroadcastDirections(activity, new com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastIntentFactory());
            OwnerInjector.setGroupChatDirections(activity, new com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatIntentFactory());
            OwnerInjector.setSubscriptionDirections(activity, new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioIntentFactory());
            OwnerInjector.setPushMessageReceiverManagerFactory(activity, (NavigationHelper) f.get());
            return activity;
        }

        private GalvaTroEventListActivity injectGalvaTroEventListActivity(GalvaTroEventListActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroEventListActivityInjector.injectFirstDependency(activity,
                    (com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroEventListViewModel.AssistedFactory) p.get());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroEventListActivityInjector.injectSecondDependency(activity, (OwnerLorderioState) appComponent.n.get());
            return activity;
        }

        /**
         * The GalvaTro injectors follow one pattern: a factory from p to v plus the shared state
         * n. Observe, Publish and Receive also get a new FlavorProvider, and their injector calls
         * run in the order first, third, second.
         */
        private GalvaTroObserveActivity injectGalvaTroObserveActivity(GalvaTroObserveActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroObserveActivityInjector.injectFirstDependency(activity,
                    (com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroObserveViewModel.AssistedFactory) q.get());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroObserveActivityInjector.injectThirdDependency(activity, (OwnerLorderioState) appComponent.n.get());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroObserveActivityInjector.injectSecondDependency(activity, new app.contract.FlavorProvider());
            return activity;
        }

        private GalvaTroOwnerEventActivity injectGalvaTroOwnerEventActivity(
                GalvaTroOwnerEventActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroOwnerEventActivityInjector.injectFirstDependency(activity,
                    (com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroOwnerEventViewModel.AssistedFactory) r.get());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroOwnerEventActivityInjector.injectSecondDependency(activity, (OwnerLorderioState) appComponent.n.get());
            return activity;
        }

        private GalvaTroPhotoActivity injectGalvaTroPhotoActivity(GalvaTroPhotoActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPhotoActivityInjector.injectFirstDependency(activity,
                    (com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPhotoViewModel.AssistedFactory) s.get());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPhotoActivityInjector.injectSecondDependency(activity, (OwnerLorderioState) appComponent.n.get());
            return activity;
        }

        /**
         * The only GalvaTro activity here with no factory from this graph; it receives just the
         * shared state n.
         */
        private GalvaTroPrepareActivity injectGalvaTroPrepareActivity(GalvaTroPrepareActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            app.galvatro.GalvaTroPrepareBinder.bindListener(activity, (OwnerLorderioState) appComponent.n.get());
            return activity;
        }

        private GalvaTroPublishActivity injectGalvaTroPublishActivity(GalvaTroPublishActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPublishActivityInjector.injectFirstDependency(activity,
                    (com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPublishViewModel.AssistedFactory) t.get());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPublishActivityInjector.injectThirdDependency(activity, (OwnerLorderioState) appComponent.n.get());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPublishActivityInjector.injectSecondDependency(activity, new app.contract.FlavorProvider());
            return activity;
        }

        private GalvaTroReceiveActivity injectGalvaTroReceiveActivity(GalvaTroReceiveActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroReceiveActivityInjector.injectFirstDependency(activity,
                    (com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroViewModel.AssistedFactory) u.get());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroReceiveActivityInjector.injectThirdDependency(activity, (OwnerLorderioState) appComponent.n.get());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroReceiveActivityInjector.injectSecondDependency(activity, new app.contract.FlavorProvider());
            return activity;
        }

        private GalvaTroUserEventActivity injectGalvaTroUserEventActivity(GalvaTroUserEventActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserEventInjector.injectTalkService(activity, (OwnerLorderioState) appComponent.n.get());
            com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserEventInjector.injectEventHandler(activity,
                    (com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserEventViewModel.AssistedFactory) v.get());
            return activity;
        }

        /**
         * Sets the factory in k; case 6 shows how many objects each create builds.
         */
        private RegisterMemberActivity injectRegisterMemberActivity(RegisterMemberActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberFieldInjector.injectField(activity,
                    (com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberViewModel.AssistedFactory) k.get());
            return activity;
        }

        private RegisterMemberCompleteActivity injectRegisterMemberCompleteActivity(
                RegisterMemberCompleteActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            lorderio.ui.RegisterCompleteInjector.setUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            lorderio.ui.RegisterCompleteInjector.setGroupChatDirections(activity, new com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatIntentFactory());
            lorderio.ui.RegisterCompleteInjector.setLorderioDirections(activity, new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioNavigator());
            return activity;
        }

        private RegisterMemberMultiCoursesActivity injectRegisterMemberMultiCoursesActivity(
                RegisterMemberMultiCoursesActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            MultiCoursesInjector.setUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            return activity;
        }

        private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity activity) {
            // This is the only injector that sets q0() through R7.ResetPasswordActivity_MembersInjector rather than ya.AppBaseActivity_MembersInjector.
            ResetPasswordActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            return activity;
        }

        /**
         * E1() gives a new SessionManager per injection, and SplashActivity gets its own as well.
         */
        private SettingActivity injectSettingActivity(SettingActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            app.settings.SettingActivityBinder.setStore(activity, (OwnerLorderioState) appComponent.n.get());
            app.settings.SettingActivityBinder.setPresenter(activity, E1());
            app.settings.SettingActivityBinder.setDialogHandler(activity, new SplashIntentFactory());
            return activity;
        }

        private SettingIdentificationActivity injectSettingIdentificationActivity2(SettingIdentificationActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            return activity;
        }

        private SettingMuteActivity injectSettingMuteActivity2(SettingMuteActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            return activity;
        }

        private SettingNotificationActivity injectSettingNotificationActivity2(SettingNotificationActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            return activity;
        }

        private SettingNotificationTestActivity injectSettingNotificationTestActivity2(
                SettingNotificationTestActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            app.settings.SettingNotificationTestModule.injectNavigationHelper(activity, (NavigationHelper) f.get());
            return activity;
        }

        private SettingProfileActivity injectSettingProfileActivity2(SettingProfileActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            return activity;
        }

        /**
         * Besides the edge-to-edge helper, only a HomeRouter from C1() is set.
         */
        private SignUpActivity injectSignUpActivity(SignUpActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            SignUpActivity_MembersInjector.injectLaunchIntroActivityManager(activity, C1());
            return activity;
        }

        private SignUpEmailActivity injectSignUpEmailActivity(SignUpEmailActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            return activity;
        }

        private SiteSettingActivity injectSiteSettingActivity(SiteSettingActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            return activity;
        }

        /**
         * z1() and Q1() build the two auth view models directly, not through the view model graph;
         * the YouTube one uses the YoutubeAuthFlow held by o.
         */
        private SnsLinkActivity injectSnsLinkActivity(SnsLinkActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            SnsLinkActivity_MembersInjector.injectUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            SnsLinkActivity_MembersInjector.injectInstagramAuthViewModel(activity, z1());
            SnsLinkActivity_MembersInjector.injectYoutubeAuthViewModel(activity, Q1());
            return activity;
        }

        private SnsPublishActivity injectSnsPublishActivity(SnsPublishActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            return activity;
        }

        /**
         * Four fields after the helper: an AppPreferences from the application's i(), a
         * SessionManager from E1(), a new AuthIntentFactory and a HomeRouter from C1().
         */
        private SplashActivity injectSplashActivity2(SplashActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            u8.SplashActivity_MembersInjector.injectPrefs(activity, appComponent.i());
            u8.SplashActivity_MembersInjector.injectLoginManager(activity, E1());
            u8.SplashActivity_MembersInjector.injectLoginDirections(activity, new AuthIntentFactory());
            u8.SplashActivity_MembersInjector.injectLaunchIntroActivityManager(activity, C1());
            return activity;
        }

        private void initialize(Activity activity) {
            // e (id 0) wraps the activity itself through provideFragmentActivity. B1(), C1(), i0(), the YoutubeAuthFlow in
            // id 10, and the PushNotifier built by id 1 all read it, so e must stay assigned before any
            // of them is used.
            e = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 0));
            // f (id 1) is the push-notifier factory read by seven injectors; each create builds a
            // PushNotifier around the activity from e, three new navigation objects and the
            // caller's params.
            f = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 1));
            // g to n and p to v hold the assisted factories of ids 2 to 9 and 11 to 17, and each
            // is read by exactly one injector.
            g = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 2));
            h = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 3));
            i = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 4));
            j = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 5));
            k = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 6));
            l = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 7));
            m = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 8));
            n = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 9));
            // o holds id 10, a YoutubeAuthFlow built around e. Q1() reads it for SnsLinkActivity and for
            // fragment M_2.
            o = ScopedSingleton.wrapScoped(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 10));
            p = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 11));
            q = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 12));
            r = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 13));
            s = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 14));
            t = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 15));
            u = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 16));
            v = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, 17));
        }

        /**
         * Seven fields: B1(), the factory in f and an AppPreferences from i(), besides three new
         * navigation factories and the shared state n.
         */
        private TabActivity injectTabActivity(TabActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            TabActivityInjector.injectProfileController(activity, (OwnerLorderioState) appComponent.n.get());
            TabActivityInjector.injectUserModel(activity, B1());
            TabActivityInjector.injectSettingsController(activity, appComponent.i());
            TabActivityInjector.injectSearchModel(activity, (NavigationHelper) f.get());
            TabActivityInjector.injectMessageController(activity, new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioNavigator());
            TabActivityInjector.injectNotificationController(activity, new com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastIntentFactory());
            TabActivityInjector.injectHomeController(activity, new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroIntentFactory());
            return activity;
        }

        /**
         * Six fields; h() supplies a new BitfanHostProvider and o the shared cookies.
         */
        private ArticleActivity injectArticleActivity(ArticleActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            m7.ArticleActivity_MembersInjector.injectUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            m7.ArticleActivity_MembersInjector.injectLorderioDirections(activity, new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioNavigator());
            m7.ArticleActivity_MembersInjector.injectAppCookie(activity, (app.currency.WebSessionCookies) appComponent.o.get());
            m7.ArticleActivity_MembersInjector.injectLaunchActivityViewModelManager(activity, B1());
            m7.ArticleActivity_MembersInjector.injectPushMessageReceiverManagerFactory(activity, (NavigationHelper) f.get());
            m7.ArticleActivity_MembersInjector.injectBitfanHostProvider(activity, appComponent.h());
            return activity;
        }

        private TipHistoryActivity injectTipHistoryActivity(TipHistoryActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            TipHistoryActivity_MembersInjector.injectUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            return activity;
        }

        private ArticleDetailActivity injectArticleDetailActivity(ArticleDetailActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            Z7.ArticleDetailActivity_MembersInjector.injectAppCookie(activity, (app.currency.WebSessionCookies) appComponent.o.get());
            return activity;
        }

        private TipUserHistoryActivity injectTipUserHistoryActivity(TipUserHistoryActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            app.article3.TipHistoryBinder.bindTipHistory(activity, (OwnerLorderioState) appComponent.n.get());
            return activity;
        }

        private ArticleEditorActivity injectArticleEditorActivity(ArticleEditorActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            ArticleEditorActivity_MembersInjector.injectUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            return activity;
        }

        private TopActivity injectTopActivity2(TopActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            Aa.TopActivity_MembersInjector.injectLoginDirections(activity, new AuthIntentFactory());
            return activity;
        }

        /**
         * i0() wraps the activity from e in a new LorderioActivityLauncher for the add-article
         * sheet.
         */
        private ArticleListContainerActivity injectArticleListContainerActivity(ArticleListContainerActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            ArticleListContainerActivity_MembersInjector.injectUserAppModel(activity, (OwnerLorderioState) appComponent.n.get());
            ArticleListContainerActivity_MembersInjector.injectAddArticleBottomSheet(activity, i0());
            return activity;
        }

        private UnsubscribeMemberActivity injectUnsubscribeMemberActivity(UnsubscribeMemberActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            return activity;
        }

        private BroadcastArchiveActivity injectBroadcastArchiveActivity(BroadcastArchiveActivity activity) {
            ya.AppBaseActivity_MembersInjector.injectEdgeToEdgeViewApplier(activity, q0());
            com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastArchiveFieldInjector.injectArchiveField(activity, (app.currency.WebSessionCookies) appComponent.o.get());
            return activity;
        }

        /**
         * The overrides from here down map the parent type's single-letter methods to injectors;
         * the letter tells nothing about the activity, only the parameter type does. Each drops
         * the injector's return value.
         */
        @Override
        public void A(RegisterMemberCompleteActivity activity) {
            injectRegisterMemberCompleteActivity(activity);
        }

        /**
         * Combines both Instagram APIs, v and w, with a new InstagramSettingProvider; z1() is its
         * only caller.
         */
        app.account.api.InstagramRepository A1() {
            return new app.account.api.InstagramRepository(
                    (app.api.InstagramApi) appComponent.v.get(),
                    (app.api.InstagramEndpointApi) appComponent.w.get(), appComponent.n());
        }

        @Override
        public void B(SettingNotificationTestActivity activity) {
            injectSettingNotificationTestActivity2(activity);
        }

        /**
         * Four new navigation objects per call around the activity in e and the state in n. Six
         * injectors call it.
         */
        ChatNavigator B1() {
            return new ChatNavigator((FragmentActivity) e.get(),
                    new com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastIntentFactory(),
                    new com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatIntentFactory(),
                    new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioNavigator(), (OwnerLorderioState) appComponent.n.get());
        }

        @Override
        public void C(SettingMuteActivity activity) {
            injectSettingMuteActivity2(activity);
        }

        /**
         * Used by the Login, LoginEmail, SignUp and Splash injectors, each getting a new router
         * around e.
         */
        HomeRouter C1() {
            return new HomeRouter((FragmentActivity) e.get(), (OwnerLorderioState) appComponent.n.get(),
                    new TopIntentProvider(),
                    new CreateUserIntentFactory(),
                    new MainIntentProvider(),
                    new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioNavigator());
        }

        @Override
        public void D(ArticleActivity activity) {
            injectArticleActivity(activity);
        }

        /**
         * Used by both login factories, cases 8 and 9; it has the same shape as B() of the view
         * model graph, built from P1() and K1().
         */
        app.lorderio.SharedInfoLoader D1() {
            return new app.lorderio.SharedInfoLoader(P1(), K1());
        }

        @Override
        public void E(TopActivity activity) {
            injectTopActivity2(activity);
        }

        /**
         * Builds its own SessionUseCase, UserUseCase and LogoutHandler on each call; the Setting
         * and Splash injectors call it.
         */
        app.core.SessionManager E1() {
            return new app.core.SessionManager(l0(), P1(),
                    (OwnerLorderioState) appComponent.n.get(), appComponent.i(), O1());
        }

        @Override
        public void F(GroupChatVideoActivity activity) {
            injectGroupChatVideoActivity(activity);
        }

        /**
         * Only s0() calls it.
         */
        app.account.api.OwnerRepository2 F1() {
            return new app.account.api.OwnerRepository2(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        @Override
        public void G(RegisterMemberActivity activity) {
            injectRegisterMemberActivity(activity);
        }

        /**
         * Reads the user API f and the API in F. Factories 12, 15 and 16 get one directly and
         * another through H1().
         */
        app.account.api.GalvaTroRepository G1() {
            return new app.account.api.GalvaTroRepository(
                    (app.api.BitfanUserApi) appComponent.f.get(),
                    (app.api.GalvaTroApi) appComponent.F.get());
        }

        @Override
        public void H(GalvaTroPrepareActivity activity) {
            injectGalvaTroPrepareActivity(activity);
        }

        /**
         * p0() here is this graph's ServerDateFetcher, the counterpart of n() in the view model
         * graph. Every GalvaTro factory, ids 11 to 17, calls H1().
         */
        app.lorderio.TalkSyncer H1() {
            return new app.lorderio.TalkSyncer(G1(), p0());
        }

        @Override
        public void I(SplashActivity activity) {
            injectSplashActivity2(activity);
        }

        app.purchase2.PurchaseRepository I1() {
            return new app.purchase2.PurchaseRepository((app.api.BitfanUserApi) appComponent.f.get());
        }

        @Override
        public void J(LoginEmailActivity activity) {
            injectLoginEmailActivity(activity);
        }

        /**
         * Only case 6 calls it; the count of its inner objects is traced there.
         */
        app.purchase2.PurchaseRestorer J1() {
            return new app.purchase2.PurchaseRestorer(I1(), k0(), L1(), N1(),
                    (app.core.CrashReporter) appComponent.q.get());
        }

        @Override
        public void K(ArticleListContainerActivity activity) {
            injectArticleListContainerActivity(activity);
        }

        app.lorderio.CampaignSyncUseCase K1() {
            return new app.lorderio.CampaignSyncUseCase(o0(), p0(),
                    (app.campaign.CampaignStore) appComponent.p.get(),
                    (app.time.ClockHolder) appComponent.r.get());
        }

        @Override
        public void L(BroadcastEditReservationActivity activity) {
            injectBroadcastEditReservationActivity(activity);
        }

        /**
         * Builds its own k0() and I1(), so each PurchaseFlow holds a separate PurchaseManager and
         * PurchaseRepository.
         */
        app.purchase2.PurchaseFlow L1() {
            return new app.purchase2.PurchaseFlow(k0(), I1(), (app.core.CrashReporter) appComponent.q.get());
        }

        @Override
        public void M(BroadcastPrepareActivity activity) {
            injectBroadcastPrepareActivity(activity);
        }

        app.account.api.StockFetcher M1() {
            return new app.account.api.StockFetcher((app.api.BitfanUserApi) appComponent.f.get());
        }

        @Override
        public void N(BroadcastArchiveActivity activity) {
            injectBroadcastArchiveActivity(activity);
        }

        app.purchase2.SubscriptionPurchaseFlow N1() {
            return new app.purchase2.SubscriptionPurchaseFlow(k0(), I1(), (app.core.CrashReporter) appComponent.q.get());
        }

        /**
         * A new ViewComponentBuilderImpl per call; it needs a View through b(view) before a().
         */
        @Override
        public La.d_2 O() {
            return new ViewComponentBuilderImpl(appComponent, retainedComponent, activityComponent);
        }

        app.core.LogoutHandler O1() {
            return new app.core.LogoutHandler(appComponent.i(),
                    (OwnerLorderioState) appComponent.n.get(),
                    (app.currency.WebSessionCookies) appComponent.o.get());
        }

        @Override
        public void P(TipUserHistoryActivity activity) {
            injectTipUserHistoryActivity(activity);
        }

        app.lorderio.UserUseCase P1() {
            return new app.lorderio.UserUseCase((OwnerLorderioState) appComponent.n.get(),
                    appComponent.u());
        }

        @Override
        public void Q(NoticeInfoMessageDetailActivity activity) {
            injectNoticeInfoMessageDetailActivity(activity);
        }

        /**
         * Uses the YoutubeAuthFlow from o, a new SnsUserClient from R1() and the token from the
         * application field x; SnsLinkActivity and each YoutubeFragment go through here.
         */
        YoutubeAuthViewModel Q1() {
            return new YoutubeAuthViewModel((app.core.YoutubeAuthFlow) o.get(), R1(), (app.youtube.AccessToken2) appComponent.x.get());
        }

        @Override
        public void R(SignUpActivity activity) {
            injectSignUpActivity(activity);
        }

        /**
         * Reads the YouTube API in B; only Q1() calls it.
         */
        app.account.api.SnsUserClient R1() {
            return new app.account.api.SnsUserClient((app.api.YoutubeApi) appComponent.B.get());
        }

        @Override
        public void S(RegisterMemberMultiCoursesActivity activity) {
            injectRegisterMemberMultiCoursesActivity(activity);
        }

        @Override
        public void T(NoticeNewsDetailActivity activity) {
            injectNoticeNewsDetailActivity(activity);
        }

        @Override
        public void U(TabActivity activity) {
            injectTabActivity(activity);
        }

        @Override
        public void V(GalvaTroPublishActivity activity) {
            injectGalvaTroPublishActivity(activity);
        }

        @Override
        public void W(ResetPasswordActivity activity) {
            injectResetPasswordActivity(activity);
        }

        @Override
        public void X(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        @Override
        public void Y(SettingIdentificationActivity activity) {
            injectSettingIdentificationActivity2(activity);
        }

        @Override
        public void Z(ArticleDetailActivity activity) {
            injectArticleDetailActivity(activity);
        }

        /**
         * Builds both inputs on every call: t0() rebuilds its map and a new
         * ViewModelComponentBuilderImpl is made over this activity's retained graph.
         * FragmentComponentImpl.a() forwards here, so fragments get the same arrangement.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory a() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(t0(), new ViewModelComponentBuilderImpl(appComponent, retainedComponent));
        }

        @Override
        public void a0(GalvaTroObserveActivity activity) {
            injectGalvaTroObserveActivity(activity);
        }

        @Override
        public void b(MemberInfoActivity activity) {
            injectMemberInfoActivity(activity);
        }

        @Override
        public void b0(GalvaTroUserEventActivity activity) {
            injectGalvaTroUserEventActivity(activity);
        }

        @Override
        public void c(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastActivity activity) {
            injectBroadcastActivity(activity);
        }

        @Override
        public void c0(CreateUserActivity activity) {
            injectCreateUserActivity(activity);
        }

        @Override
        public void d(SignUpEmailActivity activity) {
            injectSignUpEmailActivity(activity);
        }

        @Override
        public void d0(GroupChatActivity activity) {
            injectGroupChatActivity(activity);
        }

        @Override
        public void e(OwnerActivity activity) {
            injectOwnerActivity(activity);
        }

        /**
         * A new FragmentComponentBuilderImpl per call; it needs a Fragment through b(...) before
         * a().
         */
        @Override
        public La.c_2 e0() {
            return new FragmentComponentBuilderImpl(appComponent, retainedComponent, activityComponent);
        }

        @Override
        public void f(SnsLinkActivity activity) {
            injectSnsLinkActivity(activity);
        }

        @Override
        public void f0(BroadcastListActivity activity) {
            injectBroadcastListActivity(activity);
        }

        @Override
        public void g(NoticeInfoMessageBrowserDetailActivity activity) {
            injectNoticeInfoMessageBrowserDetailActivity(activity);
        }

        @Override
        public void g0(SettingNotificationActivity activity) {
            injectSettingNotificationActivity2(activity);
        }

        @Override
        public void h(BroadcastReceiveActivity activity) {
            injectBroadcastReceiveActivity(activity);
        }

        @Override
        public void i(InputEmailActivity activity) {
            injectInputEmailActivity(activity);
        }

        /**
         * Only the ArticleListContainerActivity injector calls it.
         */
        app.article3.LorderioActivityLauncher i0() {
            return new app.article3.LorderioActivityLauncher((FragmentActivity) e.get());
        }

        @Override
        public void j(GroupChatMemberListActivity activity) {
            injectGroupChatMemberListActivity(activity);
        }

        /**
         * Agora token client over f; broadcast factories 4 and 5 and GalvaTro factories 12, 15 and
         * 16 call it.
         */
        app.account.api.AgoraTokenClient j0() {
            return new app.account.api.AgoraTokenClient(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        @Override
        public void k(BroadcastEditArchiveActivity activity) {
            injectBroadcastEditArchiveActivity(activity);
        }

        /**
         * New PurchaseManager per call, the counterpart of d() in the view model graph; J1(),
         * L1(), N1() and case 6 call it.
         */
        app.purchase2.PurchaseManager k0() {
            return new app.purchase2.PurchaseManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), (app.core.CrashReporter) appComponent.q.get());
        }

        @Override
        public void l(TipHistoryActivity activity) {
            injectTipHistoryActivity(activity);
        }

        /**
         * Reads g, so each call builds a new AuthRepository; E1() and both login factories use it.
         */
        app.lorderio.SessionUseCase l0() {
            return new app.lorderio.SessionUseCase((AuthRepository) appComponent.g.get(),
                    appComponent.i());
        }

        @Override
        public void m(GroupChatSettingActivity activity) {
            injectGroupChatSettingActivity(activity);
        }

        /**
         * Called by factories 2 to 5 and inside every n0().
         */
        app.account.api.BroadcastRepository m0() {
            return new app.account.api.BroadcastRepository(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        @Override
        public void n(GalvaTroEventListActivity activity) {
            injectGalvaTroEventListActivity(activity);
        }

        /**
         * Builds a second BroadcastRepository through m0(), so the broadcast factories, which pass
         * both m0() and n0(), hold two.
         */
        app.lorderio.LorderioBroadcastLoader n0() {
            return new app.lorderio.LorderioBroadcastLoader(m0(), r0(), appComponent.q());
        }

        @Override
        public void o(GalvaTroReceiveActivity activity) {
            injectGalvaTroReceiveActivity(activity);
        }

        /**
         * Only K1() calls it.
         */
        app.account.api.CampaignSource o0() {
            return new app.account.api.CampaignSource((app.api.BitfanUserApi) appComponent.f.get());
        }

        @Override
        public void p(GalvaTroPhotoActivity activity) {
            injectGalvaTroPhotoActivity(activity);
        }

        /**
         * Called by H1() and by factories 5, 12, 15 and 16.
         */
        app.account.api.ServerDateFetcher p0() {
            return new app.account.api.ServerDateFetcher(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        @Override
        public void q(SettingActivity activity) {
            injectSettingActivity(activity);
        }

        /**
         * Called at the start of nearly every activity injector; app.di2.L_2 is created new
         * alongside each helper.
         */
        EdgeToEdgeHelper q0() {
            return new EdgeToEdgeHelper(new app.di2.L_2());
        }

        @Override
        public void r(GroupChatSettingListActivity activity) {
            injectGroupChatSettingListActivity(activity);
        }

        app.account.api.ClubRepository r0() {
            return new app.account.api.ClubRepository((app.api.BitfanUserApi) appComponent.f.get());
        }

        @Override
        public void s(ChannelSettingActivity activity) {
            injectChannelSettingActivity(activity);
        }

        /**
         * UserProfileUseCase over a new UserRepository and a new OwnerRepository2 from F1();
         * factories 4 and 5 use it.
         */
        app.lorderio.UserProfileUseCase s0() {
            return new app.lorderio.UserProfileUseCase(appComponent.u(), F1());
        }

        @Override
        public void t(SettingProfileActivity activity) {
            injectSettingProfileActivity2(activity);
        }

        /**
         * Every value is computed when t0() runs, not on lookup. Guava's buildOrThrow rejects a
         * repeated key and ImmutableMap rejects null keys or values, and since a() calls t0() on
         * each request, these calls repeat every time.
         */
        public Map t0() {
            // Each key is paired with the value its companion's a() returns, 71 pairs sized by
            // builderWithExpectedSize(71). A key missing here but present in the view model map a() leaves that view
            // model without an entry at this level.
            return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(71).put(Z7.u_2.a, Z7.s_2.a()).put(Z7.N_2.a, Z7.L_2.a())
                    .put(Z7.q0_2.a, Z7.o0_2.a()).put(Z7.G0_2.a, Z7.E0_2.a()).put(Z7.W0_2.a, Z7.U0_2.a())
                    .put(m7.V_2.a, m7.T_2.a())
                    .put(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastReceiverNames.receiverClassName,
                    com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastFeatureFlags.isEnabled())
                    .put(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastClassNamesB.activityClassName,
                    com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastFeatureFlags2.isEnabled())
                    .put(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastKeysB.activityClassName,
                    com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastFlagsC.isEnabled()).put(BroadcastClassNamesD.activityClassName, BroadcastReceiveFlags.isEnabled()).put(m1_2.a, k1_2.a())
                    .put(P7.r_2.a, P7.p_2.a()).put(U7.k_2.a, U7.i_2.a()).put(K9.k_2.a, K9.i_2.a()).put(app.groupchat.GroupChatBinderNames.groupChatBinderName, app.groupchat.AlwaysEnabledFlag.isEnabled())
                    .put(P9.J_2.a, P9.H_2.a()).put(app.groupchat.SettingListBinderNames.settingListBinderName, app.groupchat.AlwaysEnabledFlagSecondary.isAvailable()).put(app.groupchat.MemberListBinderNames.memberListBinderName, app.groupchat.AlwaysEnabledFlagThird.isActive()).put(app.groupchat.GroupChatListenerBinderNames.groupChatListenerBinderName, app.groupchat.AlwaysEnabledFlagFourth.isSupported())
                    .put(M7.x_2.a, M7.v_2.a()).put(R7.o_2.a, R7.m_2.a()).put(R7.A_2.a, R7.y_2.a()).put(z1_2.a, x1_2.a())
                    .put(ma.f_2.a, ma.d_2.a()).put(ra.m_2.a, ra.k_2.a()).put(ma.p_2.a, ma.n_2.a()).put(ma.y_2.a, ma.w_2.a())
                    .put(MemberInfoViewModelProvideKeyName.className, MemberInfoViewModelKeyProvider.isEnabled()).put(R9.F_2.a, R9.D_2.a()).put(U7.G_2.a, U7.E_2.a()).put(app.notice.NoticeNewsKeysAlt.lookupName, app.notice.NoticeNewsFeatureFlags.isEnabled())
                    .put(app.notice.NoticeListKeysAlt.lookupName, app.notice.NoticeFeatureEnabledCheck.isEnabled()).put(app.notice.NoticeDetailKeysAlt.lookupName, app.notice.NoticeDetailFeatureFlags.isEnabled()).put(app.notice.NoticeSettingsKeysAlt.lookupName, app.notice.NoticeFeatureFlags.isEnabled()).put(app.notice.BrowserDetailKeysAlt.lookupName, app.notice.NoticeListFeatureFlags.isEnabled())
                    .put(Z7.J1_2.a, Z7.H1_2.a()).put(q2_2.a, o2_2.a()).put(OwnerViewModelProvideKeyName.className, OwnerViewModelKeyProvider.isEnabled()).put(app.galvatro.J0ClassNameHolderAlt.className, app.galvatro.AlwaysOnFeatureCheck.isEnabled())
                    .put(app.galvatro.J2ClassNameHolderAlt.className, app.galvatro.AlwaysOnFeatureFlag.isEnabled()).put(RegisterMemberCompleteViewModelProvideKeyName.className, RegisterMemberCompleteViewModelKeyProvider.isEnabled()).put(RegisterMemberMultiCoursesViewModelProvideKeyName.className, RegisterMemberMultiCoursesViewModelKeyProvider.isEnabled()).put(o0_2.a, R7.m0_2.a())
                    .put(app.settings.ClassNameHolderD.className, app.settings.FeatureGateOne.isEnabled()).put(app.settings.ClassNameHolderF.className, app.settings.FeatureGateTwo.isEnabled()).put(app.settings.SettingsFragmentClassB.className, app.settings.FeatureGateThree.isEnabled()).put(app.settings.ActivityClassNameB.className, app.settings.FeatureGateFour.isEnabled())
                    .put(app.settings.ClassNameHolderH.className, app.settings.FeatureGateFive.isEnabled()).put(b0_2.a, U7.Z_2.a()).put(app.settings.SettingsFragmentClassD.className, app.settings.FeatureGateSix.isEnabled()).put(app.settings.FallbackClassPaths.fallbackClassName, app.settings.FeatureToggles.isEnabled())
                    .put(R7.L0_2.a, R7.J0_2.a()).put(P0_2.a, N0_2.a()).put(Y2_2.a, W2_2.a()).put(K9.M_2.a, K9.K_2.a())
                    .put(Z7.n3_2.a, l3_2.a()).put(ma.G_2.a, ma.E_2.a()).put(J3_2.a, H3_2.a()).put(V3_2.a, T3_2.a())
                    .put(u8.t_2.a, u8.r_2.a()).put(za.G_2.a, za.E_2.a()).put(Y9.L_2.a, Y9.J_2.a()).put(p4_2.a, n4_2.a())
                    .put(w0_2.a, u0_2.a()).put(K9.a0_2.a, K9.Y_2.a()).put(C4_2.a, A4_2.a()).put(ra.z_2.a, ra.x_2.a())
                    .put(UnsubscribeMemberViewModelProvideKeyName.className, UnsubscribeMemberViewModelKeyProvider.isEnabled()).put(ea.v_2.a, ea.t_2.a()).put(wa.m0_2.a, wa.k0_2.a()).put(P4_2.a, N4_2.a()).buildOrThrow());
        }

        @Override
        public void u(ArticleEditorActivity activity) {
            injectArticleEditorActivity(activity);
        }

        @Override
        public void v(GalvaTroOwnerEventActivity activity) {
            injectGalvaTroOwnerEventActivity(activity);
        }

        @Override
        public void w(UnsubscribeMemberActivity activity) {
            injectUnsubscribeMemberActivity(activity);
        }

        @Override
        public void x(SiteSettingActivity activity) {
            injectSiteSettingActivity(activity);
        }

        @Override
        public void y(InputPasswordActivity activity) {
            injectInputPasswordActivity(activity);
        }

        @Override
        public void z(SnsPublishActivity activity) {
            injectSnsPublishActivity(activity);
        }

        /**
         * Used by SnsLinkActivity and by the LorderioFragment injector; each call builds a new
         * InstagramRepository through A1().
         */
        InstagramAuthViewModel z1() {
            return new InstagramAuthViewModel(A1());
        }

        // Creates the activity scoped binding or assisted factory selected by id.
        private static final class SwitchingProvider implements ScopedProvider {
            private final AppComponentImpl appComponent;
            private final RetainedComponentImpl retainedComponent;
            private final ActivityComponentImpl activityComponent;
            /**
             * Ids 0 to 17 select a case; anything else throws AssertionError.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
                    ActivityComponentImpl activityComponent, int id) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                this.activityComponent = activityComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        // Wraps the activity this graph was built with. Each call runs provideFragmentActivity
                        // again, so sharing depends on the SingleCheck wrapper of field e.
                        return ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activityComponent.activity);
                    case 1:
                        // Anonymous factory; each create(params) builds a PushNotifier with three
                        // new navigation objects and the activity from e.
                        return new NavigationHelper() {
                            @Override
                            public PushNotifier create(PushMessageReceiverInfo params) {
                                return new PushNotifier((FragmentActivity) activityComponent.e.get(),
                                        new com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleNavigatorImpl(),
                                        new com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeIntentFactory(),
                                        new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroIntentFactory(), params);
                            }
                        };
                    case 2:
                        return new BroadcastEditReservationViewModel.AssistedFactory() {
                            @Override
                            public BroadcastEditReservationViewModel create(BroadcastEditReservationViewModel.InputData params) {
                                // Each create builds a new BroadcastRepository from m0() and
                                // another inside n0(), followed by the caller's InputData.
                                return new BroadcastEditReservationViewModel(activityComponent.m0(), activityComponent.n0(), params);
                            }
                        };
                    case 3:
                        return new BroadcastPrepareViewModel.AssistedFactory() {
                            @Override
                            public BroadcastPrepareViewModel create(BroadcastPrepareViewModel.InputData params) {
                                return new BroadcastPrepareViewModel(activityComponent.m0(), activityComponent.n0(), new app.contract.AgoraSettingProvider(),
                                        appComponent.i(), params);
                            }
                        };
                    case 4:
                        return new BroadcastViewModel2.AssistedFactory() {
                            @Override
                            public BroadcastViewModel2 create(BroadcastViewModel2.Input params) {
                                // appComponent.i() is passed twice, so this view model gets two
                                // separate AppPreferences results; it also takes s0() and j0().
                                return new BroadcastViewModel2(activityComponent.m0(), activityComponent.n0(), activityComponent.j0(),
                                        activityComponent.s0(), (app.campaign.CampaignStore) appComponent.p.get(), new app.contract.AgoraSettingProvider(),
                                        (app.core.CrashReporter) appComponent.q.get(), appComponent.i(), appComponent.i(), params);
                            }
                        };
                    case 5:
                        return new BroadcastViewModel.AssistedFactory() {
                            @Override
                            public BroadcastViewModel create(BroadcastReceiveInput input) {
                                // Eleven arguments ending with the caller's BroadcastReceiveInput;
                                // p0() adds a ServerDateFetcher that case 4 does not take.
                                return new BroadcastViewModel(activityComponent.m0(), activityComponent.n0(), activityComponent.j0(),
                                        activityComponent.s0(), activityComponent.p0(), (app.campaign.CampaignStore) appComponent.p.get(),
                                        new app.contract.AgoraSettingProvider(), (OwnerLorderioState) appComponent.n.get(), (app.core.CrashReporter) appComponent.q.get(),
                                        appComponent.i(), input);
                            }
                        };
                    case 6:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberViewModel.AssistedFactory() {
                            @Override
                            public com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberViewModel create(String value, long number) {
                                // Worked count: N1() makes one PurchaseManager and one
                                // PurchaseRepository, k0() and I1() one each, and J1() three of
                                // each through I1(), k0(), L1() and N1(), so every create yields
                                // five PurchaseManager and five PurchaseRepository objects.
                                return new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberViewModel(activityComponent.M1(),
                                        activityComponent.r0(), activityComponent.I1(), activityComponent.N1(),
                                        activityComponent.k0(), activityComponent.J1(), value, number);
                            }
                        };
                    case 7:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatVideoViewModel.Factory() {
                            @Override
                            public com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatVideoViewModel create(androidx.media3.exoplayer.ExoPlayer params) {
                                // Takes only the shared observer c and the caller's ExoPlayer;
                                // nothing comes from this activity graph.
                                return new com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatVideoViewModel(
                                        (AppLifecycleObserver) appComponent.c.get(), params);
                            }
                        };
                    case 8:
                        return new LoginViewModel.AssistedFactory() {
                            @Override
                            public LoginViewModel create(LoginType params) {
                                // D1() comes first and l0() second; case 9 passes the same two
                                // helpers in reverse order.
                                return new LoginViewModel(activityComponent.D1(),
                                        activityComponent.l0(), params);
                            }
                        };
                    case 9:
                        return new LoginEmailViewModel.AssistedFactory() {
                            @Override
                            public LoginEmailViewModel create(LoginType params) {
                                return new LoginEmailViewModel(activityComponent.l0(),
                                        activityComponent.D1(), params);
                            }
                        };
                    case 10:
                        // Wraps the FragmentActivity from e and a new YoutubeSettingProvider; o
                        // holds the result for Q1().
                        return new app.core.YoutubeAuthFlow((FragmentActivity) activityComponent.e.get(), new app.contract.YoutubeSettingProvider());
                    case 11:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroEventListViewModel.AssistedFactory() {
                            @Override
                            public com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroEventListViewModel create(String value) {
                                return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroEventListViewModel(
                                        activityComponent.H1(), value);
                            }
                        };
                    case 12:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroObserveViewModel.AssistedFactory() {
                            @Override
                            public com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroObserveViewModel create(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroObserveViewModel.Input params) {
                                // Cases 12, 15 and 16 take the same nine inputs, ending with the
                                // application context and the caller's input; G1() is passed
                                // directly and again inside H1().
                                return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroObserveViewModel(
                                        activityComponent.G1(), activityComponent.j0(), new app.contract.AgoraSettingProvider(),
                                        appComponent.i(), activityComponent.H1(), activityComponent.p0(),
                                        (app.core.CrashReporter) appComponent.q.get(),
                                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), params);
                            }
                        };
                    case 13:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroOwnerEventViewModel.AssistedFactory() {
                            @Override
                            public com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroOwnerEventViewModel create(galvatro.GalvaTroEventKey params, long number) {
                                // A TalkSyncer from H1() followed by the caller's key and number.
                                return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroOwnerEventViewModel(
                                        activityComponent.H1(), params, number);
                            }
                        };
                    case 14:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPhotoViewModel.AssistedFactory() {
                            @Override
                            public com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPhotoViewModel create(galvatro.GalvaTroTicket params) {
                                return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPhotoViewModel(
                                        activityComponent.H1(), params);
                            }
                        };
                    case 15:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPublishViewModel.AssistedFactory() {
                            @Override
                            public com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPublishViewModel create(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPublishViewModel.Input params) {
                                return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPublishViewModel(
                                        activityComponent.G1(), activityComponent.j0(), new app.contract.AgoraSettingProvider(),
                                        appComponent.i(), activityComponent.H1(), activityComponent.p0(),
                                        (app.core.CrashReporter) appComponent.q.get(),
                                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), params);
                            }
                        };
                    case 16:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroViewModel.AssistedFactory() {
                            @Override
                            public com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroViewModel create(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroViewModel.Input params) {
                                return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroViewModel(
                                        activityComponent.G1(), activityComponent.j0(), new app.contract.AgoraSettingProvider(),
                                        appComponent.i(), activityComponent.H1(), activityComponent.p0(),
                                        (app.core.CrashReporter) appComponent.q.get(),
                                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), params);
                            }
                        };
                    case 17:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserEventViewModel.AssistedFactory() {
                            @Override
                            public com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserEventViewModel create(galvatro.GalvaTroTicket params) {
                                return new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserEventViewModel(
                                        activityComponent.H1(), params);
                            }
                        };
                    default:
                        // Reached only with an id outside 0 to 17, which initialize never passes.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Graph for one view. The view is required by the builder but not stored, and a(view)
     * injects nothing (its view, coded m7.Q_2, is in no file).
     */
    private static final class ViewComponentImpl extends Z6.i_2 {
        private final ViewComponentImpl viewComponent = this;
        private final AppComponentImpl appComponent;
        private final RetainedComponentImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;

        ViewComponentImpl(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
                ActivityComponentImpl activityComponent, View view) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public void a(View view) {}
    }

    /**
     * Graph for one Fragment, built by FragmentComponentBuilderImpl with a new
     * app.settings.FragmentViewModels module. g, h and i hold the three fragment-level factories,
     * ids 0 to 2. The single-letter overrides map fragment types to injector methods, many of
     * which build navigation factories on the spot, and B() starts a view-with-fragment graph. a()
     * forwards to the activity graph.
     */
    private static final class FragmentComponentImpl extends Z6.g_2 {
        ScopedProvider g;
        ScopedProvider h;
        ScopedProvider i;
        private final FragmentComponentImpl fragmentComponent = this;
        private final AppComponentImpl appComponent;
        private final RetainedComponentImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        /**
         * Read by Q(), S(), w0() and y0().
         */
        private final Fragment fragment;
        /**
         * Passed, with the fragment, to the FragmentContextModule, SettingDialogFragmentModule and
         * SettingViewModelFragmentModule calls in S(), w0() and y0().
         */
        private final app.settings.FragmentViewModels fragmentModule;

        FragmentComponentImpl(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
                ActivityComponentImpl activityComponent, app.settings.FragmentViewModels fragmentModule, Fragment fragment) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
            this.fragment = fragment;
            this.fragmentModule = fragmentModule;
            initialize(fragmentModule, fragment);
        }

        /**
         * Ids follow field order: g is 0, h is 1, i is 2.
         */
        private void initialize(app.settings.FragmentViewModels fragmentModule, Fragment fragment) {
            g = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, fragmentComponent, 0));
            h = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, fragmentComponent, 1));
            i = SingleCheck.singleCheckOf(new SwitchingProvider(appComponent, retainedComponent, activityComponent, fragmentComponent, 2));
        }

        private com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.AddArticleBottomSheet V(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.AddArticleBottomSheet target) {
            app.article3.ItemBinder.bindItem(target, new com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastIntentFactory());
            return target;
        }

        /**
         * WebPageFragment, UnsubscribeEnqueteFragment, IdentificationWebFragment,
         * OwnerLordeRioWebFragment and WebDialogFragment all start with these two calls: the
         * cookies from o and the language preferences from d.
         */
        private com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.WebPageFragment W(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.WebPageFragment target) {
            wa.WebDialogFragment_MembersInjector.injectAppCookie(target, (app.currency.WebSessionCookies) appComponent.o.get());
            wa.WebDialogFragment_MembersInjector.injectLanguageUtil(target, (LanguagePreferences) appComponent.d.get());
            return target;
        }

        private com.dalvorix.skiyaki.bitfanUser.feature.mypage.FollowListFragment2 X(com.dalvorix.skiyaki.bitfanUser.feature.mypage.FollowListFragment2 target) {
            U7.FollowListFragment2_MembersInjector.injectLorderioDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioNavigator());
            return target;
        }

        /**
         * The only reader of factory g; each create builds a view model with a new
         * GroupChatRepository from T().
         */
        private com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActionSheet Y(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActionSheet target) {
            com.dalvorix.skiyaki.bitfanUser.feature.groupchat.FieldInjector.setHandler(target,
                    (com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActionListViewModel.AssistedFactory) g.get());
            return target;
        }

        private app.groupchat3.GroupChatOwnerListSheet Z(app.groupchat3.GroupChatOwnerListSheet target) {
            P9.GroupChatOwnerListSheet_MembersInjector.injectGroupChatDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatIntentFactory());
            P9.GroupChatOwnerListSheet_MembersInjector.injectSettingDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingIntentFactory());
            P9.GroupChatOwnerListSheet_MembersInjector.injectSubscriptionDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioIntentFactory());
            return target;
        }

        private app.followers.HomeFragment a0(app.followers.HomeFragment target) {
            M7.HomeFragment_MembersInjector.injectHomeDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatIntentFactory());
            M7.HomeFragment_MembersInjector.injectNoticeDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeIntentFactory());
            M7.HomeFragment_MembersInjector.injectLorderioDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioNavigator());
            return target;
        }

        /**
         * Uses OwnerLordeRioFragment_MembersInjector for the state, as o0() and u0() do.
         */
        private com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LorderioFragment b0(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LorderioFragment target) {
            OwnerLordeRioFragment_MembersInjector.injectUserAppModel(target, (OwnerLorderioState) appComponent.n.get());
            app.article3.LorderioBinder.bindOwner(target, activityComponent.z1());
            // activityComponent.z1() builds a new InstagramAuthViewModel over A1() for each fragment injected
            // here.
            return target;
        }

        /**
         * Passes a new InstagramSettingProvider from the application's n(), not the
         * OwnerLorderioState in field n.
         */
        private app.login.InstagramLoginFragment c0(app.login.InstagramLoginFragment target) {
            app.login.FragmentInjectionHelper.setComponentHolder(target, appComponent.n());
            return target;
        }

        private app.multiaccount.ui.MultiAccountBottomSheet d0(app.multiaccount.ui.MultiAccountBottomSheet target) {
            app.multiaccount.ui.HiltFragmentInjector.injectDependency(target, new AuthIntentFactory());
            return target;
        }

        private com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageFragment e0(com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageFragment target) {
            U7.MyPageFragment_MembersInjector.injectUserAppModel(target, (OwnerLorderioState) appComponent.n.get());
            U7.MyPageFragment_MembersInjector.injectSettingDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingIntentFactory());
            U7.MyPageFragment_MembersInjector.injectLorderioDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioNavigator());
            U7.MyPageFragment_MembersInjector.injectArticleDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleNavigatorImpl());
            U7.MyPageFragment_MembersInjector.injectGalvaTroDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroIntentFactory());
            U7.MyPageFragment_MembersInjector.injectLanguageUtil(target, (LanguagePreferences) appComponent.d.get());
            return target;
        }

        private com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeListFragment f0(com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeListFragment target) {
            app.notice.NewsFieldSetters.a(target, new com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleNavigatorImpl());
            app.notice.NewsFieldSetters.b(target, new com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatIntentFactory());
            return target;
        }

        private com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.FollowListFragment2 g0(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.FollowListFragment2 target) {
            Z7.FollowListFragment2_MembersInjector.injectUserAppModel(target, (OwnerLorderioState) appComponent.n.get());
            return target;
        }

        /**
         * Seven fields; Q() wraps this fragment in a new LorderioFragmentLauncher for the
         * add-article sheet.
         */
        private com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerTopFragment h0(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerTopFragment target) {
            OwnerTopFragment_MembersInjector.injectBroadcastDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastIntentFactory());
            OwnerTopFragment_MembersInjector.injectGroupChatDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatIntentFactory());
            OwnerTopFragment_MembersInjector.injectGalvaTroDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroIntentFactory());
            OwnerTopFragment_MembersInjector.injectLorderioDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.lorderio.LorderioNavigator());
            OwnerTopFragment_MembersInjector.injectNoticeDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeIntentFactory());
            OwnerTopFragment_MembersInjector.injectUserAppModel(target, (OwnerLorderioState) appComponent.n.get());
            OwnerTopFragment_MembersInjector.injectAddArticleBottomSheet(target, Q());
            return target;
        }

        /**
         * Factory i plus a new SplashIntentFactory and the shared LanguagePreferences in d.
         */
        private com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingLanguageFragment i0(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingLanguageFragment target) {
            com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragmentMembersInjector.injectSettingViewModelFactory(target,
                    (com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingAppLanguageViewModel.AssistedFactory) i.get());
            com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragmentMembersInjector.injectSettingsSession(target,
                    new SplashIntentFactory());
            com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragmentMembersInjector.injectSettingsStore(target, (LanguagePreferences) appComponent.d.get());
            return target;
        }

        private com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.IdentificationWebFragment j0(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.IdentificationWebFragment target) {
            wa.WebDialogFragment_MembersInjector.injectAppCookie(target, (app.currency.WebSessionCookies) appComponent.o.get());
            wa.WebDialogFragment_MembersInjector.injectLanguageUtil(target, (LanguagePreferences) appComponent.d.get());
            IdentificationWebFragment_MembersInjector.injectSettingDirections(target, new com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingIntentFactory());
            return target;
        }

        /**
         * w0() asks SettingDialogFragmentModule.provideDialog for the AddressViewModel, giving it
         * this fragment, the module and a new factory from x0().
         */
        private com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragment k0(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragment target) {
            app.settings.SettingPreferenceModule.injectAddressViewModel(target, w0());
            return target;
        }

        /**
         * Factory h plus the shared state n.
         */
        private com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LanguageSettingFragment l0(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LanguageSettingFragment target) {
            com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LanguageSettingFragment_MembersInjector.injectAssistedFactory(target,
                    (com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SettingSiteLanguageViewModel.AssistedFactory) h.get());
            com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LanguageSettingFragment_MembersInjector.injectUserAppModel(target, (OwnerLorderioState) appComponent.n.get());
            return target;
        }

        private com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingTopFragment m0(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingTopFragment target) {
            app.settings.SettingScreenBinder.setScreenStore(target, (OwnerLorderioState) appComponent.n.get());
            app.settings.SettingScreenBinder.setScreenHandler(target, new SplashIntentFactory());
            app.settings.SettingScreenBinder.setLoader(target, new com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroIntentFactory());
            app.settings.SettingScreenBinder.setRepository(target, (LanguagePreferences) appComponent.d.get());
            return target;
        }

        /**
         * y0() asks SettingViewModelFragmentModule.provideViewModel for the view model, giving it
         * a new factory from z0().
         */
        private com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragment2 n0(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragment2 target) {
            app.settings.SettingFragmentModule.injectUserProfileViewModel(target, y0());
            return target;
        }

        private com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioFragment o0(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioFragment target) {
            OwnerLordeRioFragment_MembersInjector.injectUserAppModel(target, (OwnerLorderioState) appComponent.n.get());
            return target;
        }

        private app.purchase2.CommentDialogFragment p0(app.purchase2.CommentDialogFragment target) {
            Y9.CommentDialogFragment_MembersInjector.injectUserAppModel(target, (OwnerLorderioState) appComponent.n.get());
            return target;
        }

        private com.dalvorix.skiyaki.bitfanUser.feature.lorderio.UnsubscribeEnqueteFragment q0(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.UnsubscribeEnqueteFragment target) {
            wa.WebDialogFragment_MembersInjector.injectAppCookie(target, (app.currency.WebSessionCookies) appComponent.o.get());
            wa.WebDialogFragment_MembersInjector.injectLanguageUtil(target, (LanguagePreferences) appComponent.d.get());
            return target;
        }

        private videofilter.ui.VideoFilterSheet r0(videofilter.ui.VideoFilterSheet target) {
            ca.VideoFilterSheet_MembersInjector.injectFlavorProvider(target, new app.contract.FlavorProvider());
            return target;
        }

        private com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioWebFragment s0(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioWebFragment target) {
            wa.WebDialogFragment_MembersInjector.injectAppCookie(target, (app.currency.WebSessionCookies) appComponent.o.get());
            wa.WebDialogFragment_MembersInjector.injectLanguageUtil(target, (LanguagePreferences) appComponent.d.get());
            app.article3.EditorBinder.bindEditor(target, new com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingIntentFactory());
            return target;
        }

        private app.dialogs.WebDialogFragment t0(app.dialogs.WebDialogFragment target) {
            wa.WebDialogFragment_MembersInjector.injectAppCookie(target, (app.currency.WebSessionCookies) appComponent.o.get());
            wa.WebDialogFragment_MembersInjector.injectLanguageUtil(target, (LanguagePreferences) appComponent.d.get());
            return target;
        }

        private com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.YoutubeFragment u0(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.YoutubeFragment target) {
            OwnerLordeRioFragment_MembersInjector.injectUserAppModel(target, (OwnerLorderioState) appComponent.n.get());
            // Q1() reads the activity's o, so fragments of one activity share that YoutubeAuthFlow.
            YoutubeFragment_MembersInjector.injectYoutubeAuthViewModel(target, activityComponent.Q1());
            return target;
        }

        /**
         * Empty overrides such as this one set nothing on their target; A, D, G, J, N, P, b, d, i,
         * n, q, s, t and z are all empty.
         */
        @Override
        public void A(com.dalvorix.skiyaki.bitfanUser.feature.broadcast.DetailBottomSheet target) {}

        /**
         * A new builder per call; it needs a View through b(view) before a().
         */
        @Override
        public La.f_2 B() {
            return new ViewWithFragmentComponentBuilderImpl(appComponent, retainedComponent, activityComponent,
                    fragmentComponent);
        }

        @Override
        public void C(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingTopFragment target) {
            m0(target);
        }

        @Override
        public void D(com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleFragment target) {}

        @Override
        public void E(com.dalvorix.skiyaki.bitfanUser.feature.lorderio.UnsubscribeEnqueteFragment target) {
            q0(target);
        }

        @Override
        public void F(com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActionSheet target) {
            Y(target);
        }

        @Override
        public void G(com.dalvorix.skiyaki.bitfanUser.feature.mypage.FollowListFragment target) {}

        @Override
        public void H(com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeListFragment target) {
            f0(target);
        }

        @Override
        public void I(com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageFragment target) {
            e0(target);
        }

        @Override
        public void J(app.login.TwitterLoginFragment target) {}

        @Override
        public void K(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LorderioFragment target) {
            b0(target);
        }

        @Override
        public void L(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerTopFragment target) {
            h0(target);
        }

        @Override
        public void M(app.login.InstagramLoginFragment target) {
            c0(target);
        }

        @Override
        public void N(app.garreza.TipRankingFragment target) {}

        @Override
        public void O(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.FollowListFragment2 target) {
            g0(target);
        }

        @Override
        public void P(com.dalvorix.skiyaki.bitfanUser.feature.notice.NewsFieldSetters target) {}

        /**
         * Wraps the fragment itself; only h0() calls it.
         */
        app.article3.LorderioFragmentLauncher Q() {
            return new app.article3.LorderioFragmentLauncher(fragment);
        }

        /**
         * AddressClient over f; x0() and z0() each make one.
         */
        app.account.api.AddressClient R() {
            return new app.account.api.AddressClient((app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Asks FragmentContextModule for a context on every call; x0() and z0() use it.
         */
        Context S() {
            return app.settings.FragmentContextModule.provideContext(fragmentModule, fragment);
        }

        /**
         * Only factory 0 calls it.
         */
        app.account.api.GroupChatRepository T() {
            return new app.account.api.GroupChatRepository(
                    (app.api.BitfanUserApi) appComponent.f.get());
        }

        /**
         * Forwards to the activity graph, so a fragment's view models use the activity's key map
         * and a new ViewModelComponentBuilderImpl made by that call.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory a() {
            return activityComponent.a();
        }

        @Override
        public void b(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragmentInjectable target) {}

        @Override
        public void c(videofilter.ui.VideoFilterSheet target) {
            r0(target);
        }

        @Override
        public void d(com.dalvorix.skiyaki.bitfanUser.feature.setting.EmailSettingFragment target) {}

        @Override
        public void e(app.dialogs.WebDialogFragment target) {
            t0(target);
        }

        @Override
        public void f(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragment2 target) {
            n0(target);
        }

        @Override
        public void g(app.followers.HomeFragment target) {
            a0(target);
        }

        @Override
        public void h(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioWebFragment target) {
            s0(target);
        }

        @Override
        public void i(com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeTabsFragment target) {}

        @Override
        public void j(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.YoutubeFragment target) {
            u0(target);
        }

        @Override
        public void k(app.purchase2.CommentDialogFragment target) {
            p0(target);
        }

        @Override
        public void l(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragment target) {
            k0(target);
        }

        @Override
        public void m(app.groupchat3.GroupChatOwnerListSheet target) {
            Z(target);
        }

        @Override
        public void n(com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserFragment target) {}

        @Override
        public void o(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioFragment target) {
            o0(target);
        }

        @Override
        public void p(app.multiaccount.ui.MultiAccountBottomSheet target) {
            d0(target);
        }

        @Override
        public void q(app.garreza.GarreZaListBottomSheetFragment target) {}

        @Override
        public void r(com.dalvorix.skiyaki.bitfanUser.feature.mypage.FollowListFragment2 target) {
            X(target);
        }

        @Override
        public void s(violation.ViolationDialogFragment target) {}

        @Override
        public void t(app.garreza.FollowerListFragment target) {}

        @Override
        public void u(com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingLanguageFragment target) {
            i0(target);
        }

        @Override
        public void v(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.AddArticleBottomSheet target) {
            V(target);
        }

        /**
         * Only x0() calls it; it combines the application context with the user API f.
         */
        app.settings.UserInfoUploader v0() {
            return new app.settings.UserInfoUploader(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), (app.api.BitfanUserApi) appComponent.f.get());
        }

        @Override
        public void w(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LanguageSettingFragment target) {
            l0(target);
        }

        /**
         * Each call builds a new factory through x0() and hands it, with the module and fragment,
         * to SettingDialogFragmentModule.provideDialog; only k0() calls it.
         */
        app.settings.AddressViewModel w0() {
            return app.settings.SettingDialogFragmentModule.provideDialog(fragmentModule, fragment, x0());
        }

        @Override
        public void x(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.IdentificationWebFragment target) {
            j0(target);
        }

        /**
         * Four inputs: a new UserInfoUploader and AddressClient, the context from S(), and the
         * shared state n.
         */
        app.settings.AddressViewModel.ViewModelFactory x0() {
            return new app.settings.AddressViewModel.ViewModelFactory(v0(), R(), S(),
                    (OwnerLorderioState) appComponent.n.get());
        }

        @Override
        public void y(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.WebPageFragment target) {
            W(target);
        }

        /**
         * Each call builds a new factory through z0() and passes it to
         * SettingViewModelFragmentModule.provideViewModel; only n0() calls it.
         */
        app.settings.UserProfileViewModel y0() {
            return app.settings.SettingViewModelFragmentModule.provideViewModel(fragmentModule, fragment, z0());
        }

        @Override
        public void z(com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerArticleListFragment target) {}

        /**
         * Takes the UserUseCase from the activity graph's P1() rather than from a fragment helper.
         */
        app.settings.UserProfileViewModel.Factory z0() {
            return new app.settings.UserProfileViewModel.Factory(activityComponent.P1(), R(), S(),
                    (OwnerLorderioState) appComponent.n.get());
        }

        // Creates the fragment scoped assisted factory selected by id.
        private static final class SwitchingProvider implements ScopedProvider {
            private final AppComponentImpl appComponent;
            private final RetainedComponentImpl retainedComponent;
            private final ActivityComponentImpl activityComponent;
            private final FragmentComponentImpl fragmentComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
                    ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, int id) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                this.activityComponent = activityComponent;
                this.fragmentComponent = fragmentComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Each case returns a new anonymous factory; whether one fragment reuses a factory
                // object depends on the SingleCheck wrappers in initialize.
                switch (id) {
                    case 0:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActionListViewModel.AssistedFactory() {
                            @Override
                            public com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActionListViewModel create(app.groupchat2.GroupChatKey params, long number) {
                                return new com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActionListViewModel(fragmentComponent.T(),
                                        params, number);
                            }
                        };
                    case 1:
                        // Cases 1 and 2 build different view models from the same inputs: the
                        // shared state n and the caller's AppLanguage.
                        return new com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SettingSiteLanguageViewModel.AssistedFactory() {
                            @Override
                            public com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SettingSiteLanguageViewModel create(app.locale.AppLanguage params) {
                                return new com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SettingSiteLanguageViewModel(
                                        (OwnerLorderioState) appComponent.n.get(), params);
                            }
                        };
                    case 2:
                        return new com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingAppLanguageViewModel.AssistedFactory() {
                            @Override
                            public com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingAppLanguageViewModel create(app.locale.AppLanguage params) {
                                return new com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingAppLanguageViewModel(
                                        (OwnerLorderioState) appComponent.n.get(), params);
                            }
                        };
                    default:
                        // Reached only with an id outside 0 to 2, which initialize never passes.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Holds the four parent graphs and nothing else; it declares no injection method and does not
     * keep the view its builder required.
     */
    private static final class ViewWithFragmentComponentImpl extends Z6.k_2 {
        private final ViewWithFragmentComponentImpl viewWithFragmentComponent = this;
        private final AppComponentImpl appComponent;
        private final RetainedComponentImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;

        ViewWithFragmentComponentImpl(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
                ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, View view) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
    }

    /**
     * Collects the two inputs a ViewModelComponentImpl needs. ActivityComponentImpl.a() creates
     * one per call, and a() checks both inputs before construction.
     */
    private static final class ViewModelComponentBuilderImpl implements La.e_2 {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final AppComponentImpl appComponent;
        private final RetainedComponentImpl retainedComponent;

        private ViewModelComponentBuilderImpl(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }

        /**
         * The handle is checked before the lifecycle. Each call builds a new graph, so calling a()
         * twice on one builder gives two graphs over the same inputs.
         */
        @Override
        public Z6.j_2 a() {
            Preconditions.checkBound(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBound(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
        }

        /**
         * Sets the handle through c, while b sets the lifecycle; a second call replaces the
         * earlier value.
         */
        @Override
        public ViewModelComponentBuilderImpl c(SavedStateHandle handle) {
            savedStateHandle = Preconditions.requireNonNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl b(ViewModelLifecycle lifecycle) {
            viewModelLifecycle = Preconditions.requireNonNull(lifecycle);
            return this;
        }
    }

    /**
     * Needs only a View; O() of the activity graph creates one per call.
     */
    private static final class ViewComponentBuilderImpl implements La.d_2 {
        private View view;
        private final AppComponentImpl appComponent;
        private final RetainedComponentImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;

        private ViewComponentBuilderImpl(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
                ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public Z6.i_2 a() {
            Preconditions.checkBound(view, View.class);
            return new ViewComponentImpl(appComponent, retainedComponent, activityComponent, view);
        }

        @Override
        public ViewComponentBuilderImpl b(View view) {
            this.view = Preconditions.requireNonNull(view);
            return this;
        }
    }

    /**
     * Same shape as ViewComponentBuilderImpl, with the fragment graph as an extra parent;
     * FragmentComponentImpl.B() creates it.
     */
    private static final class ViewWithFragmentComponentBuilderImpl implements La.f_2 {
        private View view;
        private final AppComponentImpl appComponent;
        private final RetainedComponentImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;

        private ViewWithFragmentComponentBuilderImpl(AppComponentImpl appComponent,
                RetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent,
                FragmentComponentImpl fragmentComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }

        @Override
        public Z6.k_2 a() {
            Preconditions.checkBound(view, View.class);
            return new ViewWithFragmentComponentImpl(appComponent, retainedComponent, activityComponent,
                    fragmentComponent, view);
        }

        @Override
        public ViewWithFragmentComponentBuilderImpl b(View view) {
            this.view = Preconditions.requireNonNull(view);
            return this;
        }
    }

    /**
     * Builds a fragment graph. Each build creates a new app.settings.FragmentViewModels module for that
     * fragment.
     */
    private static final class FragmentComponentBuilderImpl implements La.c_2 {
        private Fragment fragment;
        private final AppComponentImpl appComponent;
        private final RetainedComponentImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;

        private FragmentComponentBuilderImpl(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
                ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public Z6.g_2 a() {
            Preconditions.checkBound(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, retainedComponent, activityComponent, new app.settings.FragmentViewModels(),
                    fragment);
        }

        /**
         * Replaces any earlier fragment; the last one set is what a() checks and uses.
         */
        @Override
        public FragmentComponentBuilderImpl b(Fragment fragment) {
            this.fragment = Preconditions.requireNonNull(fragment);
            return this;
        }
    }

    /**
     * Made by RetainedComponentImpl.b(); collects the Activity that case 0 of the activity graph
     * later wraps.
     */
    private static final class ActivityComponentBuilder implements La.a_2 {
        private Activity activity;
        private final AppComponentImpl appComponent;
        private final RetainedComponentImpl retainedComponent;

        private ActivityComponentBuilder(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponentBuilder b(Activity activity) {
            this.activity = Preconditions.requireNonNull(activity);
            return this;
        }

        /**
         * A new ActivityComponentImpl per call, all sharing this builder's retained graph.
         */
        @Override
        public Z6.e_2 a() {
            Preconditions.checkBound(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, retainedComponent, activity);
        }
    }

    /**
     * Made by AppComponentImpl.d(); the holder must be supplied through b(...) before a().
     */
    private static final class RetainedComponentBuilderImpl implements La.b_2 {
        private Na.g_2 handleHolder;
        private final AppComponentImpl appComponent;

        private RetainedComponentBuilderImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The holder is checked here and passed to the RetainedComponentImpl constructor, which
         * hands it only to initialize.
         */
        @Override
        public Z6.f_2 a() {
            Preconditions.checkBound(handleHolder, Na.g_2.class);
            return new RetainedComponentImpl(appComponent, handleHolder);
        }

        @Override
        public RetainedComponentBuilderImpl b(Na.g_2 holder) {
            handleHolder = Preconditions.requireNonNull(holder);
            return this;
        }
    }
}
