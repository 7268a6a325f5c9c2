/*
 * Supplies a GoogleFitSource by asking a fixed GoogleFitSourceModule for it. get and the static
 * provideGoogleFitSource both end in the module's provideGoogleFitSource, and a null result is
 * turned into an exception.
 */
package com.selnetor.feature_google_fit.di;

import com.selnetor.feature_google_fit.domain.GoogleFitSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleFitSourceModule_ProvideGoogleFitSourceFactory implements Factory<GoogleFitSource> {
  private final GoogleFitSourceModule module;

  public GoogleFitSourceModule_ProvideGoogleFitSourceFactory(GoogleFitSourceModule module) {
    this.module = module;
  }

  @Override
  public GoogleFitSource get() {
    // The module is called again on every get; any reuse of the returned source depends on the
    // module's own code.
    return provideGoogleFitSource(module);
  }

  public static GoogleFitSourceModule_ProvideGoogleFitSourceFactory create(GoogleFitSourceModule module) {
    return new GoogleFitSourceModule_ProvideGoogleFitSourceFactory(module);
  }

  public static GoogleFitSource provideGoogleFitSource(GoogleFitSourceModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null source.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleFitSource());
  }
}
