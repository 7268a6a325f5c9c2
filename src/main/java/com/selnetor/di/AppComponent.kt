/*
 * Declares the application-wide Dagger component, annotated @Singleton, that combines nine modules
 * and injects both SelnetorApplication (through AndroidInjector) and MainActivity. Callers hand
 * module instances to the nested Builder and then call build(). AndroidInjectionModule and
 * DispatcherModule have no Builder setter, so Dagger must be able to create them itself or need no
 * instance of them.
 */
package com.selnetor.di

import com.selnetor.MainActivity
import com.selnetor.SelnetorApplication
import com.selnetor.core_analytics_repository.di.CoreAnalyticsModule
import com.selnetor.core_apollo.di.CoreApolloModule
import com.selnetor.core_utils.di.CoreUtilsModule
import com.selnetor.core_utils.di.DispatcherModule
import com.selnetor.core_utils.di.StorageModule
import com.selnetor.feature_adjust_analytics.di.AdjustAnalyticsModule
import com.selnetor.feature_firebase_analytics.di.FirebaseAnalyticsModule
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        AppModule::class,
        CoreApolloModule::class,
        AdjustAnalyticsModule::class,
        CoreAnalyticsModule::class,
        FirebaseAnalyticsModule::class,
        StorageModule::class,
        CoreUtilsModule::class,
        DispatcherModule::class
    ]
)
interface AppComponent : AndroidInjector<SelnetorApplication> {
    fun inject(activity: MainActivity)

    @Component.Builder
    interface Builder {

        // Each setter returns the Builder so calls can be chained before build().
        fun appModule(appModule: AppModule): Builder
        fun coreApolloModule(coreApolloModule: CoreApolloModule): Builder
        fun adjustAnalyticsModule(adjustAnalyticsModule: AdjustAnalyticsModule): Builder
        fun coreAnalyticsModule(analyticsModule: CoreAnalyticsModule): Builder
        fun firebaseAnalyticsModule(firebaseAnalyticsModule: FirebaseAnalyticsModule): Builder
        fun storageModule(storageModule: StorageModule): Builder
        fun coreUtilsModule(coreUtilsModule: CoreUtilsModule): Builder
        fun build(): AppComponent
    }
}
