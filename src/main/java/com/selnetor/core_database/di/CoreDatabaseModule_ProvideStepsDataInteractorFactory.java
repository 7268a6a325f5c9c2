/*
 * Supplies a StepsDataInteractor through a CoreDatabaseModule given at construction. get() and the
 * static provideStepsDataInteractor both end in the module's own provider method, so whether the
 * result is new or shared depends on that method.
 */
package com.selnetor.core_database.di;

import com.selnetor.core_database.domain.StepsDataInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreDatabaseModule_ProvideStepsDataInteractorFactory implements Factory<StepsDataInteractor> {
  private final CoreDatabaseModule module;

  public CoreDatabaseModule_ProvideStepsDataInteractorFactory(CoreDatabaseModule module) {
    this.module = module;
  }

  @Override
  public StepsDataInteractor get() {
    return provideStepsDataInteractor(module);
  }

  public static CoreDatabaseModule_ProvideStepsDataInteractorFactory create(
      CoreDatabaseModule module) {
    return new CoreDatabaseModule_ProvideStepsDataInteractorFactory(module);
  }

  public static StepsDataInteractor provideStepsDataInteractor(CoreDatabaseModule instance) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStepsDataInteractor());
  }
}
