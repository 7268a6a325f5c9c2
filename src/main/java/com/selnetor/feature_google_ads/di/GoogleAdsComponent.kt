/*
 * Singleton-scoped Dagger component built from GoogleAdsModule, exposing members injection for an
 * Activity.
 */
package com.selnetor.feature_google_ads.di

import android.app.Activity
import dagger.Component
import javax.inject.Singleton

@Component(modules = [GoogleAdsModule::class])
@Singleton
interface GoogleAdsComponent {

    fun inject(activity: Activity)

}
