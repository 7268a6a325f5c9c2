/*
 * Supplies an AdjustAnalyticsProvider by passing an Application to
 * AdjustAnalyticsModule.provideAdjustAnalyticsProvider. get() reads the Application from its
 * Provider on every call and hands it to the static helper, which rejects a null result. Nothing
 * is cached here, so each get() returns whatever the module returns for that call.
 */
package com.selnetor.feature_adjust_analytics.di;

import android.app.Application;

import com.selnetor.feature_adjust_analytics.domain.AdjustAnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdjustAnalyticsModule_ProvideAdjustAnalyticsProviderFactory implements Factory<AdjustAnalyticsProvider> {
  private final AdjustAnalyticsModule module;

  private final Provider<Application> applicationProvider;

  public AdjustAnalyticsModule_ProvideAdjustAnalyticsProviderFactory(AdjustAnalyticsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdjustAnalyticsProvider get() {
    // The Application is resolved when get() runs, not when the factory is built, so the Provider
    // may be bound later than create() is called.
    return provideAdjustAnalyticsProvider(module, applicationProvider.get());
  }

  public static AdjustAnalyticsModule_ProvideAdjustAnalyticsProviderFactory create(
      AdjustAnalyticsModule module, Provider<Application> applicationProvider) {
    return new AdjustAnalyticsModule_ProvideAdjustAnalyticsProviderFactory(module, applicationProvider);
  }

  public static AdjustAnalyticsProvider provideAdjustAnalyticsProvider(AdjustAnalyticsModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of either get() or this static method never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdjustAnalyticsProvider(application));
  }
}
