/*
 * Builds an IsUserAuthenticatedOrNotRecognizer from three storages: credentials, auth progress and
 * general data. The module is held directly, while each storage is held as a Provider, and get()
 * resolves all three providers on every call before passing them to the module's provider method.
 * Whether the storages or the recognizer are shared instances depends on those providers and the
 * module, not on this factory. The static provideIsUserAuthenticatedOrNotRecognizer lets callers
 * that already hold the storages skip the providers.
 */
package com.selnetor.core_utils.di;

import com.selnetor.core_utils.storage.AuthProgressStorage;
import com.selnetor.core_utils.storage.CredentialsStorage;
import com.selnetor.core_utils.storage.GeneralDataStorage;
import com.selnetor.core_utils.storage.IsUserAuthenticatedOrNotRecognizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreUtilsModule_ProvideIsUserAuthenticatedOrNotRecognizerFactory implements Factory<IsUserAuthenticatedOrNotRecognizer> {
  private final CoreUtilsModule module;

  private final Provider<CredentialsStorage> credentialsStorageProvider;

  private final Provider<AuthProgressStorage> authProgressStorageProvider;

  private final Provider<GeneralDataStorage> generalDataStorageProvider;

  public CoreUtilsModule_ProvideIsUserAuthenticatedOrNotRecognizerFactory(CoreUtilsModule module,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<AuthProgressStorage> authProgressStorageProvider,
      Provider<GeneralDataStorage> generalDataStorageProvider) {
    this.module = module;
    this.credentialsStorageProvider = credentialsStorageProvider;
    this.authProgressStorageProvider = authProgressStorageProvider;
    this.generalDataStorageProvider = generalDataStorageProvider;
  }

  @Override
  public IsUserAuthenticatedOrNotRecognizer get() {
    // The three providers are called left to right: credentials first, then auth progress, then
    // general data. An exception in one stops the later ones.
    return provideIsUserAuthenticatedOrNotRecognizer(module, credentialsStorageProvider.get(), authProgressStorageProvider.get(), generalDataStorageProvider.get());
  }

  public static CoreUtilsModule_ProvideIsUserAuthenticatedOrNotRecognizerFactory create(
      CoreUtilsModule module, Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<AuthProgressStorage> authProgressStorageProvider,
      Provider<GeneralDataStorage> generalDataStorageProvider) {
    return new CoreUtilsModule_ProvideIsUserAuthenticatedOrNotRecognizerFactory(module, credentialsStorageProvider, authProgressStorageProvider, generalDataStorageProvider);
  }

  public static IsUserAuthenticatedOrNotRecognizer provideIsUserAuthenticatedOrNotRecognizer(
      CoreUtilsModule instance, CredentialsStorage credentialsStorage,
      AuthProgressStorage authProgressStorage, GeneralDataStorage generalDataStorage) {
    // A null recognizer from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideIsUserAuthenticatedOrNotRecognizer(credentialsStorage, authProgressStorage, generalDataStorage));
  }
}
