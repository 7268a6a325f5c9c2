/*
 * Supplies a StringsProvider by calling providesStringsProvider on the CoreUtilsModule passed in
 * at construction. get() and the static method follow the same path, so the module decides whether
 * instances are new or shared.
 */
package com.selnetor.core_utils.di;

import com.selnetor.core_utils.utils.StringsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreUtilsModule_ProvidesStringsProviderFactory implements Factory<StringsProvider> {
  private final CoreUtilsModule module;

  public CoreUtilsModule_ProvidesStringsProviderFactory(CoreUtilsModule module) {
    this.module = module;
  }

  @Override
  public StringsProvider get() {
    return providesStringsProvider(module);
  }

  public static CoreUtilsModule_ProvidesStringsProviderFactory create(CoreUtilsModule module) {
    return new CoreUtilsModule_ProvidesStringsProviderFactory(module);
  }

  public static StringsProvider providesStringsProvider(CoreUtilsModule instance) {
    // A null from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesStringsProvider());
  }
}
