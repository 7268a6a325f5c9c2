/*
 * Wires a SelnetorApplication instance with its android injector and three analytics
 * collaborators, each pulled from its own provider when injectMembers runs. The android injector
 * field belongs to the base class, so it is set through DaggerApplication_MembersInjector rather
 * than through a static method of this class. The other three fields use the static setters below.
 * Providers are queried on every injectMembers call, and the static setters let one field be
 * written without the whole injector.
 */
package com.selnetor;

import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor;
import com.selnetor.feature_adjust_analytics.domain.AdjustAnalyticsProvider;
import com.selnetor.feature_firebase_analytics.domain.FirebaseAnalyticsProvider;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills SelnetorApplication's fields, including the android injector that the DaggerApplication
 * base declares.
 */
public final class SelnetorApplication_MembersInjector implements MembersInjector<SelnetorApplication> {
  /**
   * Typed with Object to match the inherited androidInjector field that it fills.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FirebaseAnalyticsProvider> firebaseAnalyticsProvider;

  private final Provider<AdjustAnalyticsProvider> adjustAnalyticsProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public SelnetorApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FirebaseAnalyticsProvider> firebaseAnalyticsProvider,
      Provider<AdjustAnalyticsProvider> adjustAnalyticsProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.adjustAnalyticsProvider = adjustAnalyticsProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<SelnetorApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FirebaseAnalyticsProvider> firebaseAnalyticsProvider,
      Provider<AdjustAnalyticsProvider> adjustAnalyticsProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SelnetorApplication_MembersInjector(androidInjectorProvider, firebaseAnalyticsProvider, adjustAnalyticsProvider, analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(SelnetorApplication instance) {
    // The base-class field is set before any of this class's own fields; if its provider throws,
    // none of the analytics fields are assigned.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFirebaseAnalyticsProvider(instance, firebaseAnalyticsProvider.get());
    injectAdjustAnalyticsProvider(instance, adjustAnalyticsProvider.get());
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * Plain field write with no null check; the three static setters are independent and can be
   * called in any order.
   */
  public static void injectFirebaseAnalyticsProvider(SelnetorApplication instance,
      FirebaseAnalyticsProvider firebaseAnalyticsProvider) {
    instance.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static void injectAdjustAnalyticsProvider(SelnetorApplication instance,
      AdjustAnalyticsProvider adjustAnalyticsProvider) {
    instance.adjustAnalyticsProvider = adjustAnalyticsProvider;
  }

  public static void injectAnalyticsInteractor(SelnetorApplication instance,
      AnalyticsInteractor analyticsInteractor) {
    instance.analyticsInteractor = analyticsInteractor;
  }
}
