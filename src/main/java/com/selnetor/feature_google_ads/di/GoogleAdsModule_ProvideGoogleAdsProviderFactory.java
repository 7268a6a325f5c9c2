/*
 * Supplies GoogleAdsProvider values by asking the single module object given at construction for
 * one through provideGoogleAdsProvider on each get call. The static method does the same for
 * callers that already hold a module.
 */
package com.selnetor.feature_google_ads.di;

import com.selnetor.feature_google_ads.domain.GoogleAdsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleAdsModule_ProvideGoogleAdsProviderFactory implements Factory<GoogleAdsProvider> {
  private final GoogleAdsModule module;

  public GoogleAdsModule_ProvideGoogleAdsProviderFactory(GoogleAdsModule module) {
    this.module = module;
  }

  @Override
  public GoogleAdsProvider get() {
    return provideGoogleAdsProvider(module);
  }

  public static GoogleAdsModule_ProvideGoogleAdsProviderFactory create(GoogleAdsModule module) {
    return new GoogleAdsModule_ProvideGoogleAdsProviderFactory(module);
  }

  public static GoogleAdsProvider provideGoogleAdsProvider(GoogleAdsModule instance) {
    // Throws if the module returns null, so injected code never receives a null provider.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleAdsProvider());
  }
}
