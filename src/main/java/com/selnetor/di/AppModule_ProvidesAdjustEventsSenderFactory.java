/*
 * Builds the AnalyticsEventsReporter by handing an AdjustAnalyticsProvider to
 * AppModule.providesAdjustEventsSender. The constructor only stores the Provider, and get()
 * resolves it just before calling the module. Any caching around that Provider therefore decides
 * which Adjust instance the reporter receives.
 */
package com.selnetor.di;

import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReporter;
import com.selnetor.feature_adjust_analytics.domain.AdjustAnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAdjustEventsSenderFactory implements Factory<AnalyticsEventsReporter> {
  private final AppModule module;

  private final Provider<AdjustAnalyticsProvider> adjustAnalyticsProvider;

  public AppModule_ProvidesAdjustEventsSenderFactory(AppModule module,
      Provider<AdjustAnalyticsProvider> adjustAnalyticsProvider) {
    this.module = module;
    this.adjustAnalyticsProvider = adjustAnalyticsProvider;
  }

  @Override
  public AnalyticsEventsReporter get() {
    return providesAdjustEventsSender(module, adjustAnalyticsProvider.get());
  }

  public static AppModule_ProvidesAdjustEventsSenderFactory create(AppModule module,
      Provider<AdjustAnalyticsProvider> adjustAnalyticsProvider) {
    return new AppModule_ProvidesAdjustEventsSenderFactory(module, adjustAnalyticsProvider);
  }

  public static AnalyticsEventsReporter providesAdjustEventsSender(AppModule instance,
      AdjustAnalyticsProvider adjustAnalyticsProvider) {
    // A null reporter from the module raises a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAdjustEventsSender(adjustAnalyticsProvider));
  }
}
