/*
 * Step count from a named source, with a creation time and an optional update time.
 */
package com.selnetor.core_base_step_source

data class StepsData(
    val sourceName: String,
    val stepsAmount: Int,
    val createdAt: Long,
    val updatedAt: Long? = null
)
