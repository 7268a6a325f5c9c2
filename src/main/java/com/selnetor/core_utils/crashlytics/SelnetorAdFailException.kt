/*
 * An exception type whose message is always a non-null string.
 */
package com.selnetor.core_utils.crashlytics

class SelnetorAdFailException(message: String) : Exception(message)
