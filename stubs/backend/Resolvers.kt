// Stand-in for the app's real GraphQL backend, which can't be had: one data fetcher per root field of
// schema.graphqls, each computing its answer from the in-memory Store (backend.md §2 rules).
package stubs.backend

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.math.floor

/** Who calls: the subject and type of a verified token, or nulls. */
class Caller(val userId: String?, val typ: String?)

private val K_REWARDS = listOf("FiveKReward", "TenKReward", "FifteenKReward", "TwentyKReward", "ThirtyKReward", "FourtyKReward", "HundredKReward")
private val VISITS = listOf("FacebookVisitReward", "InstagramVisitReward", "TikTokVisitReward")

@Suppress("UNCHECKED_CAST")
class Resolvers(private val s: Store, private val tokens: Tokens) {

    private fun DataFetchingEnvironment.caller(): Caller = graphQlContext.get("caller") ?: Caller(null, null)
    private fun DataFetchingEnvironment.me(): User {
        val c = caller()
        return s.user(c.userId).takeIf { c.typ == "access" } ?: throw ApiError("Unauthorized", 401)
    }
    private fun DataFetchingEnvironment.input(name: String = "input"): Map<String, Any?> = getArgument<Map<String, Any?>>(name) ?: emptyMap()
    private fun DataFetchingEnvironment.str(name: String): String? = getArgument<Any?>(name)?.toString()
    private fun Map<String, Any?>.str(name: String): String? = this[name]?.toString()
    private fun zone(tz: String?): ZoneId = zoneOf(tz)

    /** A country-scoped call with no country and a user without a region gets the HTTP 400 that opens the region sheet. */
    private fun country(u: User, arg: String?): String =
        arg?.takeIf { it.isNotBlank() } ?: u.country?.takeIf { it.isNotBlank() }
            ?: throw ApiError("Please choose your region", 400, mapOf("country" to listOf("Please choose your region")))

    fun wiring(): RuntimeWiring {
        val b = RuntimeWiring.newRuntimeWiring()
            .scalar(Scalars.dateTime).scalar(Scalars.upload)
            .type("SourceEntity") { it.typeResolver { env -> env.schema.getObjectType((env.getObject<Any>() as Map<String, Any?>)["__typename"] as String) } }
        b.type("Query") { t -> queries().forEach { (k, f) -> t.dataFetcher(k, f) }; t }
        b.type("Mutation") { t -> mutations().forEach { (k, f) -> t.dataFetcher(k, f) }; t }
        b.type("Subscription") { t -> subscriptions().forEach { (k, f) -> t.dataFetcher(k, f) }; t }
        return b.build()
    }

    /** Filled by the server: makes a Publisher whose events are recomputed by [compute]. */
    lateinit var feed: (compute: () -> Any?) -> Any

    // ---- maps of the schema's object types ----

    private fun media(url: String?) = url?.let { mapOf("url" to it) }

    fun userMap(u: User): Map<String, Any?> = mapOf(
        "_id" to u.id, "email" to u.email, "fbId" to u.fbId, "googleId" to u.googleId, "createdAt" to u.createdAt,
        "walletBalance" to s.balance(u.id), "notifyMe" to u.notifyMe,
        "profile" to mapOf(
            "firstName" to u.firstName, "lastName" to u.lastName, "email" to u.email, "avatar" to null,
            "address" to mapOf("postalCode" to u.postalCode, "country" to u.country, "city" to u.city, "street" to u.street),
        ),
    )

    private fun auth(u: User) = mapOf("accessToken" to tokens.issue(u.id, "access"), "refreshToken" to tokens.issue(u.id, "refresh"), "user" to userMap(u))

    private fun stepMap(d: StepDay) = mapOf(
        "__typename" to "Step", "_id" to d.id, "trackedAmount" to d.steps, "distance" to d.steps * 0.000762,
        "startDate" to d.day.startUtc(), "endDate" to d.day.startUtc(),
    )

    private fun orderMap(o: Order) = mapOf(
        "__typename" to "Order", "_id" to o.id, "offerId" to o.offerId, "price" to o.price, "createdAt" to o.createdAt,
        "couponCode" to o.code?.let { mapOf("code" to it, "url" to o.url) }, "offerSnapshot" to o.snapshot,
    )

    private fun txMap(t: Tx): Map<String, Any?> {
        val entity: Any? = when (t.entityType) {
            "Step" -> s.steps.values.firstOrNull { it.id == t.entityId }?.let { stepMap(it) }
            "Order" -> s.orders.firstOrNull { it.id == t.entityId }?.let { orderMap(it) }
            "User" -> s.user(t.entityId)?.let { userMap(it) + ("__typename" to "User") }
            else -> null
        }
        return mapOf(
            "amount" to t.amount, "createdAt" to t.createdAt, "actionDate" to t.actionDate,
            "source" to mapOf("id" to (t.entityId ?: t.id), "type" to t.type, "sourceEntity" to entity, "stepCampaignPoint" to t.stepCampaignPoint),
        )
    }

    private fun offerMap(o: Map<String, Any?>, u: User): Map<String, Any?> {
        val id = o["_id"] as String
        return o + mapOf(
            "amount" to s.stock[id], "isRead" to (id in u.readOffers), "isFavorite" to (id in u.favourites),
            "ordersCount" to s.orders.count { it.userId == u.id && it.offerId == id },
        )
    }

