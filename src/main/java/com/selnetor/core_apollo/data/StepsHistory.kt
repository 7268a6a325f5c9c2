/*
 * Wraps a list of per-day step totals as one result.
 */
package com.selnetor.core_apollo.data

data class StepsHistory(val results: List<StepsPerDay>)
