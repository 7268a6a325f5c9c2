/*
 * Creates NativePedometerModule objects for Dagger. Each get resolves a Context from
 * contextProvider and passes it to newInstance, giving a fresh module per call.
 */
package com.selnetor.feature_native_pedometer.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativePedometerModule_Factory implements Factory<NativePedometerModule> {
  private final Provider<Context> contextProvider;

  public NativePedometerModule_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NativePedometerModule get() {
    return newInstance(contextProvider.get());
  }

  public static NativePedometerModule_Factory create(Provider<Context> contextProvider) {
    return new NativePedometerModule_Factory(contextProvider);
  }

  public static NativePedometerModule newInstance(Context context) {
    // Static so other factories or components can build the module directly when they already hold
    // a Context.
    return new NativePedometerModule(context);
  }
}
