/*
 * Constructs SplashViewModelImpl objects for Dagger from eight injected dependencies. The
 * constructor and create only store the Providers; nothing is resolved until get, which pulls one
 * value from each Provider in declaration order and passes them positionally to newInstance. Each
 * get therefore yields a new view model, while the lifetimes of the dependencies themselves are
 * decided by whoever built the Providers. newInstance is also usable directly when all eight
 * values are already in hand.
 */
package com.selnetor.feature_onboarding.viewmodels;

import androidx.navigation.NavController;

import com.selnetor.core_apollo.domain.PublishedOffersInteractor;
import com.selnetor.core_apollo.domain.UserProfileInteractor;
import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReporter;
import com.selnetor.core_utils.storage.IsUserAuthenticatedOrNotRecognizer;
import com.selnetor.core_utils.storage.general_data.GeneralData;
import com.selnetor.feature_migration.domain.OldAppDataMigration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModelImpl_Factory implements Factory<SplashViewModelImpl> {
  private final Provider<PublishedOffersInteractor> publishedOffersInteractorProvider;

  /**
   * A plain String binding, so the value supplied here is whatever the graph binds to String for
   * this view model.
   */
  private final Provider<String> userCountryCodeProvider;

  private final Provider<IsUserAuthenticatedOrNotRecognizer> isUserAuthenticatedRecognizerProvider;

  private final Provider<NavController> navControllerProvider;

  private final Provider<AnalyticsEventsReporter> eventsSenderProvider;

  private final Provider<OldAppDataMigration> oldAppDataMigrationProvider;

  private final Provider<UserProfileInteractor> userProfileInteractorProvider;

  private final Provider<GeneralData> generalDataProvider;

  /**
   * Stores the Providers without calling them, so building the factory triggers no dependency
   * creation.
   */
  public SplashViewModelImpl_Factory(
      Provider<PublishedOffersInteractor> publishedOffersInteractorProvider,
      Provider<String> userCountryCodeProvider,
      Provider<IsUserAuthenticatedOrNotRecognizer> isUserAuthenticatedRecognizerProvider,
      Provider<NavController> navControllerProvider,
      Provider<AnalyticsEventsReporter> eventsSenderProvider,
      Provider<OldAppDataMigration> oldAppDataMigrationProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<GeneralData> generalDataProvider) {
    this.publishedOffersInteractorProvider = publishedOffersInteractorProvider;
    this.userCountryCodeProvider = userCountryCodeProvider;
    this.isUserAuthenticatedRecognizerProvider = isUserAuthenticatedRecognizerProvider;
    this.navControllerProvider = navControllerProvider;
    this.eventsSenderProvider = eventsSenderProvider;
    this.oldAppDataMigrationProvider = oldAppDataMigrationProvider;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.generalDataProvider = generalDataProvider;
  }

  @Override
  public SplashViewModelImpl get() {
    // Providers are resolved left to right in this order; if one throws, later ones are never
    // called and no view model is created.
    return newInstance(
        publishedOffersInteractorProvider.get(),
        userCountryCodeProvider.get(),
        isUserAuthenticatedRecognizerProvider.get(),
        navControllerProvider.get(),
        eventsSenderProvider.get(),
        oldAppDataMigrationProvider.get(),
        userProfileInteractorProvider.get(),
        generalDataProvider.get());
  }

  public static SplashViewModelImpl_Factory create(
      Provider<PublishedOffersInteractor> publishedOffersInteractorProvider,
      Provider<String> userCountryCodeProvider,
      Provider<IsUserAuthenticatedOrNotRecognizer> isUserAuthenticatedRecognizerProvider,
      Provider<NavController> navControllerProvider,
      Provider<AnalyticsEventsReporter> eventsSenderProvider,
      Provider<OldAppDataMigration> oldAppDataMigrationProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<GeneralData> generalDataProvider) {
    return new SplashViewModelImpl_Factory(publishedOffersInteractorProvider, userCountryCodeProvider, isUserAuthenticatedRecognizerProvider, navControllerProvider, eventsSenderProvider, oldAppDataMigrationProvider, userProfileInteractorProvider, generalDataProvider);
  }

  /**
   * Arguments map to the SplashViewModelImpl constructor by position, so reordering parameters
   * here or in that constructor must be done in both places.
   */
  public static SplashViewModelImpl newInstance(
      PublishedOffersInteractor publishedOffersInteractor, String userCountryCode,
      IsUserAuthenticatedOrNotRecognizer isUserAuthenticatedRecognizer,
      NavController navController, AnalyticsEventsReporter eventsSender,
      OldAppDataMigration oldAppDataMigration, UserProfileInteractor userProfileInteractor,
      GeneralData generalData) {
    return new SplashViewModelImpl(publishedOffersInteractor, userCountryCode, isUserAuthenticatedRecognizer, navController, eventsSender, oldAppDataMigration, userProfileInteractor, generalData);
  }
}