    private fun offerJson(id: String): Map<String, Any?> {
        val o = s.offer(id)
        return mapOf(
            "_id" to id, "price" to o.get("price").asDouble, "title" to o.str("title"), "titleV2" to o.str("titleV2"), "subTitle" to o.str("subTitle"),
            "shortDescription" to (o.str("shortDescription") ?: ""), "longDescriptionV2" to (o.str("longDescriptionV2") ?: ""),
            "url" to o.str("url"), "companyDescription" to o.str("companyDescription"), "selnetorOnly" to o.get("selnetorOnly")?.asBoolean,
            "logo" to media(o.str("logo")), "thumbnail" to media(o.str("thumbnail")),
            "banners" to o.getAsJsonArray("banners").map { mapOf("url" to it.asString) },
            "bonus" to o.getAsJsonObject("bonus")?.let { mapOf("transactionTitle" to it.str("transactionTitle")) },
            "terms" to o.getAsJsonObject("terms")?.let { t -> listOf("qty", "shipping", "valid", "other", "value").associateWith { t.str(it) } },
            "purchaseCount" to o.get("purchaseCount")?.takeUnless { it.isJsonNull }?.asInt,
        )
    }

    private fun sortKey(o: Map<String, Any?>, field: String?): Comparable<*>? {
        val j = s.offer(o["_id"] as String)
        return when (field) {
            "title" -> o["titleV2"] as String?
            "price" -> o["price"] as Double
            "amount" -> s.stock[o["_id"]]
            "createdAt" -> j.str("createdAt")
            "orgName" -> j.str("orgName")
            "country" -> j.getAsJsonArray("countries").firstOrNull()?.asString
            else -> j.get("recommendedOrder")?.asInt
        }
    }

    private fun <T> page(all: List<T>, p: Map<String, Any?>?): Triple<List<T>, Int, Boolean> {
        val page = (p?.get("page") as Number?)?.toInt()?.coerceAtLeast(1) ?: 1
        val limit = (p?.get("limit") as Number?)?.toInt()?.coerceAtLeast(1) ?: 15
        return Triple(all.drop((page - 1) * limit).take(limit), page, page * limit < all.size)
    }

    private fun offerPage(list: List<Map<String, Any?>>, p: Map<String, Any?>?): Map<String, Any?> {
        val (items, page, hasNext) = page(list, p)
        return mapOf("hasNext" to hasNext, "page" to page, "total" to list.size, "results" to items)
    }

    private fun visibleOffers(u: User, country: String?) = s.offers.filter { s.offerIn(it, country) }.map { offerMap(offerJson(it.str("_id")!!), u) }

    // ---- rewards ----

    private fun claimedToday(u: User, type: String, day: LocalDate) = s.txs.any { it.userId == u.id && it.type == type && it.day == day }
    private fun claimedEver(u: User, type: String) = s.txs.any { it.userId == u.id && it.type == type }

    private fun partnerApp(u: User, country: String): Map<String, Any?>? {
        val c = s.forCountry("partnerApps", country).firstOrNull() ?: return null
        val id = c.str("_id")!!
        return mapOf(
            "_id" to id, "title" to c.str("title"), "description" to c.str("description"), "deepLink" to c.str("deepLink"), "status" to "Published",
            "reward" to c.get("reward").asDouble, "maximumDownloads" to c.get("maximumDownloads").asDouble,
            "downloadsCount" to (s.partnerDownloads[id] ?: 0).toDouble(),
            "isClaimed" to s.txs.any { it.userId == u.id && it.type == "PartnersAppCampaignReward" && it.entityId == id },
            "appImage" to media(c.str("appImage")), "appLogo" to media(c.str("appLogo")),
        )
    }

    private fun lastCampaignTx(u: User, id: String, day: LocalDate) =
        s.txs.lastOrNull { it.userId == u.id && it.type == "StepCampaignReward" && it.entityId == id && it.day == day }

    private fun stepCampaign(u: User, country: String, zone: ZoneId): Map<String, Any?>? {
        val c = s.forCountry("stepCampaigns", country).firstOrNull() ?: return null
        val id = c.str("_id")!!
        return mapOf(
            "_id" to id, "country" to country, "title" to c.str("title"), "subTitle" to c.str("subTitle"), "status" to "Published",
            "reward" to c.get("reward").asDouble, "stepsDivider" to c.get("stepsDivider").asDouble,
            "companyLogo" to media(c.str("companyLogo")), "backgroundImage" to media(c.str("backgroundImage")),
            "lastTransaction" to lastCampaignTx(u, id, s.today(zone))?.let { txMap(it) },
        )
    }

    private fun canClaimCampaign(u: User, c: Map<String, Any?>, zone: ZoneId): Boolean {
        val today = s.today(zone)
        val p = lastCampaignTx(u, c["_id"] as String, today)?.stepCampaignPoint ?: 0.0
        val steps = s.stepsOn(u.id, today)
        return steps - p >= c["stepsDivider"] as Double && steps < s.config.get("stepCampaignStepsLimit").asDouble
    }

    private fun claimCampaign(u: User, c: Map<String, Any?>?, zone: ZoneId): Tx {
        if (c == null || !canClaimCampaign(u, c, zone)) throw ApiError("Not enough steps to claim this reward")
        val p = lastCampaignTx(u, c["_id"] as String, s.today(zone))?.stepCampaignPoint ?: 0.0
        return s.addTx(u, c["reward"] as Double, "StepCampaignReward", zone, entityId = c["_id"] as String, stepCampaignPoint = p + c["stepsDivider"] as Double)
    }

