/*
 * Koin module that wires the application, the view models and the notification handler. The
 * application and each view model are factories, so every request builds a new instance, with
 * constructor arguments resolved by type through get(). NotificationsHandler is a single, so the
 * Context passed in applies only on first resolution and later callers share that instance.
 */
package com.selnetor.di

import com.selnetor.MainViewModel
import com.selnetor.MainViewModelImpl
import com.selnetor.SelnetorApplication
import com.selnetor.domain.notifications.NotificationsHandler
import com.selnetor.presentation.composable.choose_region.ChooseRegionCodeViewModel
import com.selnetor.presentation.composable.choose_region.ChooseRegionCodeViewModelImpl
import com.selnetor.presentation.composable.error.ServerProblemViewModel
import com.selnetor.presentation.composable.error.ServerProblemViewModelImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

fun appModule() = module {
    // The cast fails when this is resolved if the running Application is not a SelnetorApplication.
    factory { (androidApplication() as SelnetorApplication) }

    factory<MainViewModel> {
        // Each get() is resolved by its parameter type, so a missing definition fails only when
        // MainViewModel is requested.
        MainViewModelImpl(get(), get(), get(), get(), get(), get(), get(), get(),  get(), get(), get())
    }

    factory<ServerProblemViewModel> {
        ServerProblemViewModelImpl(get(), get())
    }

    factory<ChooseRegionCodeViewModel> {
        ChooseRegionCodeViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The Context is passed in as a definition parameter
    single<NotificationsHandler> { params -> NotificationsHandler(
        params.get(),
        get(),
        get(),
    ) }
}
