/*
 * Tags that RewardType.localeReward lists to say where a reward belongs.
 */
package com.selnetor.feature_rewards.data

enum class LocationReward { DASHBOARD, DAILY, SOCIAL, UPSELL }
