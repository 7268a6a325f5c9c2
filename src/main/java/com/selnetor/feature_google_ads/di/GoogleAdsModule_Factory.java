/*
 * Creates GoogleAdsModule objects. create stores a Context provider, and each get takes a Context
 * from it and passes it to newInstance, which calls the module constructor, so a new module is
 * built on every call.
 */
package com.selnetor.feature_google_ads.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAdsModule_Factory implements Factory<GoogleAdsModule> {
  private final Provider<Context> contextProvider;

  public GoogleAdsModule_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAdsModule get() {
    return newInstance(contextProvider.get());
  }

  public static GoogleAdsModule_Factory create(Provider<Context> contextProvider) {
    return new GoogleAdsModule_Factory(contextProvider);
  }

  public static GoogleAdsModule newInstance(Context context) {
    return new GoogleAdsModule(context);
  }
}
