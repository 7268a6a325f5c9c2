/*
 * Describes, as a tree of Apollo compiled selections, the shape of the onBonusChanged
 * subscription: which fields are requested at each level, their GraphQL types and nullability, and
 * the variables passed to the root field. Leaf lists such as the media url selections are attached
 * to their parent fields through selections(). Those parents are in turn attached upward until
 * __root, the only public member. Object properties initialize top to bottom, so every nested list
 * is declared above the list that uses it, and reordering them would break initialization.
 */
package com.selnetor.core_apollo.rewards.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.Bonus
import com.selnetor.core_apollo.type.BonusData
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.GraphQLBoolean
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Media
import com.selnetor.core_apollo.type.PartnerAppCampaign
import com.selnetor.core_apollo.type.PartnerAppCampaignStatus
import com.selnetor.core_apollo.type.RewardStatus
import com.selnetor.core_apollo.type.Source
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_apollo.type.StepCampaign
import com.selnetor.core_apollo.type.StepCampaignStatus
import com.selnetor.core_apollo.type.Transaction

object SubscribeOnBonusChangedSubscriptionSelections {
    /**
     * Fields read for each element of bonusList. rewardAmount, state and type are non-null, while
     * rank, objectId and additionalPopupText carry no notNull() and may come back null.
     */
    private val bonusList: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "rewardAmount",
        type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "state",
        type = RewardStatus.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "type",
        type = SourceType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "rank",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "objectId",
        type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
        name = "additionalPopupText",
        type = GraphQLString.type
      ).build()
    )

    /**
     * Media selection for the partner campaign's appImage: only its url is requested, and it is
     * non-null.
     */
    private val appImage: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type.notNull()
      ).build()
    )

    /**
     * The same single non-null url field as appImage, as a separate list attached to the appLogo
     * field.
     */
    private val appLogo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type.notNull()
      ).build()
    )

    /**
     * Fields of the active partner app campaign. Every scalar here is non-null. The two Media
     * fields appImage and appLogo nest the url-only lists above, so those lists must already be
     * initialized when this one is built.
     */
    private val activePartnerAppCampaign: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "_id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "deepLink",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "status",
        type = PartnerAppCampaignStatus.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "reward",
        type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "maximumDownloads",
        type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "downloadsCount",
        type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "isClaimed",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "appImage",
        type = Media.type.notNull()
      ).selections(appImage)
      .build(),
      CompiledField.Builder(
        name = "appLogo",
        type = Media.type.notNull()
      ).selections(appLogo)
      .build()
    )

    /**
     * url of the step campaign's company logo, nested under companyLogo in activeStepCampaign.
     */
    private val companyLogo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type.notNull()
      ).build()
    )

    /**
     * url of the step campaign's background image, nested under backgroundImage in
     * activeStepCampaign.
     */
    private val backgroundImage: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type.notNull()
      ).build()
    )

    /**
     * From a transaction's Source only stepCampaignPoint is read, and it is nullable.
     */
    private val source: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "stepCampaignPoint",
        type = GraphQLFloat.type
      ).build()
    )

    /**
     * Last transaction of the step campaign: a non-null amount, a non-null source object using the
     * list above, and two non-null DateTime values, createdAt and actionDate.
     */
    private val lastTransaction: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "amount",
        type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "source",
        type = Source.type.notNull()
      ).selections(source)
      .build(),
      CompiledField.Builder(
        name = "createdAt",
        type = DateTime.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "actionDate",
        type = DateTime.type.notNull()
      ).build()
    )

    /**
     * Fields of the active step campaign. The campaign scalars and both Media objects are
     * non-null, but lastTransaction is typed without notNull(), so a campaign with no transaction
     * may report null there.
     */
    private val activeStepCampaign: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "_id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "country",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "subTitle",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "status",
        type = StepCampaignStatus.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "reward",
        type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "stepsDivider",
        type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "companyLogo",
        type = Media.type.notNull()
      ).selections(companyLogo)
      .build(),
      CompiledField.Builder(
        name = "backgroundImage",
        type = Media.type.notNull()
      ).selections(backgroundImage)
      .build(),
      CompiledField.Builder(
        name = "lastTransaction",
        type = Transaction.type
      ).selections(lastTransaction)
      .build()
    )

    /**
     * Payload of onBonusChanged. bonusList is typed [Bonus!]!: notNull() on Bonus marks each
     * element non-null, list() wraps it, and the outer notNull() makes the list itself required.
     * An empty list is therefore allowed but a null list is not. Both campaign fields are nullable
     * objects, so either may be absent.
     */
    private val onBonusChanged: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "bonusList",
        type = Bonus.type.notNull().list().notNull()
      ).selections(bonusList)
      .build(),
      CompiledField.Builder(
        name = "claimedDailyRewards",
        type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "totalDailyRewards",
        type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "activePartnerAppCampaign",
        type = PartnerAppCampaign.type
      ).selections(activePartnerAppCampaign)
      .build(),
      CompiledField.Builder(
        name = "activeStepCampaign",
        type = StepCampaign.type
      ).selections(activeStepCampaign)
      .build()
    )

    /**
     * Entry point of the tree: one non-null onBonusChanged field. Its arguments country, platform
     * and timezone are each bound through CompiledVariable to the operation variable of the same
     * name, so their values come from the variables supplied when the subscription runs, not from
     * this object.
     */
    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "onBonusChanged",
        type = BonusData.type.notNull()
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "country",
          value = CompiledVariable("country")
        ).build(),
        CompiledArgument.Builder(
          name = "platform",
          value = CompiledVariable("platform")
        ).build(),
        CompiledArgument.Builder(
          name = "timezone",
          value = CompiledVariable("timezone")
        ).build()
      ))
      .selections(onBonusChanged)
      .build()
    )
}
