/*
 * Provides a NavigationManager by asking the CoreNavigationModule passed to the constructor. get()
 * delegates to the static provideNavigationManager, which invokes the module and null-checks its
 * result.
 */
package com.selnetor.core_navigation.di;

import com.selnetor.core_navigation.NavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreNavigationModule_ProvideNavigationManagerFactory implements Factory<NavigationManager> {
  private final CoreNavigationModule module;

  public CoreNavigationModule_ProvideNavigationManagerFactory(CoreNavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigationManager get() {
    return provideNavigationManager(module);
  }

  public static CoreNavigationModule_ProvideNavigationManagerFactory create(
      CoreNavigationModule module) {
    return new CoreNavigationModule_ProvideNavigationManagerFactory(module);
  }

  public static NavigationManager provideNavigationManager(CoreNavigationModule instance) {
    // A null from the module's provideNavigationManager stops here with a NullPointerException, so
    // injected NavigationManager values are non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationManager());
  }
}
