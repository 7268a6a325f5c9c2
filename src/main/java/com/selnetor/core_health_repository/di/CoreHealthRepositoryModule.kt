/*
 * Dagger module that supplies a single GetStepsUseCase, built from the Context given to the
 * module's constructor and scoped as a singleton within its component.
 */
package com.selnetor.core_health_repository.di

import android.content.Context
import com.selnetor.core_health_repository.usecase.GetStepsUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Inject
import javax.inject.Singleton

@Module
class CoreHealthRepositoryModule @Inject constructor(
    private val context: Context
){
    @Provides
    @Singleton
    fun provideStepsUseCase(): GetStepsUseCase = GetStepsUseCase(context = context)
}
