/*
 * Builds CoreDatabaseModule instances from an injected Context: get() pulls the Context from its
 * provider and passes it to newInstance, so each call yields a new module rather than a cached
 * one.
 */
package com.selnetor.core_database.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreDatabaseModule_Factory implements Factory<CoreDatabaseModule> {
  private final Provider<Context> contextProvider;

  public CoreDatabaseModule_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CoreDatabaseModule get() {
    return newInstance(contextProvider.get());
  }

  public static CoreDatabaseModule_Factory create(Provider<Context> contextProvider) {
    return new CoreDatabaseModule_Factory(contextProvider);
  }

  public static CoreDatabaseModule newInstance(Context context) {
    return new CoreDatabaseModule(context);
  }
}
