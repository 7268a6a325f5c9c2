/*
 * Provides step-source objects from one Context given to the module. That Context creates the
 * Google Fit and Fitbit sources and the StepsInteractor. StepSourceManager combines both sources
 * with GeneralData and GetStepsUseCase, taken from other modules. No method here is scoped, so
 * each request gets a new instance.
 */
package com.selnetor.feature_dashboard.di

import android.content.Context
import com.selnetor.core_apollo.domain.StepsInteractor
import com.selnetor.core_health_repository.usecase.GetStepsUseCase
import com.selnetor.core_step_sources.manager.StepSourceManager
import com.selnetor.core_utils.storage.general_data.GeneralData
import com.selnetor.feature_fit_bit.domain.FitbitSource
import com.selnetor.feature_google_fit.domain.GoogleFitSource
import dagger.Module
import dagger.Provides

@Module
class StepsSyncModule(private val context: Context) {

    @Provides
    fun provideStepSourceManager(
        generalUserData: GeneralData,
        stepsUseCase: GetStepsUseCase,
        googleFitSource: GoogleFitSource,
        fitbitSource: FitbitSource
    ): StepSourceManager {
        // Dagger builds the two source arguments with the provider methods below.
        return StepSourceManager(generalUserData, stepsUseCase, googleFitSource, fitbitSource)
    }

    @Provides
    fun provideGoogleFitSource(): GoogleFitSource {
        return GoogleFitSource(context)
    }

    @Provides
    fun provideFitbitSource(): FitbitSource {
        return FitbitSource(context)
    }

    @Provides
    fun provideStepsInteractor(): StepsInteractor {
        return StepsInteractor(context)
    }
}
