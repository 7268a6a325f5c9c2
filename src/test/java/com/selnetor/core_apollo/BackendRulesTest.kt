package com.selnetor.core_apollo

import com.selnetor.core_apollo.data.CredentialsAndUserProfile
import com.selnetor.core_apollo.data.Pagination
import com.selnetor.core_apollo.data.reward.RewardKind
import com.selnetor.core_apollo.domain.AcceptUserInviteInteractor
import com.selnetor.core_apollo.domain.InviteFriendsInteractor
import com.selnetor.core_apollo.domain.LeaderboardsInteractor
import com.selnetor.core_apollo.domain.LoginInteractor
import com.selnetor.core_apollo.domain.MyTransactionsInteractor
import com.selnetor.core_apollo.domain.OrderDetailsInteractor
import com.selnetor.core_apollo.domain.PublishedOffersInteractor
import com.selnetor.core_apollo.domain.PurchaseOfferInteractor
import com.selnetor.core_apollo.domain.RewardsInteractor
import com.selnetor.core_apollo.domain.SignUpInteractor
import com.selnetor.core_apollo.domain.StepsInteractor
import com.selnetor.core_apollo.domain.UserProfileInteractor
import com.selnetor.core_apollo.domain.WalletInteractor
import com.selnetor.core_utils.exceptions.BackendException
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.utils.Result
import com.selnetor.startBackendStandIn
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * Runs operations of each backend domain through the app's own interactors, as Koin joins them
 * when SelnetorApplication starts, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRulesTest {

    @After
    fun stop() = stopKoin()

    /**
     * Resolves T from whichever Koin the current Application started; reified, so no class
     * argument is needed.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Any result other than a Success fails the test, with the result in the message.
     */
    private fun <T> Result<T>.value(): T = (this as? Result.Success)?.value ?: throw AssertionError("no success: $this")

    /**
     * A success or another error type fails the cast, which also fails the test.
     */
    private fun Result<*>.message() = ((this as Result.Failure).error as BackendException).errorMessage

    /** Signs a new user up by emailed code and stores its credentials, as the app does. */
    private suspend fun signUp(email: String): CredentialsAndUserProfile {
        val signUp = koin<SignUpInteractor>()
        signUp.sendSignUpEmailVerification(email).value()
        // The mailed code is read back and parsed as an Int, and !! fails the test when no mail
        // arrived. The credentials are then stored, so later calls act as this user.
        return signUp.signUpWithEmail(email, backend.emailCode(email)!!.toInt(), "NO").value().also { use(it) }
    }

    private suspend fun use(user: CredentialsAndUserProfile) = koin<CredentialsStorage>().saveCredentials(user.credentials)

    /**
     * Records the given count as today's steps.
     */
    private suspend fun walk(steps: Float) = koin<StepsInteractor>().setStepsForDate(steps, Date()).value()

    /**
     * execQuery fills the interactor's state, and the balance is read from it right after.
     */
    private suspend fun wallet() = koin<WalletInteractor>().run { execQuery(); state.value.value() }

    @Test
    fun anEmailedCodeLogsTheSignedUpUserIn() = runBlocking {
        val user = signUp("walker@example.com")
        val login = koin<LoginInteractor>()
        login.sendLoginEmailVerification("walker@example.com").value()
        val again = login.loginWithEmail("walker@example.com", backend.emailCode("walker@example.com")!!.toInt()).value()
        assertEquals(user.userProfile.id, again.userProfile.id)
    }

    @Test
    fun theDaysStepsBecomePointsInTheWallet() = runBlocking {
        signUp("steps@example.com")
        walk(4_000f)
        walk(12_345f) // the day's running total replaces the earlier one: 100 steps a point
        // 12345 steps at 100 a point give 123, with the remaining 45 steps dropped. Summing the
        // two totals would give 163.
        assertEquals(123, wallet())
    }

    @Test
    fun aClaimedRewardCantBeClaimedTwice() = runBlocking {
        val me = signUp("reward@example.com").userProfile
        walk(6_000f)
        val rewards = koin<RewardsInteractor>()
        // 6000 steps pass 5000, so this reward, worth 10, can be claimed.
        assertEquals(10, rewards.claimReward(me.id, RewardKind.FIVE_K_REWARD).value().rewardAmount)
        assertEquals("Reward already claimed", rewards.claimReward(me.id, RewardKind.FIVE_K_REWARD).message())
        // 60 points from 6000 steps plus the 10-point reward make 70; the refused claim adds
        // nothing.
        assertEquals(70, wallet())
    }

    @Test
    fun aPurchaseSpendsPointsAndMakesAnOrder() = runBlocking {
        signUp("shop@example.com")
        val offers = koin<PublishedOffersInteractor>().getPublishedOffers(null, "NO", null, false, Pagination()).value()
        // The offers come as a pair whose second part holds a page of entities.
        val socks = offers.second.entities.first { it.title == "Running socks" } // costs 50 points
        val purchase = koin<PurchaseOfferInteractor>()
        suspend fun buy() = purchase.purchaseOffer(socks._id.toString(), "Ada", "Walker", "0150", "NO", "Oslo", "Main st 1")
        // A new user has no points yet, so the first attempt is refused.
        assertEquals("Not enough points", buy().message())
        walk(8_000f)
        val coupon = buy().value().couponCode
        // 8000 steps give 80 points, and the 50-point socks leave 30.
        assertEquals(30, wallet())
        val orders = koin<MyTransactionsInteractor>().getMyTransactions(Pagination()).value().second
        assertEquals(listOf(coupon), orders.map { it.couponCode })
        // The order lookup goes by offer id and must return the same coupon.
        assertEquals(coupon, koin<OrderDetailsInteractor>().getOrderInfo(orders[0].offerId).value().couponCode)
    }

    @Test
    fun anAcceptedInviteRewardsTheInviteeAndCountsForTheInviter() = runBlocking {
        val inviter = signUp("inviter@example.com")
        // The campaign is read while the inviter is signed in, and !! fails if none is active for
        // NO.
        val campaign = koin<InviteFriendsInteractor>().getActiveInviteCampaigns("NO").value()!!
        signUp("invitee@example.com")
        // This runs as the invitee, whose credentials signUp stored last.
        koin<AcceptUserInviteInteractor>().acceptUserInvite(inviter.userProfile.id, null, campaign.id).value()
        // The invitee walked nothing, so all 50 points come from the invite.
        assertEquals(50, wallet())
        // Switches back to the inviter to read the inviter's stats.
        use(inviter)
        // A delta of 0.0 demands exactly one counted invite.
        assertEquals(1.0, koin<UserProfileInteractor>().getMyUserInviteStats().value(), 0.0)
    }

    @Test
    fun aLeaderboardRanksItsMembersBySteps() = runBlocking {
        val owner = signUp("owner@example.com")
        val boards = koin<LeaderboardsInteractor>()
        val board = boards.createLeaderboard("Office", Date()).value()
        walk(3_000f)
        val friend = signUp("friend@example.com")
        // The join runs as friend, the user signed up last, so the 9000 steps that follow count
        // for friend.
        boards.joinLeaderboard(board.id).value()
        walk(9_000f)
        // Participants are sorted by rank, so friend's 9000 steps must come before owner's 3000.
        val ranked = boards.getLeaderboard(board.id).value().leaderboard.participants.sortedBy { it.rank }
        assertEquals(listOf(friend.userProfile.id to 9_000.0, owner.userProfile.id to 3_000.0), ranked.map { it.userId to it.totalSteps })
    }

    @Test
    fun anAccessTokenRefusedWith401IsRenewedTransparently() = runBlocking {
        val user = signUp("refresh@example.com")
        backend.advanceClock(Duration.ofHours(2)) // the stand-in now answers the stored access token with HTTP 401
        try {
            assertEquals(user.userProfile.id, koin<UserProfileInteractor>().getUserProfile()?.id)
            // A different stored token shows that the renewed token was saved, not only that the
            // call succeeded.
            assertNotEquals(user.credentials.token, koin<CredentialsStorage>().getCredentials()?.token)
        } finally {
            backend.advanceClock(Duration.ofHours(-2))
        }
    }

    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = startBackendStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
