/*
 * Supplies a SourceTypeInteractor by delegating to a CoreDatabaseModule held from construction.
 * get() forwards to the static provideSourceTypeInteractor, which calls the module and rejects a
 * null result.
 */
package com.selnetor.core_database.di;

import com.selnetor.core_database.domain.SourceTypeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreDatabaseModule_ProvideSourceTypeInteractorFactory implements Factory<SourceTypeInteractor> {
  private final CoreDatabaseModule module;

  public CoreDatabaseModule_ProvideSourceTypeInteractorFactory(CoreDatabaseModule module) {
    this.module = module;
  }

  @Override
  public SourceTypeInteractor get() {
    return provideSourceTypeInteractor(module);
  }

  public static CoreDatabaseModule_ProvideSourceTypeInteractorFactory create(
      CoreDatabaseModule module) {
    return new CoreDatabaseModule_ProvideSourceTypeInteractorFactory(module);
  }

  public static SourceTypeInteractor provideSourceTypeInteractor(CoreDatabaseModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSourceTypeInteractor());
  }
}
