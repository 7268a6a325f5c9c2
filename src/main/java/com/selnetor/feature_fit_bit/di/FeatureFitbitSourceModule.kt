/*
 * Registers the Fitbit dependencies as Koin singles: a credentials storage backed by private
 * SharedPreferences, an ApiClient built by Retrofit with an OkHttp interceptor and Moshi
 * converters, and a FitbitSource assembled from a client over the ApiClient and an authorization
 * manager. Each get() resolves by the type its constructor parameter expects, so those types
 * decide which single is injected. Each single is built once per Koin container, on first request.
 */
package com.selnetor.feature_fit_bit.di

import android.content.Context
import com.selnetor.feature_fit_bit.adapter.NestedResourceAdapterFactory
import com.selnetor.feature_fit_bit.adapter.StringToDateAdapter
import com.selnetor.feature_fit_bit.data.credentials.ClientCredentials
import com.selnetor.feature_fit_bit.data.interceptor.CredentialsInterceptor
import com.selnetor.feature_fit_bit.domain.ApiClient
import com.selnetor.feature_fit_bit.domain.FitBitClient
import com.selnetor.feature_fit_bit.domain.FitbitSource
import com.selnetor.feature_fit_bit.domain.auth.FitBitAuthorizationClient
import com.selnetor.feature_fit_bit.domain.auth.FitBitAuthorizationManager
import com.selnetor.feature_fit_bit.utils.FitBitCredentialsStorage
import com.selnetor.feature_fit_bit.utils.FitBitCredentialsStorageImpl
import com.squareup.moshi.Moshi
import java.util.Date
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Fitbit Web API address; the system property points the app at another server.
 */
private val FITBIT_API_URL get() = System.getProperty("selnetor.fitbit.url", "https://api.fitbit.com/")

/**
 * The SharedPreferences file name. Changing it would leave credentials already saved under this
 * name unread.
 */
private const val FITBIT_PREFERENCES = "com.selnetor.feature_fit_bit"

fun featureFitbitSourceModule() = module {
    // Also requested by the old-app data migration.
    single<FitBitCredentialsStorage> {
        // MODE_PRIVATE keeps the preferences file readable by this app only.
        FitBitCredentialsStorageImpl(
            androidContext().getSharedPreferences(FITBIT_PREFERENCES, Context.MODE_PRIVATE)
        )
    }

    // Every request carries the stored access token as a bearer header.
    single<ApiClient> {
        // FITBIT_API_URL is read only when this single is first built, so the system property must
        // be set before then to take effect. Retrofit requires the base URL to end with a slash.
        Retrofit.Builder()
            .baseUrl(FITBIT_API_URL)
            .client(OkHttpClient.Builder().addInterceptor(CredentialsInterceptor(get())).build())
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder()
                        .add(NestedResourceAdapterFactory())
                        .add(Date::class.java, StringToDateAdapter())
                        .build()
                )
            )
            .build()
            .create(ApiClient::class.java)
    }

    single {
        // Not bound to an interface, so consumers request it as FitbitSource itself.
        FitbitSource(
            FitBitClient(get()),
            FitBitAuthorizationManager(
                get(),
                FitBitAuthorizationClient(
                    // The values the app's earlier Fitbit authorization used.
                    ClientCredentials(
                        clientId = "YOUR_CLIENT_ID",
                        clientSecret = "YOUR_CLIENT_SECRET",
                        redirectUrl = "com.selnetor://redirect"
                    ),
                    get()
                )
            )
        )
    }
}
