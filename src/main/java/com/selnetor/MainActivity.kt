/*
 * Hosts the app's single Compose screen and connects platform callbacks to it. Lifecycle methods
 * register push, in-app message and network-error handlers. They also start and stop
 * token-verification collection and fetch remote config, which can block the app or ask for an
 * update. URIs from the launch intent, new intents and in-app message clicks all pass through
 * checkForDeepLink, which first consumes a step-source auth redirect and then dispatches by path
 * in handleDeepLink. Work runs in the activity's MainScope, which onDestroy cancels, so every
 * launched job ends with the activity.
 */
package com.selnetor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.Gson
import com.ironsource.mediationsdk.IronSource
import com.onesignal.OSInAppMessageAction
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import com.selnetor.R
import com.selnetor.core_apollo.domain.ApiClient
import com.selnetor.core_apollo.domain.BaseInteractor
import com.selnetor.core_data_repository.repository.DeleteAndLogoutDataRepository
import com.selnetor.core_data_repository.repository.StepsDataRepository
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.OtherDirections
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_navigation.recognizeWhereToGo
import com.selnetor.core_navigation.setDeepLinkDestination
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.compose.theme.SelnetorTheme
import com.selnetor.core_utils.compose.window_info.rememberWindowInfo
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.AuthWithEmailStorage
import com.selnetor.core_utils.storage.FirebaseVersionsUpdateInfoStorage
import com.selnetor.core_utils.storage.IsUserAuthenticatedOrNotRecognizer
import com.selnetor.core_utils.utils.EmailVerificationLinkHelper
import com.selnetor.core_utils.utils.FeatureFlagManager
import com.selnetor.core_utils.utils.HoustonWeHaveProblemInfo
import com.selnetor.core_utils.utils.InviteLinkHelper
import com.selnetor.core_utils.utils.PointsLinkHelper
import com.selnetor.core_utils.utils.TokenVerificationManager
import com.selnetor.core_utils.utils.isFitBitAuthTokenSchema
import com.selnetor.core_utils.utils.isNotNullStringOrEmpty
import com.selnetor.domain.notifications.NotificationsHandler
import com.selnetor.feature_google_ads.domain.AdsConsentManager
import com.selnetor.feature_google_rate_us.presentation.SelnetorRateManager
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Delegating CoroutineScope to MainScope makes bare launch calls run on the main dispatcher under
 * a SupervisorJob, so one failing child does not cancel its siblings.
 */
class MainActivity : ComponentActivity(), CoroutineScope by MainScope() {
    /**
     * Null until set from outside this class; recognizeWhereToGo and the remote-config shutdown
     * navigation do nothing while it is null.
     */
    internal var navController: NavHostController? = null
    internal val canShowExitAppDialog = mutableStateOf(true)

