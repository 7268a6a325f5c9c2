/*
 * Base analytics event: a name, an optional key and params, and the sources that decide which
 * providers log it.
 */
package com.selnetor.core_analytics_repository.data

abstract class BaseAnalyticsEvent(
    val name: String,
    val key: String = "",
    val params: List<Pair<String,Any>> = listOf(),
    val sources: List<AnalyticsSourceType>
    ) {
    override fun toString(): String {
        return "name=$name\nkey=$key\nsource=$sources\nparams=$params"
    }
}
