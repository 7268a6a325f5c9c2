/*
 * Registers the settings feature's view models with Koin and binds each view-model interface to
 * its implementation, so callers resolve them by interface type. Every definition is a factory, so
 * each resolution builds a fresh instance and no view-model state is kept between screens. Each
 * get() fills a constructor argument by looking up its parameter type in the Koin modules loaded
 * with this one. A missing dependency shows up as an error only when that view model is resolved.
 */
package com.selnetor.feature_settings.di

import com.selnetor.feature_settings.viewmodels.CheckYourEmailInputViewModel
import com.selnetor.feature_settings.viewmodels.CheckYourEmailInputViewModelImpl
import com.selnetor.feature_settings.viewmodels.EditModeViewModel
import com.selnetor.feature_settings.viewmodels.EditModeViewModelImpl
import com.selnetor.feature_settings.viewmodels.InputEmailAddressViewModel
import com.selnetor.feature_settings.viewmodels.InputEmailAddressViewModelImpl
import com.selnetor.feature_settings.viewmodels.IntegrationViewModel
import com.selnetor.feature_settings.viewmodels.IntegrationViewModelImpl
import com.selnetor.feature_settings.viewmodels.SettingsDeleteAccountViewModel
import com.selnetor.feature_settings.viewmodels.SettingsDeleteAccountViewModelImpl
import com.selnetor.feature_settings.viewmodels.SettingsDiagnosticsViewModel
import com.selnetor.feature_settings.viewmodels.SettingsDiagnosticsViewModelImpl
import com.selnetor.feature_settings.viewmodels.SettingsHelpCenterViewModel
import com.selnetor.feature_settings.viewmodels.SettingsHelpCenterViewModelImpl
import com.selnetor.feature_settings.viewmodels.SettingsHowToUseSelnetorViewModel
import com.selnetor.feature_settings.viewmodels.SettingsHowToUseSelnetorViewModelImpl
import com.selnetor.feature_settings.viewmodels.SettingsPrivacyViewModel
import com.selnetor.feature_settings.viewmodels.SettingsPrivacyViewModelImpl
import com.selnetor.feature_settings.viewmodels.SettingsTermsConditionsViewModel
import com.selnetor.feature_settings.viewmodels.SettingsTermsConditionsViewModelImpl
import com.selnetor.feature_settings.viewmodels.SettingsViewModel
import com.selnetor.feature_settings.viewmodels.SettingsViewModelImpl
import org.koin.dsl.module

/**
 * Each call returns a new Module, and it must be loaded into Koin before any of these interfaces
 * can be resolved.
 */
fun featureSettingsModule() = module {

    factory<SettingsViewModel> {
        // Named arguments keep this wiring tied to parameter names rather than their order, and
        // each get() infers its type from the matching parameter.
        SettingsViewModelImpl(
            deleteAndLogoutDataRepository = get(),
            diagnosticInfoRepository = get(),
            generalData = get(),
            stringsProvider = get()
        )
    }

    factory<SettingsDeleteAccountViewModel> {
        SettingsDeleteAccountViewModelImpl(
            deleteAndLogoutDataRepository = get(),
        )
    }

    factory<EditModeViewModel> {
        EditModeViewModelImpl(
            generalData = get(),
            userProfileDataRepository = get(),
        )
    }

    factory<IntegrationViewModel> {
        // With eight dependencies this factory has the most here, and resolving it fails if any
        // one of them has no definition in the loaded modules.
        IntegrationViewModelImpl(
            integrationInteractor = get(),
            generalData = get(),
            userProfileDataRepository = get(),
            stepsDataRepository = get(),
            popUpManager = get(),
            healthConnectManager = get(),
            navigationManager = get(),
            adsConsentManager = get()
        )
    }

    factory<SettingsHowToUseSelnetorViewModel> {
        SettingsHowToUseSelnetorViewModelImpl(rewardsSubscriptionInteractor = get())
    }

    factory<SettingsDiagnosticsViewModel> {
        SettingsDiagnosticsViewModelImpl(diagnosticInfoRepository = get())
    }

    factory<SettingsHelpCenterViewModel> {
        // The help center, privacy and terms factories each resolve generalUrlsManager again for
        // every new instance, and whether these instances share one manager depends on how that
        // manager is defined.
        SettingsHelpCenterViewModelImpl(
            generalUrlsManager = get()
        )
    }

    factory<SettingsPrivacyViewModel> {
        SettingsPrivacyViewModelImpl(
            generalUrlsManager = get()
        )
    }

    factory<SettingsTermsConditionsViewModel> {
        SettingsTermsConditionsViewModelImpl(
            generalUrlsManager = get()
        )
    }

    factory<InputEmailAddressViewModel> {
        // This factory takes no definition parameters, so a plain get or inject resolves it,
        // unlike the email-check factory below.
        InputEmailAddressViewModelImpl(
            emailDataRepository = get(),
            userProfileDataRepository = get(),
            navigationManager = get(),
        )
    }

    // The email is looked up by type among the definition parameters
    factory<CheckYourEmailInputViewModel> { params ->
        CheckYourEmailInputViewModelImpl(
            email = params.get<String>(),
            emailDataRepository = get(),
            diagnosticInfoRepository = get(),
            generalData = get(),
            stringsProvider = get()
        )
    }
}
