/*
 * Builds StepsSyncViewModel and the StepSourceManager it depends on. The Builder requires
 * CoreHealthRepositoryModule, StorageModule and StepsSyncModule; dispatcherModule and
 * coreUtilsModule are only null-checked and discarded. The component stores StepsSyncModule and
 * StorageModule so it can build pieces on demand, and it memoizes only the GetStepsUseCase
 * provider. Each getViewModel() builds a new StepSourceManager from general data, the shared use
 * case and the Google Fit and Fitbit sources, then pairs it with a steps interactor and both
 * dispatchers.
 */
package com.selnetor.feature_dashboard.di;

import com.selnetor.core_health_repository.di.CoreHealthRepositoryModule;
import com.selnetor.core_health_repository.di.CoreHealthRepositoryModule_ProvideStepsUseCaseFactory;
import com.selnetor.core_health_repository.usecase.GetStepsUseCase;
import com.selnetor.core_step_sources.manager.StepSourceManager;
import com.selnetor.core_utils.di.CoreUtilsModule;
import com.selnetor.core_utils.di.DispatcherModule;
import com.selnetor.core_utils.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.selnetor.core_utils.di.DispatcherModule_ProvidesMainDispatcherFactory;
import com.selnetor.core_utils.di.StorageModule;
import com.selnetor.core_utils.di.StorageModule_ProvideGeneralDataFactory;
import com.selnetor.feature_dashboard.domain.StepsSyncViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStepsSyncComponent {
  private DaggerStepsSyncComponent() {
  }

  public static StepsSyncComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements StepsSyncComponent.Builder {
    private CoreHealthRepositoryModule coreHealthRepositoryModule;

    private StepsSyncModule stepsSyncModule;

    private StorageModule storageModule;

    /**
     * The argument is null-checked and then dropped. Both dispatchers come from static methods, so
     * supplying a module has no effect.
     */
    @Deprecated
    @Override
    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    @Deprecated
    @Override
    public Builder coreUtilsModule(CoreUtilsModule coreUtilsModule) {
      Preconditions.checkNotNull(coreUtilsModule);
      return this;
    }

    @Override
    public Builder coreHealthRepositoryModule(
        CoreHealthRepositoryModule coreHealthRepositoryModule) {
      this.coreHealthRepositoryModule = Preconditions.checkNotNull(coreHealthRepositoryModule);
      return this;
    }

    @Override
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    @Override
    public Builder stepsSyncModule(StepsSyncModule stepsSyncModule) {
      this.stepsSyncModule = Preconditions.checkNotNull(stepsSyncModule);
      return this;
    }

    @Override
    public StepsSyncComponent build() {
      // The checks run in this order and the first missing module throws IllegalStateException. If
      // both storageModule and stepsSyncModule are unset, the error names StorageModule.
      Preconditions.checkBuilderRequirement(coreHealthRepositoryModule, CoreHealthRepositoryModule.class);
      Preconditions.checkBuilderRequirement(storageModule, StorageModule.class);
      Preconditions.checkBuilderRequirement(stepsSyncModule, StepsSyncModule.class);
      // The arguments go in constructor order (health, stepsSync, storage), which differs from the
      // order of the checks above.
      return new StepsSyncComponentImpl(coreHealthRepositoryModule, stepsSyncModule, storageModule);
    }
  }

  private static final class StepsSyncComponentImpl implements StepsSyncComponent {
    /**
     * This module is kept past construction because stepSourceManager() and getViewModel() call
     * its provide methods on demand. CoreHealthRepositoryModule is needed only in initialize() and
     * is not stored.
     */
    private final StepsSyncModule stepsSyncModule;

    private final StepsSyncComponentImpl stepsSyncComponentImpl = this;

    private final StorageModule storageModule;

    private Provider<GetStepsUseCase> provideStepsUseCaseProvider;

    private StepsSyncComponentImpl(CoreHealthRepositoryModule coreHealthRepositoryModuleParam,
        StepsSyncModule stepsSyncModuleParam, StorageModule storageModuleParam) {
      this.stepsSyncModule = stepsSyncModuleParam;
      this.storageModule = storageModuleParam;
      // initialize() runs after both fields are set. provideStepsUseCaseProvider must be non-null
      // before stepSourceManager() runs, which happens only through getViewModel() after
      // construction.
      initialize(coreHealthRepositoryModuleParam, stepsSyncModuleParam, storageModuleParam);

    }

    /**
     * Returns a new manager on each call. General data, the Google Fit source and the Fitbit
     * source are requested again every time, while the use case comes from the memoized provider
     * and is the same object each time.
     */
    private StepSourceManager stepSourceManager() {
      return StepsSyncModule_ProvideStepSourceManagerFactory.provideStepSourceManager(stepsSyncModule, StorageModule_ProvideGeneralDataFactory.provideGeneralData(storageModule), provideStepsUseCaseProvider.get(), StepsSyncModule_ProvideGoogleFitSourceFactory.provideGoogleFitSource(stepsSyncModule), StepsSyncModule_ProvideFitbitSourceFactory.provideFitbitSource(stepsSyncModule));
    }

    private void initialize(final CoreHealthRepositoryModule coreHealthRepositoryModuleParam,
        final StepsSyncModule stepsSyncModuleParam, final StorageModule storageModuleParam) {
      // DoubleCheck keeps one GetStepsUseCase per component, shared by every StepSourceManager
      // this component builds.
      this.provideStepsUseCaseProvider = DoubleCheck.provider(CoreHealthRepositoryModule_ProvideStepsUseCaseFactory.create(coreHealthRepositoryModuleParam));
    }

    @Override
    public StepsSyncViewModel getViewModel() {
      // Each call creates a new view model and a new StepSourceManager. Two calls give two
      // managers that share one GetStepsUseCase.
      return new StepsSyncViewModel(stepSourceManager(), StepsSyncModule_ProvideStepsInteractorFactory.provideStepsInteractor(stepsSyncModule), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    }
  }
}
