/*
 * Reads the expiry from the token's second dot-separated segment and routes to one of three
 * callbacks.
 */
package com.selnetor.core_utils.utils

import com.google.gson.Gson
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.date_time.isInPast
import java.util.Base64

fun String.decodeTokenAndCheckExpiration(tokenExpired: () -> Unit, tokenValid: () -> Unit, tokenInvalid: () -> Unit) {
    val tokenExpiration = decodeToken(this)?.exp
        ?: run {
            tokenInvalid()
            return
        }

    if (tokenExpiration.toDate().isInPast())
        tokenExpired()
    else
        tokenValid()
}

/**
 * Splits on dots, URL-safe Base64-decodes the second segment and parses it as JSON; a token with
 * fewer than two segments throws inside the try.
 */
fun decodeToken(token: String): TokenExpiration? {
    return try {
        // открываем токен
        val part = token.split(".")
        // декодируем base64
        val encodedString = Base64.getUrlDecoder().decode(part[1])
        // получтем строку в UTF-8
        val text = String(encodedString, charset = Charsets.UTF_8)
        // GSON
        val dateBase = Gson().fromJson(text, TokenExpiration::class.java)

        dateBase
    } catch (exception: Exception) {
        // Any failure is reported and turned into null, which the caller treats as invalid.
        CrashlyticsReporter.report(exception, message = exception.message)

        null
    }
}
