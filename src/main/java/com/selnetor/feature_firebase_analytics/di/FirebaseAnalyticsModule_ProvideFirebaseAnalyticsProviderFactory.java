/*
 * Hands out FirebaseAnalyticsProvider values by delegating to the module's
 * provideFirebaseAnalyticsProvider method, passing it a Context taken from the stored provider on
 * each get call. The module object is held directly rather than through a provider, so every call
 * goes to the same module instance.
 */
package com.selnetor.feature_firebase_analytics.di;

import android.content.Context;

import com.selnetor.feature_firebase_analytics.domain.FirebaseAnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAnalyticsModule_ProvideFirebaseAnalyticsProviderFactory implements Factory<FirebaseAnalyticsProvider> {
  private final FirebaseAnalyticsModule module;

  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsModule_ProvideFirebaseAnalyticsProviderFactory(
      FirebaseAnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsProvider get() {
    return provideFirebaseAnalyticsProvider(module, contextProvider.get());
  }

  public static FirebaseAnalyticsModule_ProvideFirebaseAnalyticsProviderFactory create(
      FirebaseAnalyticsModule module, Provider<Context> contextProvider) {
    return new FirebaseAnalyticsModule_ProvideFirebaseAnalyticsProviderFactory(module, contextProvider);
  }

  public static FirebaseAnalyticsProvider provideFirebaseAnalyticsProvider(
      FirebaseAnalyticsModule instance, Context context) {
    // checkNotNullFromProvides makes a null from the module method fail here with an exception, so
    // null never reaches whatever injects the provider.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalyticsProvider(context));
  }
}
