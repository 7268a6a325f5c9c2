/*
 * One step reading; updatedAt stays null unless it is given.
 */
package com.selnetor.core_health_repository.data

data class StepsData(

    val sourceName: String,
    val stepsAmount: Int,
    val createdAt: Long,
    val updatedAt: Long? = null
)
