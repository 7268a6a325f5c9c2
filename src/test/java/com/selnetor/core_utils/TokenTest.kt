/*
 * Builds tokens as three base64url parts without padding: a header, a JSON payload and a plain
 * signature. It checks which of decodeTokenAndCheckExpiration's three callbacks runs, recorded as
 * a word.
 */
package com.selnetor.core_utils

import com.selnetor.core_utils.utils.decodeTokenAndCheckExpiration
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test

class TokenTest {
    private fun jwt(payload: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // The signature is plain text, so only the payload's claims can decide the outcome.
        return listOf("""{"alg":"HS256"}""", payload, "signature")
            .joinToString(".") { encoder.encodeToString(it.toByteArray()) }
    }

    private fun check(token: String): String {
        var outcome = ""
        token.decodeTokenAndCheckExpiration(
            tokenExpired = { outcome = "expired" },
            tokenValid = { outcome = "valid" },
            tokenInvalid = { outcome = "invalid" },
        )
        return outcome
    }

    @Test
    fun expiryIsReadFromTheTokensExpClaimInSeconds() {
        // exp counts seconds since the epoch, so milliseconds are divided by 1000; an hour ahead
        // is valid and a minute back is expired.
        val now = System.currentTimeMillis() / 1000
        assertEquals("valid", check(jwt("""{"sub":"u1","exp":${now + 3600}}""")))
        assertEquals("expired", check(jwt("""{"sub":"u1","exp":${now - 60}}""")))
    }

    @Test
    fun aTokenWithoutExpIsInvalid() {
        assertEquals("invalid", check(jwt("""{"sub":"u1"}""")))
    }
}
