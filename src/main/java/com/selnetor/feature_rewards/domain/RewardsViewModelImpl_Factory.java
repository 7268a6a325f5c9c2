/*
 * Builds RewardsViewModelImpl instances for Dagger's dependency injection. The create method wraps
 * nine providers in a factory. Each get call pulls a value from eight of them and hands those,
 * plus the Activity provider itself, to the static newInstance method, which calls the view model
 * constructor. The factory holds only the providers, set once in its constructor, so it keeps no
 * view model between calls; whether dependency values are shared depends on the providers
 * supplied.
 */
package com.selnetor.feature_rewards.domain;

import android.app.Activity;

import com.selnetor.core_apollo.domain.AcceptUserInviteInteractor;
import com.selnetor.core_apollo.domain.DailyDataInteractor;
import com.selnetor.core_apollo.domain.FacebookAuthInteractor;
import com.selnetor.core_apollo.domain.GoogleAuthInteractor;
import com.selnetor.core_apollo.domain.RewardsInteractor;
import com.selnetor.core_utils.storage.GeneralDataStorage;
import com.selnetor.core_utils.utils.StringsProvider;
import com.selnetor.feature_google_ads.domain.GoogleAdsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsViewModelImpl_Factory implements Factory<RewardsViewModelImpl> {
  /**
   * Each provider field is assigned once in the constructor and read only in get.
   */
  private final Provider<RewardsInteractor> rewardsInteractorProvider;

  private final Provider<DailyDataInteractor> dailyDataInteractorProvider;

  private final Provider<AcceptUserInviteInteractor> acceptUserInviteInteractorProvider;

  private final Provider<FacebookAuthInteractor> facebookAuthInteractorProvider;

  private final Provider<GoogleAuthInteractor> googleAuthInteractorProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<GoogleAdsProvider> googleAdsProvider;

  private final Provider<GeneralDataStorage> generalDataStorageProvider;

  /**
   * Unlike the other eight providers, this one is never resolved here; it is forwarded as is, so
   * the view model receives the provider rather than an Activity instance.
   */
  private final Provider<Activity> activityProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get runs, so building the
   * factory does not need any dependency to be available yet.
   */
  public RewardsViewModelImpl_Factory(Provider<RewardsInteractor> rewardsInteractorProvider,
      Provider<DailyDataInteractor> dailyDataInteractorProvider,
      Provider<AcceptUserInviteInteractor> acceptUserInviteInteractorProvider,
      Provider<FacebookAuthInteractor> facebookAuthInteractorProvider,
      Provider<GoogleAuthInteractor> googleAuthInteractorProvider,
      Provider<StringsProvider> stringsProvider,
      Provider<GoogleAdsProvider> googleAdsProvider,
      Provider<GeneralDataStorage> generalDataStorageProvider,
      Provider<Activity> activityProvider) {
    this.rewardsInteractorProvider = rewardsInteractorProvider;
    this.dailyDataInteractorProvider = dailyDataInteractorProvider;
    this.acceptUserInviteInteractorProvider = acceptUserInviteInteractorProvider;
    this.facebookAuthInteractorProvider = facebookAuthInteractorProvider;
    this.googleAuthInteractorProvider = googleAuthInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.googleAdsProvider = googleAdsProvider;
    this.generalDataStorageProvider = generalDataStorageProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public RewardsViewModelImpl get() {
    // Resolves dependencies left to right in constructor parameter order, one get call on each
    // provider except the Activity one; an exception from any provider propagates before the view
    // model is built. Every call creates a new view model.
    return newInstance(rewardsInteractorProvider.get(), dailyDataInteractorProvider.get(), acceptUserInviteInteractorProvider.get(), facebookAuthInteractorProvider.get(), googleAuthInteractorProvider.get(), stringsProvider.get(), googleAdsProvider.get(), generalDataStorageProvider.get(), activityProvider);
  }

  /**
   * Static entry point with the same effect as the constructor; arguments are positional, so their
   * order must match the constructor's.
   */
  public static RewardsViewModelImpl_Factory create(Provider<RewardsInteractor> rewardsInteractorProvider,
      Provider<DailyDataInteractor> dailyDataInteractorProvider,
      Provider<AcceptUserInviteInteractor> acceptUserInviteInteractorProvider,
      Provider<FacebookAuthInteractor> facebookAuthInteractorProvider,
      Provider<GoogleAuthInteractor> googleAuthInteractorProvider,
      Provider<StringsProvider> stringsProvider,
      Provider<GoogleAdsProvider> googleAdsProvider,
      Provider<GeneralDataStorage> generalDataStorageProvider,
      Provider<Activity> activityProvider) {
    return new RewardsViewModelImpl_Factory(rewardsInteractorProvider, dailyDataInteractorProvider, acceptUserInviteInteractorProvider, facebookAuthInteractorProvider, googleAuthInteractorProvider, stringsProvider, googleAdsProvider, generalDataStorageProvider, activityProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model directly, skipping
   * the providers, except for the Activity one, which stays a Provider.
   */
  public static RewardsViewModelImpl newInstance(RewardsInteractor rewardsInteractor,
      DailyDataInteractor dailyDataInteractor,
      AcceptUserInviteInteractor acceptUserInviteInteractor,
      FacebookAuthInteractor facebookAuthInteractor, GoogleAuthInteractor googleAuthInteractor,
      StringsProvider stringsProvider,
      GoogleAdsProvider googleAdsProvider,
      GeneralDataStorage generalDataStorage,
      Provider<Activity> activityProvider) {
    return new RewardsViewModelImpl(rewardsInteractor, dailyDataInteractor, acceptUserInviteInteractor, facebookAuthInteractor, googleAuthInteractor, stringsProvider, googleAdsProvider, generalDataStorage, activityProvider);
  }
}
