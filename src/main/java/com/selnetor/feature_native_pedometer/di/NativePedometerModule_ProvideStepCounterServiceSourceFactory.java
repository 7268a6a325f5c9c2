/*
 * Obtains a StepCounterServiceSource from one NativePedometerModule. get delegates to the static
 * provideStepCounterServiceSource, which calls the module's method and rejects a null result.
 */
package com.selnetor.feature_native_pedometer.di;

import com.selnetor.feature_native_pedometer.domain.StepCounterServiceSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NativePedometerModule_ProvideStepCounterServiceSourceFactory implements Factory<StepCounterServiceSource> {
  private final NativePedometerModule module;

  public NativePedometerModule_ProvideStepCounterServiceSourceFactory(NativePedometerModule module) {
    this.module = module;
  }

  @Override
  public StepCounterServiceSource get() {
    // Runs the module method on each call, so repeated get calls can yield different sources
    // unless the module caches.
    return provideStepCounterServiceSource(module);
  }

  public static NativePedometerModule_ProvideStepCounterServiceSourceFactory create(
      NativePedometerModule module) {
    return new NativePedometerModule_ProvideStepCounterServiceSourceFactory(module);
  }

  public static StepCounterServiceSource provideStepCounterServiceSource(
      NativePedometerModule instance) {
    // A null from the module produces a NullPointerException here rather than a null injected
    // downstream.
    return Preconditions.checkNotNullFromProvides(instance.provideStepCounterServiceSource());
  }
}
