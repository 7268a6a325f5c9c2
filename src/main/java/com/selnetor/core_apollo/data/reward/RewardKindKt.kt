/*
 * Converts a SourceType to a RewardKind through its raw value, giving null when nothing matches.
 */
@file:JvmName("RewardKindKt")

package com.selnetor.core_apollo.data.reward

import com.selnetor.core_apollo.type.SourceType

fun SourceType.toRewardKind() = RewardKind.getReward(this.rawValue)
