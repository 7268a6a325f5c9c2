/*
 * Sets up the app process by forcing light mode and then, outside the privonor SDK process,
 * running a fixed sequence of init managers. It then pulls dependencies from Koin into fields and
 * starts background work on one IO coroutine scope. That scope runs the regions fetch, a collector
 * that pushes user data to analytics and OneSignal, and the jobs that refresh default analytics
 * parameters. Credential changes trigger the same analytics refresh, and onTerminate cancels the
 * scope.
 */
package com.selnetor

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.blongho.country_data.World
import com.onesignal.OneSignal
import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor
import com.selnetor.core_apollo.data.AdjustInterceptor
import com.selnetor.core_data_repository.repository.DiagnosticInfoRepository
import com.selnetor.core_languages.regions.RegionsV2
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.feature_onesignal_provider.domain.OneSignalProvider
import com.selnetor.manager.AnalyticsInteractorInitManager
import com.selnetor.manager.FirebaseInitManager
import com.selnetor.manager.FirstBootInitManager
import com.selnetor.manager.KoinInitManager
import com.selnetor.manager.TimberInitManager
import io.privonor.sdk.Privonor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class SelnetorApplication : Application() {
    /**
     * The SupervisorJob keeps a failing child, such as one regions fetch, from cancelling the
     * collector or the other jobs that share this scope.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var tokenObserverJob: Job? = null

    lateinit var popUpManager: PopUpManager

    lateinit var analyticsInteractor: AnalyticsInteractor

    lateinit var diagnosticInfoRepository: DiagnosticInfoRepository

    lateinit var generalData: GeneralDataStorage

    lateinit var credentialsStorage: CredentialsStorage

    lateinit var firstBootManager: FirstBootInitManager

    lateinit var oneSignalInitManager: OneSignalProvider

    override fun onCreate() {
        // Set before super.onCreate and before any activity exists, so activities created later
        // start in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate()
        // Skip app setup inside the privonor SDK process
        if (Privonor.isPrivonorProcess()) return
        firstBootManager = FirstBootInitManager(this)
        // Each init runs in list order on the main thread; firstBootManager is also kept in a
        // field so the same instance stays reachable.
        listOf(
                KoinInitManager(this),
                TimberInitManager(),
                firstBootManager,
                FirebaseInitManager(this),
                AnalyticsInteractorInitManager(this)
        ).forEach { it.init() }
        // Runs after the init list because getKoinScope needs Koin started by KoinInitManager. In
        // the privonor process these fields stay unset, and reading them throws
        // UninitializedPropertyAccessException.
        injectVariables()
        // Initialized before the collector below starts, so its setUserId and setUserEmail calls
        // reach a started provider.
        oneSignalInitManager.initialize()
        initializeRegionsData()
        observeGeneralDataChanges()
        // Each credentials change launches a fresh analytics parameter refresh.
        credentialsStorage.addMonitor { observeCredentialsChanges() }

        // setDefaultAnalyticsParams starts its own job in applicationScope and returns at once, so
        // the advertising lookup can run alongside the diagnostic fetch.
        applicationScope.launch(Dispatchers.IO) {
            setDefaultAnalyticsParams()
            AdjustInterceptor.determineAdvertisingInfo(this@SelnetorApplication)
        }
    }

    private fun initializeRegionsData() {
        World.init(applicationContext)
        // World.init finishes on the main thread first; only the regions fetch moves off it.
        applicationScope.launch {
            RegionsV2.fetchAllData()
        }
    }

    @OptIn(KoinInternalApi::class)
    private fun injectVariables() {
        analyticsInteractor = getKoinScope().get()
        diagnosticInfoRepository = getKoinScope().get()
        generalData = getKoinScope().get()
        credentialsStorage = getKoinScope().get()
        popUpManager = getKoinScope().get()
        oneSignalInitManager = getKoinScope().get()
    }

    private fun observeGeneralDataChanges() {
        applicationScope.launch(Dispatchers.IO) {
            // This collect keeps running until applicationScope is cancelled. A null state passes
            // null user ids on. For email, profile email wins; if it is null and oldEmail is set,
            // oldEmail is used.
            generalData.state.collect {
                analyticsInteractor.setUserId(it?.userID)
                oneSignalInitManager.setUserId(it?.userID)
                oneSignalInitManager.setUserEmail(it?.userProfile?.email
                        ?: it?.userProfile?.oldEmail)
                oneSignalInitManager.setUserLanguage()
            }
        }
    }

    fun observeCredentialsChanges() {
        setDefaultAnalyticsParams()
    }

    /**
     * The returned Job is ignored by both callers here.
     */
    private fun setDefaultAnalyticsParams(): Job {
        return applicationScope.launch(Dispatchers.IO) {
            val diagnosticInfo = diagnosticInfoRepository.getDiagnosticInfo()
            // The spread operator passes the converted array as varargs.
            analyticsInteractor.setDefaultParams(*diagnosticInfo.toAnalyticsParams())
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onTerminate() {
        // Cancelling stops the collector and any pending analytics or regions jobs.
        applicationScope.cancel()
        super.onTerminate()
    }

    private fun initOneSignal() {
        val ONE_SIGNAL_ID = getString(R.string.ONE_SIGNAL_ID)
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONE_SIGNAL_ID)
    }
}
