package io.privonor.core.net;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error event that is serialized to a JSON payload together with its
 * sub objects (sdk, exception, breadcrumbs, message, user, contexts).
 */
public class SentryEvent implements JsonConvertible {
    /**
     * Keeps the information about the SDK.
     */
    private final SdkInfo sdkInfo;

    /**
     * Unique id of the event; serialized without dashes.
     */
    private final UUID eventId;

    /**
     * Keeps the severity level of the event.
     */
    private SentryLevel level;

    /**
     * Logger header in the event.
     */
    private String logger;

    /**
     * Release header in the event.
     */
    private String release;

    /**
     * Map of optional tags.
     */
    private Map<String, String> tags;
    /**
     * Keeps the server name reported with the event.
     */
    private String serverName;

    /**
     * Keeps the name of the environment.
     */
    private String environment;

    /**
     * Keeps the creation time of the event in seconds since the epoch.
     */
    private final long timestamp;

    /**
     * Keeps the trail of breadcrumbs leading up to the event being captured.
     */
    private Breadcrumbs breadcrumbs;

    /**
     * Keeps the information about the current user.
     */
    private UserInfo2 user;

    /**
     * Keeps additional context data.
     */
    private ContextsInfo contexts;

    /**
     * Keeps the exception details built from the throwable.
     */
    private ExceptionInfo exception;

    /**
     * Keeps the {@link Message}.
     */
    private Message message;
    /**
     * The options must not be null, because the logger name, user info and context info are all
     * read from them. A null level, breadcrumbs list, message or throwable is allowed, and the
     * matching field is then left out of the JSON.
     */
    public SentryEvent(SentryOptions options, SentryLevel level, Collection<Breadcrumb> breadcrumbs, Message message, Throwable throwable) {
        sdkInfo = new SdkInfo();
        eventId = UUID.randomUUID();
        // Integer division truncates milliseconds to whole seconds, so 1700000000999 ms becomes
        // 1700000000.
        timestamp = System.currentTimeMillis() / 1000;
        this.level = level;
        this.logger = options.getLoggerName();
        this.release = "2.1.0";
        this.tags = new HashMap<>();
        this.serverName = "https://prod.privonor.zone";
        this.environment = "production";
        if (breadcrumbs != null) {
            this.breadcrumbs = new Breadcrumbs(breadcrumbs);
        }
        this.user = new UserInfo2(options);
        this.contexts = new ContextsInfo(options);
        // Exception details are built only when a throwable is given. Without one, no exception
        // key is written.
        if (throwable != null) {
            this.exception = new ExceptionInfo(throwable);
        }
        this.message = message;
    }

    /**
     * A null map is ignored, and keys already present are overwritten by the new values. Returns
     * this so calls can be chained.
     */
    public SentryEvent addTags(Map<String, String> tags) {
        if (tags != null) {
            if (this.tags != null) {
                this.tags.putAll(tags);
            }
        }
        return this;
    }

    /**
     * Converts SentryEvent to JSON.
     *
     * @return The SentryEvent as json
     * @throws JSONException in case there is an error putting a value into the JSON object.
     */
    @Override
    public JSONObject toJson() throws JSONException { //INFO: JSONException is thrown in regards to JSONObject.
        // Dashes are stripped from the UUID, turning its 36-character form into 32 hex digits.
        JSONObject jo = new JSONObject()
                .put("event_id", eventId.toString().replace("-", ""))
                .put("timestamp", timestamp)
                .put("platform", "java");

        if (level != null) {
            jo.put("level", level.toString());
        }
        if (!JsonUtils.isNullOrEmpty(logger)) {
            jo.put("logger", logger);
        }
        String transaction = null;
        if (!JsonUtils.isNullOrEmpty(transaction)) {
            jo.put("transaction", transaction);
        }
        if (!JsonUtils.isNullOrEmpty(serverName)) {
            jo.put("server_name", serverName);
        }
        if (!JsonUtils.isNullOrEmpty(release)) {
            jo.put("release", release);
        }
        String dist = null;
        if (!JsonUtils.isNullOrEmpty(dist)) {
            jo.put("dist", dist);
        }
        // An empty tag map is left out, so an event with no added tags has no tags key.
        if (tags != null && !tags.isEmpty()) {
            jo.put("tags", JsonUtils.toJsonObject(tags));
        }
        if (!JsonUtils.isNullOrEmpty(environment)) {
            jo.put("environment", environment);
        }
        Map modules = null;
        if (!JsonUtils.isNullOrEmpty(modules)) {
            jo.put("modules", JsonUtils.toJsonObject(modules));
        }
        Map extra = null;
        if (!JsonUtils.isNullOrEmpty(extra)) {
            jo.put("extra", JsonUtils.toJsonObject(extra));
        }
        if (sdkInfo != null) {
            jo.put("sdk", sdkInfo.toJson());
        }
        if (exception != null) {
            jo.put("exception", exception.toJson());
        }
        // Breadcrumbs are sent only when at least one is present.
        if (breadcrumbs != null && !breadcrumbs.isEmpty()) {
            jo.put("breadcrumbs", breadcrumbs.toJson());
        }
        if (message != null) {
            jo.put("message", message.toJson());
        }
        if (user != null) {
            jo.put("user", user.toJson());
        }
        if (contexts != null) {
            jo.put("contexts", contexts.toJson());
        }
        return jo;
    }
}
