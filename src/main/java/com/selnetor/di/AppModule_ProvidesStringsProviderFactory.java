/*
 * Creates a StringsProvider from the Application by calling AppModule.providesStringsProvider. The
 * Application comes from a Provider that is resolved on each get() rather than at construction. A
 * null result from the module fails with a NullPointerException.
 */
package com.selnetor.di;

import android.app.Application;

import com.selnetor.core_utils.utils.StringsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesStringsProviderFactory implements Factory<StringsProvider> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesStringsProviderFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StringsProvider get() {
    // Each call resolves the Application and asks the module again; this class keeps no result.
    return providesStringsProvider(module, applicationProvider.get());
  }

  public static AppModule_ProvidesStringsProviderFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesStringsProviderFactory(module, applicationProvider);
  }

  public static StringsProvider providesStringsProvider(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesStringsProvider(application));
  }
}
