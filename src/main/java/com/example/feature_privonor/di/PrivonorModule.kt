/*
 * Registers PrivonorProvider in Koin as a single shared instance, and the default FirebaseApp is
 * initialized with the Android context just before that provider is first created.
 */
package com.example.feature_privonor.di

import com.example.feature_privonor.doman.PrivonorProvider
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

fun featurePrivonorModule(): Module = module {
    single { FirebaseApp.initializeApp(androidContext()); PrivonorProvider(androidContext()) }
}
