/*
 * Supplies a WalletInteractor on each get by calling the CoreApolloModule stored at construction.
 */
package com.selnetor.core_apollo.di;

import com.selnetor.core_apollo.domain.WalletInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreApolloModule_ProvideWalletInteractorFactory implements Factory<WalletInteractor> {
  private final CoreApolloModule module;

  public CoreApolloModule_ProvideWalletInteractorFactory(CoreApolloModule module) {
    this.module = module;
  }

  @Override
  public WalletInteractor get() {
    return provideWalletInteractor(module);
  }

  public static CoreApolloModule_ProvideWalletInteractorFactory create(CoreApolloModule module) {
    return new CoreApolloModule_ProvideWalletInteractorFactory(module);
  }

  public static WalletInteractor provideWalletInteractor(CoreApolloModule module) {
    // A null from the module raises a NullPointerException; otherwise the module's object is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(module.provideWalletInteractor());
  }
}
