/*
 * Yields FitbitSource values by calling provideFitbitSource on one module object fixed at
 * construction. get and the static provideFitbitSource both route through that module method.
 */
package com.selnetor.feature_fit_bit.di;

import com.selnetor.feature_fit_bit.domain.FitbitSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FitbitSourceModule_ProvideFitbitSourceFactory implements Factory<FitbitSource> {
  private final FitbitSourceModule module;

  public FitbitSourceModule_ProvideFitbitSourceFactory(FitbitSourceModule module) {
    this.module = module;
  }

  @Override
  public FitbitSource get() {
    return provideFitbitSource(module);
  }

  public static FitbitSourceModule_ProvideFitbitSourceFactory create(FitbitSourceModule module) {
    return new FitbitSourceModule_ProvideFitbitSourceFactory(module);
  }

  public static FitbitSource provideFitbitSource(FitbitSourceModule instance) {
    // A null result from the module method throws here rather than being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideFitbitSource());
  }
}
