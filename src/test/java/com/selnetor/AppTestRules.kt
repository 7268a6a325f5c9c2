package com.selnetor

import androidx.compose.runtime.CompositionLocal
import com.selnetor.core_database.data.SelnetorDatabase
import com.selnetor.core_navigation.setDeepLinkDestination
import com.selnetor.core_utils.utils.EmailVerificationLinkHelper
import com.selnetor.core_utils.utils.InviteLinkHelper
import com.selnetor.core_utils.utils.LeaderboardsLinkHelper
import com.selnetor.core_utils.utils.OfferDetailsLinkHelper
import com.selnetor.core_utils.utils.PointsLinkHelper
import com.selnetor.feature_invite_friends.utils.dropInviteLink
import com.selnetor.feature_rewards.domain.RewardsViewModelImpl
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubs.backend.StubBackend

/**
 * Wraps the rule that starts the app ([app], the compose rule): [before] runs before the activity
 * starts, and the Koin that the test's Application started ends once the activity is gone (an @After
 * would end it while the activity still runs).
 */
fun appRules(app: TestRule, before: () -> Unit = {}): RuleChain = RuleChain.outerRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            allowLaunchRouting()
            forgetPendingLinks()
            forgetDatabase()
            forgetLeftoverFailures()
            forgetShownPopups()
            before()
            try { base.evaluate() } finally { stopAppKoin() }
        }
    }
}.around(app)

/** Starts the backend stand-in before Robolectric creates the Application, so KoinInitManager reads its URLs. */
fun startBackendStandIn(): StubBackend = StubBackend().start().also {
    System.setProperty("selnetor.api.url", it.httpUrl)
    System.setProperty("selnetor.api.wss", it.wsUrl)
}

/**
 * A deep link sets the app's file-level `skipNavigation` flag, which Robolectric keeps from test to test: each test
 * starts the app as a fresh process would.
 */
private fun allowLaunchRouting() = Class.forName("com.selnetor.core_navigation.AppStartLaunchLogicKt")
    .getDeclaredField("skipNavigation").apply { isAccessible = true }.setBoolean(null, false)

/** Links a previous test opened wait in process-wide objects, which Robolectric keeps from test to test. */
private fun forgetPendingLinks() {
    PointsLinkHelper.clearLinkState()
    InviteLinkHelper.clearLinkState()
    LeaderboardsLinkHelper.clearLinkState()
    dropInviteLink()
    EmailVerificationLinkHelper.clearLinkState()
    OfferDetailsLinkHelper.clearLinkState()
    setDeepLinkDestination(null)
}

/** The rewards card shows its milestone and seven-day streak popups once per process. */
private fun forgetShownPopups() = listOf("shouldShowPopupOnEveryMilestoneAchieved", "shouldShowPopupOnStreakSevenDaysBonus").forEach {
    RewardsViewModelImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(null, true)
}

/** The app keeps its Room database in a process-wide singleton: each test opens its own, as a fresh process would. */
private fun forgetDatabase() = SelnetorDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)

/**
 * Coroutines that a previous test's app left running fail once its Koin is stopped; kotlinx-coroutines-test keeps
 * those failures and would charge them to the next test.
 */
private fun forgetLeftoverFailures() = Class.forName("kotlinx.coroutines.test.internal.ExceptionCollector")
    .getDeclaredField("unprocessedExceptions").apply { isAccessible = true }.let { (it.get(null) as MutableList<*>).clear() }

/**
 * Robolectric keeps static state from test to test, and koin-compose keeps the first Koin it meets
 * as the default of LocalKoinApplication and LocalKoinScope; those defaults are turned to read
 * whichever Koin runs at the time.
 */
@OptIn(KoinInternalApi::class)
private fun stopAppKoin() {
    stopKoin()
    val current = listOf<Pair<CompositionLocal<*>, () -> Any>>(
        LocalKoinApplication to { GlobalContext.get() },
        LocalKoinScope to { GlobalContext.get().scopeRegistry.rootScope },
    )
    for ((local, read) in current) {
        val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.get(local)
        holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }.set(holder, object : Lazy<Any> {
            override val value: Any get() = read()
            override fun isInitialized() = true
        })
    }
}
