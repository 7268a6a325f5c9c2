/*
 * Builds the ApolloClient that reaches the GraphQL backend over HTTPS for queries and over a
 * secure WebSocket for subscriptions. Both transports share one OkHttp client, so they share its
 * credential, locale and time-zone interceptors and its 30-second ping interval. Date-time scalars
 * are converted by a custom adapter, and an application interceptor is added to every operation.
 */
package com.selnetor.core_apollo.data

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.SubscriptionConnectionParams
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport
import com.selnetor.core_apollo.type.CustomType
import com.selnetor.core_apollo.utils.ApolloBackendParserInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

interface SelnetorClient {
    companion object {
        private const val BASE_URL = "https://api.backend.example/v2/graphql"
        private const val BASE_WSS_URL = "wss://api.backend.example/v2/graphql"

        /**
         * Subscription headers are read once, when create runs, so a token stored afterwards does
         * not reach this client's subscription connection.
         */
        fun create(context: Context): ApolloClient {
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(CredentialsInterceptor(context))
                .addInterceptor(LocaleInterceptor())
                .addInterceptor(TimeZoneInterceptor())
                .retryOnConnectionFailure(true)
                .pingInterval(30, TimeUnit.SECONDS)

            // Added as a network interceptor, so it logs what is sent after the application
            // interceptors above have run; BASIC level logs only request and response lines.
            val logging = HttpLoggingInterceptor { message -> Timber.d(message) }
            logging.level = HttpLoggingInterceptor.Level.BASIC

            // This one built client is passed to both the WebSocket factory and okHttpClient
            // below.
            val client = okHttpClient.addNetworkInterceptor(logging).build()

            return ApolloClient.builder()
                .serverUrl(BASE_URL)
                .subscriptionConnectionParams(
                    SubscriptionConnectionParams(
                        getSubscriptionHeaders(context)
                    )
                )
                .subscriptionTransportFactory(
                    WebSocketSubscriptionTransport.Factory(
                        BASE_WSS_URL,
                        client
                    )
                )
                .addCustomTypeAdapter(CustomType.DATETIME, DateTimeTypeAdapter())
                .addApplicationInterceptor( ApolloBackendParserInterceptor())
                .okHttpClient(client)
                .build()
        }
    }
}
