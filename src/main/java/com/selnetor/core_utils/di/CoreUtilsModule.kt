/*
 * Dagger module that supplies a strings provider bound to the module's Context and a singleton
 * recognizer. The recognizer is built from the credentials, auth-progress and general-data
 * storages, which the storage module in this package provides.
 */
package com.selnetor.core_utils.di

import android.content.Context
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.storage.IsUserAuthenticatedOrNotRecognizer
import com.selnetor.core_utils.storage.IsUserAuthenticatedOrNotRecognizerImpl
import com.selnetor.core_utils.utils.StringsProvider
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton

@Module
class CoreUtilsModule(private val context: Context) {

    @Provides
    @Reusable
    fun providesStringsProvider() = StringsProvider(context)

    @Provides
    @Singleton
    fun provideIsUserAuthenticatedOrNotRecognizer(
        credentialsStorage: CredentialsStorage,
        authProgressStorage: AuthProgressStorage,
        generalDataStorage: GeneralDataStorage
    ): IsUserAuthenticatedOrNotRecognizer =
        IsUserAuthenticatedOrNotRecognizerImpl(
            credentialsStorage,
            authProgressStorage,
            generalDataStorage
        )

}
