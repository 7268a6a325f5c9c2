/*
 * Holds a shared message prefix text for reporting ad load failures.
 */
package com.selnetor.core_utils.crashlytics

object CrashlyticsErrorMessagesEnum {
	val AD_LOAD_EXCEPTION = "Add load exception: "
}
