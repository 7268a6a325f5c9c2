/*
 * A plain exception type whose message may be null and is passed straight to Exception.
 */
package com.selnetor.core_utils.crashlytics

class UnauthorizedException(message: String?) : Exception(message)
