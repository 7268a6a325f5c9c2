/*
 * Each constant carries a snake_case trigger string; for example, FIRST_OFFER_VIEWED gives
 * first_offer_viewed.
 */
package com.selnetor.core_analytics_repository.data

enum class OneSignalTriggers(val trigger: String) {
    FIRST_DASHBOARD_VIEWED("first_dashboard_viewed"),
    FIRST_OFFER_VIEWED("first_offer_viewed"),
    FIRST_DAILY_REWARD_CLAIMED("first_daily_reward_claimed")
}
