/*
 * Creates a new CoreApolloModule from the Context that contextProvider yields, once per get call,
 * so repeated calls build separate modules.
 */
package com.selnetor.core_apollo.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreApolloModule_Factory implements Factory<CoreApolloModule> {
  private final Provider<Context> contextProvider;

  public CoreApolloModule_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CoreApolloModule get() {
    return newInstance(contextProvider.get());
  }

  public static CoreApolloModule_Factory create(Provider<Context> contextProvider) {
    return new CoreApolloModule_Factory(contextProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a Context; the context is
   * passed to the module unchecked.
   */
  public static CoreApolloModule newInstance(Context context) {
    return new CoreApolloModule(context);
  }
}
