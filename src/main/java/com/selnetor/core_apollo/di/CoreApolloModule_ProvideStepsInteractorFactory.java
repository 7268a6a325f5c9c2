/*
 * Delivers StepsInteractor objects by forwarding each get to the CoreApolloModule given at
 * construction.
 */
package com.selnetor.core_apollo.di;

import com.selnetor.core_apollo.domain.StepsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreApolloModule_ProvideStepsInteractorFactory implements Factory<StepsInteractor> {
  /**
   * The only state, fixed for the factory's lifetime.
   */
  private final CoreApolloModule module;

  public CoreApolloModule_ProvideStepsInteractorFactory(CoreApolloModule module) {
    this.module = module;
  }

  @Override
  public StepsInteractor get() {
    return provideStepsInteractor(module);
  }

  public static CoreApolloModule_ProvideStepsInteractorFactory create(CoreApolloModule module) {
    return new CoreApolloModule_ProvideStepsInteractorFactory(module);
  }

  public static StepsInteractor provideStepsInteractor(CoreApolloModule module) {
    // Returns the module's result unchanged when it is non-null and throws a NullPointerException
    // when it is null.
    return Preconditions.checkNotNullFromProvides(module.provideStepsInteractor());
  }
}
