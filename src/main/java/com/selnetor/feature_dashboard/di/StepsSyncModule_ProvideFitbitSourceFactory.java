/*
 * Supplies a FitbitSource from StepsSyncModule.provideFitbitSource, which takes no inputs. Nothing
 * is cached, and DaggerStepsSyncComponent calls the static method directly each time it builds a
 * StepSourceManager.
 */
package com.selnetor.feature_dashboard.di;

import com.selnetor.feature_fit_bit.domain.FitbitSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StepsSyncModule_ProvideFitbitSourceFactory implements Factory<FitbitSource> {
  private final StepsSyncModule module;

  public StepsSyncModule_ProvideFitbitSourceFactory(StepsSyncModule module) {
    this.module = module;
  }

  @Override
  public FitbitSource get() {
    return provideFitbitSource(module);
  }

  public static StepsSyncModule_ProvideFitbitSourceFactory create(StepsSyncModule module) {
    return new StepsSyncModule_ProvideFitbitSourceFactory(module);
  }

  public static FitbitSource provideFitbitSource(StepsSyncModule instance) {
    // Throws NullPointerException if the module returns null, so StepSourceManager construction
    // fails here rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideFitbitSource());
  }
}
