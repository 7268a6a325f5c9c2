/*
 * Wires the application's object graph. A Builder collects module instances, and build() checks
 * the required ones and fills in defaults for the rest. AppComponentImpl then turns the modules
 * into Providers during construction. The two inject methods pull values from those Providers and
 * write them into a SelnetorApplication or a MainActivity through their member injectors.
 * Providers wrapped in DoubleCheck or SingleCheck keep their first value for the component's life,
 * so every injection shares it; unwrapped ones call their module each time.
 */
package com.selnetor.di;

import android.app.Application;
import android.content.Context;

import com.selnetor.MainActivity;
import com.selnetor.MainActivity_MembersInjector;
import com.selnetor.SelnetorApplication;
import com.selnetor.SelnetorApplication_MembersInjector;
import com.selnetor.core_analytics_repository.di.CoreAnalyticsModule;
import com.selnetor.core_analytics_repository.di.CoreAnalyticsModule_ProvideCoreAnalyticsInteractorFactory;
import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor;
import com.selnetor.core_apollo.di.CoreApolloModule;
import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReporter;
import com.selnetor.core_utils.di.CoreUtilsModule;
import com.selnetor.core_utils.di.CoreUtilsModule_ProvideIsUserAuthenticatedOrNotRecognizerFactory;
import com.selnetor.core_utils.di.StorageModule;
import com.selnetor.core_utils.di.StorageModule_ProvideAuthProgressStorageFactory;
import com.selnetor.core_utils.di.StorageModule_ProvideCredentialsStorageFactory;
import com.selnetor.core_utils.di.StorageModule_ProvideFirebaseVersionsUpdateInfoStorageFactory;
import com.selnetor.core_utils.di.StorageModule_ProvideGeneralDataStorageFactory;
import com.selnetor.core_utils.storage.AuthProgressStorage;
import com.selnetor.core_utils.storage.CredentialsStorage;
import com.selnetor.core_utils.storage.GeneralDataStorage;
import com.selnetor.core_utils.storage.IsUserAuthenticatedOrNotRecognizer;
import com.selnetor.feature_adjust_analytics.di.AdjustAnalyticsModule;
import com.selnetor.feature_adjust_analytics.di.AdjustAnalyticsModule_ProvideAdjustAnalyticsProviderFactory;
import com.selnetor.feature_adjust_analytics.domain.AdjustAnalyticsProvider;
import com.selnetor.feature_firebase_analytics.di.FirebaseAnalyticsModule;
import com.selnetor.feature_firebase_analytics.di.FirebaseAnalyticsModule_ProvideFirebaseAnalyticsProviderFactory;
import com.selnetor.feature_firebase_analytics.domain.FirebaseAnalyticsProvider;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Entry point of the app component. Use builder() to supply the modules, then build() to get the
 * injector for SelnetorApplication and MainActivity.
 */
