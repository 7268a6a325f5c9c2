/*
 * Serves PhoneAuthInteractor objects from the CoreApolloModule held in its final field, forwarding
 * every get to the module.
 */
package com.selnetor.core_apollo.di;

import com.selnetor.core_apollo.domain.PhoneAuthInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreApolloModule_ProvidePhoneAuthInteractorFactory implements Factory<PhoneAuthInteractor> {
  private final CoreApolloModule module;

  public CoreApolloModule_ProvidePhoneAuthInteractorFactory(CoreApolloModule module) {
    this.module = module;
  }

  @Override
  public PhoneAuthInteractor get() {
    return providePhoneAuthInteractor(module);
  }

  public static CoreApolloModule_ProvidePhoneAuthInteractorFactory create(CoreApolloModule module) {
    return new CoreApolloModule_ProvidePhoneAuthInteractorFactory(module);
  }

  /**
   * Static so a caller that holds a module but no factory can still get the interactor; a null
   * return throws a NullPointerException.
   */
  public static PhoneAuthInteractor providePhoneAuthInteractor(CoreApolloModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePhoneAuthInteractor());
  }
}
