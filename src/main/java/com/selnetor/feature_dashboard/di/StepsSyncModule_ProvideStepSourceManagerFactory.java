/*
 * Builds a StepSourceManager by passing general data, a steps use case, a Google Fit source and a
 * Fitbit source to StepsSyncModule.provideStepSourceManager. get() resolves all four providers on
 * each call. The static method takes the same values already resolved, and
 * DaggerStepsSyncComponent calls it directly. Nothing is cached here, so each get() returns
 * whatever the module produces for that call.
 */
package com.selnetor.feature_dashboard.di;

import com.selnetor.core_health_repository.usecase.GetStepsUseCase;
import com.selnetor.core_step_sources.manager.StepSourceManager;
import com.selnetor.core_utils.storage.general_data.GeneralData;
import com.selnetor.feature_fit_bit.domain.FitbitSource;
import com.selnetor.feature_google_fit.domain.GoogleFitSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StepsSyncModule_ProvideStepSourceManagerFactory implements Factory<StepSourceManager> {
  private final StepsSyncModule module;

  private final Provider<GeneralData> generalUserDataProvider;

  /**
   * The stepsUseCaseProvider can be a scoped provider while the other inputs are not. In
   * DaggerStepsSyncComponent the use case is memoized, so every manager shares one use case.
   */
  private final Provider<GetStepsUseCase> stepsUseCaseProvider;

  private final Provider<GoogleFitSource> googleFitSourceProvider;

  private final Provider<FitbitSource> fitbitSourceProvider;

  public StepsSyncModule_ProvideStepSourceManagerFactory(StepsSyncModule module,
      Provider<GeneralData> generalUserDataProvider,
      Provider<GetStepsUseCase> stepsUseCaseProvider,
      Provider<GoogleFitSource> googleFitSourceProvider,
      Provider<FitbitSource> fitbitSourceProvider) {
    this.module = module;
    this.generalUserDataProvider = generalUserDataProvider;
    this.stepsUseCaseProvider = stepsUseCaseProvider;
    this.googleFitSourceProvider = googleFitSourceProvider;
    this.fitbitSourceProvider = fitbitSourceProvider;
  }

  @Override
  public StepSourceManager get() {
    // Arguments reach the module in a fixed order: general data, use case, Google Fit source,
    // Fitbit source. Their types all differ, so a misordered call would not compile.
    return provideStepSourceManager(module, generalUserDataProvider.get(), stepsUseCaseProvider.get(), googleFitSourceProvider.get(), fitbitSourceProvider.get());
  }

  public static StepsSyncModule_ProvideStepSourceManagerFactory create(StepsSyncModule module,
      Provider<GeneralData> generalUserDataProvider,
      Provider<GetStepsUseCase> stepsUseCaseProvider,
      Provider<GoogleFitSource> googleFitSourceProvider,
      Provider<FitbitSource> fitbitSourceProvider) {
    return new StepsSyncModule_ProvideStepSourceManagerFactory(module, generalUserDataProvider, stepsUseCaseProvider, googleFitSourceProvider, fitbitSourceProvider);
  }

  public static StepSourceManager provideStepSourceManager(StepsSyncModule instance,
      GeneralData generalUserData, GetStepsUseCase stepsUseCase, GoogleFitSource googleFitSource,
      FitbitSource fitbitSource) {
    // A null manager from the module causes a NullPointerException here, so both get() and direct
    // static callers never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideStepSourceManager(generalUserData, stepsUseCase, googleFitSource, fitbitSource));
  }
}
