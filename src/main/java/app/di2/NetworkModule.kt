/*
 * Builds the app's networking objects: one kotlinx Json configuration, several OkHttp client
 * builders that differ in interceptor, authenticator, dispatcher and timeout, Retrofit builders,
 * and finally the Retrofit service interfaces. The parameter types line up into a chain: a client
 * builder, optionally given a cookie jar by addAppCookie, is built into an OkHttpClient. A
 * Retrofit builder wraps that client with the Json converter, and a provide function sets a base
 * URL from a config object and creates the interface. All nine Retrofit builder functions add the
 * same converter, so every service parses JSON the same way. Timeouts come from the private
 * helpers at the end: 10 or 60 seconds, applied to all four OkHttp timeout kinds.
 */
package app.di2

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.api.AuthApi
import app.api.BitfanUserApi
import app.api.ExampleApi
import app.api.InstagramApi
import app.api.InstagramEndpointApi
import app.api.GalvaTroApi
import app.api.OwnerContentApi
import app.api.UserApi
import app.api.VimeoApi
import app.api.YoutubeApi
import app.auth2.OtherAccountAuthInterceptor
import app.auth2.UserAuthInterceptor
import app.authenticator.RefreshTokenAuthenticator
import app.contract.AuthConfig
import app.contract.AuthProvider
import app.contract.LabelConfig
import app.contract.ServerConfig
import app.cookie.AppCookieInterceptor
import app.vimeo.network.BearerTokenInterceptor
import app.vimeo.network.TusUploadInterceptor
import app.vimeo.network.VimeoAuthInterceptor
import app.json.DateSerializer
import app.currency.WebSessionCookies
import app.account.api.AppPreferences
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.plus
import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Has no members of its own; the factories live in the Providers companion, so they can be called
 * as NetworkModule.provideJson() and so on without an instance.
 */
interface NetworkModule {

