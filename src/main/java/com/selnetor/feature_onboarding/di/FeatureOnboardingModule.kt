/*
 * Declares the onboarding view models with Koin's viewModel DSL, so each instance lives in its
 * ViewModelStoreOwner and survives configuration changes instead of being rebuilt on every
 * request. The parameters are used only when the owner has no instance yet; a later request from
 * the same owner returns the existing instance with its original values. Screen values such as a
 * NavController, an AuthConfiguration or configuration steps arrive as parameters. Repositories,
 * storages and managers are resolved from the container by each constructor parameter's type.
 */
package com.selnetor.feature_onboarding.di

import com.selnetor.feature_onboarding.viewmodels.AuthWithAccountsViewModel
import com.selnetor.feature_onboarding.viewmodels.AuthWithAccountsViewModelImpl
import com.selnetor.feature_onboarding.viewmodels.AuthWithEmailViewModel
import com.selnetor.feature_onboarding.viewmodels.AuthWithEmailViewModelImpl
import com.selnetor.feature_onboarding.viewmodels.CheckYourEmailViewModel
import com.selnetor.feature_onboarding.viewmodels.CheckYourEmailViewModelImpl
import com.selnetor.feature_onboarding.viewmodels.ConfigurationViewModel
import com.selnetor.feature_onboarding.viewmodels.ConfigurationViewModelImpl
import com.selnetor.feature_onboarding.viewmodels.OnboardingInfoViewModel
import com.selnetor.feature_onboarding.viewmodels.OnboardingInfoViewModelImpl
import com.selnetor.feature_onboarding.viewmodels.SplashViewModel
import com.selnetor.feature_onboarding.viewmodels.SplashViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each definition is bound to its abstract view model type, which is what the screens request.
 * Parameters are positional, in the order the screens pass them to parametersOf.
 */
fun featureOnboardingModule() = module {
    // SplashScreen passes its NavController
    viewModel<SplashViewModel> { params ->
        SplashViewModelImpl(
            isUserAuthenticatedRecognizer = get(),
            navController = params[0],
            userProfileDataRepository = get(),
            generalData = get(),
            stepsDataRepository = get(),
            tokenMigrationRepository = get(),
            analyticsInteractor = get(),
            featureFlagManager = get(),
            credentialsStorage = get()
        )
    }

    // No parameters, so a screen can request it without parametersOf. Only the auth progress
    // storage is injected.
    viewModel<OnboardingInfoViewModel> {
        OnboardingInfoViewModelImpl(authProgressStorage = get())
    }

    // AccountsAuthScreen and PromptToAttachAuthMethodScreen pass the AuthConfiguration
    viewModel<AuthWithAccountsViewModel> { params ->
        AuthWithAccountsViewModelImpl(
            authConfiguration = params[0],
            authDataRepository = get(),
            integrationInteractor = get(),
            deleteAndLogoutDataRepository = get(),
            navigationManager = get(),
            authWithEmailStorage = get(),
            authProgress = get(),
            generalData = get(),
            featureFlagManager = get()
        )
    }

    // Takes the AuthConfiguration as its only parameter, at index 0, like
    // AuthWithAccountsViewModel. A screen that omits it makes creation fail.
    viewModel<AuthWithEmailViewModel> { params ->
        AuthWithEmailViewModelImpl(
            authConfiguration = params[0],
            authDataRepository = get(),
            authWithEmailStorage = get(),
            navigationManager = get()
        )
    }

    // CheckYourEmailScreen passes digitCode, email and the AuthConfiguration
    viewModel<CheckYourEmailViewModel> { params ->
        CheckYourEmailViewModelImpl(
            digitCode = params[0],
            email = params[1],
            authConfiguration = params[2],
            authProgress = get(),
            authWithEmailStorage = get(),
            emailDataRepository = get(),
            authDataRepository = get(),
            navigationManager = get(),
            diagnosticInfoRepository = get(),
            generalData = get(),
            stringsProvider = get(),
            featureFlagManager = get()
        )
    }

    // getConfigurationViewModel passes the configuration steps and the SingInManager
    viewModel<ConfigurationViewModel> { params ->
        ConfigurationViewModelImpl(
            configurationSteps = params[0],
            singInManager = params[1],
            authWithEmailStorage = get(),
            updateProfileInteractor = get(),
            regionsRepo = get(),
            authProgress = get(),
            authDataRepository = get(),
            deleteAndLogoutDataRepository = get(),
            stepsDataRepository = get(),
            generalData = get(),
            navigationManager = get(),
            popUpManager = get(),
            healthConnectManager = get(),
            featureFlagManager = get()
        )
    }
}
