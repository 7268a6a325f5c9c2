/*
 * Builds GoogleFitSourceModule instances for Dagger. get takes an Application from the stored
 * Provider and passes it to newInstance, which constructs a new module on every call.
 */
package com.selnetor.feature_google_fit.di;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleFitSourceModule_Factory implements Factory<GoogleFitSourceModule> {
  private final Provider<Application> contextProvider;

  public GoogleFitSourceModule_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleFitSourceModule get() {
    // No caching happens here; wrap this factory in a scoping provider if a single module instance
    // is required.
    return newInstance(contextProvider.get());
  }

  public static GoogleFitSourceModule_Factory create(Provider<Application> contextProvider) {
    return new GoogleFitSourceModule_Factory(contextProvider);
  }

  public static GoogleFitSourceModule newInstance(Application context) {
    return new GoogleFitSourceModule(context);
  }
}
