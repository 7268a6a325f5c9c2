/*
 * Supplies a StepsInteractor from StepsSyncModule.provideStepsInteractor, which takes no inputs.
 * Nothing is cached, and DaggerStepsSyncComponent calls the static method once for each
 * getViewModel() call.
 */
package com.selnetor.feature_dashboard.di;

import com.selnetor.core_apollo.domain.StepsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StepsSyncModule_ProvideStepsInteractorFactory implements Factory<StepsInteractor> {
  private final StepsSyncModule module;

  public StepsSyncModule_ProvideStepsInteractorFactory(StepsSyncModule module) {
    this.module = module;
  }

  @Override
  public StepsInteractor get() {
    return provideStepsInteractor(module);
  }

  public static StepsSyncModule_ProvideStepsInteractorFactory create(StepsSyncModule module) {
    return new StepsSyncModule_ProvideStepsInteractorFactory(module);
  }

  public static StepsInteractor provideStepsInteractor(StepsSyncModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // StepsSyncViewModel never receives a null interactor from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideStepsInteractor());
  }
}
