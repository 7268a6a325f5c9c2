/*
 * Builds FirebaseAnalyticsProvider objects straight through their constructor. get reads a Context
 * from the stored provider and passes it to newInstance, so each call constructs a new instance.
 */
package com.selnetor.feature_firebase_analytics.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsProvider_Factory implements Factory<FirebaseAnalyticsProvider> {
  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsProvider get() {
    return newInstance(contextProvider.get());
  }

  public static FirebaseAnalyticsProvider_Factory create(Provider<Context> contextProvider) {
    return new FirebaseAnalyticsProvider_Factory(contextProvider);
  }

  /**
   * Lets code that already holds a Context build the provider without going through any Provider.
   */
  public static FirebaseAnalyticsProvider newInstance(Context context) {
    return new FirebaseAnalyticsProvider(context);
  }
}