    internal val viewModel: MainViewModel by viewModel()
    internal val navigationManager: NavigationManager by KoinJavaComponent.inject(NavigationManager::class.java)
    internal val recognizer: IsUserAuthenticatedOrNotRecognizer by KoinJavaComponent.inject(IsUserAuthenticatedOrNotRecognizer::class.java)
    internal val versionsData: FirebaseVersionsUpdateInfoStorage by KoinJavaComponent.inject(FirebaseVersionsUpdateInfoStorage::class.java)
    private val authProgressStorage: AuthProgressStorage by KoinJavaComponent.inject(AuthProgressStorage::class.java)
    private val stepsDataRepository: StepsDataRepository by KoinJavaComponent.inject(StepsDataRepository::class.java)
    internal val popUpManager: PopUpManager by KoinJavaComponent.inject(PopUpManager::class.java)
    internal val rateManager: SelnetorRateManager by KoinJavaComponent.inject(SelnetorRateManager::class.java)
    internal val apiClient: ApiClient by KoinJavaComponent.inject(ApiClient::class.java)
    internal val featureFlagManager: FeatureFlagManager by KoinJavaComponent.inject(FeatureFlagManager::class.java)
    private val authWithEmailStorage: AuthWithEmailStorage by KoinJavaComponent.inject(AuthWithEmailStorage::class.java)
    /**
     * Unlike the other dependencies, resolved with this activity passed as a Koin parameter.
     */
    private val notificationsHandler: NotificationsHandler by inject { parametersOf(this) }
    internal val logoutDataRepository: DeleteAndLogoutDataRepository by KoinJavaComponent.inject(DeleteAndLogoutDataRepository::class.java)
    private val adsConsentManager: AdsConsentManager by KoinJavaComponent.inject(AdsConsentManager::class.java)
    private var stepSourceLoopReporterJob: Job? = null
    /**
     * Kept so onResume can cancel an earlier collector before starting a new one, and onPause can
     * stop it.
     */
    private var tokenVerificationJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Light mode is forced before super.onCreate, so the theme is already resolved when the
        // activity is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        adsConsentManager.requestConsentInfoUpdate(this)
        // Each push callback forwards only the notification's additionalData payload to
        // notificationsHandler.
        OneSignal.setNotificationOpenedHandler { result: OSNotificationOpenedResult ->
            notificationsHandler.handleOpen(result.notification.additionalData)
        }
        OneSignal.setNotificationWillShowInForegroundHandler { event: OSNotificationReceivedEvent ->
            notificationsHandler.handleReceived(event.notification.additionalData)
        }
        // Treats the in-app message's click name as a URI and swaps it in as the activity intent,
        // so checkForDeepLink reads it like an external link; a null action or click name is
        // ignored.
        OneSignal.setInAppMessageClickHandler { action: OSInAppMessageAction? ->
            action?.clickName?.let { clickName ->
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickName))
                checkForDeepLink()
            }
        }
        // Lets content draw edge to edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            SelnetorTheme(window = rememberWindowInfo()) {
                MainScreen(activity = this@MainActivity)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Needed because checkForDeepLink reads the activity's intent, which would otherwise still
        // hold the original launch intent.
        setIntent(intent)
        checkForDeepLink()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 42 is handled; its result either completes sign-in in the view model
        // or dismisses the sign-in prompt.
        if (requestCode == 42) {
            if (resultCode == Activity.RESULT_OK)
                viewModel.onGoogleSignedIn(this@MainActivity)
            else {
                viewModel.dismissSignInGoogleFit()
            }
        }

    }

    internal fun checkForDeepLink() {
        // The URI is captured before handleFitBitIntentDataSchema may clear the intent's data, so
        // the main-thread handler still receives the original URI after the redirect is consumed.
        launch(Dispatchers.IO) {
            val data = intent?.data

            handleFitBitIntentDataSchema(data)

            launch(Dispatchers.Main) {
                CheckForDeepLinkCoroutine(this@MainActivity, data)()
            }
        }
    }

    /**
     * Matches path substrings top to bottom, so the first matching branch wins; a null URI or an
     * unmatched path does nothing. E.g. .../navigate?target=offer opens offer details, while
     * .../navigate?target=other only records the destination and recognizes where to go.
     */
    internal fun handleDeepLink(data: Uri?) {
        when {
            data?.path?.contains("/invite") == true -> {
                InviteLinkHelper.defineLinkState(data)
                recognizeWhereToGo(byDeeplink = true)
            }

            data?.path?.contains("/navigate") == true -> {
                setDeepLinkDestination(data)
                if (data.getQueryParameter("target") == "leaderboards") {
                    launch(Dispatchers.IO) {
                        // collectLatest keeps collecting flag states for as long as the scope
                        // lives, and cancels an in-flight emission when a newer state arrives.
                        featureFlagManager.state.collectLatest { featureFlags ->
                            HandleDeepLinkFlagCollector(this@MainActivity, this).emit(featureFlags)
                        }
                    }
                } else if (data.getQueryParameter("target") == "offer") {
                    // No dispatcher is given, so this runs on the scope's main dispatcher.
                    launch {
                        HandleOfferDetailsLinkCoroutine(data, this@MainActivity)()
                    }
                } else
                    recognizeWhereToGo(byDeeplink = true)
            }

            data?.path?.contains("/pointinvite") == true -> {
                PointsLinkHelper.defineLinkState(data)
                recognizeWhereToGo(byDeeplink = true)
            }

            data?.path?.contains("/leaderboardInvitation") == true -> {
                // Routing waits on feature-flag state here, and it is re-evaluated on every new
                // flag emission.
                launch(Dispatchers.IO) {
                    featureFlagManager.state.collectLatest { featureFlags ->
                        HandleLeaderboardLinkFlagCollector(data, this@MainActivity, this).emit(featureFlags)
                    }
                }
            }

            data?.path?.contains("/codeVerify") == true -> {
                setDeepLinkDestination(data)
                recognizeWhereToGo(byDeeplink = true)
            }

            data?.path?.contains("/emailVerification") == true -> {
                // The profile refresh is passed as a callback instead of being run directly.
                EmailVerificationLinkHelper.defineLinkState(data) {
                    viewModel.updateUserProfile()
                }
            }
        }
    }

    /**
     * The token parameters arrive in the URI fragment, so the fragment is re-parsed as the query
     * of a dummy URL to use getQueryParameter. E.g. fragment
     * access_token=a&user_id=u&expires_in=3600 yields an expiry of now + 3,600,000 ms.
     */
    private suspend fun handleFitBitIntentDataSchema(data: Uri?) {
        if (data == null || !data.isFitBitAuthTokenSchema())
            return

        val fixedUri = Uri.parse("http://localhost?${data.fragment}")
        val accessToken = fixedUri.getQueryParameter("access_token")
        val userId = fixedUri.getQueryParameter("user_id")
        val expiredIn = fixedUri.getQueryParameter("expires_in")
        if (accessToken != null && userId != null && expiredIn != null) {
            // expires_in is seconds converted to an absolute epoch-millisecond expiry; toLong
            // throws if it is not a whole number.
            val expiredAtInLong = (Date().time + (expiredIn.toLong() * 1000))
            stepsDataRepository.authorizeFitBit(accessToken, userId, expiredAtInLong)
            // After authorizing, the step-source choice is marked confirmed and GoogleFit is
            // logged out, so only the newly authorized source remains before navigation.
            authProgressStorage.setStepSourceChoiceConfirmed()
            stepsDataRepository.logoutStepSource(StepSourceEnum.GoogleFit)
            recognizeWhereToGo(byDeeplink = true)
        }
        // The URI is cleared even when a parameter was missing, so a later checkForDeepLink on the
        // same intent does not process it again.
        intent?.setData(null)
    }

    override fun onStart() {
        startStepSourceReportingLoop()
        super.onStart()
        processRemoteConfig()
        // The installed handlers reference this activity; onStop swaps them for no-ops, so network
        // errors while stopped show nothing.
        BaseInteractor.modifyHandlerOptions {
            noInternetConnectionHandler = {
                NoInternetSheetShower(this@MainActivity)()
            }
            serverExceptionHandler = {
                ServerExceptionSheetShower(this@MainActivity)()
            }
            noRegionCodeHandler = {
                RegionSheetShower(this@MainActivity)()
            }
            unauthorizedExceptionHandler = {
                LogoutLauncher(this@MainActivity)()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
        // Cancelling first keeps repeated resumes from stacking token collectors.
        tokenVerificationJob?.cancel()
        tokenVerificationJob = launch {
            TokenVerificationManager.verify.collectLatest {
                resumeSubscriptions(this, it)
            }
        }
        // Launched as a separate job, not stored in tokenVerificationJob, so onPause does not
        // cancel it.
        launch {
            viewModel.initPrivonor()
        }
    }

    private fun startStepSourceReportingLoop() {}

    /**
     * Runs on every onStart, so the profile, market property and remote config are refreshed each
     * time the activity becomes visible.
     */
    private fun processRemoteConfig() {
        viewModel.updateUserProfile()
        launch(Dispatchers.IO) {
            val currentMarket = viewModel.getUserRegion()
            if (currentMarket.isNotNullStringOrEmpty()) {
                Firebase.analytics.setUserProperty("market", currentMarket)
            }
        }
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // The minimum fetch interval comes from a string resource read as seconds.
            minimumFetchIntervalInSeconds = getString(R.string.MINIMUM_FETCH_INTERVAL_FIREBASE_CONFIG).toLong()
        })

        // The listener is bound to this activity. Only the shutdown check needs a successful
        // fetch; flags, the CRM tag and the version codes are read after either outcome.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
            if (it.isSuccessful) {
                val isTurnedOff = remoteConfig["app_should_not_be_operational"].asBoolean()
                if (isTurnedOff == true) {
                    // The shutdown message is JSON with a title and message. launchSingleTop stops
                    // repeated starts from stacking the same screen.
                    val info = Gson().fromJson(remoteConfig["app_not_operation_message"].asString(), HoustonWeHaveProblemInfo::class.java)
                    navController?.navigate(OtherDirections.houston(info.title, info.message)) {
                        launchSingleTop = true
                    }
                }
            }

            launch(Dispatchers.IO) {
                defineRemoteConfigFlags(remoteConfig)
            }

            val crmTestFlag = remoteConfig["crmTestFlag"].asString()
            viewModel.sendOneSignalTag(tag = crmTestFlag)
            // Missing keys read as 0, which processAppUpdateChecks treats as no requirement.
            val updateRequiredToVersionCode = remoteConfig["android_update_required_from_version_code"].asLong()
            val updateRecommendedToVersionCode = remoteConfig["android_update_recommended_from_version_code"].asLong()
            launch(Dispatchers.IO) {
                // The fetched codes are stored before the checks run.
                updateVersions(updateRequiredToVersionCode, updateRecommendedToVersionCode)
                processAppUpdateChecks(updateRequiredToVersionCode, updateRecommendedToVersionCode)
            }
        }
    }

    /**
     * A required update takes precedence; a recommendation is considered only when no required
     * code exceeds the threshold. E.g. required 0 with a recommended code above it and no prior
     * showing runs the recommended check. coroutineScope suspends until the launched work
     * completes.
     */
    internal suspend fun processAppUpdateChecks(
        updateRequiredToVersionCode: Long,
        updateRecommendedToVersionCode: Long,
    ) {
        if (updateRequiredToVersionCode != 0L && 2030002032L < updateRequiredToVersionCode) {
            coroutineScope {
                launch(Dispatchers.Main) {
                    showRequiredAppUpdateScreen()
                }
            }
        } else if (updateRecommendedToVersionCode != 0L && 2030002032L < updateRecommendedToVersionCode) {
            val isRecommendationShown = versionsData.getIsRecommendationShown()
            // Null or true both skip, so the recommendation appears only while the stored flag is
            // explicitly false.
            if (isRecommendationShown == false) {
                coroutineScope {
                    launchRecommendedUpdateCheck(this@MainActivity)
                }
            }
        }
    }

    override fun onStop() {
        stepSourceLoopReporterJob?.cancel()
        // Mirrors onStart by replacing every handler with a no-op.
        BaseInteractor.modifyHandlerOptions {
            noInternetConnectionHandler = {}
            serverExceptionHandler = {}
            noRegionCodeHandler = {}
            unauthorizedExceptionHandler = {}
        }
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
        // Mirrors onResume: the token collector is cancelled and view-model subscriptions are
        // stopped until the next resume.
        tokenVerificationJob?.cancel()
        viewModel.stopSubscriptions()
    }

    /**
     * Returns early when the activity is neither shown nor at least CREATED, or before
     * navController exists. Otherwise it hands routing to the recognizer on the main thread, with
     * onRecognized as the completion callback.
     */
    internal fun recognizeWhereToGo(byDeeplink: Boolean = false, redirectToOfferDetailsScreen: String? = null) {
        val occupiedByTheUser = window.decorView.rootView.isShown || lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

        if (!occupiedByTheUser)
            return

        val controller = navController ?: return

        launch(Dispatchers.Main) {
            recognizer.recognizeWhereToGo(controller, featureFlagManager, authWithEmailStorage, byDeeplink, redirectToOfferDetailsScreen) {
                onRecognized()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels the MainScope, which ends every job launched here, including the feature-flag
        // collectors.
        coroutineContext.cancel()
    }
}
