/*
 * Creates a StorageModule from a Context drawn from its provider on every get(). newInstance calls
 * the constructor directly, so nothing is cached here and each get() yields a new module.
 */
package com.selnetor.core_utils.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_Factory implements Factory<StorageModule> {
  private final Provider<Context> contextProvider;

  public StorageModule_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageModule get() {
    return newInstance(contextProvider.get());
  }

  public static StorageModule_Factory create(Provider<Context> contextProvider) {
    return new StorageModule_Factory(contextProvider);
  }

  public static StorageModule newInstance(Context context) {
    return new StorageModule(context);
  }
}
