/*
 * Keeps one process-wide reward item design, starting at DefaultDesign; defineDesign sets it to
 * DefaultDesign.
 */
package com.selnetor.core_utils.utils

/**
 * Определяем, какой дизайн отобразить
 * **/
object DesignTwoAndHalfKRewardItemHelper {

    private var mutableState: DesignTwoAndHalfKRewardItem = DesignTwoAndHalfKRewardItem.DefaultDesign
    val state get() = mutableState

    fun defineDesign(regionCode: String) {
        mutableState = DesignTwoAndHalfKRewardItem.DefaultDesign
    }

}
