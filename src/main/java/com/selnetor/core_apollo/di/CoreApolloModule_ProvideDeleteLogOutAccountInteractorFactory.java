/*
 * Wraps one CoreApolloModule and turns its DeleteLogOutAccountInteractor method into a Factory.
 * Every get reaches the module again, since this class keeps nothing but the module reference.
 */
package com.selnetor.core_apollo.di;

import com.selnetor.core_apollo.domain.DeleteLogOutAccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreApolloModule_ProvideDeleteLogOutAccountInteractorFactory implements Factory<DeleteLogOutAccountInteractor> {
  private final CoreApolloModule module;

  public CoreApolloModule_ProvideDeleteLogOutAccountInteractorFactory(CoreApolloModule module) {
    this.module = module;
  }

  @Override
  public DeleteLogOutAccountInteractor get() {
    return provideDeleteLogOutAccountInteractor(module);
  }

  public static CoreApolloModule_ProvideDeleteLogOutAccountInteractorFactory create(
      CoreApolloModule module) {
    return new CoreApolloModule_ProvideDeleteLogOutAccountInteractorFactory(module);
  }

  public static DeleteLogOutAccountInteractor provideDeleteLogOutAccountInteractor(
      CoreApolloModule module) {
    // The null check covers only the module's return value; the module itself is not checked, so a
    // null module fails with a NullPointerException on the call.
    return Preconditions.checkNotNullFromProvides(module.provideDeleteLogOutAccountInteractor());
  }
}
