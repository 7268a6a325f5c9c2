/*
 * Declares a Koin module that supplies OldAppDataMigration, built from the Android context and six
 * storages and repositories that the same dependency graph must already provide, since each get
 * call resolves them by type.
 */
package com.selnetor.feature_migration.di

import com.selnetor.core_data_repository.repository.AuthDataRepository
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.feature_fit_bit.utils.FitBitCredentialsStorage
import com.selnetor.feature_migration.data.OldAppDataMigrationImpl
import com.selnetor.feature_migration.domain.OldAppDataMigration

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

fun featureMigrationModule() = module {

    // Registered as a factory, so each injection builds a new OldAppDataMigrationImpl instead of
    // sharing one instance.
    factory<OldAppDataMigration> {
        OldAppDataMigrationImpl(
            context = androidContext(),
            authProgress = get<AuthProgressStorage>(),
            generalData = get<GeneralDataStorage>(),
            authDataRepository = get<AuthDataRepository>(),
            fitBitCredentialsStorage = get<FitBitCredentialsStorage>(),
            credentialsStorage = get<CredentialsStorage>(),
            userProfileDataRepository = get<UserProfileDataRepository>()
        )
    }

}
