/*
 * Supplies a MainViewModel by calling AppModule.provideMainViewModel and turns a null result into
 * a NullPointerException.
 */
package com.selnetor.di;

import com.selnetor.MainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMainViewModelFactory implements Factory<MainViewModel> {
  private final AppModule module;

  public AppModule_ProvideMainViewModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MainViewModel get() {
    // Nothing is cached here, so each get() asks the module again.
    return provideMainViewModel(module);
  }

  public static AppModule_ProvideMainViewModelFactory create(AppModule module) {
    return new AppModule_ProvideMainViewModelFactory(module);
  }

  public static MainViewModel provideMainViewModel(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainViewModel());
  }
}
