/*
 * Produces a RewardsViewModel by handing nine resolved dependencies to
 * DailyRewardsModule.provideViewModel. The factory stores the module and nine Providers; get
 * resolves each Provider in parameter order and calls the static provideViewModel, which forwards
 * to the module and throws if it returns null. The factory itself caches nothing, so each get
 * resolves all nine dependencies and builds a new view model; the rewards component wraps it in
 * DoubleCheck so this happens once per component. The static methods allow callers with ready
 * values to skip the Providers.
 */
package com.selnetor.feature_rewards.di;

import android.app.Activity;

import com.selnetor.core_apollo.domain.AcceptUserInviteInteractor;
import com.selnetor.core_apollo.domain.DailyDataInteractor;
import com.selnetor.core_apollo.domain.FacebookAuthInteractor;
import com.selnetor.core_apollo.domain.GoogleAuthInteractor;
import com.selnetor.core_apollo.domain.RewardsInteractor;
import com.selnetor.core_utils.storage.GeneralDataStorage;
import com.selnetor.core_utils.utils.StringsProvider;
import com.selnetor.feature_google_ads.domain.GoogleAdsProvider;
import com.selnetor.feature_rewards.domain.RewardsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DailyRewardsModule_ProvideViewModelFactory implements Factory<RewardsViewModel> {
  /**
   * The module instance decides how the view model is assembled; this factory only gathers its
   * arguments.
   */
  private final DailyRewardsModule module;

  private final Provider<RewardsInteractor> rewardsInteractorProvider;

  private final Provider<DailyDataInteractor> dailyDataInteractorProvider;

  private final Provider<AcceptUserInviteInteractor> acceptUserInviteInteractorProvider;

  private final Provider<FacebookAuthInteractor> facebookAuthInteractorProvider;

  private final Provider<GoogleAuthInteractor> googleAuthInteractorProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<GoogleAdsProvider> googleAdsProvider;

  private final Provider<GeneralDataStorage> generalDataStorageProvider;

  /**
   * Bound in the component to the module's provideApplication result.
   */
  private final Provider<Activity> activityProvider;

  /**
   * Only stores references; no Provider is called until get, so construction has no side effects
   * on the graph.
   */
  public DailyRewardsModule_ProvideViewModelFactory(DailyRewardsModule module,
      Provider<RewardsInteractor> rewardsInteractorProvider,
      Provider<DailyDataInteractor> dailyDataInteractorProvider,
      Provider<AcceptUserInviteInteractor> acceptUserInviteInteractorProvider,
      Provider<FacebookAuthInteractor> facebookAuthInteractorProvider,
      Provider<GoogleAuthInteractor> googleAuthInteractorProvider,
      Provider<StringsProvider> stringsProvider, Provider<GoogleAdsProvider> googleAdsProvider,
      Provider<GeneralDataStorage> generalDataStorageProvider, Provider<Activity> activityProvider) {
    this.module = module;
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
  public RewardsViewModel get() {
    // Providers are called left to right; an exception from any of them stops the rest and no view
    // model is produced.
    return provideViewModel(module, rewardsInteractorProvider.get(), dailyDataInteractorProvider.get(), acceptUserInviteInteractorProvider.get(), facebookAuthInteractorProvider.get(), googleAuthInteractorProvider.get(), stringsProvider.get(), googleAdsProvider.get(), generalDataStorageProvider.get(), activityProvider.get());
  }

  public static DailyRewardsModule_ProvideViewModelFactory create(DailyRewardsModule module,
      Provider<RewardsInteractor> rewardsInteractorProvider,
      Provider<DailyDataInteractor> dailyDataInteractorProvider,
      Provider<AcceptUserInviteInteractor> acceptUserInviteInteractorProvider,
      Provider<FacebookAuthInteractor> facebookAuthInteractorProvider,
      Provider<GoogleAuthInteractor> googleAuthInteractorProvider,
      Provider<StringsProvider> stringsProvider, Provider<GoogleAdsProvider> googleAdsProvider,
      Provider<GeneralDataStorage> generalDataStorageProvider, Provider<Activity> activityProvider) {
    return new DailyRewardsModule_ProvideViewModelFactory(module, rewardsInteractorProvider, dailyDataInteractorProvider, acceptUserInviteInteractorProvider, facebookAuthInteractorProvider, googleAuthInteractorProvider, stringsProvider, googleAdsProvider, generalDataStorageProvider, activityProvider);
  }

  /**
   * Parameters map to the module method by position, so both signatures must keep the same order;
   * the two auth interactors in particular are distinct types and cannot be swapped silently.
   */
  public static RewardsViewModel provideViewModel(DailyRewardsModule instance,
      RewardsInteractor rewardsInteractor, DailyDataInteractor dailyDataInteractor,
      AcceptUserInviteInteractor acceptUserInviteInteractor,
      FacebookAuthInteractor facebookAuthInteractor, GoogleAuthInteractor googleAuthInteractor,
      StringsProvider stringsProvider, GoogleAdsProvider googleAdsProvider,
      GeneralDataStorage generalDataStorage, Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injection never hands out a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(rewardsInteractor, dailyDataInteractor, acceptUserInviteInteractor, facebookAuthInteractor, googleAuthInteractor, stringsProvider, googleAdsProvider, generalDataStorage, activity));
  }
}
