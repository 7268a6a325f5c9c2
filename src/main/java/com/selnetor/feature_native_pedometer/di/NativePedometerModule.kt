/*
 * Dagger module that builds both pedometer sources from one Context and provides each as a
 * singleton within its component.
 */
package com.selnetor.feature_native_pedometer.di

import android.content.Context
import com.selnetor.feature_native_pedometer.domain.StepCounterServiceSource
import com.selnetor.feature_native_pedometer.domain.StepDetectorServiceSource
import dagger.Module
import dagger.Provides
import javax.inject.Inject
import javax.inject.Singleton

@Module
class NativePedometerModule @Inject constructor(private val context: Context) {

    /**
     * Both sources use the Context constructor, so their lazy job schedulers have a context to
     * read.
     */
    @Provides
    @Singleton
    fun provideStepCounterServiceSource() = StepCounterServiceSource(context)

    @Provides
    @Singleton
    fun provideStepDetectorServiceSource() = StepDetectorServiceSource(context)
}
