/*
 * Builds the Koin module that binds each data repository interface to its implementation and wires
 * it to interactors, storages, Room data sources and the Android context. Nearly every binding is
 * a lazy singleton, so one shared instance is built the first time it is requested, and the order
 * of declarations has no effect on the order of construction. Repositories also depend on each
 * other: StepsDataRepository feeds the steps-history and delete/logout repositories, and
 * UserProfileDataRepository feeds the auth and diagnostics repositories. Any dependency not
 * declared here must come from another module loaded in the same Koin application, or resolution
 * fails.
 */
package com.selnetor.core_data_repository.di

import com.google.gson.Gson
import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor
import com.selnetor.core_apollo.domain.ApiClient
import com.selnetor.core_apollo.domain.DailyDataInteractor
import com.selnetor.core_apollo.domain.DeleteLogOutAccountInteractor
import com.selnetor.core_apollo.domain.EmailInteractor
import com.selnetor.core_apollo.domain.FacebookAuthInteractor
import com.selnetor.core_apollo.domain.GoogleAuthInteractor
import com.selnetor.core_apollo.domain.LeaderboardsInteractor
import com.selnetor.core_apollo.domain.LoginInteractor
import com.selnetor.core_apollo.domain.SignUpInteractor
import com.selnetor.core_apollo.domain.StepHistoryInteractor
import com.selnetor.core_apollo.domain.StepsInteractor
import com.selnetor.core_apollo.domain.TokenInteractor
import com.selnetor.core_apollo.domain.UpdateProfileInteractor
import com.selnetor.core_apollo.domain.UserProfileInteractor
import com.selnetor.core_data_repository.impl.AuthDataRepositoryImpl
import com.selnetor.core_data_repository.impl.DailyDataRepositoryImpl
import com.selnetor.core_data_repository.impl.DeleteAndLogoutDataRepositoryImpl
import com.selnetor.core_data_repository.impl.DiagnosticInfoRepositoryImpl
import com.selnetor.core_data_repository.impl.EmailDataRepositoryImpl
import com.selnetor.core_data_repository.impl.LeaderboardRepositoryImpl
import com.selnetor.core_data_repository.impl.RegionsRepositoryImpl
import com.selnetor.core_data_repository.impl.StepsDataRepositoryImpl
import com.selnetor.core_data_repository.impl.StepsHistoryDataRepositoryImpl
import com.selnetor.core_data_repository.impl.TokenDataRepositoryImpl
import com.selnetor.core_data_repository.impl.TokenMigrationRepositoryImpl
import com.selnetor.core_data_repository.impl.UserProfileDataRepositoryImpl
import com.selnetor.core_data_repository.repository.AuthDataRepository
import com.selnetor.core_data_repository.repository.DailyDataRepository
import com.selnetor.core_data_repository.repository.DeleteAndLogoutDataRepository
import com.selnetor.core_data_repository.repository.DiagnosticInfoRepository
import com.selnetor.core_data_repository.repository.EmailDataRepository
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_data_repository.repository.RegionsRepository
import com.selnetor.core_data_repository.repository.StepsDataRepository
import com.selnetor.core_data_repository.repository.StepsHistoryDataRepository
import com.selnetor.core_data_repository.repository.TokenDataRepository
import com.selnetor.core_data_repository.repository.TokenMigrationRepository
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_data_repository.workmanager.DataRepositoryWorkManager
import com.selnetor.core_database.data.repository.DailyStepsRoomDataSource
import com.selnetor.core_database.data.repository.GeneralRoomDataSource
import com.selnetor.core_database.data.repository.StepsHistoryRoomDataSource
import com.selnetor.core_database.di.coreDatabaseModule
import com.selnetor.core_step_sources.manager.StepDataSource
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The module body runs as soon as this function is called, so each call also loads the database
 * module into the global Koin context. Calling it twice loads that module again.
 */
