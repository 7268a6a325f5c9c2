/*
 * Groups three Int constants, each set to 2, named per list.
 */
package com.selnetor.core_apollo.data

object PaginationTriggerIndexes {

    const val myOrdersTriggerIndex = 2
    const val pointsHistoryTriggerIndex = 2
    const val bannersTriggerIndex = 2

}
