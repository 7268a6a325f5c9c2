/*
 * Provides FirebaseVersionsUpdateInfo by delegating to a StorageModule passed at construction.
 * get() goes through the static provideFirebaseVersionsUpdateInfo, and each call reaches the
 * module method again, so whether results are shared is up to the module.
 */
package com.selnetor.core_utils.di;

import com.selnetor.core_utils.storage.app_data.FirebaseVersionsUpdateInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideFirebaseVersionsUpdateInfoFactory implements Factory<FirebaseVersionsUpdateInfo> {
  private final StorageModule module;

  public StorageModule_ProvideFirebaseVersionsUpdateInfoFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public FirebaseVersionsUpdateInfo get() {
    return provideFirebaseVersionsUpdateInfo(module);
  }

  public static StorageModule_ProvideFirebaseVersionsUpdateInfoFactory create(StorageModule module) {
    return new StorageModule_ProvideFirebaseVersionsUpdateInfoFactory(module);
  }

  public static FirebaseVersionsUpdateInfo provideFirebaseVersionsUpdateInfo(StorageModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseVersionsUpdateInfo());
  }
}