fun coreDataRepository() = module {

    loadKoinModules(coreDatabaseModule())

    // This definition shares the single StepsDataRepository instance with the delete/logout
    // repository and needs the Room history source from the database module loaded above.
    single<StepsHistoryDataRepository> {
        StepsHistoryDataRepositoryImpl(
            get<StepsDataRepository>(),
            get<StepsHistoryRoomDataSource>(),
            get<StepHistoryInteractor>()
        )
    }

    // The first time this is resolved it also builds StepsDataRepository, and through it the work
    // manager and a DailyDataRepository, if they do not exist yet.
    single<DeleteAndLogoutDataRepository> {
        DeleteAndLogoutDataRepositoryImpl(
            get<CredentialsStorage>(),
            get<AuthProgressStorage>(),
            get<GeneralDataStorage>(),
            get<GeneralRoomDataSource>(),
            get<DeleteLogOutAccountInteractor>(),
            get<StepsDataRepository>(),
            get<AnalyticsInteractor>(),
        )
    }

    // Unlike the other bindings, this is a factory, so every get returns a new instance. Its only
    // consumer here is the StepsDataRepository singleton, which keeps the one instance it received
    // for its whole lifetime.
    factory<DailyDataRepository> {
        DailyDataRepositoryImpl(get<DailyDataInteractor>())
    }

    single<UserProfileDataRepository> {
        UserProfileDataRepositoryImpl(
            get<UserProfileInteractor>(),
            get<UpdateProfileInteractor>(),
            get<GeneralDataStorage>()
        )
    }

    // Gson is bound under its own type with no interface, so callers must ask for Gson directly.
    // No definition in this module consumes it.
    single { Gson() }

    single<RegionsRepository> {
        RegionsRepositoryImpl(
            get<ApiClient>()
        )
    }

    // androidContext() throws if Koin was started without an Android context. The same applies to
    // the work manager and token migration bindings.
    single<DiagnosticInfoRepository> {
        DiagnosticInfoRepositoryImpl(
            androidContext(),
            get<CredentialsStorage>(),
            get<GeneralDataStorage>(),
            get<UserProfileDataRepository>()
        )
    }

    // This shares the single UserProfileDataRepository with the diagnostics repository, so profile
    // state cached there is seen by both.
    single<AuthDataRepository> {
        AuthDataRepositoryImpl(
            get<CredentialsStorage>(),
            get<GeneralDataStorage>(),
            get<FacebookAuthInteractor>(),
            get<GoogleAuthInteractor>(),
            get<SignUpInteractor>(),
            get<LoginInteractor>(),
            get<UserProfileDataRepository>()
        )
    }


    // Most other repositories depend on this one, and it depends on no other repository singleton.
    // The dependency graph therefore has no cycle, which Koin could not resolve.
    single<StepsDataRepository> {
        StepsDataRepositoryImpl(
            get<GeneralDataStorage>(),
            get<DailyStepsRoomDataSource>(),
            get<StepDataSource>(),
            get<StepsInteractor>(),
            get<DataRepositoryWorkManager>(),
            get<AnalyticsInteractor>(),
            get<DailyDataRepository>()
        )
    }

    single<LeaderboardRepository> {
        LeaderboardRepositoryImpl(
            get<LeaderboardsInteractor>()
        )
    }

    // The concrete class is bound to itself with no interface, so callers must ask for
    // DataRepositoryWorkManager directly.
    single<DataRepositoryWorkManager> {
        DataRepositoryWorkManager(
            androidContext()
        )
    }

    single<EmailDataRepository> {
        EmailDataRepositoryImpl(
            get<EmailInteractor>()
        )
    }

    single<TokenDataRepository> {
        TokenDataRepositoryImpl(
            get<TokenInteractor>(),
            get<CredentialsStorage>()
        )
    }

    // The first resolution builds the delete/logout repository and its whole StepsDataRepository
    // chain, even if only token migration is needed.
    single<TokenMigrationRepository> {
        TokenMigrationRepositoryImpl(
            androidContext(),
            get<CredentialsStorage>(),
            get<TokenInteractor>(),
            get<DeleteAndLogoutDataRepository>()
        )
    }
}
