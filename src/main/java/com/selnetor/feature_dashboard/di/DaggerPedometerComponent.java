/*
 * Builds PedometerViewModel from a CoreApolloModule, which is the only module the Builder
 * requires. The dispatcherModule and coreUtilsModule setters only null-check their argument and
 * then drop it. getViewModel() caches nothing, so each call constructs a new view model with
 * interactors taken from the stored module and an IO dispatcher from a static method.
 */
package com.selnetor.feature_dashboard.di;

import com.selnetor.core_apollo.di.CoreApolloModule;
import com.selnetor.core_apollo.di.CoreApolloModule_ProvideDailyDataInteractorFactory;
import com.selnetor.core_apollo.di.CoreApolloModule_ProvideWalletInteractorFactory;
import com.selnetor.core_utils.di.CoreUtilsModule;
import com.selnetor.core_utils.di.DispatcherModule;
import com.selnetor.core_utils.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.selnetor.feature_dashboard.domain.PedometerViewModel;

import dagger.internal.Preconditions;

public final class DaggerPedometerComponent {
  private DaggerPedometerComponent() {
  }

  public static PedometerComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements PedometerComponent.Builder {
    private CoreApolloModule coreApolloModule;

    @Override
    public Builder coreApolloModule(CoreApolloModule coreApolloModule) {
      this.coreApolloModule = Preconditions.checkNotNull(coreApolloModule);
      return this;
    }

    /**
     * The argument is checked for null and then discarded. The IO dispatcher used below comes from
     * a static call, so passing a module here changes nothing in the graph.
     */
    @Deprecated
    @Override
    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    @Deprecated
    @Override
    public Builder coreUtilsModule(CoreUtilsModule coreUtilsModule) {
      Preconditions.checkNotNull(coreUtilsModule);
      return this;
    }

    @Override
    public PedometerComponent build() {
      // Throws IllegalStateException if coreApolloModule() was never called before build().
      Preconditions.checkBuilderRequirement(coreApolloModule, CoreApolloModule.class);
      return new PedometerComponentImpl(coreApolloModule);
    }
  }

  private static final class PedometerComponentImpl implements PedometerComponent {
    private final CoreApolloModule coreApolloModule;

    private final PedometerComponentImpl pedometerComponentImpl = this;

    private PedometerComponentImpl(CoreApolloModule coreApolloModuleParam) {
      this.coreApolloModule = coreApolloModuleParam;


    }

    @Override
    public PedometerViewModel getViewModel() {
      // This uses no Provider or DoubleCheck, so two calls produce two PedometerViewModel
      // instances, each with freshly requested daily data and wallet interactors.
      return new PedometerViewModel(CoreApolloModule_ProvideDailyDataInteractorFactory.provideDailyDataInteractor(coreApolloModule), CoreApolloModule_ProvideWalletInteractorFactory.provideWalletInteractor(coreApolloModule), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }
  }
}
