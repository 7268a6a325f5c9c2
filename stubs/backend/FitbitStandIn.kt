// Stand-in for the Fitbit Web API (api.fitbit.com) and its sign-in page, which can't be had. Serves on 127.0.0.1 the
// calls the app's Fitbit client makes (feature_fit_bit.domain.ApiClient): daily step totals for today, for one date
// and for a date range, and token revocation. Sign-in follows the implicit grant the app asks for
// (response_type=token): [signIn] turns the app's authorize URL into the redirect that carries a new access token.
// Requests need a live bearer token; each answer carries the fitbit-rate-limit-* headers of an hourly quota.
package stubs.backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/** [steps] are the steps the tracker counted per local day (tests set them); [limitPerHour] is the hourly quota. */
class FitbitStandIn(private val limitPerHour: Int = 150, private val clock: Clock = Clock.systemDefaultZone()) {
    val steps: MutableMap<LocalDate, Int> = ConcurrentHashMap()

    private class Grant(val userId: String, val expiresAt: Instant)

    private val grants = ConcurrentHashMap<String, Grant>()
    private val used = ConcurrentHashMap<Pair<String, Instant>, Int>()
    private var http: HttpServer? = null
    private val gson = Gson()

    /** The base URL the app's Retrofit client takes (ends with a slash). */
    lateinit var url: String
        private set

    fun start(): FitbitStandIn {
        val h = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        h.createContext("/") { ex -> ex.use { handle(it) } }
        h.executor = Executors.newFixedThreadPool(4)
        h.start()
        http = h
        url = "http://127.0.0.1:${h.address.port}/"
        return this
    }

    fun stop() {
        http?.let { it.stop(0); (it.executor as? java.util.concurrent.ExecutorService)?.shutdownNow() }
    }

    /** Whether [token] is still live (issued, not revoked, not expired). */
    fun isLive(token: String): Boolean = grants[token]?.let { it.expiresAt.isAfter(clock.instant()) } == true

    /**
     * The user signs in and consents on the page the app opened at [authorizeUrl]; the page leads to [redirectUrl]
     * with the new token, its user and lifetime in the fragment, as the implicit grant does.
     */
    fun signIn(authorizeUrl: String, redirectUrl: String, userId: String = "FB" + UUID.randomUUID().toString().take(6).uppercase()): String {
        val q = query(authorizeUrl.substringAfter("?", "").substringBefore("#"))
        require(q["response_type"] == "token") { "only the implicit grant is served" }
        requireNotNull(q["client_id"]) { "client_id missing" }
        val expiresIn = q["expires_in"]?.toLong() ?: 86400L
        val token = UUID.randomUUID().toString().replace("-", "")
        grants[token] = Grant(userId, clock.instant().plusSeconds(expiresIn))
        return "$redirectUrl#access_token=$token&user_id=$userId&scope=${(q["scope"] ?: "").replace(" ", "+")}" +
            "&token_type=Bearer&expires_in=$expiresIn"
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split("=", limit = 2) + "").let { p -> p[0] to p[1] }
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    private val stepsPath = Regex("^/1/user/-/activities/tracker/steps/date/([^/]+)(?:/([^/]+))?/1d\\.json$")

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        if (ex.requestMethod == "POST" && path == "/oauth2/revoke") {
            query(ex.requestURI.rawQuery)["token"]?.let { grants.remove(it) }
            return reply(ex, 200, emptyMap<String, Any>())
        }
        val match = stepsPath.find(path)
        if (ex.requestMethod != "GET" || match == null) return error(ex, 404, "not_found", "The API you are requesting could not be found.")
        val grant = token?.let { grants[it] } ?: return error(ex, 401, "invalid_token", "Access token invalid: $token")
        val now = clock.instant()
        if (!grant.expiresAt.isAfter(now)) return error(ex, 401, "expired_token", "Access token expired: $token")

        val window = now.truncatedTo(ChronoUnit.HOURS)
        val count = used.merge(grant.userId to window, 1, Int::plus)!!
        ex.responseHeaders.add("fitbit-rate-limit-limit", "$limitPerHour")
        ex.responseHeaders.add("fitbit-rate-limit-remaining", "${(limitPerHour - count).coerceAtLeast(0)}")
        ex.responseHeaders.add("fitbit-rate-limit-reset", "${Duration.between(now, window.plus(1, ChronoUnit.HOURS)).seconds}")
        if (count > limitPerHour) return error(ex, 429, "system", "Too Many Requests")

        val today = LocalDate.now(clock)
        fun day(s: String) = if (s == "today") today else runCatching { LocalDate.parse(s) }.getOrNull()
        val start = day(match.groupValues[1]) ?: return error(ex, 400, "validation", "Invalid date: ${match.groupValues[1]}")
        val end = match.groupValues[2].takeIf { it.isNotEmpty() }?.let { day(it) ?: return error(ex, 400, "validation", "Invalid date: $it") } ?: start
        if (end.isBefore(start)) return error(ex, 400, "validation", "Invalid date range")
        val days = generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }
            .map { mapOf("dateTime" to it.toString(), "value" to "${steps[it] ?: 0}") }.toList()
        reply(ex, 200, mapOf("activities-tracker-steps" to days))
    }

    private fun error(ex: HttpExchange, status: Int, type: String, message: String) =
        reply(ex, status, mapOf("errors" to listOf(mapOf("errorType" to type, "message" to message)), "success" to false))

    private fun reply(ex: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }
}