    private fun streak(u: User, zone: ZoneId, update: Boolean): Map<String, Any?> {
        val today = s.today(zone)
        var exists = true
        var continues = true
        var lost = 0
        val last = u.streakDay
        if (update) {
            if (last == null) {
                exists = false; u.streakCurrentDay = 1; u.streakWeek = 1
            } else if (today > last) {
                val gap = ChronoUnit.DAYS.between(last, today).toInt()
                if (gap == 1) {
                    u.streakCurrentDay += 1; u.streakWeek = minOf(u.streakWeek + 1, 7)
                } else {
                    continues = false; lost = gap - 1; u.streakCurrentDay = 1; u.streakWeek = 1
                }
            }
            if (last == null || today > last) u.streakDay = today
        }
        return mapOf(
            "canClaimWeek" to (u.streakWeek == 7), "continues" to continues, "currentDay" to u.streakCurrentDay, "exists" to exists,
            "lostDays" to lost, "claimableStreaks" to mapOf("weekStreak" to u.streakWeek),
        )
    }

    private fun claimStreak(u: User, zone: ZoneId): Tx {
        if (u.streakWeek != 7) throw ApiError("The week streak is not complete")
        u.streakWeek = 0
        return s.addTx(u, s.reward("WeekStreakReward"), "WeekStreakReward", zone)
    }

    private fun bonusData(u: User, countryArg: String?, tz: String?): Map<String, Any?> {
        val country = country(u, countryArg)
        val zone = zone(tz)
        val today = s.today(zone)
        val steps = s.stepsOn(u.id, today)
        val thresholds = s.cfg("stepRewards")
        fun bonus(type: String, state: String, amount: Double = s.reward(type), rank: Int? = null, obj: String? = null, text: String? = null) =
            mapOf("rewardAmount" to amount, "state" to state, "type" to type, "rank" to rank?.toDouble(), "objectId" to obj, "additionalPopupText" to text)
        val list = mutableListOf<Map<String, Any?>>()
        K_REWARDS.forEach { k ->
            list += bonus(k, when {
                claimedToday(u, k, today) -> "Claimed"
                steps >= thresholds.get(k).asDouble -> "Available"
                else -> "Unavailable"
            })
        }
        list += bonus("WatchingVideo", if (claimedToday(u, "WatchingVideo", today)) "Claimed" else "Available")
        VISITS.forEach { list += bonus(it, if (claimedEver(u, it)) "Claimed" else "Available") }
        val pa = partnerApp(u, country)
        if (pa != null) list += bonus("PartnersAppCampaignReward", when {
            pa["isClaimed"] == true -> "Claimed"
            (pa["downloadsCount"] as Double) < pa["maximumDownloads"] as Double -> "Available"
            else -> "Unavailable"
        }, pa["reward"] as Double, obj = pa["_id"] as String)
        val sc = stepCampaign(u, country, zone)
        if (sc != null) list += bonus("StepCampaignReward", if (canClaimCampaign(u, sc, zone)) "Available" else "Unavailable", sc["reward"] as Double, obj = sc["_id"] as String)
        list += bonus("WeekStreakReward", if (u.streakWeek == 7) "Available" else "Unavailable")
        list += bonus("GoogleAttachment", if (claimedEver(u, "GoogleAttachment")) "Claimed" else "Available")
        list += bonus("FacebookAttachment", if (claimedEver(u, "FacebookAttachment")) "Claimed" else "Available")
        list += bonus("UserInvite", "Available")
        list += bonus("AcceptInvite", if (u.invitedBy != null) "Claimed" else "Available")
        var boardsClaimed = 0
        var boards = 0
        s.boards.values.filter { b -> s.isCompleted(b) && b.participants.any { it.userId == u.id } }.forEach { b ->
            val rank = s.rank(b, u.id)
            val amount = s.boardReward(rank)
            if (amount > 0) {
                val claimed = b.participants.first { it.userId == u.id }.claimed
                boards++; if (claimed) boardsClaimed++
                list += bonus("LeaderboardReward", if (claimed) "Claimed" else "Available", amount, rank, b.id, b.name)
            }
        }
        val daily = K_REWARDS + "WatchingVideo"
        return mapOf(
            "bonusList" to list,
            "claimedDailyRewards" to (daily.count { claimedToday(u, it, today) } + boardsClaimed).toDouble(),
            "totalDailyRewards" to (daily.size + boards).toDouble(),
            "activePartnerAppCampaign" to pa, "activeStepCampaign" to sc,
        )
    }

    private fun dailyData(u: User, tz: String?): Map<String, Any?> {
        val zone = zone(tz)
        val today = s.today(zone)
        return mapOf("steps" to s.stepsOn(u.id, today), "points" to s.txs.filter { it.userId == u.id && it.day == today && it.amount > 0 }.sumOf { it.amount })
    }

