/*
 * Supplies FacebookAuthInteractor instances by forwarding each get call to the CoreApolloModule
 * passed in at construction.
 */
package com.selnetor.core_apollo.di;

import com.selnetor.core_apollo.domain.FacebookAuthInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreApolloModule_ProvideFacebookAuthInteractorFactory implements Factory<FacebookAuthInteractor> {
  private final CoreApolloModule module;

  public CoreApolloModule_ProvideFacebookAuthInteractorFactory(CoreApolloModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static method so the instance and static paths share one null check; nothing
   * is cached between calls.
   */
  @Override
  public FacebookAuthInteractor get() {
    return provideFacebookAuthInteractor(module);
  }

  public static CoreApolloModule_ProvideFacebookAuthInteractorFactory create(
      CoreApolloModule module) {
    return new CoreApolloModule_ProvideFacebookAuthInteractorFactory(module);
  }

  public static FacebookAuthInteractor provideFacebookAuthInteractor(CoreApolloModule module) {
    // Throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideFacebookAuthInteractor());
  }
}
