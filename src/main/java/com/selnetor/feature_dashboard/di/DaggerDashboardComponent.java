/*
 * Assembles the dashboard graph from four modules. The Builder must receive CoreApolloModule and
 * StorageModule, while build() creates DashboardModule and CoreNavigationModule itself.
 * DashboardComponentImpl wires the factories once in initialize(). The store banner interactor and
 * general data providers feed the view-model factory along with the IO and main dispatchers. The
 * view model and the navigation manager are wrapped in DoubleCheck, so one component instance
 * hands out a single instance of each for its whole lifetime.
 */
package com.selnetor.feature_dashboard.di;

import com.selnetor.core_apollo.di.CoreApolloModule;
import com.selnetor.core_apollo.di.CoreApolloModule_ProvideGetStoreBannerInteractorFactory;
import com.selnetor.core_apollo.domain.GetStoreBannerInteractor;
import com.selnetor.core_navigation.NavigationManager;
import com.selnetor.core_navigation.di.CoreNavigationModule;
import com.selnetor.core_navigation.di.CoreNavigationModule_ProvideNavigationManagerFactory;
import com.selnetor.core_utils.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.selnetor.core_utils.di.DispatcherModule_ProvidesMainDispatcherFactory;
import com.selnetor.core_utils.di.StorageModule;
import com.selnetor.core_utils.di.StorageModule_ProvideGeneralDataFactory;
import com.selnetor.core_utils.storage.general_data.GeneralData;
import com.selnetor.feature_dashboard.domain.DashboardViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDashboardComponent {
  private DaggerDashboardComponent() {
  }

  public static DashboardComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once with NullPointerException through checkNotNull, and build()
   * then confirms that both required modules were set.
   */
  private static final class Builder implements DashboardComponent.Builder {
    private CoreApolloModule coreApolloModule;

    private StorageModule storageModule;

    @Override
    public Builder coreApolloModule(CoreApolloModule coreApolloModule) {
      this.coreApolloModule = Preconditions.checkNotNull(coreApolloModule);
      return this;
    }

    @Override
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    @Override
    public DashboardComponent build() {
      // checkBuilderRequirement throws IllegalStateException for a module that was never passed.
      // For example, builder().storageModule(m).build() fails here because coreApolloModule is
      // still null.
      Preconditions.checkBuilderRequirement(coreApolloModule, CoreApolloModule.class);
      Preconditions.checkBuilderRequirement(storageModule, StorageModule.class);
      // A new DashboardModule and CoreNavigationModule are made on every build(), and the Builder
      // has no setter for either, so callers cannot supply their own.
      return new DashboardComponentImpl(coreApolloModule, storageModule, new DashboardModule(), new CoreNavigationModule());
    }
  }

  private static final class DashboardComponentImpl implements DashboardComponent {
    private final DashboardComponentImpl dashboardComponentImpl = this;

    private Provider<DashboardViewModel> provideViewModelProvider;

    private Provider<NavigationManager> provideNavigationManagerProvider;

    private Provider<GetStoreBannerInteractor> provideGetStoreBannerInteractorProvider;

    private Provider<GeneralData> provideGeneralDataProvider;

    private DashboardComponentImpl(CoreApolloModule coreApolloModuleParam,
        StorageModule storageModuleParam, DashboardModule dashboardModuleParam,
        CoreNavigationModule coreNavigationModuleParam) {
      initialize(coreApolloModuleParam, storageModuleParam, dashboardModuleParam, coreNavigationModuleParam);

    }

    private void initialize(final CoreApolloModule coreApolloModuleParam,
        final StorageModule storageModuleParam, final DashboardModule dashboardModuleParam,
        final CoreNavigationModule coreNavigationModuleParam) {
      // These two providers must be assigned before the view-model factory is created below,
      // because create() captures the field values. If the lines were reordered, it would capture
      // null.
      this.provideGetStoreBannerInteractorProvider = CoreApolloModule_ProvideGetStoreBannerInteractorFactory.create(coreApolloModuleParam);
      this.provideGeneralDataProvider = StorageModule_ProvideGeneralDataFactory.create(storageModuleParam);
      // DoubleCheck memoizes the result. The first getViewModel() builds the view model, pulling
      // the banner interactor, general data and both dispatchers once, and every later call
      // returns that same object.
      this.provideViewModelProvider = DoubleCheck.provider(DashboardModule_ProvideViewModelFactory.create(dashboardModuleParam, provideGetStoreBannerInteractorProvider, provideGeneralDataProvider, DispatcherModule_ProvidesIoDispatcherFactory.create(), DispatcherModule_ProvidesMainDispatcherFactory.create()));
      // The navigation manager is also created at most once per component, on the first
      // getNavigationManager() call.
      this.provideNavigationManagerProvider = DoubleCheck.provider(CoreNavigationModule_ProvideNavigationManagerFactory.create(coreNavigationModuleParam));
    }

    @Override
    public DashboardViewModel getViewModel() {
      return provideViewModelProvider.get();
    }

    @Override
    public NavigationManager getNavigationManager() {
      return provideNavigationManagerProvider.get();
    }
  }
}