    private fun claimReward(u: User, type: String, tz: String?): Tx {
        val zone = zone(tz)
        val today = s.today(zone)
        return when (type) {
            in K_REWARDS -> {
                if (claimedToday(u, type, today)) throw ApiError("Reward already claimed")
                if (s.stepsOn(u.id, today) < s.cfg("stepRewards").get(type).asDouble) throw ApiError("Not enough steps to claim this reward")
                s.addTx(u, s.reward(type), type, zone)
            }
            "WatchingVideo" -> {
                if (claimedToday(u, type, today)) throw ApiError("Reward already claimed")
                s.addTx(u, s.reward(type), type, zone)
            }
            in VISITS -> {
                if (claimedEver(u, type)) throw ApiError("Reward already claimed")
                s.addTx(u, s.reward(type), type, zone)
            }
            "PartnersAppCampaignReward" -> {
                val pa = partnerApp(u, country(u, null)) ?: throw ApiError("No active campaign")
                if (pa["isClaimed"] == true) throw ApiError("Reward already claimed")
                val id = pa["_id"] as String
                if ((s.partnerDownloads[id] ?: 0) >= (pa["maximumDownloads"] as Double)) throw ApiError("The campaign has ended")
                s.partnerDownloads[id] = (s.partnerDownloads[id] ?: 0) + 1
                s.addTx(u, pa["reward"] as Double, type, zone, entityId = id)
            }
            "StepCampaignReward" -> claimCampaign(u, stepCampaign(u, country(u, null), zone), zone)
            "WeekStreakReward" -> claimStreak(u, zone)
            else -> throw ApiError("Unknown reward")
        }
    }

    // ---- leaderboards ----

    private fun activeBoards(u: User) = s.boards.values.count { b -> !s.isCompleted(b) && b.participants.any { it.userId == u.id } }
    private fun board(id: String?) = s.boards[id] ?: throw ApiError("Leaderboard not found", 404)

    private fun participantMap(b: Board, p: Participant) = mapOf(
        "userId" to p.userId, "joinedAt" to p.joinedAt, "totalSteps" to s.total(b, p.userId), "rank" to s.rank(b, p.userId)?.toDouble(),
        "hasClaimedReward" to p.claimed, "stepDetails" to s.boardDays(b).map { mapOf("day" to it.toString(), "steps" to s.stepsOn(p.userId, it)) },
    )

    private fun boardMap(b: Board) = mapOf(
        "_id" to b.id, "name" to b.name, "startDate" to b.start.toString(), "endDate" to b.end.toString(), "isActive" to s.isActive(b),
        "owner" to b.owner, "maxParticipants" to b.maxParticipants.toDouble(), "lengthInDays" to b.lengthInDays.toDouble(),
        "participants" to s.ranked(b).map { participantMap(b, it) },
        "participantUsers" to s.ranked(b).mapNotNull { s.user(it.userId) }.map {
            mapOf("_id" to it.id, "profile" to mapOf("firstName" to it.firstName, "avatarId" to null, "avatar" to null))
        },
    )

    private fun canJoin(b: Board, u: User) =
        !s.isCompleted(b) && b.participants.size < b.maxParticipants && b.participants.none { it.userId == u.id } &&
            activeBoards(u) < s.cfg("leaderboard").get("maxActiveLeaderboards").asInt

    // ---- root fields ----

    private fun tokenSubject(input: Map<String, Any?>): Pair<String, Map<String, Any?>> {
        val token = input.str("idToken") ?: ""
        return when (input.str("provider")) {
            "GOOGLE" -> Tokens.googleClaims(token).let { c -> (c["sub"]?.toString() ?: token) to c }
            "FACEBOOK" -> token to emptyMap()
            else -> throw ApiError("This sign-in provider is not supported")
        }
    }

    private fun findByProvider(provider: String?, subject: String) =
        s.users.values.firstOrNull { if (provider == "GOOGLE") it.googleId == subject else it.fbId == subject }

    private fun findByEmail(email: String) = s.users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    private fun sendCode(email: String, purpose: String): Boolean {
        if (!email.contains("@")) throw ApiError("Invalid email")
        val code = (100000..999999).random()
        s.codes[email.lowercase()] = Code(code, purpose, s.now().plus(java.time.Duration.ofMinutes(s.config.get("codeTtlMinutes").asLong)))
        return true
    }

    private fun checkCode(email: String, code: Number?, purpose: String, consume: Boolean) {
        val c = s.codes[email.lowercase()]
        if (c == null || c.purpose != purpose || c.code != code?.toInt() || c.expires < s.now()) throw ApiError("Invalid or expired code")
        if (consume) s.codes.remove(email.lowercase())
    }

    private fun newUser(email: String?, country: String?) = User(s.newId("u"), email, s.now()).also { it.country = country; s.users[it.id] = it }

