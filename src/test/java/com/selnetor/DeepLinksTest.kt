/*
 * Checks that Android routes the app's links to MainActivity and that the handlers the app
 * registered with OneSignal react to pushes and in-app messages. The manifest test resolves each
 * link through the package manager without starting any flow. The other three tests sign a user up
 * to the dashboard, read the handler object from OneSignal's static field, and build the SDK's own
 * objects by reflection from a JSON payload. Each then calls the handler on the UI thread and
 * waits for the text the app should show.
 */
package com.selnetor

import android.content.Intent
import android.net.Uri
import com.onesignal.OSInAppMessageAction
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import com.selnetor.core_localization.R
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Links and pushes that MainActivity handles (manifest links): an app link as Android hands it over, and the OneSignal
 * handlers (pushes, in-app messages) the activity registers, called as the SDK calls them with a push's payload.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest : AppTest() {
    /** The handler the app registered with OneSignal under [field]. */
    private fun <T> handler(field: String): T = ReflectionHelpers.getStaticField(OneSignal::class.java, field)

    /** A push as OneSignal parses it from its payload; [data] is what the sender attached. */
    private fun push(data: Map<String, Any>) = ReflectionHelpers.callConstructor(
        OSNotification::class.java,
        ClassParameter.from(JSONObject::class.java, JSONObject().put("alert", "Selnetor").put("custom", JSONObject().put("i", "n-1").put("a", JSONObject(data)).toString())),
    )

    @Test
    fun manifestHandsTheAppsLinksToMainActivity() {
        // Each path is joined to the https host and the custom-scheme redirect with its fragment
        // is added, so seven links are checked.
        val links = listOf("invite", "navigate?target=profile", "pointinvite", "leaderboardInvitation", "codeVerify?code=1", "emailVerification")
            .map { "https://walkapp.example/$it" } + "com.selnetor://redirect#access_token=t"
        for (link in links) {
            // BROWSABLE is added because Android offers links opened from a browser only to
            // activities whose filters declare that category.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            val found = rule.activity.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.name }
            // The match must be exactly MainActivity. No match, or a second activity claiming the
            // link, fails with the link and what it resolved to.
            check(found == listOf(MainActivity::class.java.name)) { "$link -> $found" }
        }
    }

    @Test
    fun openedPushShowsItsReward() {
        signUpToDashboard("push.walker@example.com")
        val opened = handler<OneSignal.OSNotificationOpenedHandler>("notificationOpenedHandler")
        // transaction is a JSON string inside the data, not a nested object, so the app receives
        // it as text.
        val data = mapOf("notificationType" to "InvitationReward", "transaction" to """{"amount":50}""")
        // The action type is Opened, as when the push body is tapped; the null is the action id,
        // since no button was pressed.
        rule.runOnUiThread { opened.notificationOpened(OSNotificationOpenedResult(push(data), OSNotificationAction(OSNotificationAction.ActionType.Opened, null))) }
        // Only the first part of the reward message is matched, trimmed of outer whitespace.
        waitFor(str(R.string.modals_reward_part_1_friend_accepted_link).trim())
    }

    @Test
    fun pushWhileOpenShowsItsReward() {
        signUpToDashboard("open.walker@example.com")
        val received = handler<OneSignal.OSNotificationWillShowInForegroundHandler>("notificationWillShowInForegroundHandler")
        val data = mapOf("notificationType" to "PlayToEarnBonus", "transaction" to """{"amount":25}""")
        // The event wraps the same kind of push and is given a null controller, so the push inside
        // it carries all the data the handler gets.
        val event = ReflectionHelpers.callConstructor(
            OSNotificationReceivedEvent::class.java,
            ClassParameter.from(Class.forName("com.onesignal.OSNotificationController"), null),
            ClassParameter.from(OSNotification::class.java, push(data)),
        )
        // runOnUiThread runs the handler on the activity's main thread and returns once it has
        // run.
        rule.runOnUiThread { received.notificationWillShowInForeground(event) }
        waitFor(str(R.string.modals_reward_part_1_you_received).trim())
    }

    @Test
    fun inAppMessageOpensItsLink() {
        signUpToDashboard("message.walker@example.com")
        val clicked = handler<OneSignal.OSInAppMessageClickHandler>("inAppMessageClickHandler")
        // The action is parsed from JSON, and its name field carries the link the app is expected
        // to open.
        val action = ReflectionHelpers.callConstructor(
            OSInAppMessageAction::class.java,
            ClassParameter.from(JSONObject::class.java, JSONObject().put("id", "m-1").put("name", "https://walkapp.example/navigate?target=settings")),
        )
        rule.runOnUiThread { clicked.inAppMessageClicked(action) }
        // The support diagnostics entry appearing shows that navigate?target=settings reached the
        // settings page.
        waitFor(str(R.string.settings_support_diagnostics_page))
    }
}
