/*
 * Hands out GetStepsUseCase objects by calling provideStepsUseCase on a CoreHealthRepositoryModule
 * fixed at construction. get() routes through the static provideStepsUseCase, so the same null
 * check applies to both entry points.
 */
package com.selnetor.core_health_repository.di;

import com.selnetor.core_health_repository.usecase.GetStepsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreHealthRepositoryModule_ProvideStepsUseCaseFactory implements Factory<GetStepsUseCase> {
  private final CoreHealthRepositoryModule module;

  public CoreHealthRepositoryModule_ProvideStepsUseCaseFactory(CoreHealthRepositoryModule module) {
    this.module = module;
  }

  @Override
  public GetStepsUseCase get() {
    return provideStepsUseCase(module);
  }

  public static CoreHealthRepositoryModule_ProvideStepsUseCaseFactory create(
      CoreHealthRepositoryModule module) {
    return new CoreHealthRepositoryModule_ProvideStepsUseCaseFactory(module);
  }

  public static GetStepsUseCase provideStepsUseCase(CoreHealthRepositoryModule instance) {
    // Throws a NullPointerException when the module returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideStepsUseCase());
  }
}