    private fun queries(): Map<String, DataFetcher<*>> = mapOf(
        "me" to DataFetcher { userMap(it.me()) },
        "canSignUpWith" to DataFetcher { env -> val (sub, _) = tokenSubject(env.input()); findByProvider(env.input().str("provider"), sub) == null },
        "verifySignUpCode" to DataFetcher { env -> checkCode(env.str("email")!!, env.getArgument("code"), "signup", false); true },
        "getAvailableCountries" to DataFetcher { s.seed.getAsJsonArray("countries").map { it.asString } },
        "getLastSyncDate" to DataFetcher { env -> env.me().let { it.lastSync ?: it.createdAt } },
        "getMyDailyData" to DataFetcher { env -> dailyData(env.me(), env.str("timezone")) },
        "getStepHistoryByDays" to DataFetcher { env ->
            val u = env.me(); val i = env.input(); val zone = zone(i.str("timezone"))
            val from = LocalDate.ofInstant(i["startDate"] as Instant, zone); val to = LocalDate.ofInstant(i["endDate"] as Instant, zone)
            s.steps.values.filter { it.userId == u.id && it.day >= from && it.day <= to }.sortedBy { it.day }.map { stepMap(it) }
        },
        "getUserStepsHistory" to DataFetcher { env -> env.me().let { u -> s.steps.values.filter { it.userId == u.id }.sumOf { it.steps } } },
        "getUserTotalSpentPoints" to DataFetcher { env -> s.spent(env.me().id) },
        "getMyTransactionHistory" to DataFetcher { env ->
            val u = env.me(); val zone = zone(env.str("timezone")); val f = env.input("filter")
            val types = f["sourceType"] as List<String>?
            val range = f["createdAt"] as Map<String, Any?>?
            val all = s.txs.filter { t ->
                t.userId == u.id && (types == null || t.type in types) &&
                    (range?.get("from") == null || t.createdAt >= range["from"] as Instant) &&
                    (range?.get("to") == null || t.createdAt <= range["to"] as Instant) &&
                    (f["offerId"] == null || s.orders.any { it.id == t.entityId && it.offerId == f["offerId"] }) &&
                    (f["sourceId"] == null || t.entityId == f["sourceId"])
            }.sortedByDescending { it.actionDate }
            val (items, page, hasNext) = page(all, env.input("pagination"))
            val groups = items.groupBy { LocalDate.ofInstant(it.actionDate, zone) }
            mapOf("page" to page, "hasNext" to hasNext, "total" to all.size, "results" to groups.map { (day, list) ->
                mapOf("date" to day.atStartOfDay(zone).toInstant(), "transactions" to list.map { txMap(it) })
            })
        },
        "getMyUserInviteStats" to DataFetcher { env -> mapOf("approvedInvites" to env.me().approvedInvites.toDouble()) },
        "getActiveInviteCampaigns" to DataFetcher { env ->
            val u = env.me(); val f = env.input("filter")
            val country = f.str("country")?.takeIf { it.isNotBlank() } ?: u.country ?: ""
            val status = f.str("status") ?: "Active"
            s.forCountry("inviteCampaigns", country).filter { it.str("status") == status }.map { c ->
                val id = c.str("_id")!!
                mapOf("_id" to id, "title" to c.str("title"), "description" to c.str("description"), "verifiedInvitesCount" to (s.campaignInvites[id] ?: 0),
                    "thumbnail" to media(c.str("thumbnail")), "banner" to media(c.str("banner")))
            }
        },
        "getBonusData" to DataFetcher { env -> bonusData(env.me(), env.str("country"), env.str("timezone")) },
        "getSocialLinksByCountry" to DataFetcher { env ->
            val c = country(env.me(), env.str("country")); val links = s.seed.getAsJsonObject("socialLinks")
            (links.getAsJsonArray(c) ?: links.getAsJsonArray("*")).map { l -> l.asJsonObject.let { mapOf("source" to it.str("source"), "url" to it.str("url")) } }
        },
        "getPublishedOffers" to DataFetcher { env ->
            val u = env.me(); val f = env.input("filter"); val sort = env.input("sort")
            val cats = f["categories"] as List<String>?
            val list = visibleOffers(u, country(u, f.str("country"))).filter { o ->
                cats.isNullOrEmpty() || s.offer(o["_id"] as String).getAsJsonArray("categories").any { it.asString in cats }
            }.sortedWith { a, b -> compareValues(sortKey(a, sort.str("field")), sortKey(b, sort.str("field"))) }
            offerPage(if (sort["sortAscending"] == false) list.reversed() else list, env.input("input"))
        },
        "getFavoriteOffers" to DataFetcher { env ->
            val u = env.me(); offerPage(visibleOffers(u, country(u, env.str("country"))).filter { it["_id"] in u.favourites }, env.input("input"))
        },
        "getRecommendedOffers" to DataFetcher { env ->
            val u = env.me(); visibleOffers(u, country(u, env.str("country"))).sortedBy { sortKey(it, "recommendedOrder") as Int? }
        },
        "getPublishedOffer" to DataFetcher { env ->
            val u = env.me(); val id = env.str("id")!!; val o = offerJson(id); u.readOffers += id; offerMap(o, u)
        },
        "getOfferCategories" to DataFetcher { env ->
            val u = env.me(); val c = env.str("country")?.takeIf { it.isNotBlank() } ?: u.country
            s.offers.filter { s.offerIn(it, c) }.flatMap { o -> o.getAsJsonArray("categories").map { it.asString } }.distinct()
        },
        "getUnreadOffersCount" to DataFetcher { env ->
            val u = env.me(); visibleOffers(u, country(u, env.str("country"))).count { it["isRead"] == false }.toDouble()
        },
        "getMarketBannerByCountry" to DataFetcher { env ->
            media(s.seed.getAsJsonObject("marketBanners").str(country(env.me(), env.str("country"))))
        },
        "getMyOrders" to DataFetcher { env ->
            val u = env.me(); val f = env.input("filter")
            val list = s.orders.filter { o -> o.userId == u.id && (f["offerId"] == null || o.offerId == f["offerId"]) && (f["status"] == null || f["status"] == "Verified") }
                .sortedByDescending { it.createdAt }
            mapOf("results" to page(list, env.input("input")).first.map { orderMap(it) })
        },
        "getMyOrder" to DataFetcher { env ->
            val u = env.me(); val id = env.str("id")
            val mine = s.orders.filter { it.userId == u.id }
            orderMap(mine.firstOrNull { it.id == id } ?: mine.lastOrNull { it.offerId == id } ?: throw ApiError("Order not found", 404))
        },
        "getLeaderboardConfigForUser" to DataFetcher { env ->
            env.me(); val c = s.cfg("leaderboard")
            listOf("maxActiveLeaderboards", "maxParticipants", "lengthInDays").associateWith { c.get(it).asDouble }
        },
        "getLeaderboards" to DataFetcher { env ->
            val u = env.me(); val completed = env.input("filter")["completed"] == true
            s.boards.values.filter { b -> b.participants.any { it.userId == u.id } && s.isCompleted(b) == completed }.map { boardMap(it) }
        },
        "getLeaderboard" to DataFetcher { env ->
            val u = env.me(); val b = board(env.str("id"))
            mapOf("canClaimLeaderboard" to s.canClaim(b, u.id), "leaderboardReward" to s.boardReward(s.rank(b, u.id)), "leaderboard" to boardMap(b))
        },
        "getJoiningLeaderboardData" to DataFetcher { env ->
            val u = env.me(); val b = board(env.str("id"))
            mapOf(
                "name" to b.name, "start" to b.start.toString(), "end" to b.end.toString(), "full" to (b.participants.size >= b.maxParticipants),
                "canJoin" to canJoin(b, u), "owner" to b.owner, "isAlreadyParticipant" to b.participants.any { it.userId == u.id },
                "maxParticipants" to b.maxParticipants.toDouble(), "lengthInDays" to b.lengthInDays.toDouble(),
                "participants" to s.ranked(b).map { p -> mapOf("userId" to p.userId, "name" to s.user(p.userId)?.firstName, "avatar" to null) },
            )
        },
        "getLeaderboardParticipantProfile" to DataFetcher { env ->
            env.me(); val i = env.input(); val b = board(i.str("id")); val uid = i.str("userId")
            val p = b.participants.firstOrNull { it.userId == uid } ?: throw ApiError("Participant not found", 404)
            val joined = s.boards.values.filter { x -> x.participants.any { it.userId == uid } }
            mapOf(
                "user" to userMap(s.user(uid) ?: throw ApiError("User not found", 404)), "leaderboardCount" to joined.size.toDouble(),
                "winCount" to joined.count { s.isCompleted(it) && s.rank(it, uid!!) == 1 }.toDouble(), "participant" to participantMap(b, p),
            )
        },
    )

