/*
 * The three claim states that a RewardsList entry carries in its state field.
 */
package com.selnetor.core_apollo.data.reward

enum class RewardStatus {
    CLAIMED,
    AVAILABLE,
    UNAVAILABLE
}
