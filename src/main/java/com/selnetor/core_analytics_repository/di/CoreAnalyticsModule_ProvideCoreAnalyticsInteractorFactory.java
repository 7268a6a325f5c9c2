/*
 * Supplies an AnalyticsInteractor by asking a held CoreAnalyticsModule for one on every get call,
 * with no caching in this class.
 */
package com.selnetor.core_analytics_repository.di;

import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreAnalyticsModule_ProvideCoreAnalyticsInteractorFactory implements Factory<AnalyticsInteractor> {
  private final CoreAnalyticsModule module;

  public CoreAnalyticsModule_ProvideCoreAnalyticsInteractorFactory(CoreAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsInteractor get() {
    return provideCoreAnalyticsInteractor(module);
  }

  public static CoreAnalyticsModule_ProvideCoreAnalyticsInteractorFactory create(
      CoreAnalyticsModule module) {
    return new CoreAnalyticsModule_ProvideCoreAnalyticsInteractorFactory(module);
  }

  public static AnalyticsInteractor provideCoreAnalyticsInteractor(CoreAnalyticsModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module's method returns null,
    // so callers of get never receive null; a non-null result passes through unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideCoreAnalyticsInteractor());
  }
}