    private fun mutations(): Map<String, DataFetcher<*>> = mapOf(
        "loginWith" to DataFetcher { env ->
            val (sub, _) = tokenSubject(env.input())
            auth(findByProvider(env.input().str("provider"), sub) ?: throw ApiError("User not found", 404))
        },
        "signUpWith" to DataFetcher { env ->
            val i = env.input(); val (sub, claims) = tokenSubject(i)
            if (findByProvider(i.str("provider"), sub) != null) throw ApiError("User already exists")
            val email = claims["email"]?.toString()
            if (email != null && findByEmail(email) != null) throw ApiError("This email is already used")
            val u = newUser(email, i.str("country"))
            if (i.str("provider") == "GOOGLE") u.googleId = sub else u.fbId = sub
            u.firstName = claims["given_name"]?.toString(); u.lastName = claims["family_name"]?.toString()
            auth(u)
        },
        "sendLoginEmailVerification" to DataFetcher { env ->
            val email = env.str("email")!!; findByEmail(email) ?: throw ApiError("User not found", 404); sendCode(email, "login")
        },
        "loginWithEmail" to DataFetcher { env ->
            val email = env.str("email")!!; checkCode(email, env.getArgument("code"), "login", true)
            auth(findByEmail(email) ?: throw ApiError("User not found", 404))
        },
        "sendSignUpEmailVerification" to DataFetcher { env ->
            val email = env.str("email")!!; if (findByEmail(email) != null) throw ApiError("This email is already used"); sendCode(email, "signup")
        },
        "signUpWithEmail" to DataFetcher { env ->
            val i = env.input(); val email = i.str("email")!!
            if (findByEmail(email) != null) throw ApiError("This email is already used")
            checkCode(email, i["code"] as Number?, "signup", true)
            auth(newUser(email, i.str("country")))
        },
        "refreshTokens" to DataFetcher { env ->
            val c = env.caller(); val u = s.user(c.userId)?.takeIf { c.typ == "refresh" } ?: throw ApiError("Unauthorized", 401); auth(u)
        },
        "updateToNewTokens" to DataFetcher { env -> auth(env.me()) },
        "attach_google_to_account" to DataFetcher { env ->
            val u = env.me(); val token = env.str("idToken")!!; val sub = Tokens.googleClaims(token)["sub"]?.toString() ?: token
            attach(u, sub, "GoogleAttachment", s.users.values.firstOrNull { it.googleId == sub }) { u.googleId = sub }
        },
        "detach_google_from_account" to DataFetcher { env -> env.me().let { it.googleId = null; userMap(it) } },
        "attach_fb_to_account" to DataFetcher { env ->
            val u = env.me(); val token = env.str("token")!!
            attach(u, token, "FacebookAttachment", s.users.values.firstOrNull { it.fbId == token }) { u.fbId = token }
        },
        "detach_fb_from_account" to DataFetcher { env -> env.me().let { it.fbId = null; userMap(it) } },
        "deleteAccount" to DataFetcher { env ->
            val u = env.me(); s.users.remove(u.id)
            s.boards.values.forEach { b -> b.participants.removeIf { it.userId == u.id } }
            s.boards.values.removeIf { it.owner == u.id }
            true
        },
        "sendChangeEmailVerification" to DataFetcher { env ->
            val u = env.me(); val email = env.str("email")!!
            if (!email.contains("@")) throw ApiError("Invalid email")
            if (findByEmail(email) != null) throw ApiError("This email is already used")
            u.pendingEmail = email; "A confirmation link was sent to $email"
        },
        "update_my_profile" to DataFetcher { env ->
            val u = env.me(); val i = env.input()
            if (i.containsKey("firstName")) u.firstName = i.str("firstName")
            if (i.containsKey("lastName")) u.lastName = i.str("lastName")
            (i["address"] as Map<String, Any?>?)?.let { a ->
                if (a.containsKey("postalCode")) u.postalCode = a.str("postalCode")
                if (a.containsKey("country")) u.country = a.str("country")
                if (a.containsKey("city")) u.city = a.str("city")
                if (a.containsKey("street")) u.street = a.str("street")
            }
            "OK"
        },
        "toggleNotifyMe" to DataFetcher { env -> env.me().let { it.notifyMe = !it.notifyMe; userMap(it) } },
        "setDailySteps" to DataFetcher { env ->
            val u = env.me(); val zone = zone(env.str("timezone")); val end = env.getArgument<Instant>("endDate")!!
            val amount = (env.getArgument<Any>("trackedAmount") as Number).toDouble()
            val day = LocalDate.ofInstant(end, zone)
            val d = s.steps.getOrPut("${u.id}|$day") { StepDay(s.newId("st"), u.id, day, 0.0, end) }
            if (amount > d.steps) { d.steps = amount; d.endDate = end }
            val points = floor(d.steps / s.config.get("stepsPerPoint").asDouble)
            val tx = s.txs.firstOrNull { it.type == "Steps" && it.entityId == d.id }
            if (tx == null) {
                if (points > 0) s.txs += Tx(s.newId("tx"), u.id, points, "Steps", s.now(), d.endDate, day, "Step", d.id)
            } else {
                tx.amount = points; tx.actionDate = d.endDate
            }
            u.lastSync = s.now()
            stepMap(d)
        },
        "syncUserData" to DataFetcher { env -> env.me(); true },
        "claimReward" to DataFetcher { env ->
            val u = env.me(); val i = env.input()
            if (i.str("userId") != u.id) throw ApiError("Forbidden", 403)
            txMap(claimReward(u, i.str("sourceType")!!, i.str("timezone")))
        },
        "ClaimStepCampaignReward" to DataFetcher { env ->
            val u = env.me(); val i = env.input(); val zone = zone(i.str("timezone"))
            if (i.str("userId") != u.id) throw ApiError("Forbidden", 403)
            val c = stepCampaign(u, country(u, null), zone)?.takeIf { it["_id"] == i.str("stepCampaignId") }
            txMap(claimCampaign(u, c, zone))
        },
        "updateStreak" to DataFetcher { env -> streak(env.me(), zone(env.input().str("timezone")), true) },
        "claimStreak" to DataFetcher { env -> txMap(claimStreak(env.me(), zone(null))) },
        "claimPointsLink" to DataFetcher { env ->
            val u = env.me(); val id = env.str("id")
            val link = s.seed.getAsJsonArray("pointsLinks").map { it.asJsonObject }.firstOrNull { it.str("id") == id }
                ?: throw ApiError("Link not found", 404)
            if (Instant.parse(link.str("expiry")) < s.now()) throw ApiError("This link has expired")
            if (s.txs.any { it.userId == u.id && it.type == "PointsLink" && it.objectId == id }) throw ApiError("This link was already used")
            val tx = s.addTx(u, link.get("points").asDouble, "PointsLink", zone(null), objectId = id)
            tx.amount.toLong().toString()
        },
        "acceptUserInvite" to DataFetcher { env ->
            val u = env.me(); val i = env.input()
            val inviter = s.user(i.str("inviterId")) ?: throw ApiError("Inviter not found", 404)
            if (inviter.id == u.id) throw ApiError("You can't accept your own invite")
            if (u.invitedBy != null) throw ApiError("Invite already accepted")
            u.invitedBy = inviter.id
            inviter.approvedInvites++
            i.str("campaignId")?.let { s.campaignInvites[it] = (s.campaignInvites[it] ?: 0) + 1 }
            s.addTx(inviter, s.reward("UserInvite"), "UserInvite", zone(null), "User", u.id)
            mapOf("transaction" to txMap(s.addTx(u, s.reward("AcceptInvite"), "AcceptInvite", zone(null), "User", inviter.id)))
        },
        "setOfferFavoriteStatus" to DataFetcher { env ->
            val u = env.me(); val id = env.str("offerId")!!; val o = offerJson(id)
            if (env.getArgument<Boolean>("status") == true) u.favourites += id else u.favourites -= id
            offerMap(o, u)
        },
        "purchase_offer" to DataFetcher { env -> orderMap(purchase(env.me(), env.input().str("offerId")!!, bonus = false)) },
        "purchaseBonusOffer" to DataFetcher { env -> orderMap(purchase(env.me(), env.input().str("offerId")!!, bonus = true)) },
        "createLeaderboard" to DataFetcher { env ->
            val u = env.me(); val i = env.input("leaderBoard"); val c = s.cfg("leaderboard")
            val name = i.str("name")?.trim().orEmpty()
            if (name.isEmpty()) throw ApiError("Name is required")
            if (activeBoards(u) >= c.get("maxActiveLeaderboards").asInt) throw ApiError("You have reached the maximum number of active leaderboards")
            val zone = zone(i.str("timezone")); val start = LocalDate.ofInstant(i["startDate"] as Instant, zone)
            if (start < s.today(zone)) throw ApiError("The start date is in the past")
            val len = c.get("lengthInDays").asInt
            val b = Board(s.newId("lb"), name, u.id, start, start.plusDays(len - 1L), zone, c.get("maxParticipants").asInt, len)
            b.participants += Participant(u.id, s.now()); s.boards[b.id] = b
            mapOf("_id" to b.id, "name" to b.name, "startDate" to b.start.toString(), "endDate" to b.end.toString(),
                "maxParticipants" to b.maxParticipants.toDouble(), "lengthInDays" to len.toDouble())
        },
        "joinLeaderboard" to DataFetcher { env ->
            val u = env.me(); val b = board(env.str("id"))
            when {
                b.participants.any { it.userId == u.id } -> throw ApiError("You already joined this leaderboard")
                s.isCompleted(b) -> throw ApiError("This leaderboard has ended")
                b.participants.size >= b.maxParticipants -> throw ApiError("This leaderboard is full")
                !canJoin(b, u) -> throw ApiError("You have reached the maximum number of active leaderboards")
            }
            b.participants += Participant(u.id, s.now()); b.id
        },
        "leaveLeaderboard" to DataFetcher { env ->
            val u = env.me(); val b = board(env.str("id"))
            if (b.owner == u.id) throw ApiError("The owner can't leave the leaderboard")
            if (!b.participants.removeIf { it.userId == u.id }) throw ApiError("You are not in this leaderboard")
            b.id
        },
        "updateLeaderboard" to DataFetcher { env ->
            val u = env.me(); val b = board(env.str("id")); val name = env.str("name")?.trim().orEmpty()
            if (b.owner != u.id) throw ApiError("Only the owner can change the leaderboard", 403)
            if (name.isEmpty()) throw ApiError("Name is required")
            b.name = name; b.id
        },
        "deleteLeaderboard" to DataFetcher { env ->
            val u = env.me(); val b = board(env.str("id"))
            if (b.owner != u.id) throw ApiError("Only the owner can delete the leaderboard", 403)
            s.boards.remove(b.id); b.id
        },
        "claimLeaderboardReward" to DataFetcher { env ->
            val u = env.me(); val b = board(env.str("id"))
            if (!s.canClaim(b, u.id)) throw ApiError("There is no reward to claim")
            val amount = s.boardReward(s.rank(b, u.id))
            b.participants.first { it.userId == u.id }.claimed = true
            s.addTx(u, amount, "LeaderboardReward", b.zone, objectId = b.id)
            mapOf("points" to amount)
        },
    )

