// Stand-in for the app's real GraphQL backend, which can't be had. Serves schema.graphqls with graphql-java
// on 127.0.0.1: HTTP POST {operationName, variables, query} and WebSocket subscriptions in the
// subscriptions-transport-ws protocol (subprotocol "graphql-ws"), as the app's Apollo 3 client speaks them.
// State lives in memory (Store); the catalogue comes from seed.json beside this file.
package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExceptionWhileDataFetching
import graphql.ExecutionInput
import graphql.ExecutionResult
import graphql.GraphQL
import graphql.GraphQLError
import graphql.GraphqlErrorBuilder
import graphql.execution.DataFetcherExceptionHandler
import graphql.execution.DataFetcherExceptionHandlerResult
import graphql.schema.Coercing
import graphql.schema.CoercingParseValueException
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.language.IntValue
import graphql.language.StringValue
import org.java_websocket.WebSocket
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.protocols.Protocol
import org.java_websocket.server.WebSocketServer
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.net.InetSocketAddress
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The backend stand-in. [clock] is the base time (tests move it with [advanceClock]); [accessTtl] and
 * [refreshTtl] are the lifetimes of the JWTs it issues.
 */
class StubBackend(
    clock: Clock = Clock.systemUTC(),
    accessTtl: Duration = Duration.ofHours(1),
    refreshTtl: Duration = Duration.ofDays(30),
) {
    private val store = Store.load(clock)
    private val tokens = Tokens(store, accessTtl, refreshTtl)
    private val resolvers = Resolvers(store, tokens)
    private val feeds = ConcurrentHashMap.newKeySet<Feed>()
    private val gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private val graphql: GraphQL
    private var http: HttpServer? = null
    private var ws: Ws? = null

    init {
        resolvers.feed = { compute -> Feed(compute) }
        val sdl = StubBackend::class.java.getResource("schema.graphqls")?.readText() ?: error("stubs/backend/schema.graphqls not on the class path")
        val schema = SchemaGenerator().makeExecutableSchema(SchemaParser().parse(sdl), resolvers.wiring())
        graphql = GraphQL.newGraphQL(schema).defaultDataFetcherExceptionHandler(ErrorHandler).build()
    }

    lateinit var httpUrl: String
        private set
    lateinit var wsUrl: String
        private set

    /** Binds HTTP and WebSocket on free ports of 127.0.0.1. */
    fun start(): StubBackend {
        val h = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        h.createContext("/") { ex -> ex.use { handle(it) } }
        h.executor = Executors.newFixedThreadPool(8)
        h.start()
        http = h
        val w = Ws()
        w.isReuseAddr = true
        w.start()
        check(w.started.await(10, TimeUnit.SECONDS)) { "WebSocket server did not start" }
        ws = w
        httpUrl = "http://127.0.0.1:${h.address.port}/graphql"
        wsUrl = "ws://127.0.0.1:${w.port}/graphql"
        return this
    }

    fun stop() {
        feeds.forEach { it.cancel() }
        ws?.stop(1000)
        http?.let { it.stop(0); (it.executor as? java.util.concurrent.ExecutorService)?.shutdownNow() }
    }

    /** The code last "emailed" to [email] (sign-up or login), in place of the mail service. */
    fun emailCode(email: String): String? = synchronized(store) { store.codes[email.lowercase()]?.code?.toString() }

    /** Ends every invite campaign, as the operators do between campaigns (the app then offers the plain invite). */
    fun endInviteCampaigns() = synchronized(store) {
        store.seed.getAsJsonArray("inviteCampaigns").forEach { it.asJsonObject.addProperty("status", "Inactive") }
    }

    /** Runs invite campaign [id] again. */
    fun runInviteCampaign(id: String) = synchronized(store) {
        store.seed.getAsJsonArray("inviteCampaigns").map { it.asJsonObject }.filter { it.get("_id").asString == id }.forEach { it.addProperty("status", "Active") }
    }

    /** Confirms a pending email change of the user who asked for it (the real flow is a mailed link). */
    fun confirmEmail(newEmail: String): Boolean {
        val done = synchronized(store) {
            store.users.values.firstOrNull { it.pendingEmail.equals(newEmail, true) }?.let { it.email = it.pendingEmail; it.pendingEmail = null } != null
        }
        fireFeeds()
        return done
    }

    /** Test switch: while set, every HTTP request is answered with this status, as a failing server would. */
    @Volatile
    var failWith: Int? = null

    /** The stand-in's current time. */
    fun now(): Instant = synchronized(store) { store.now() }

    /** Moves the clock forward (e.g. to the next day); the subscriptions see the new day. */
    fun advanceClock(by: Duration) {
        synchronized(store) { store.offset = store.offset.plus(by) }
        fireFeeds()
    }

    private fun fireFeeds() = feeds.forEach { it.fire() }

    private fun execute(body: String, caller: Caller): ExecutionResult {
        val req = JsonParser.parseString(body).asJsonObject
        @Suppress("UNCHECKED_CAST")
        val vars = req.get("variables")?.takeUnless { it.isJsonNull }?.let { gson.fromJson(it, Map::class.java) as Map<String, Any?> } ?: emptyMap()
        val input = ExecutionInput.newExecutionInput().query(req.get("query")?.asString ?: "")
            .operationName(req.get("operationName")?.takeUnless { it.isJsonNull }?.asString).variables(vars)
            .graphQLContext(mapOf("caller" to caller)).build()
        return synchronized(store) { graphql.execute(input) }
    }

    /** The result as the app parses it: statusCode (and fields) lifted from extensions to each error's top level. */
    private fun spec(r: ExecutionResult): MutableMap<String, Any?> {
        val out = r.toSpecification()
        @Suppress("UNCHECKED_CAST")
        (out["errors"] as List<MutableMap<String, Any?>>?)?.forEach { e ->
            (e.remove("extensions") as Map<*, *>?)?.let { ext -> ext["statusCode"]?.let { e["statusCode"] = it }; ext["fields"]?.let { e["fields"] = it } }
        }
        return out
    }

    private fun handle(ex: HttpExchange) {
        failWith?.let { return reply(ex, it, mapOf("errors" to listOf(mapOf("message" to "Server error", "statusCode" to it)))) }
        if (ex.requestMethod != "POST") return reply(ex, 405, mapOf("errors" to listOf(mapOf("message" to "Use POST", "statusCode" to 405))))
        val caller = tokens.verify(ex.requestHeaders.getFirst("Authorization"))
        val result = try {
            execute(ex.requestBody.readBytes().decodeToString(), caller)
        } catch (e: Exception) {
            return reply(ex, 400, mapOf("errors" to listOf(mapOf("message" to "Bad request: ${e.message}", "statusCode" to 400))))
        }
        val out = spec(result)
        @Suppress("UNCHECKED_CAST")
        val errors = out["errors"] as List<Map<String, Any?>>?
        val unauthorized = errors?.firstOrNull { it["statusCode"] == 401 }
        val withFields = errors?.firstOrNull { it["fields"] != null }
        when {
            unauthorized != null -> reply(ex, 401, mapOf("errors" to listOf(mapOf("message" to unauthorized["message"], "statusCode" to 401))))
            withFields != null -> reply(ex, 400, mapOf("errors" to listOf(withFields.filterKeys { it in setOf("message", "statusCode", "fields") })))
            else -> reply(ex, 200, out)
        }
        if (result.isDataPresent && errors.isNullOrEmpty()) fireFeeds()
    }

    private fun reply(ex: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    /** Turns a thrown [ApiError] into an error with statusCode (and fields) in its extensions. */
    private object ErrorHandler : DataFetcherExceptionHandler {
        override fun handleException(p: graphql.execution.DataFetcherExceptionHandlerParameters): CompletableFuture<DataFetcherExceptionHandlerResult> {
            val e = p.exception
            val error: GraphQLError = if (e is ApiError) {
                val ext = mutableMapOf<String, Any>("statusCode" to e.status)
                e.fields?.let { ext["fields"] = listOf(it) }
                GraphqlErrorBuilder.newError(p.dataFetchingEnvironment).message(e.message ?: "Error").extensions(ext).build()
            } else {
                ExceptionWhileDataFetching(p.path, e, p.sourceLocation)
            }
            return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(error).build())
        }
    }

    /** A subscription's event source: recomputes its payload after each change and sends it when it differs. */
    private inner class Feed(private val compute: () -> Any?) : Publisher<Any>, Subscription {
        private var subscriber: Subscriber<in Any>? = null
        private val queue = ArrayDeque<Any>()
        private var demand = 0L
        private var cancelled = false
        private var last: Any? = synchronized(store) { compute() }

        override fun subscribe(s: Subscriber<in Any>) {
            subscriber = s
            feeds += this
            s.onSubscribe(this)
        }

        @Synchronized
        override fun request(n: Long) {
            demand = if (Long.MAX_VALUE - demand < n) Long.MAX_VALUE else demand + n
            drain()
        }

        override fun cancel() {
            cancelled = true
            feeds -= this
        }

        fun fire() {
            val value = try { synchronized(store) { compute() } } catch (e: Exception) { return }
            synchronized(this) {
                if (cancelled || value == last || value == null) return
                last = value
                queue.addLast(value)
                drain()
            }
        }

        /** Hands queued events on while there is demand; under the feed's lock, so onNext is never concurrent. */
        @Synchronized
        private fun drain() {
            while (demand > 0 && queue.isNotEmpty() && !cancelled) {
                demand--
                subscriber?.onNext(queue.removeFirst())
            }
        }
    }

    /** subscriptions-transport-ws: connection_init/ack, start/data/error/complete, stop, connection_terminate. */
    private inner class Ws : WebSocketServer(InetSocketAddress("127.0.0.1", 0), listOf(Draft_6455(emptyList(), listOf(Protocol("graphql-ws"), Protocol(""))))) {
        val started = CountDownLatch(1)
        private val callers = ConcurrentHashMap<WebSocket, Caller>()
        private val subs = ConcurrentHashMap<WebSocket, MutableMap<String, Subscription>>()

        override fun onStart() = started.countDown()
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
            callers[conn] = tokens.verify(handshake.getFieldValue("Authorization"))
            subs[conn] = ConcurrentHashMap()
        }
        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
            subs.remove(conn)?.values?.forEach { it.cancel() }
            callers.remove(conn)
        }
        override fun onError(conn: WebSocket?, ex: Exception) {}

        private fun send(conn: WebSocket, msg: Map<String, Any?>) {
            if (conn.isOpen) conn.send(gson.toJson(msg))
        }

        override fun onMessage(conn: WebSocket, message: String) {
            val msg = try { JsonParser.parseString(message).asJsonObject } catch (e: Exception) { return }
            val id = msg.get("id")?.takeUnless { it.isJsonNull }?.asString
            when (msg.get("type")?.asString) {
                "connection_init" -> {
                    val payload = msg.getAsJsonObject("payload")
                    val header = payload?.let { (it.get("authorization") ?: it.get("Authorization"))?.asString }
                    if (header != null) {
                        val caller = tokens.verify(header)
                        if (caller.typ != "access") {
                            send(conn, mapOf("type" to "connection_error", "payload" to mapOf("message" to "401")))
                            conn.close()
                            return
                        }
                        callers[conn] = caller
                    }
                    send(conn, mapOf("type" to "connection_ack"))
                }
                "start" -> start(conn, id ?: return, msg.getAsJsonObject("payload")?.toString() ?: "{}")
                "stop" -> {
                    subs[conn]?.remove(id)?.cancel()
                    send(conn, mapOf("type" to "complete", "id" to id))
                }
                "connection_terminate" -> conn.close()
            }
        }

        private fun start(conn: WebSocket, id: String, payload: String) {
            val result = try { execute(payload, callers[conn] ?: Caller(null, null)) } catch (e: Exception) {
                return send(conn, mapOf("type" to "error", "id" to id, "payload" to mapOf("message" to (e.message ?: "Bad request"))))
            }
            val data = result.getData<Any?>()
            if (data !is Publisher<*>) {
                val out = spec(result)
                if (result.errors.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    send(conn, mapOf("type" to "error", "id" to id, "payload" to (out["errors"] as List<Any?>).first()))
                } else {
                    send(conn, mapOf("type" to "data", "id" to id, "payload" to out))
                    send(conn, mapOf("type" to "complete", "id" to id))
                }
                return
            }
            @Suppress("UNCHECKED_CAST")
            (data as Publisher<ExecutionResult>).subscribe(object : Subscriber<ExecutionResult> {
                override fun onSubscribe(s: Subscription) {
                    subs[conn]?.put(id, s)
                    s.request(Long.MAX_VALUE)
                }
                override fun onNext(r: ExecutionResult) = send(conn, mapOf("type" to "data", "id" to id, "payload" to spec(r)))
                override fun onError(t: Throwable) = send(conn, mapOf("type" to "error", "id" to id, "payload" to mapOf("message" to t.message)))
                override fun onComplete() = send(conn, mapOf("type" to "complete", "id" to id))
            })
        }
    }
}

