/*
 * A Koin module wiring the database layer. The data sources are factories, so each injection
 * builds a new instance, but they all receive the same database through get().
 */
package com.selnetor.core_database.di

import com.selnetor.core_database.data.SelnetorDatabase
import com.selnetor.core_database.data.repository.DailyStepsRoomDataSource
import com.selnetor.core_database.data.repository.GeneralRoomDataSource
import com.selnetor.core_database.data.repository.StepsHistoryRoomDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

fun coreDatabaseModule() = module {
    factory {
        GeneralRoomDataSource(database = get())
    }

    factory<DailyStepsRoomDataSource> {
        DailyStepsRoomDataSource(database = get())
    }

    factory {
        StepsHistoryRoomDataSource(database = get())
    }

    // Registered as a single, so every data source shares one database instance built with the
    // Android context from Koin.
    single {
        SelnetorDatabase.getDatabase(androidContext())
    }
}