    private fun attach(u: User, sub: String, type: String, other: User?, set: () -> Unit): Map<String, Any?> {
        if (other != null && other.id != u.id) throw ApiError("This account is already linked to another user")
        set()
        if (!claimedEver(u, type)) s.addTx(u, s.reward(type), type, zone(null))
        return mapOf("success" to true)
    }

    private fun purchase(u: User, offerId: String, bonus: Boolean): Order {
        val o = s.offer(offerId)
        val isBonus = o.getAsJsonObject("bonus") != null
        if (isBonus != bonus) throw ApiError(if (bonus) "This is not a bonus offer" else "This offer can't be purchased")
        if (!s.offerIn(o, u.country)) throw ApiError("This offer is not available in your region")
        if ((s.stock[offerId] ?: 0) <= 0) throw ApiError("This offer is sold out")
        val limit = o.get("purchaseCount")?.takeUnless { it.isJsonNull }?.asInt
        if (limit != null && s.orders.count { it.userId == u.id && it.offerId == offerId } >= limit) throw ApiError("You have reached the purchase limit for this offer")
        val price = o.get("price").asDouble
        if (!bonus && s.balance(u.id) < price) throw ApiError("Not enough points")
        val j = offerJson(offerId)
        val snapshot = mapOf("price" to price, "title" to j["title"], "titleV2" to j["titleV2"], "banners" to j["banners"], "bonus" to j["bonus"])
        val code = if (bonus) null else (1..10).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")
        val order = Order(s.newId("or"), u.id, offerId, price, s.now(), code, code?.let { o.str("couponUrl") }, snapshot)
        s.orders += order
        s.stock[offerId] = s.stock[offerId]!! - 1
        s.addTx(u, if (bonus) price else -price, "Order", zone(null), "Order", order.id)
        return order
    }

    private fun subscriptions(): Map<String, DataFetcher<*>> = mapOf(
        "onWalletChanged" to DataFetcher { env -> val id = env.me().id; feed { s.balance(id) } },
        "onDailyDataChanged" to DataFetcher { env ->
            val id = env.me().id; val tz = env.str("timezone"); feed { dailyData(s.user(id) ?: throw ApiError("Unauthorized", 401), tz) }
        },
        "onBonusChanged" to DataFetcher { env ->
            val u = env.me(); val id = u.id; val c = env.str("country"); val tz = env.str("timezone")
            bonusData(u, c, tz) // fails at once when the country is missing
            feed { bonusData(s.user(id) ?: throw ApiError("Unauthorized", 401), c, tz) }
        },
    )
}