public final class DaggerAppComponent {
  /**
   * Not instantiable; components are obtained only through builder().
   */
  private DaggerAppComponent() {
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds module instances until build(). Each setter rejects null at once with a
   * NullPointerException, and a later call for the same module replaces the earlier one.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private CoreAnalyticsModule coreAnalyticsModule;

    private FirebaseAnalyticsModule firebaseAnalyticsModule;

    private CoreUtilsModule coreUtilsModule;

    private AdjustAnalyticsModule adjustAnalyticsModule;

    private StorageModule storageModule;

    @Override
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    public Builder coreAnalyticsModule(CoreAnalyticsModule coreAnalyticsModule) {
      this.coreAnalyticsModule = Preconditions.checkNotNull(coreAnalyticsModule);
      return this;
    }

    @Override
    public Builder firebaseAnalyticsModule(FirebaseAnalyticsModule firebaseAnalyticsModule) {
      this.firebaseAnalyticsModule = Preconditions.checkNotNull(firebaseAnalyticsModule);
      return this;
    }

    @Override
    @Deprecated
    public Builder coreApolloModule(CoreApolloModule coreApolloModule) {
      Preconditions.checkNotNull(coreApolloModule);
      return this;
    }

    @Override
    public Builder coreUtilsModule(CoreUtilsModule coreUtilsModule) {
      this.coreUtilsModule = Preconditions.checkNotNull(coreUtilsModule);
      return this;
    }

    @Override
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    @Override
    public Builder adjustAnalyticsModule(AdjustAnalyticsModule adjustAnalyticsModule) {
      this.adjustAnalyticsModule = Preconditions.checkNotNull(adjustAnalyticsModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // AppModule, CoreUtilsModule and StorageModule have no default and must be set, or build()
      // throws an IllegalStateException naming the missing class. CoreAnalyticsModule,
      // FirebaseAnalyticsModule and AdjustAnalyticsModule fall back to fresh no-argument
      // instances.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (coreAnalyticsModule == null) {
        this.coreAnalyticsModule = new CoreAnalyticsModule();
      }
      if (firebaseAnalyticsModule == null) {
        this.firebaseAnalyticsModule = new FirebaseAnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(coreUtilsModule, CoreUtilsModule.class);
      Preconditions.checkBuilderRequirement(storageModule, StorageModule.class);
      if (adjustAnalyticsModule == null) {
        this.adjustAnalyticsModule = new AdjustAnalyticsModule();
      }
      // The argument order must match the AppComponentImpl constructor, which differs from the
      // order in which the modules were checked above.
      return new AppComponentImpl(appModule, adjustAnalyticsModule, coreAnalyticsModule, firebaseAnalyticsModule, storageModule, coreUtilsModule);
    }
  }

  /**
   * Holds one Provider field per binding. All of them are assigned in initialize() during
   * construction, so they are ready before any inject call.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept because injectMainActivity calls the StorageModule directly for the versions storage
     * instead of going through a stored Provider.
     */
    private final StorageModule storageModule;

    private final AppComponentImpl appComponentImpl = this;

    private Provider<Application> providesApplicationProvider;

    private Provider<Context> providesApplicationContextProvider;

    private Provider<FirebaseAnalyticsProvider> provideFirebaseAnalyticsProvider;

    private Provider<AdjustAnalyticsProvider> provideAdjustAnalyticsProvider;

    private Provider<AnalyticsInteractor> provideCoreAnalyticsInteractorProvider;

    private Provider<CredentialsStorage> provideCredentialsStorageProvider;

    private Provider<AuthProgressStorage> provideAuthProgressStorageProvider;

    private Provider<GeneralDataStorage> provideGeneralDataStorageProvider;

    private Provider<IsUserAuthenticatedOrNotRecognizer> provideIsUserAuthenticatedOrNotRecognizerProvider;

    private Provider<AnalyticsEventsReporter> providesAdjustEventsSenderProvider;

    private AppComponentImpl(AppModule appModuleParam, AdjustAnalyticsModule adjustAnalyticsModuleParam, CoreAnalyticsModule coreAnalyticsModuleParam, FirebaseAnalyticsModule firebaseAnalyticsModuleParam, StorageModule storageModuleParam, CoreUtilsModule coreUtilsModuleParam) {
      this.storageModule = storageModuleParam;

      // initialize runs last in the constructor, after storageModule is stored; no Provider field
      // is usable before it returns.
      initialize(appModuleParam, adjustAnalyticsModuleParam, coreAnalyticsModuleParam, firebaseAnalyticsModuleParam, storageModuleParam, coreUtilsModuleParam);

    }

    /**
     * Builds a new DispatchingAndroidInjector with empty factory maps on each call, so each
     * SelnetorApplication injection gets its own.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final AdjustAnalyticsModule adjustAnalyticsModuleParam,
        final CoreAnalyticsModule coreAnalyticsModuleParam,
        final FirebaseAnalyticsModule firebaseAnalyticsModuleParam,
        final StorageModule storageModuleParam, final CoreUtilsModule coreUtilsModuleParam) {
      // Order matters: the Firebase and Adjust factories below capture
      // providesApplicationContextProvider and providesApplicationProvider as they are at create()
      // time. Moving these two lines later would hand those factories null, which would fail on
      // their first get(). DoubleCheck locks on first use, so the component holds exactly one
      // Application and one Context.
      this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
      this.providesApplicationContextProvider = DoubleCheck.provider(AppModule_ProvidesApplicationContextFactory.create(appModuleParam));
      // SingleCheck caches without locking, so concurrent first calls could each run the module
      // method; once a value is stored, it is returned from then on.
      this.provideFirebaseAnalyticsProvider = SingleCheck.provider(FirebaseAnalyticsModule_ProvideFirebaseAnalyticsProviderFactory.create(firebaseAnalyticsModuleParam, providesApplicationContextProvider));
      this.provideAdjustAnalyticsProvider = SingleCheck.provider(AdjustAnalyticsModule_ProvideAdjustAnalyticsProviderFactory.create(adjustAnalyticsModuleParam, providesApplicationProvider));
      this.provideCoreAnalyticsInteractorProvider = DoubleCheck.provider(CoreAnalyticsModule_ProvideCoreAnalyticsInteractorFactory.create(coreAnalyticsModuleParam));
      // These three storage Providers are not wrapped, so every get() on them calls the
      // StorageModule again; they feed only the recognizer factory below.
      this.provideCredentialsStorageProvider = StorageModule_ProvideCredentialsStorageFactory.create(storageModuleParam);
      this.provideAuthProgressStorageProvider = StorageModule_ProvideAuthProgressStorageFactory.create(storageModuleParam);
      this.provideGeneralDataStorageProvider = StorageModule_ProvideGeneralDataStorageFactory.create(storageModuleParam);
      // The recognizer is cached by DoubleCheck, so every MainActivity injected by this component
      // receives the same instance.
      this.provideIsUserAuthenticatedOrNotRecognizerProvider = DoubleCheck.provider(CoreUtilsModule_ProvideIsUserAuthenticatedOrNotRecognizerFactory.create(coreUtilsModuleParam, provideCredentialsStorageProvider, provideAuthProgressStorageProvider, provideGeneralDataStorageProvider));
      // This wraps the cached Adjust provider. The sender and SelnetorApplication therefore
      // normally get the same AdjustAnalyticsProvider instance.
      this.providesAdjustEventsSenderProvider = SingleCheck.provider(AppModule_ProvidesAdjustEventsSenderFactory.create(appModuleParam, provideAdjustAnalyticsProvider));
    }

    @Override
    public void inject(SelnetorApplication application) {
      injectSelnetorApplication(application);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private SelnetorApplication injectSelnetorApplication(SelnetorApplication instance) {
      // Fields are written in this order. The Firebase, Adjust and interactor values come from
      // cached Providers, so injecting a second SelnetorApplication would hand it the same
      // instances.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SelnetorApplication_MembersInjector.injectFirebaseAnalyticsProvider(instance, provideFirebaseAnalyticsProvider.get());
      SelnetorApplication_MembersInjector.injectAdjustAnalyticsProvider(instance, provideAdjustAnalyticsProvider.get());
      SelnetorApplication_MembersInjector.injectAnalyticsInteractor(instance, provideCoreAnalyticsInteractorProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // The recognizer and reporter are shared cached instances. The versions storage is requested
      // from the module anew on each injection.
      MainActivity_MembersInjector.injectRecognizer(instance, provideIsUserAuthenticatedOrNotRecognizerProvider.get());
      MainActivity_MembersInjector.injectAnalyticsEventsReporter(instance, providesAdjustEventsSenderProvider.get());
      MainActivity_MembersInjector.injectVersionsData(instance, StorageModule_ProvideFirebaseVersionsUpdateInfoStorageFactory.provideFirebaseVersionsUpdateInfoStorage(storageModule));
      return instance;
    }
  }
}
