/*
 * Provides AuthProgress through a StorageModule given at construction: get() routes to the static
 * provideAuthProgress, which calls the module and throws a NullPointerException if it returns
 * null.
 */
package com.selnetor.core_utils.di;

import com.selnetor.core_utils.storage.auth_progress.AuthProgress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideAuthProgressFactory implements Factory<AuthProgress> {
  private final StorageModule module;

  public StorageModule_ProvideAuthProgressFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public AuthProgress get() {
    return provideAuthProgress(module);
  }

  /**
   * create() and the constructor are equivalent ways to bind the factory to one module.
   */
  public static StorageModule_ProvideAuthProgressFactory create(StorageModule module) {
    return new StorageModule_ProvideAuthProgressFactory(module);
  }

  public static AuthProgress provideAuthProgress(StorageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthProgress());
  }
}
