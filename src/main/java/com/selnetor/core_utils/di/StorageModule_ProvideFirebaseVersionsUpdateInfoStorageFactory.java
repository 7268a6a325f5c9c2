/*
 * Supplies FirebaseVersionsUpdateInfoStorage from the StorageModule given to the constructor.
 * get() and the static provideFirebaseVersionsUpdateInfoStorage share one path that calls the
 * module each time and checks the result for null.
 */
package com.selnetor.core_utils.di;

import com.selnetor.core_utils.storage.FirebaseVersionsUpdateInfoStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideFirebaseVersionsUpdateInfoStorageFactory implements Factory<FirebaseVersionsUpdateInfoStorage> {
  private final StorageModule module;

  public StorageModule_ProvideFirebaseVersionsUpdateInfoStorageFactory(
      StorageModule module) {
    this.module = module;
  }

  @Override
  public FirebaseVersionsUpdateInfoStorage get() {
    return provideFirebaseVersionsUpdateInfoStorage(module);
  }

  public static StorageModule_ProvideFirebaseVersionsUpdateInfoStorageFactory create(
      StorageModule module) {
    // create() builds the same factory as the public constructor, bound to one module for its
    // lifetime.
    return new StorageModule_ProvideFirebaseVersionsUpdateInfoStorageFactory(module);
  }

  public static FirebaseVersionsUpdateInfoStorage provideFirebaseVersionsUpdateInfoStorage(
      StorageModule instance) {
    // A null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseVersionsUpdateInfoStorage());
  }
}
