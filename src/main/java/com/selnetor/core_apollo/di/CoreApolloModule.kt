/*
 * Builds a Koin module that wires a single GraphQL client for one HTTP endpoint and one WebSocket
 * endpoint, plus the client wrapper that depends on it. It registers a set of OkHttp interceptors
 * under string qualifiers. When the client singleton is first requested, it resolves them by those
 * same qualifiers and places them in one OkHttpClient. That OkHttpClient carries both HTTP queries
 * and WebSocket subscriptions.
 */
package com.selnetor.core_apollo.di

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpCallFactory
import com.apollographql.apollo3.network.okHttpClient
import com.apollographql.apollo3.network.ws.SubscriptionWsProtocol
import com.apollographql.apollo3.network.ws.WebSocketNetworkTransport
import com.selnetor.core_apollo.data.AdjustInterceptor
import com.selnetor.core_apollo.data.AppVersionInterceptor
import com.selnetor.core_apollo.data.CredentialsInterceptor
import com.selnetor.core_apollo.data.DateTimeTypeAdapter
import com.selnetor.core_apollo.data.LocaleInterceptor
import com.selnetor.core_apollo.data.PlatformInterceptor
import com.selnetor.core_apollo.data.TimeZoneInterceptor
import com.selnetor.core_apollo.data.UserAgentInterceptor
import com.selnetor.core_apollo.data.UserIdInterceptor
import com.selnetor.core_apollo.data.UserLanguageInterceptor
import com.selnetor.core_apollo.domain.ApiClient
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.utils.ApolloBackendParserInterceptor
import com.selnetor.core_utils.storage.CredentialsStorage
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Each constant ties a named registration at the end of the module to its lookup in the client
 * builder, so renaming one side alone makes resolution fail when the client is first created.
 */
private const val CREDENTIALS_INTERCEPTOR = "credentials_interceptor"
private const val LOCALE_INTERCEPTOR = "locale_interceptor"
private const val PLATFORM_INTERCEPTOR = "platform_interceptor"
private const val USER_LANGUAGE_INTERCEPTOR = "user_language_interceptor"
private const val TIME_ZONE_INTERCEPTOR = "time_zone_interceptor"
private const val USER_AGENT_INTERCEPTOR = "user_agent_interceptor"
private const val ADJUST_INTERCEPTOR = "adjust_interceptor"
private const val DATE_TIME_ADAPTER = "date_time_adapter"
private const val SUBSCRIPTION_HEADERS = "subscription_headers"
private const val USER_ID_INTERCEPTOR = "user_id_interceptor"
private const val APP_VERSION_INTERCEPTOR = "app_version_interceptor"

fun coreApolloModule(baseUrl: String, baseWssUrl: String): Module = module {

    // This runs while the module definition is being built, so the interactor module is loaded as
    // soon as coreApolloModule is called, before the returned module is started.
    loadKoinModules(
        apolloInteractorsModule()
    )

    // The constructor arguments are resolved from the container only on first use, so each of them
    // must be registered by then.
    single {
        ApiClient(
            apolloClient = get(),
            tokenInteractor = get(),
            credentialsStorage = get()
        )
    }

    // A single OkHttpClient instance serves both the HTTP call factory and the subscription
    // transport, so both paths share the same interceptors, timeouts and connection pool.
    single<ApolloClient> {
        val logging = HttpLoggingInterceptor {
            Timber.d(it)
        }
        // BASIC logs only the request line and the response code, timing and size, without headers
        // or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC)

        // OkHttp runs application interceptors in the order they are added, so the credentials
        // interceptor sees each request first. The logging network interceptor sees the request as
        // it goes out on the network. The 30-second call timeout bounds a whole HTTP call, and the
        // ping interval keeps WebSocket connections alive.
        val okHttpPlusInterceptors = OkHttpClient.Builder()
            .addInterceptor(get<CredentialsInterceptor>(named(CREDENTIALS_INTERCEPTOR)))
            .addInterceptor(get<LocaleInterceptor>(named(LOCALE_INTERCEPTOR)))
            .addInterceptor(get<TimeZoneInterceptor>(named(TIME_ZONE_INTERCEPTOR)))
            .addInterceptor(get<UserAgentInterceptor>(named(USER_AGENT_INTERCEPTOR)))
            .addInterceptor(get<AdjustInterceptor>(named(ADJUST_INTERCEPTOR)))
            .addInterceptor(get<PlatformInterceptor>(named(PLATFORM_INTERCEPTOR)))
            .addInterceptor(
                get<UserLanguageInterceptor>(
                    named(USER_LANGUAGE_INTERCEPTOR)
                )
            )
            .addInterceptor(
                get<AppVersionInterceptor>(
                    named(APP_VERSION_INTERCEPTOR)
                )
            )
            .addInterceptor(get<UserIdInterceptor>(named(USER_ID_INTERCEPTOR)))
            .callTimeout(30L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .pingInterval(30L, TimeUnit.SECONDS)
            .addNetworkInterceptor(logging)
            .build()

        ApolloClient
            .Builder()

            .serverUrl(baseUrl)
            .httpExposeErrorBody(true)
            .subscriptionNetworkTransport(
                WebSocketNetworkTransport.Builder()
                    .serverUrl(baseWssUrl)
                    .okHttpClient(okHttpPlusInterceptors)
                    .protocol(
                        SubscriptionWsProtocol.Factory(
                            connectionPayload = {
                                get<CredentialsStorage>().getCredentials()?.token?.let {
                                    // The payload is built from storage when a connection is
                                    // opened. With token "abc" it becomes {"authorization":
                                    // "Bearer abc"}. With no credentials or no token it becomes an
                                    // empty map, and the socket connects without authorization.
                                    mapOf("authorization" to "Bearer $it")
                                } ?: mapOf()
                            },
                        )
                    )
                    .build()
            )
            .addCustomScalarAdapter(DateTime.type, DateTimeTypeAdapter())
            .addInterceptor(ApolloBackendParserInterceptor())

            .okHttpCallFactory(okHttpPlusInterceptors)

            .build()
    }
    // Registration order does not matter here, because the client block resolves these singles
    // lazily.
    single(named(CREDENTIALS_INTERCEPTOR)) { CredentialsInterceptor(credentialsStorage = get()) }
    single(named(LOCALE_INTERCEPTOR)) { LocaleInterceptor() }
    single(named(TIME_ZONE_INTERCEPTOR)) { TimeZoneInterceptor() }
    single(named(USER_AGENT_INTERCEPTOR)) { UserAgentInterceptor() }
    single(named(PLATFORM_INTERCEPTOR)) { PlatformInterceptor() }
    single(named(USER_LANGUAGE_INTERCEPTOR)) { UserLanguageInterceptor() }
    single(named(ADJUST_INTERCEPTOR)) { AdjustInterceptor() }
    single(named(DATE_TIME_ADAPTER)) { DateTimeTypeAdapter() }
    // The storage this interceptor needs must come from another loaded module.
    single(named(USER_ID_INTERCEPTOR)) { UserIdInterceptor(generalDataStorage = get()) }
    single(named(APP_VERSION_INTERCEPTOR)) { AppVersionInterceptor() }
}
