/*
 * Creates GoogleAdsProvider objects for Dagger. get reads a Context from the injected Provider at
 * call time and hands it to newInstance, so every call builds a separate, unscoped
 * GoogleAdsProvider.
 */
package com.selnetor.feature_google_ads.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAdsProvider_Factory implements Factory<GoogleAdsProvider> {
  private final Provider<Context> contextProvider;

  public GoogleAdsProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAdsProvider get() {
    // The Context is fetched per call rather than stored, so any scoping of the Context comes from
    // whoever supplied contextProvider.
    return newInstance(contextProvider.get());
  }

  public static GoogleAdsProvider_Factory create(Provider<Context> contextProvider) {
    return new GoogleAdsProvider_Factory(contextProvider);
  }

  public static GoogleAdsProvider newInstance(Context context) {
    return new GoogleAdsProvider(context);
  }
}