    companion object Providers {

        /**
         * Returns a new Json on each call, so only a caller that keeps the result and reuses it
         * gets a single shared configuration.
         */
        fun provideJson(): Json {
            // Tolerant parsing; java.util.Date is handled by a contextual serializer.
            return Json {
                // A field the server sends that has no matching property is skipped instead of
                // throwing.
                ignoreUnknownKeys = true
                isLenient = true
                // A null or unknown enum value for a non-nullable property that has a default
                // falls back to that default instead of failing.
                coerceInputValues = true

                // Plus-ing onto the builder's existing module keeps what was already registered
                // instead of replacing it; DateSerializer applies only to properties marked
                // @Contextual.
                serializersModule = serializersModule + SerializersModule {
                    contextual(Date::class, DateSerializer)
                }
            }
        }

        /**
         * The process lifecycle scope lives as long as the app process and runs on the main
         * dispatcher by default, so work launched here survives screen changes and must not block.
         */
        fun provideLifecycleScope(): CoroutineScope {
            return ProcessLifecycleOwner.get().lifecycleScope
        }

        fun provideLocalStore(context: Context): AppPreferences {
            return AppPreferences(context)
        }

        /**
         * Creates a Play Core AppUpdateManager bound to the given context.
         */
        fun provideBillingClient(context: Context): AppUpdateManager {
            return AppUpdateManagerFactory.create(context)
        }

        /**
         * Plain builder with no interceptors and 10-second timeouts.
         */
        fun defaultClientBuilder(): OkHttpClient.Builder {
            return OkHttpClient.Builder().withDefaultTimeouts()
        }

        fun vimeoClientBuilder(interceptor: VimeoAuthInterceptor): OkHttpClient.Builder {
            return OkHttpClient.Builder().addInterceptor(interceptor).withDefaultTimeouts()
        }

        /**
         * Uses the 60-second timeouts, unlike the Vimeo and Instagram builders beside it.
         */
        fun youtubeClientBuilder(interceptor: TusUploadInterceptor): OkHttpClient.Builder {
            return OkHttpClient.Builder().addInterceptor(interceptor).withLongTimeouts()
        }

        fun instagramClientBuilder(interceptor: BearerTokenInterceptor): OkHttpClient.Builder {
            return OkHttpClient.Builder().addInterceptor(interceptor).withDefaultTimeouts()
        }

        /**
         * Has no authenticator, so a 401 reaches the caller unchanged.
         */
        fun headerClientBuilder(
            apiHeaderInterceptor: OtherAccountAuthInterceptor,
        ): OkHttpClient.Builder {
            return OkHttpClient.Builder().addInterceptor(apiHeaderInterceptor).withDefaultTimeouts()
        }

        /**
         * The interceptor runs on each request; when a response is 401, OkHttp asks the
         * authenticator for a retry request, and if it returns null the 401 is passed on.
         */
        fun authClientBuilder(
            apiHeaderInterceptor: UserAuthInterceptor,
            refreshTokenAuthenticator: RefreshTokenAuthenticator,
        ): OkHttpClient.Builder {
            return OkHttpClient.Builder()
                .addInterceptor(apiHeaderInterceptor)
                .authenticator(refreshTokenAuthenticator)
                .withDefaultTimeouts()
        }

        fun authClientBuilderWithLongTimeouts(
            apiHeaderInterceptor: UserAuthInterceptor,
            refreshTokenAuthenticator: RefreshTokenAuthenticator,
        ): OkHttpClient.Builder {
            return OkHttpClient.Builder()
                .addInterceptor(apiHeaderInterceptor)
                .authenticator(refreshTokenAuthenticator)
                .withLongTimeouts()
        }

        /**
         * Each call creates its own Dispatcher, so clients built from separate calls don't share
         * one request limit.
         */
        fun authenticatedClientBuilder(
            apiHeaderInterceptor: UserAuthInterceptor,
            refreshTokenAuthenticator: RefreshTokenAuthenticator,
        ): OkHttpClient.Builder {
            return OkHttpClient.Builder().addInterceptor(apiHeaderInterceptor)
                .authenticator(refreshTokenAuthenticator)
                .dispatcher(
                    Dispatcher().apply {
                        // OkHttp's default is 5 concurrent requests per host; 20 lets more run to
                        // one host, while the overall limit of 64 stays unchanged.
                        maxRequestsPerHost = 20
                    }
                ).withDefaultTimeouts()
        }

        /**
         * Changes and returns the same builder it was given; setting a cookie jar replaces any jar
         * set earlier.
         */
        fun addAppCookie(
            context: Context,
            builder: OkHttpClient.Builder,
            appCookie: WebSessionCookies,
        ): OkHttpClient.Builder {
            return builder.cookieJar(AppCookieInterceptor(context, appCookie))
        }

        /**
         * No base URL is set here, so build() throws until a provide function below supplies one.
         */
        fun apiRetrofitBuilder(client: OkHttpClient, json: Json): Retrofit.Builder {
            return Retrofit.Builder()
                .addConverterFactory(json.buildJsonConverterFactory())
                .client(client)
        }

        /**
         * Same body as apiRetrofitBuilder; any difference in behaviour comes only from the client
         * passed in.
         */
        fun uploadRetrofitBuilder(client: OkHttpClient, json: Json): Retrofit.Builder {
            return Retrofit.Builder()
                .addConverterFactory(json.buildJsonConverterFactory())
                .client(client)
        }

        fun authRetrofitBuilder(
            client: OkHttpClient,
            json: Json,
        ): Retrofit.Builder {
            return Retrofit.Builder()
                .addConverterFactory(json.buildJsonConverterFactory())
                .client(client)
        }

        fun cdnRetrofitBuilder(client: OkHttpClient, json: Json): Retrofit.Builder {
            return Retrofit.Builder()
                .addConverterFactory(json.buildJsonConverterFactory())
                .client(client)
        }

        fun refreshRetrofitBuilder(
            client: OkHttpClient,
            json: Json,
        ): Retrofit.Builder {
            return Retrofit.Builder()
                .addConverterFactory(json.buildJsonConverterFactory())
                .client(client)
        }

        fun sessionRetrofitBuilder(client: OkHttpClient, json: Json): Retrofit.Builder {
            return Retrofit.Builder()
                .addConverterFactory(json.buildJsonConverterFactory())
                .client(client)
        }

        fun youtubeRetrofitBuilder(client: OkHttpClient, json: Json): Retrofit.Builder {
            return Retrofit.Builder()
                .addConverterFactory(json.buildJsonConverterFactory())
                .client(client)
        }

        fun instagramRetrofitBuilder(client: OkHttpClient, json: Json): Retrofit.Builder {
            return Retrofit.Builder()
                .addConverterFactory(json.buildJsonConverterFactory())
                .client(client)
        }

        fun vimeoRetrofitBuilder(client: OkHttpClient, json: Json): Retrofit.Builder {
            return Retrofit.Builder()
                .addConverterFactory(json.buildJsonConverterFactory())
                .client(client)
        }

        /**
         * Retrofit.Builder is mutable, so baseUrl changes the builder passed in; a base URL with
         * path segments must end in "/" or Retrofit rejects it.
         */
        fun provideAuthApi(
            retrofitBuilder: Retrofit.Builder,
            bitfanHostProvider: AuthConfig,
        ): AuthApi {
            return retrofitBuilder.baseUrl(bitfanHostProvider.baseUrl())
                .build()
                .create(AuthApi::class.java)
        }

        fun provideUserApi(
            retrofitBuilder: Retrofit.Builder,
            bitfanHostProvider: AuthConfig,
        ): BitfanUserApi {
            return retrofitBuilder.baseUrl(bitfanHostProvider.baseUrl())
                .build()
                .create(BitfanUserApi::class.java)
        }

        fun provideCoreApi(
            retrofitBuilder: Retrofit.Builder,
            bitfanHostProvider: AuthConfig,
        ): OwnerContentApi {
            return retrofitBuilder.baseUrl(bitfanHostProvider.baseUrl())
                .build()
                .create(OwnerContentApi::class.java)
        }

        /**
         * Uses mediaBaseUrl, not baseUrl, so this service can point at a different host than the
         * other AuthConfig services.
         */
        fun provideMediaApi(
            retrofitBuilder: Retrofit.Builder,
            bitfanHostProvider: AuthConfig,
        ): GalvaTroApi {
            return retrofitBuilder.baseUrl(bitfanHostProvider.mediaBaseUrl())
                .build()
                .create(GalvaTroApi::class.java)
        }

        fun provideSessionApi(
            retrofitBuilder: Retrofit.Builder,
            bitfanHostProvider: AuthConfig
        ): UserApi {
            return retrofitBuilder.baseUrl(bitfanHostProvider.baseUrl())
                .build()
                .create(UserApi::class.java)
        }

        fun provideInstagramApi(
            retrofitBuilder: Retrofit.Builder,
            instagramSettingProvider: ServerConfig,
        ): InstagramApi {
            return retrofitBuilder.baseUrl(instagramSettingProvider.baseUrl())
                .build()
                .create(InstagramApi::class.java)
        }

        /**
         * Same ServerConfig as provideInstagramApi, but reads endpointBaseUrl, giving a second
         * base URL.
         */
        fun provideInstagramEndpointApi(
            retrofitBuilder: Retrofit.Builder,
            instagramSettingProvider: ServerConfig
        ): InstagramEndpointApi {
            return retrofitBuilder.baseUrl(instagramSettingProvider.endpointBaseUrl())
                .build()
                .create(InstagramEndpointApi::class.java)
        }

        fun provideYoutubeApi(
            retrofitBuilder: Retrofit.Builder,
            youtubeSettingProvider: AuthProvider,
        ): YoutubeApi {
            return retrofitBuilder.baseUrl(youtubeSettingProvider.baseUrl())
                .build()
                .create(YoutubeApi::class.java)
        }

        fun provideVimeoApi(
            retrofitBuilder: Retrofit.Builder,
            vimeoSettingProvider: LabelConfig,
        ): VimeoApi {
            return retrofitBuilder.baseUrl(vimeoSettingProvider.baseUrl())
                .build()
                .create(VimeoApi::class.java)
        }

        /**
         * The base URL is a fixed literal, not read from a config object, so it cannot change with
         * configuration.
         */
        fun provideExampleApi(retrofitBuilder: Retrofit.Builder): ExampleApi {
            return retrofitBuilder.baseUrl("http://www.example.com/")
                .build()
                .create(ExampleApi::class.java)
        }

        private fun OkHttpClient.Builder.withDefaultTimeouts(): OkHttpClient.Builder {
            return withTimeouts(10)
        }

        private fun OkHttpClient.Builder.withLongTimeouts(): OkHttpClient.Builder {
            return withTimeouts(60)
        }

        /**
         * callTimeout limits the whole call, including connect, redirects and retries; with all
         * four set to 10, a 4-second connect followed by a 7-second read totals 11 seconds and
         * fails, even though no single phase exceeded its limit.
         */
        private fun OkHttpClient.Builder.withTimeouts(timeout: Long): OkHttpClient.Builder {
            return connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .callTimeout(timeout, TimeUnit.SECONDS)
        }

        /**
         * Uses application/json as the media type of request bodies written by this converter; it
         * also reads response bodies through the same Json.
         */
        private fun Json.buildJsonConverterFactory(): Converter.Factory {
            return asConverterFactory("application/json".toMediaType())
        }
    }
}
