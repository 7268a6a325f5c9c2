/*
 * Drives the shop tab against the test backend: offer details, offer links, the upsell for users
 * short of points, favourites, claiming, email verification before buying, orders, and the list's
 * sort and category filter. Points come from walk, which posts daily steps with the signed-in
 * user's token read from Koin storage, so tests sign up before walking. Taps go through tapOn,
 * which scrolls where it can, and tapClaim, which waits out the claim button's delay; inList keeps
 * matches in the vertical offers list rather than the carousel.
 */
package com.selnetor.feature_marketplace

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.platform.app.InstrumentationRegistry
import com.selnetor.AppTest
import com.selnetor.core_localization.R
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Shop and orders from MainActivity against the backend stand-in. The US shop holds the
 * seeded "Running socks" (50 points), "Free coffee" (20) and the bonus offer "Bonus: 25 points".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class ShopTest : AppTest() {
    /** Cards of the offers list (the recommended carousel above it scrolls sideways). */
    private val inList = !hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))

    /**
     * Reads the signed-in user's token from the app's own storage, blocking until it returns; both
     * !! fail the test if called before sign-up.
     */
    private fun token() = runBlocking { GlobalContext.get().get<CredentialsStorage>().getCredentials()!!.token!! }

    /** Steps reach the stand-in as the app's step sync sends them; it credits one point per 100 steps. */
    private fun walk(steps: Int) =
        graphql("""mutation { setDailySteps(endDate: "${backend.now()}", timezone: "UTC", trackedAmount: $steps) { _id } }""", token())

    /**
     * Steps are posted before the shop tab opens; the wait is for the socks card in the vertical
     * list, not in the carousel.
     */
    private fun openShop(email: String, steps: Int = 0) {
        signUpToDashboard(email)
        if (steps > 0) walk(steps)
        tap(str(R.string.bottom_menu_shop))
        waitFor(hasText("Running socks", ignoreCase = true) and inList)
    }

    private fun tapOn(matcher: SemanticsMatcher) {
        waitFor(matcher)
        // performScrollTo fails for nodes outside a scrollable container; runCatching ignores that
        // failure so the click still happens.
        rule.onAllNodes(matcher).onFirst().apply { runCatching { performScrollTo() } }.performClick()
    }

    /** Offer screens ignore a tap on their claim button within 500 ms of being drawn. */
    private fun tapClaim(label: Int) {
        waitFor(hasClickAction() and hasText(str(label), substring = true, ignoreCase = true))
        // 600 ms is past the 500 ms in which the button ignores taps, and waitForIdle lets Compose
        // settle before the tap.
        Thread.sleep(600)
        rule.waitForIdle()
        tapOn(hasClickAction() and hasText(str(label), substring = true, ignoreCase = true))
    }

    /**
     * inList stops a title that also appears in the recommended carousel from matching there
     * first.
     */
    private fun openOffer(title: String) = tapOn(hasClickAction() and hasText(title, ignoreCase = true) and inList)

    @Test
    fun offerShowsItsDetails() {
        openShop("viewer@example.com")
        openOffer("Running socks")
        waitFor("Two pairs of running socks.")
        waitFor("Comfortable socks for long walks and runs.")
    }

    @Test
    fun offerLinkOpensTheOffer() {
        signUpToDashboard("linked@example.com")
        // The link's offerCountry is the region the app stored at sign-up, so the offer is looked
        // up in the user's own shop; the link arrives through onNewIntent as a tapped link does.
        val region = runBlocking { GlobalContext.get().get<GeneralDataStorage>().getUserRegionCode() }
        val link = Uri.parse("https://walkapp.example/navigate?target=offer&offerId=of-2&offerCountry=$region")
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, Intent(Intent.ACTION_VIEW, link)) }
        waitFor("One coffee of any size.")
    }

    @Test
    fun userShortOfPointsSeesTheUpsell() {
        openShop("short@example.com", steps = 3000)
        openOffer("Running socks")
        waitFor(str(R.string.upsell_earn_more_coins_title))
        // 3000 steps give 30 points at one per 100 steps, short of the socks' 50, so the upsell
        // reads 30 of 50.
        waitFor(str(R.string.upsell_coins_progress_points, 30, 50))
    }

    @Test
    fun bonusOfferIsClaimedForFree() {
        openShop("bonus@example.com")
        openOffer("Bonus: 25 points")
        tapClaim(R.string.modals_reward_part_1_get)
        waitFor(str(R.string.modals_bonusoffer))
        // No steps were walked, so a balance of exactly 25 comes from the bonus offer alone.
        rule.waitUntil(10_000) { "\"walletBalance\":25" in graphql("query { me { walletBalance } }", token()) }
    }

    @Test
    fun favouriteOfferShowsInFavourites() {
        openShop("fan@example.com")
        // The heart of the card (as a screen reader presses it: a tap at its centre can fall on the bottom bar).
        val heart = hasContentDescription(str(com.selnetor.core_utils.R.string.cd_heart_icon)) and hasClickAction() and inList and
            hasAnyAncestor(hasText("Running socks", ignoreCase = true))
        waitFor(heart)
        rule.onAllNodes(heart).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // Waits until the backend lists of-1 among the US favourites before switching to the
        // favourites view.
        rule.waitUntil(10_000) { "of-1" in graphql("""query { getFavoriteOffers(country: "US") { results { _id } } }""", token()) }
        tapOn(hasContentDescription(str(com.selnetor.core_utils.R.string.cd_heart_icon)) and hasAnySibling(hasText(str(R.string.shop_favorites))))
        // In the favourites view, Free coffee, which was never hearted, has to disappear while the
        // socks stay.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Free coffee", ignoreCase = true)).fetchSemanticsNodes().isEmpty() }
        waitFor(hasText("Running socks", ignoreCase = true) and hasClickAction())
    }

    @Test
    fun upsellVideoEarnsMissingPoints() {
        openShop("upsell@example.com", steps = 3000)
        openOffer("Running socks")
        tapOn(hasClickAction() and hasText(str(R.string.dashboard_rewards_daily_reward), substring = true))
        waitFor(str(R.string.modals_reward_part_3_daily_reward))
        returnToApp() // the video closes
        // Watching the daily reward video lifts the progress from 30 to 35 of 50.
        waitFor(str(R.string.upsell_coins_progress_points, 35, 50))
    }

    /** A Google account gives no address: the offer asks for one, the emailed link confirms it, then the user buys. */
    @Test
    fun emailIsVerifiedBeforeBuying() {
        val email = "verified.buyer@example.com"
        // Signs up with a Google account that gives no email, so claiming later asks for an
        // address first.
        leaveIntro()
        tap(str(R.string.general_button_sign_up_google))
        chooseGoogleAccount("g-no-email", withEmail = false)
        waitFor(hasText(str(R.string.onboarding_log_in_title)))
        tap(str(R.string.general_button_log_in_submit))
        finishSetupOnDashboard()
        walk(6000)
        tap(str(R.string.bottom_menu_shop))
        openOffer("Running socks")
        tapClaim(R.string.general_button_claim)
        tap(str(R.string.settings_verify_email_address_title))
        type(email)
        tap(str(R.string.general_button_continue))
        waitFor(str(R.string.create_account_email_check_title))
        // The backend confirms the address and must report true; the app then receives the
        // verification link as if coming back from the browser.
        assertEquals(true, backend.confirmEmail(email))
        returnToApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://walkapp.example/emailVerification?success=true")))
        // The offer screen learns the address from its own profile refresh; until then its claim button asks again
        // (that sheet closes on back).
        fun shown(id: Int) = rule.onAllNodes(hasText(str(id), substring = true, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty()
        rule.waitUntil(30_000) {
            // Each pass taps claim again; if the verify-email sheet opened instead of the claim
            // form, back closes it so the next pass can retry, until the form shows or 30 s pass.
            tapClaim(R.string.general_button_claim)
            shown(R.string.shop_claim_offer_title).also { claiming ->
                if (!claiming && shown(R.string.modals_verify_email_address_title)) rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
            }
        }
    }

    private val titles = listOf("Running socks", "Free coffee", "Bonus: 25 points")

    /** The title of the first card of the offers list (cards show titles in capitals). */
    private fun firstListCard(): String {
        rule.waitForIdle()
        fun title(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.firstNotNullOfOrNull { t -> titles.find { it.equals(t.text, true) } }
        // Among clickable list nodes whose text is one of titles, the one with the smallest top
        // edge is first; minBy throws if none is found, which fails the test.
        return rule.onAllNodes(hasClickAction() and inList).fetchSemanticsNodes().filter { title(it) != null }.minBy { it.boundsInRoot.top }.let { title(it)!! }
    }

    /**
     * The plural count text as the list's heading shows it, e.g. offersCount(3) for three offers.
     */
    private fun offersCount(n: Int) = rule.activity.resources.getQuantityString(R.plurals.shop_offers, n, n)

    /**
     * Asks for one order on page 1 and takes the first coupon code made of capital letters and
     * digits; !! fails the test if there is none.
     */
    private fun lastOrder() = Regex("\"code\":\"([A-Z0-9]+)\"").find(
        graphql("""query { getMyOrders(input: {page: 1, limit: 1}) { results { couponCode { code } } } }""", token())
    )!!.groupValues[1]

    @Test
    fun userWithEnoughPointsBuysAndFindsTheOrder() {
        openShop("buyer@example.com", steps = 6000)
        openOffer("Running socks")
        tapClaim(R.string.general_button_claim)
        waitFor(str(R.string.shop_claim_offer_title))
        // First name, last name, street, postal code, city: the form's editable fields in order.
        val fields = rule.onAllNodes(hasSetTextAction() and isEnabled())
        // Fields are filled by index, so the form needs at least five enabled text fields in this
        // order.
        listOf("Ann", "Walker", "Main street 1", "10001", "New York").forEachIndexed { i, text -> fields[i].performTextInput(text) }
        tap(str(R.string.general_button_confirm))
        waitFor(str(R.string.shop_claim_offer_thank_you_title))
        waitFor(hasText(lastOrder()))
    }

    @Test
    fun orderDetailsShowTheCouponToCopy() {
        openShop("orders@example.com", steps = 6000)
        // Buys through GraphQL instead of the form, then opens the orders screen from the cube
        // icon to find the coupon.
        graphql("""mutation { purchase_offer(input: {offerId: "of-1", profile: {firstName: "Ann", lastName: "Walker", address: {street: "Main street 1", postalCode: "10001", city: "New York", country: "US"}}}) { _id } }""", token())
        val code = lastOrder()
        tapOn(hasContentDescription(str(com.selnetor.feature_marketplace.R.string.cd_cube_icon)) and hasClickAction())
        tapOn(hasText("Running socks", ignoreCase = true) and hasClickAction())
        // The tappable node beside the coupon code copies it; the clipboard is polled until it
        // holds the same code.
        tapOn(hasClickAction() and hasAnySibling(hasText(code)))
        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        rule.waitUntil(10_000) { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == code }
    }

    @Test
    fun sortingByLeastPointsPutsTheCheapestFirst() {
        openShop("cheap@example.com")
        waitFor(offersCount(3))
        assertEquals("Bonus: 25 points", firstListCard())
        // The sort menu's icon, at the end of the row that counts the offers.
        tapOn(hasClickAction() and hasContentDescription("") and hasAnySibling(hasText(offersCount(3))))
        // After this sort, Free coffee at 20 points must come first.
        tap(str(R.string.shop_sort_4))
        rule.waitUntil(10_000) { firstListCard() == "Free coffee" }
    }

    @Test
    fun categoryNarrowsTheList() {
        openShop("sorter@example.com")
        waitFor(offersCount(3))
        assertEquals("Bonus: 25 points", firstListCard())
        // Without the empty-description condition, the first clickable sibling of the count row is
        // taken, which opens the category filter.
        tapOn(hasClickAction() and hasAnySibling(hasText(offersCount(3))))
        tap("Sport")
        tap(str(R.string.general_button_save))
        // The Sport category leaves one offer, and it must be Running socks.
        waitFor(offersCount(1))
        assertEquals("Running socks", firstListCard())
    }
}
