/*
 * Supplies a GoogleFitSource from StepsSyncModule.provideGoogleFitSource, which takes no inputs.
 * No instance is kept, and DaggerStepsSyncComponent calls the static method directly for every
 * StepSourceManager it builds.
 */
package com.selnetor.feature_dashboard.di;

import com.selnetor.feature_google_fit.domain.GoogleFitSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StepsSyncModule_ProvideGoogleFitSourceFactory implements Factory<GoogleFitSource> {
  private final StepsSyncModule module;

  public StepsSyncModule_ProvideGoogleFitSourceFactory(StepsSyncModule module) {
    this.module = module;
  }

  @Override
  public GoogleFitSource get() {
    return provideGoogleFitSource(module);
  }

  public static StepsSyncModule_ProvideGoogleFitSourceFactory create(StepsSyncModule module) {
    return new StepsSyncModule_ProvideGoogleFitSourceFactory(module);
  }

  public static GoogleFitSource provideGoogleFitSource(StepsSyncModule instance) {
    // A null result from the module is rejected with NullPointerException before it can reach
    // StepSourceManager.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleFitSource());
  }
}
