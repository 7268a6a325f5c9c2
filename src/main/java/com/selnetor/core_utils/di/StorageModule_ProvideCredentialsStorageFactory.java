/*
 * Hands out CredentialsStorage by calling provideCredentialsStorage on the StorageModule fixed at
 * construction. get() uses the same static method that outside callers can reach directly.
 */
package com.selnetor.core_utils.di;

import com.selnetor.core_utils.storage.CredentialsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideCredentialsStorageFactory implements Factory<CredentialsStorage> {
  private final StorageModule module;

  public StorageModule_ProvideCredentialsStorageFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public CredentialsStorage get() {
    return provideCredentialsStorage(module);
  }

  public static StorageModule_ProvideCredentialsStorageFactory create(StorageModule module) {
    return new StorageModule_ProvideCredentialsStorageFactory(module);
  }

  public static CredentialsStorage provideCredentialsStorage(StorageModule instance) {
    // A null result from the module raises a NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialsStorage());
  }
}
