/*
 * Provides GeneralData by calling provideGeneralData on a StorageModule held since construction.
 * get() delegates to the static method, so both paths apply the same null check.
 */
package com.selnetor.core_utils.di;

import com.selnetor.core_utils.storage.general_data.GeneralData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideGeneralDataFactory implements Factory<GeneralData> {
  private final StorageModule module;

  public StorageModule_ProvideGeneralDataFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public GeneralData get() {
    return provideGeneralData(module);
  }

  public static StorageModule_ProvideGeneralDataFactory create(StorageModule module) {
    return new StorageModule_ProvideGeneralDataFactory(module);
  }

  public static GeneralData provideGeneralData(StorageModule instance) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralData());
  }
}
