/*
 * Supplies an Activity by calling provideApplication on a fixed DailyRewardsModule. get and the
 * static method share one path, which rejects a null result.
 */
package com.selnetor.feature_rewards.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyRewardsModule_ProvideApplicationFactory implements Factory<Activity> {
  private final DailyRewardsModule module;

  public DailyRewardsModule_ProvideApplicationFactory(DailyRewardsModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // No caching here; the component wraps this factory in DoubleCheck to keep one Activity per
    // component.
    return provideApplication(module);
  }

  public static DailyRewardsModule_ProvideApplicationFactory create(DailyRewardsModule module) {
    return new DailyRewardsModule_ProvideApplicationFactory(module);
  }

  public static Activity provideApplication(DailyRewardsModule instance) {
    // A null Activity from the module causes a NullPointerException instead of reaching the view
    // model.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
