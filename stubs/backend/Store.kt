// Stand-in for the app's real GraphQL backend, which can't be had: the in-memory state (users, steps,
// transactions, orders, leaderboards) and the catalogue read from seed.json, with the rules that compute
// every answer from what the app has sent.
package stubs.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.UUID

/** A business error; [status] goes to the error's top-level `statusCode`, [fields] makes an HTTP 400/401 body. */
class ApiError(message: String, val status: Int = 400, val fields: Map<String, List<String>>? = null) : RuntimeException(message)

class User(val id: String, var email: String?, val createdAt: Instant) {
    var firstName: String? = null
    var lastName: String? = null
    var country: String? = null
    var city: String? = null
    var postalCode: String? = null
    var street: String? = null
    var googleId: String? = null
    var fbId: String? = null
    var notifyMe = false
    var pendingEmail: String? = null
    var lastSync: Instant? = null
    var streakDay: LocalDate? = null
    var streakWeek = 0
    var streakCurrentDay = 0
    var approvedInvites = 0
    var invitedBy: String? = null
    val favourites = mutableSetOf<String>()
    val readOffers = mutableSetOf<String>()
}

class StepDay(val id: String, val userId: String, val day: LocalDate, var steps: Double, var endDate: Instant)

class Tx(
    val id: String, val userId: String, var amount: Double, val type: String, val createdAt: Instant,
    var actionDate: Instant, val day: LocalDate, val entityType: String? = null, val entityId: String? = null,
    val stepCampaignPoint: Double? = null, val objectId: String? = null,
)

class Order(
    val id: String, val userId: String, val offerId: String, val price: Double, val createdAt: Instant,
    val code: String?, val url: String?, val snapshot: Map<String, Any?>,
)

class Participant(val userId: String, val joinedAt: Instant, var claimed: Boolean = false)

class Board(
    val id: String, var name: String, val owner: String, val start: LocalDate, val end: LocalDate,
    val zone: ZoneId, val maxParticipants: Int, val lengthInDays: Int,
) {
    val participants = mutableListOf<Participant>()
}

class Code(val code: Int, val purpose: String, val expires: Instant)

/** The whole state under one lock (callers synchronize on the store). */
class Store(val seed: JsonObject, private val baseClock: Clock) {
    var offset: Duration = Duration.ZERO
    val users = linkedMapOf<String, User>()
    val steps = linkedMapOf<String, StepDay>()
    val txs = mutableListOf<Tx>()
    val orders = mutableListOf<Order>()
    val boards = linkedMapOf<String, Board>()
    val codes = mutableMapOf<String, Code>()
    val stock = mutableMapOf<String, Int>()
    val partnerDownloads = mutableMapOf<String, Int>()
    val campaignInvites = mutableMapOf<String, Int>()
    private var seq = 0

    val config: JsonObject = seed.getAsJsonObject("config")
    val offers: List<JsonObject> = seed.getAsJsonArray("offers").map { it.asJsonObject }

    init {
        offers.forEach { stock[it.str("_id")!!] = it.get("amount").asInt }
    }

    fun now(): Instant = baseClock.instant().plus(offset)
    fun newId(prefix: String) = "$prefix${++seq}${UUID.randomUUID().toString().take(8)}"
    fun today(zone: ZoneId): LocalDate = LocalDate.ofInstant(now(), zone)

    fun user(id: String?): User? = id?.let { users[it] }
    fun balance(userId: String) = txs.filter { it.userId == userId }.sumOf { it.amount }
    fun spent(userId: String) = -txs.filter { it.userId == userId && it.amount < 0 }.sumOf { it.amount }
    fun stepsOn(userId: String, day: LocalDate) = steps["$userId|$day"]?.steps ?: 0.0

    fun addTx(
        user: User, amount: Double, type: String, zone: ZoneId, entityType: String? = null, entityId: String? = null,
        stepCampaignPoint: Double? = null, objectId: String? = null,
    ): Tx {
        val now = now()
        return Tx(newId("tx"), user.id, amount, type, now, now, LocalDate.ofInstant(now, zone), entityType, entityId,
            stepCampaignPoint, objectId).also { txs += it }
    }

    fun reward(type: String): Double = config.getAsJsonObject("rewardAmounts").get(type)?.asDouble ?: 0.0
    fun cfg(name: String): JsonObject = config.getAsJsonObject(name)

    /** Catalogue entries of a list in seed.json for a country ("*" = every country). */
    fun forCountry(list: String, country: String): List<JsonObject> =
        seed.getAsJsonArray(list).map { it.asJsonObject }.filter { it.str("country") == "*" || it.str("country") == country }

    fun offerIn(offer: JsonObject, country: String?) =
        country == null || offer.getAsJsonArray("countries").any { it.asString == "*" || it.asString == country }

    fun offer(id: String) = offers.firstOrNull { it.str("_id") == id } ?: throw ApiError("Offer not found", 404)

    // Leaderboards: totals and ranks are computed live from the stored steps.
    fun isCompleted(b: Board) = today(b.zone) > b.end
    fun isActive(b: Board) = today(b.zone).let { it >= b.start && it <= b.end }
    fun boardDays(b: Board): List<LocalDate> {
        val last = minOf(b.end, today(b.zone))
        return if (last < b.start) emptyList() else b.start.datesUntil(last.plusDays(1)).toList()
    }
    fun total(b: Board, userId: String) = boardDays(b).sumOf { stepsOn(userId, it) }
    fun ranked(b: Board): List<Participant> =
        b.participants.sortedWith(compareByDescending<Participant> { total(b, it.userId) }.thenBy { it.joinedAt })
    fun rank(b: Board, userId: String): Int? =
        if (today(b.zone) < b.start) null else ranked(b).indexOfFirst { it.userId == userId }.takeIf { it >= 0 }?.plus(1)
    fun boardReward(rank: Int?): Double {
        val rewards = cfg("leaderboard").getAsJsonArray("rewards")
        return if (rank == null || rank < 1 || rank > rewards.size()) 0.0 else rewards[rank - 1].asDouble
    }
    fun canClaim(b: Board, userId: String): Boolean {
        val p = b.participants.firstOrNull { it.userId == userId } ?: return false
        return isCompleted(b) && !p.claimed && boardReward(rank(b, userId)) > 0
    }

    companion object {
        fun load(clock: Clock): Store {
            val url = StubBackend::class.java.getResource("seed.json") ?: error("stubs/backend/seed.json not on the class path")
            return Store(url.openStream().reader().use { JsonParser.parseReader(it).asJsonObject }, clock)
        }
    }
}

fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
fun zoneOf(tz: String?): ZoneId = try { ZoneId.of(tz ?: "UTC") } catch (e: Exception) { ZoneOffset.UTC }
fun LocalDate.startUtc(): Instant = atStartOfDay(ZoneOffset.UTC).toInstant()
