/*
 * Lists the notification kinds that NotificationData can recognise. Matching uses each constant's
 * own name, so renaming a constant stops incoming strings with the old name from resolving.
 */
package com.selnetor.domain.notifications.data

enum class NotificationType(name: String) {
    InvitationReward("InvitationReward"),
    PartnerAppReward("PartnerAppReward"),
    InvitationRewardAndCampaign("InvitationRewardAndCampaign"),

    LeaderboardIsCompleted("LeaderboardIsCompleted"),

    SurveyCompleted("SurveyCompleted"),
    SurveyDisqualified("SurveyDisqualified"),
    SurveyDisqualifiedNoPoints("SurveyDisqualifiedNoPoints"),

    PlayToEarnBonus("PlayToEarnBonus")
}
