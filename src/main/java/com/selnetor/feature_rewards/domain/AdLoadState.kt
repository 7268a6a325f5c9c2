/*
 * Error-flow state contract that adds a mutable ad-loading flag and a read-only invite point
 * value.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.core_utils.utils.ErrorFlowState

interface AdLoadState: ErrorFlowState {
    var isAdLoading: Boolean
    val acceptInvitePoint:Int
}
