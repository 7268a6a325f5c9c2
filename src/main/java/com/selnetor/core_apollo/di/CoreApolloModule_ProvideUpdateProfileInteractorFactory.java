/*
 * Provides UpdateProfileInteractor instances through the held CoreApolloModule, with one module
 * call per get and nothing cached here.
 */
package com.selnetor.core_apollo.di;

import com.selnetor.core_apollo.domain.UpdateProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreApolloModule_ProvideUpdateProfileInteractorFactory implements Factory<UpdateProfileInteractor> {
  private final CoreApolloModule module;

  public CoreApolloModule_ProvideUpdateProfileInteractorFactory(CoreApolloModule module) {
    this.module = module;
  }

  @Override
  public UpdateProfileInteractor get() {
    return provideUpdateProfileInteractor(module);
  }

  public static CoreApolloModule_ProvideUpdateProfileInteractorFactory create(
      CoreApolloModule module) {
    return new CoreApolloModule_ProvideUpdateProfileInteractorFactory(module);
  }

  public static UpdateProfileInteractor provideUpdateProfileInteractor(CoreApolloModule module) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateProfileInteractor());
  }
}
