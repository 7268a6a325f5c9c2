/*
 * Obtains a StepDetectorServiceSource from a fixed NativePedometerModule. get forwards to the
 * static provideStepDetectorServiceSource, which invokes the module and fails fast on a null
 * result.
 */
package com.selnetor.feature_native_pedometer.di;

import com.selnetor.feature_native_pedometer.domain.StepDetectorServiceSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NativePedometerModule_ProvideStepDetectorServiceSourceFactory implements Factory<StepDetectorServiceSource> {
  private final NativePedometerModule module;

  public NativePedometerModule_ProvideStepDetectorServiceSourceFactory(
      NativePedometerModule module) {
    this.module = module;
  }

  @Override
  public StepDetectorServiceSource get() {
    // The module method is invoked on each call; this factory stores nothing besides the module
    // reference.
    return provideStepDetectorServiceSource(module);
  }

  public static NativePedometerModule_ProvideStepDetectorServiceSourceFactory create(
      NativePedometerModule module) {
    return new NativePedometerModule_ProvideStepDetectorServiceSourceFactory(module);
  }

  public static StepDetectorServiceSource provideStepDetectorServiceSource(
      NativePedometerModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStepDetectorServiceSource());
  }
}
