/*
 * Supplies GeneralDataStorage through the StorageModule passed in: get() calls the static
 * provideGeneralDataStorage, which invokes the module method on every call without caching the
 * result.
 */
package com.selnetor.core_utils.di;

import com.selnetor.core_utils.storage.GeneralDataStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideGeneralDataStorageFactory implements Factory<GeneralDataStorage> {
  private final StorageModule module;

  public StorageModule_ProvideGeneralDataStorageFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public GeneralDataStorage get() {
    return provideGeneralDataStorage(module);
  }

  public static StorageModule_ProvideGeneralDataStorageFactory create(StorageModule module) {
    return new StorageModule_ProvideGeneralDataStorageFactory(module);
  }

  public static GeneralDataStorage provideGeneralDataStorage(StorageModule instance) {
    // A null storage from the module fails with a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralDataStorage());
  }
}
