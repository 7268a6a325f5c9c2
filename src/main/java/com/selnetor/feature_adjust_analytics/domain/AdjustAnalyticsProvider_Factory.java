/*
 * Creates AdjustAnalyticsProvider through its constructor, taking the Application from a Provider
 * at each get(). No instance is kept, so two get() calls yield two distinct providers.
 */
package com.selnetor.feature_adjust_analytics.domain;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustAnalyticsProvider_Factory implements Factory<AdjustAnalyticsProvider> {
  private final Provider<Application> applicationProvider;

  public AdjustAnalyticsProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdjustAnalyticsProvider get() {
    // The Application is fetched from the Provider on every call rather than once in the
    // constructor.
    return newInstance(applicationProvider.get());
  }

  public static AdjustAnalyticsProvider_Factory create(Provider<Application> applicationProvider) {
    return new AdjustAnalyticsProvider_Factory(applicationProvider);
  }

  /**
   * Lets a caller that already holds an Application build the provider without wrapping it in a
   * Provider.
   */
  public static AdjustAnalyticsProvider newInstance(Application application) {
    return new AdjustAnalyticsProvider(application);
  }
}