/** HS256 JWTs {sub, typ, iat, exp, jti} with an integer exp in seconds, as the app decodes them. */
class Tokens(private val store: Store, private val accessTtl: Duration, private val refreshTtl: Duration) {
    private val key = SecretKeySpec(UUID.randomUUID().toString().toByteArray(), "HmacSHA256")
    private val b64 = Base64.getUrlEncoder().withoutPadding()
    private val gson = GsonBuilder().create()

    private fun sign(data: String) = b64.encodeToString(Mac.getInstance("HmacSHA256").apply { init(key) }.doFinal(data.toByteArray()))

    fun issue(userId: String, typ: String): String {
        val now = store.now().epochSecond
        val exp = now + (if (typ == "access") accessTtl else refreshTtl).seconds
        val head = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = b64.encodeToString(gson.toJson(mapOf("sub" to userId, "typ" to typ, "iat" to now, "exp" to exp, "jti" to UUID.randomUUID().toString())).toByteArray())
        return "$head.$body.${sign("$head.$body")}"
    }

    /** Reads "Bearer: <jwt>", "Bearer <jwt>" or the bare token; an invalid or expired one gives an empty Caller. */
    fun verify(header: String?): Caller {
        val token = header?.trim()?.removePrefix("Bearer")?.trim()?.removePrefix(":")?.trim()
        val parts = token?.split(".")
        if (parts == null || parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return Caller(null, null)
        val claims = JsonParser.parseString(Base64.getUrlDecoder().decode(parts[1]).decodeToString()).asJsonObject
        val exp = claims.get("exp").asLong
        val now = synchronized(store) { store.now().epochSecond }
        if (exp <= now) return Caller(null, null)
        return Caller(claims.get("sub").asString, claims.get("typ").asString)
    }

    companion object {
        /** The claims of a Google id token (read unsigned: provider tokens can't be verified offline); none for a raw string. */
        fun googleClaims(token: String): Map<String, Any?> = try {
            val parts = token.split(".")
            @Suppress("UNCHECKED_CAST")
            if (parts.size < 2) emptyMap() else GsonBuilder().create().fromJson(Base64.getUrlDecoder().decode(parts[1]).decodeToString(), Map::class.java) as Map<String, Any?>
        } catch (e: Exception) {
            emptyMap()
        }
    }
}

/** DateTime as ISO-8601 UTC with millis out; any ISO offset, no millis, or epoch millis in. Upload: declared only. */
object Scalars {
    private val out = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

