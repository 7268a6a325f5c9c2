/*
 * Wires the daily rewards feature's RewardsViewModel from five modules. builder returns a Builder
 * that takes each module, rejects nulls immediately and, in build, refuses to continue if any of
 * the five was never set. DailyRewardsComponentImpl then creates one Provider per binding in
 * initialize, wrapping the ads provider, the Activity binding and the view model in DoubleCheck so
 * each is created at most once per component. getViewModel returns that memoized RewardsViewModel,
 * so its nine dependencies are resolved only on the first call.
 */
package com.selnetor.feature_rewards.di;

import android.app.Activity;

import com.selnetor.core_apollo.di.CoreApolloModule;
import com.selnetor.core_apollo.di.CoreApolloModule_ProvideAcceptUserInviteInteractorFactory;
import com.selnetor.core_apollo.di.CoreApolloModule_ProvideDailyDataInteractorFactory;
import com.selnetor.core_apollo.di.CoreApolloModule_ProvideFacebookAuthInteractorFactory;
import com.selnetor.core_apollo.di.CoreApolloModule_ProvideGoogleAuthInteractorFactory;
import com.selnetor.core_apollo.di.CoreApolloModule_ProvideRewardsInteractorFactory;
import com.selnetor.core_apollo.domain.AcceptUserInviteInteractor;
import com.selnetor.core_apollo.domain.DailyDataInteractor;
import com.selnetor.core_apollo.domain.FacebookAuthInteractor;
import com.selnetor.core_apollo.domain.GoogleAuthInteractor;
import com.selnetor.core_apollo.domain.RewardsInteractor;
import com.selnetor.core_utils.di.CoreUtilsModule;
import com.selnetor.core_utils.di.CoreUtilsModule_ProvidesStringsProviderFactory;
import com.selnetor.core_utils.di.StorageModule;
import com.selnetor.core_utils.di.StorageModule_ProvideGeneralDataStorageFactory;
import com.selnetor.core_utils.storage.GeneralDataStorage;
import com.selnetor.core_utils.utils.StringsProvider;
import com.selnetor.feature_google_ads.di.GoogleAdsModule;
import com.selnetor.feature_google_ads.di.GoogleAdsModule_ProvideGoogleAdsProviderFactory;
import com.selnetor.feature_google_ads.domain.GoogleAdsProvider;
import com.selnetor.feature_rewards.domain.RewardsViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerDailyRewardsComponent {
  /**
   * Private so the component is reached only through builder.
   */
  private DaggerDailyRewardsComponent() {
  }

  public static DailyRewardsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the modules until build; calling a setter twice keeps only the last module passed.
   */
  private static final class Builder implements DailyRewardsComponent.Builder {
    private GoogleAdsModule googleAdsModule;

    private DailyRewardsModule dailyRewardsModule;

    private CoreApolloModule coreApolloModule;

    private CoreUtilsModule coreUtilsModule;

    private StorageModule storageModule;

    @Override
    public Builder googleAdsModule(GoogleAdsModule googleAdsModule) {
      // checkNotNull throws a NullPointerException at the setter, so a null module is caught here
      // rather than later in build.
      this.googleAdsModule = Preconditions.checkNotNull(googleAdsModule);
      return this;
    }

    @Override
    public Builder dailyRewardsModule(DailyRewardsModule dailyRewardsModule) {
      this.dailyRewardsModule = Preconditions.checkNotNull(dailyRewardsModule);
      return this;
    }

    @Override
    public Builder apolloModule(CoreApolloModule coreApolloModule) {
      this.coreApolloModule = Preconditions.checkNotNull(coreApolloModule);
      return this;
    }

    @Override
    public Builder coreUtilsModule(CoreUtilsModule coreUtilsModule) {
      this.coreUtilsModule = Preconditions.checkNotNull(coreUtilsModule);
      return this;
    }

    @Override
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    @Override
    public DailyRewardsComponent build() {
      // Each check throws an IllegalStateException naming the module class if its setter was never
      // called; all five modules are mandatory.
      Preconditions.checkBuilderRequirement(googleAdsModule, GoogleAdsModule.class);
      Preconditions.checkBuilderRequirement(dailyRewardsModule, DailyRewardsModule.class);
      Preconditions.checkBuilderRequirement(coreApolloModule, CoreApolloModule.class);
      Preconditions.checkBuilderRequirement(coreUtilsModule, CoreUtilsModule.class);
      Preconditions.checkBuilderRequirement(storageModule, StorageModule.class);
      return new DailyRewardsComponentImpl(googleAdsModule, dailyRewardsModule, coreApolloModule, coreUtilsModule, storageModule);
    }
  }

  /**
   * Owns the Provider graph for one component instance; separate components built from the builder
   * share no cached objects.
   */
  private static final class DailyRewardsComponentImpl implements DailyRewardsComponent {
    private final DailyRewardsComponentImpl dailyRewardsComponentImpl = this;

    /**
     * Typed as Activity; it is filled from the module's provideApplication binding.
     */
    private Provider<Activity> provideApplicationProvider;

    private Provider<GoogleAdsProvider> provideGoogleAdsProvider;

    private Provider<GeneralDataStorage> provideGeneralDataStorageProvider;

    private Provider<RewardsInteractor> provideRewardsInteractorProvider;

    private Provider<DailyDataInteractor> provideDailyDataInteractorProvider;

    private Provider<AcceptUserInviteInteractor> provideAcceptUserInviteInteractorProvider;

    private Provider<FacebookAuthInteractor> provideFacebookAuthInteractorProvider;

    private Provider<GoogleAuthInteractor> provideGoogleAuthInteractorProvider;

    private Provider<StringsProvider> providesStringsProvider;

    private Provider<RewardsViewModel> provideViewModelProvider;

    private DailyRewardsComponentImpl(GoogleAdsModule googleAdsModuleParam,
        DailyRewardsModule dailyRewardsModuleParam, CoreApolloModule coreApolloModuleParam,
        CoreUtilsModule coreUtilsModuleParam, StorageModule storageModuleParam) {

      initialize(googleAdsModuleParam, dailyRewardsModuleParam, coreApolloModuleParam, coreUtilsModuleParam, storageModuleParam);
    }

    /**
     * Assignment order matters: the view model factory captures the current values of the other
     * Provider fields, so it must be created last or it would hold nulls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final GoogleAdsModule googleAdsModuleParam,
        final DailyRewardsModule dailyRewardsModuleParam,
        final CoreApolloModule coreApolloModuleParam, final CoreUtilsModule coreUtilsModuleParam,
        final StorageModule storageModuleParam) {
      // These five interactor Providers are unscoped, so the module is asked again on every get;
      // in practice the DoubleCheck view model below calls them only once.
      this.provideRewardsInteractorProvider = CoreApolloModule_ProvideRewardsInteractorFactory.create(coreApolloModuleParam);
      this.provideDailyDataInteractorProvider = CoreApolloModule_ProvideDailyDataInteractorFactory.create(coreApolloModuleParam);
      this.provideAcceptUserInviteInteractorProvider = CoreApolloModule_ProvideAcceptUserInviteInteractorFactory.create(coreApolloModuleParam);
      this.provideFacebookAuthInteractorProvider = CoreApolloModule_ProvideFacebookAuthInteractorFactory.create(coreApolloModuleParam);
      this.provideGoogleAuthInteractorProvider = CoreApolloModule_ProvideGoogleAuthInteractorFactory.create(coreApolloModuleParam);
      // SingleCheck caches the first StringsProvider without locking, so under concurrent first
      // access it may be computed more than once.
      this.providesStringsProvider = SingleCheck.provider(CoreUtilsModule_ProvidesStringsProviderFactory.create(coreUtilsModuleParam));
      // DoubleCheck caches with synchronized double-checked locking, guaranteeing one
      // GoogleAdsProvider per component even under concurrent access.
      this.provideGoogleAdsProvider = DoubleCheck.provider(GoogleAdsModule_ProvideGoogleAdsProviderFactory.create(googleAdsModuleParam));
      this.provideGeneralDataStorageProvider = StorageModule_ProvideGeneralDataStorageFactory.create(storageModuleParam);
      this.provideApplicationProvider = DoubleCheck.provider(DailyRewardsModule_ProvideApplicationFactory.create(dailyRewardsModuleParam));
      // Because this Provider is DoubleCheck-wrapped, the module's provideViewModel runs once;
      // e.g. two getViewModel calls return the same object and resolve the dependencies a single
      // time.
      this.provideViewModelProvider = DoubleCheck.provider(DailyRewardsModule_ProvideViewModelFactory.create(dailyRewardsModuleParam, provideRewardsInteractorProvider, provideDailyDataInteractorProvider, provideAcceptUserInviteInteractorProvider, provideFacebookAuthInteractorProvider, provideGoogleAuthInteractorProvider, providesStringsProvider, provideGoogleAdsProvider, provideGeneralDataStorageProvider, provideApplicationProvider));
    }

    @Override
    public RewardsViewModel getViewModel() {
      // The first call builds the view model and its dependencies; later calls return the cached
      // instance.
      return provideViewModelProvider.get();
    }
  }
}
