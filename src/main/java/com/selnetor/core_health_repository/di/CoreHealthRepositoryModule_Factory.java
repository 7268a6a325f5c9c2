/*
 * Creates CoreHealthRepositoryModule objects on demand: each get() asks the Context provider for a
 * Context and passes it to newInstance, which calls the module constructor.
 */
package com.selnetor.core_health_repository.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreHealthRepositoryModule_Factory implements Factory<CoreHealthRepositoryModule> {
  private final Provider<Context> contextProvider;

  public CoreHealthRepositoryModule_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CoreHealthRepositoryModule get() {
    return newInstance(contextProvider.get());
  }

  public static CoreHealthRepositoryModule_Factory create(Provider<Context> contextProvider) {
    return new CoreHealthRepositoryModule_Factory(contextProvider);
  }

  /**
   * Static, so a caller already holding a Context can build the module without going through a
   * provider.
   */
  public static CoreHealthRepositoryModule newInstance(Context context) {
    return new CoreHealthRepositoryModule(context);
  }
}
