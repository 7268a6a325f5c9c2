/*
 * Dagger module that exposes unscoped storages, each fetched through its class's get(context)
 * factory on every request. Three providers hand back a storage under its data type by calling the
 * sibling storage provider. FirebaseVersionsUpdateInfo, AuthProgress and GeneralData are provided
 * this way, and this compiles only because each storage type is assignable to that type.
 */
package com.selnetor.core_utils.di

import android.content.Context
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.FirebaseVersionsUpdateInfoStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.storage.app_data.FirebaseVersionsUpdateInfo
import com.selnetor.core_utils.storage.auth_progress.AuthProgress
import com.selnetor.core_utils.storage.general_data.GeneralData
import dagger.Module
import dagger.Provides
import javax.inject.Inject

@Module
class StorageModule @Inject constructor(private val context: Context) {

    @Provides
    fun provideAuthProgressStorage(): AuthProgressStorage = AuthProgressStorage.get(context)

    @Provides
    fun provideFirebaseVersionsUpdateInfoStorage(): FirebaseVersionsUpdateInfoStorage =
        FirebaseVersionsUpdateInfoStorage.get(context)

    /**
     * Calls the sibling method directly rather than through the graph, so it returns that method's
     * own get(context) result.
     */
    @Provides
    fun provideFirebaseVersionsUpdateInfo(): FirebaseVersionsUpdateInfo = provideFirebaseVersionsUpdateInfoStorage()

    @Provides
    fun provideAuthProgress(): AuthProgress = provideAuthProgressStorage()

    @Provides
    fun provideGeneralDataStorage(): GeneralDataStorage = GeneralDataStorage.get(context)

    @Provides
    fun provideGeneralData(): GeneralData = provideGeneralDataStorage()

    @Provides
    fun provideCredentialsStorage(): CredentialsStorage = CredentialsStorage.get(context)
}
