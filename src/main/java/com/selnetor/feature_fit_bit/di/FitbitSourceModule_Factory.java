/*
 * Constructs FitbitSourceModule objects from a Context. create stores the Context provider, and
 * every get reads a Context from it and calls newInstance, which invokes the module constructor,
 * so no instance is reused between calls.
 */
package com.selnetor.feature_fit_bit.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FitbitSourceModule_Factory implements Factory<FitbitSourceModule> {
  private final Provider<Context> contextProvider;

  public FitbitSourceModule_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FitbitSourceModule get() {
    return newInstance(contextProvider.get());
  }

  public static FitbitSourceModule_Factory create(Provider<Context> contextProvider) {
    return new FitbitSourceModule_Factory(contextProvider);
  }

  public static FitbitSourceModule newInstance(Context context) {
    return new FitbitSourceModule(context);
  }
}
