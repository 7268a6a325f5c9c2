/*
 * Supplies AuthProgressStorage from the StorageModule held in module. Both get() and the static
 * provideAuthProgressStorage call the module's method, so any caching or sharing is decided there.
 */
package com.selnetor.core_utils.di;

import com.selnetor.core_utils.storage.AuthProgressStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideAuthProgressStorageFactory implements Factory<AuthProgressStorage> {
  private final StorageModule module;

  public StorageModule_ProvideAuthProgressStorageFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public AuthProgressStorage get() {
    return provideAuthProgressStorage(module);
  }

  public static StorageModule_ProvideAuthProgressStorageFactory create(StorageModule module) {
    return new StorageModule_ProvideAuthProgressStorageFactory(module);
  }

  public static AuthProgressStorage provideAuthProgressStorage(StorageModule instance) {
    // Rejects a null return with a NullPointerException, so the storage handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthProgressStorage());
  }
}
