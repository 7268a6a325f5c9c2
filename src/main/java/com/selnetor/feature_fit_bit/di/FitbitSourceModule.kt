/*
 * Dagger module that supplies FitbitSource built from the Context given to the module's
 * constructor.
 */
package com.selnetor.feature_fit_bit.di

import android.content.Context
import com.selnetor.feature_fit_bit.domain.FitbitSource
import dagger.Module
import dagger.Provides
import javax.inject.Inject
import javax.inject.Singleton

@Module
class FitbitSourceModule @Inject constructor(
        private val context: Context
) {

    @Singleton
    @Provides
    fun provideFitbitSource(): FitbitSource {
        return FitbitSource(context)
    }
}
