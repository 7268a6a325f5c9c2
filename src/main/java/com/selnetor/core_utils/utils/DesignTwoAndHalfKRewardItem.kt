/*
 * Lists the reward item designs, each tied to one drawable.
 */
package com.selnetor.core_utils.utils

import com.selnetor.core_utils.R

/**
 * image holds a drawable resource id.
 */
sealed class DesignTwoAndHalfKRewardItem(val image: Int) {

    object DefaultDesign : DesignTwoAndHalfKRewardItem(image = R.drawable.ic_rocket)

    object UkraineDesign : DesignTwoAndHalfKRewardItem(image = R.drawable.ic_gift_2_5k)

}