    private fun parse(v: Any?): Instant = when (v) {
        is Instant -> v
        is Date -> v.toInstant()
        is Number -> Instant.ofEpochMilli(v.toLong())
        is String -> v.toLongOrNull()?.let { Instant.ofEpochMilli(it) } ?: try {
            OffsetDateTime.parse(v).toInstant()
        } catch (e: Exception) {
            try { Instant.parse(v) } catch (e2: Exception) { java.time.LocalDateTime.parse(v).toInstant(ZoneOffset.UTC) }
        }
        else -> throw CoercingParseValueException("Not a DateTime: $v")
    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    val dateTime: GraphQLScalarType = GraphQLScalarType.newScalar().name("DateTime").coercing(object : Coercing<Instant, String> {
        override fun serialize(v: Any): String = out.format(parse(v))
        override fun parseValue(v: Any): Instant = try { parse(v) } catch (e: Exception) { throw CoercingParseValueException("Not a DateTime: $v") }
        override fun parseLiteral(v: Any): Instant = when (v) {
            is StringValue -> parseValue(v.value)
            is IntValue -> Instant.ofEpochMilli(v.value.toLong())
            else -> throw CoercingParseValueException("Not a DateTime")
        }
    }).build()

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    val upload: GraphQLScalarType = GraphQLScalarType.newScalar().name("Upload").coercing(object : Coercing<Any, Any> {
        override fun serialize(v: Any): Any = v.toString()
        override fun parseValue(v: Any): Any = v
        override fun parseLiteral(v: Any): Any = v.toString()
    }).build()
}
