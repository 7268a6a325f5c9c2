/*
 * Registers the core utility singletons in a Koin module: a strings provider, a feature flag
 * manager, several preference-backed storages and an authentication-state recognizer built from
 * three of those storages plus the feature flag manager. Each storage receives its own Preferences
 * DataStore from createDataStore, keyed by a file name below, and most also receive one string key
 * inside that file. Koin resolves dependencies when an instance is first built, so the order of
 * declarations does not matter. An Android context must be supplied to Koin before any definition
 * that calls androidContext() is resolved.
 */
package com.selnetor.core_utils.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.AuthWithEmailStorage
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.FirebaseVersionsUpdateInfoStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.storage.IsUserAuthenticatedOrNotRecognizer
import com.selnetor.core_utils.storage.IsUserAuthenticatedOrNotRecognizerImpl
import com.selnetor.core_utils.utils.FeatureFlagManager
import com.selnetor.core_utils.utils.StringResource
import com.selnetor.core_utils.utils.StringResourceImpl
import com.selnetor.core_utils.utils.StringsProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Each storage needs its own file name, because every single opens a separate DataStore on the
 * file derived from that name; renaming one points the storage at a new empty file and leaves
 * saved data behind.
 */
private const val AUTH_PROGRESS_PREFS_FILE_NAME = "com.selnetor.core_utils_auth_progress"
private const val AUTH_PROGRESS_PREFS_STATE_KEY = "auth_progress"

private const val FIREBASE_VERSION_UPDATE_PREFS_FILE_NAME = "com.selnetor.core_utils_firebase_versions_update_info"
private const val FIREBASE_VERSION_UPDATE_PREFS_STATE_KEY = "data"

private const val GENERAL_DATA_PREFS_FILE_NAME = "com.selnetor.core_utils_general_storage"
private const val GENERAL_DATA_PREFS_STATE_KEY = "general_data"

/**
 * No state key is defined here, since CredentialsStorage receives only the DataStore.
 */
private const val CREDENTIALS_PREFS_FILE_NAME = "com.selnetor.core_utils_data"

private const val AUTH_WITH_EMAIL_FILE_NAME = "com.selnetor.core_utils_auth_with_email"
private const val AUTH_WITH_EMAIL_PREFS_STATE_KEY = "auth_with_email"


/**
 * Every definition is a single, so each storage and its DataStore is built once per Koin
 * container.
 */
fun coreUtilsModule() = module {
    single { StringsProvider(androidContext()) }

    // Each get resolves the singleton declared further down in this module; a missing definition
    // fails only when the recognizer is first requested.
    single<IsUserAuthenticatedOrNotRecognizer> {
        IsUserAuthenticatedOrNotRecognizerImpl(
            get<CredentialsStorage>(),
            get<AuthProgressStorage>(),
            get<GeneralDataStorage>(),
            get<FeatureFlagManager>()
        )
    }

    single { FeatureFlagManager() }

    // This is the only storage that receives the context as well as its DataStore.
    single {
        AuthProgressStorage(
            context = androidContext(),
            dataStore = createDataStore(androidContext(), AUTH_PROGRESS_PREFS_FILE_NAME),
            preferencesStateKey = stringPreferencesKey(AUTH_PROGRESS_PREFS_STATE_KEY)
        )
    }

    single {
        FirebaseVersionsUpdateInfoStorage(
            dataStore = createDataStore(androidContext(), FIREBASE_VERSION_UPDATE_PREFS_FILE_NAME),
            preferencesStateKey = stringPreferencesKey(FIREBASE_VERSION_UPDATE_PREFS_STATE_KEY)
        )
    }

    single {
        GeneralDataStorage(
            dataStore = createDataStore(androidContext(), GENERAL_DATA_PREFS_FILE_NAME),
            preferencesStateKey = stringPreferencesKey(GENERAL_DATA_PREFS_STATE_KEY)
        )
    }

    single {
        CredentialsStorage(createDataStore(androidContext(), CREDENTIALS_PREFS_FILE_NAME))
    }

    single {
        AuthWithEmailStorage(
            dataStore = createDataStore(androidContext(), AUTH_WITH_EMAIL_FILE_NAME),
            preferencesStateKey = stringPreferencesKey(AUTH_WITH_EMAIL_PREFS_STATE_KEY)
        )
    }

    // The untyped get() resolves the type of the StringResourceImpl constructor parameter, which
    // must be registered in a loaded module.
    single<StringResource> { StringResourceImpl(get()) }
}

// Migrates the same-named SharedPreferences file; a corrupted file is replaced with empty preferences.
private fun createDataStore(context: Context, name: String): DataStore<Preferences> =
    PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { emptyPreferences() }
        ),
        migrations = listOf(
            SharedPreferencesMigration(
                context = context,
                sharedPreferencesName = name
            )
        ),
        produceFile = { context.preferencesDataStoreFile(name) }
    )
