/*
 * Declares the field tree read by the getBonusData query: a list of bonuses, claimed and total
 * daily-reward counters, and two optional campaigns (partner-app and step), each with nested
 * fields. Every private list is a child selection passed to its parent through selections. __root
 * ties them all to getBonusData along with the country, platform and timezone variables. The
 * properties must stay in this order, because the object initializes them top to bottom and a
 * parent built before its child would capture null.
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

object GetBonusDataQuerySelections {
  /**
   * Only the first three bonus fields are non-null. rank, objectId and additionalPopupText carry
   * no notNull, so any of them may be absent on a given bonus.
   */
  private val __bonusList: List<CompiledSelection> = listOf(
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
   * This list and __appLogo repeat, field for field, the image selections of the standalone
   * active-campaign query. Nothing shares them between files, so a change here does not carry over
   * there.
   */
  private val __appImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )
  
  private val __appLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )
  
  /**
   * Selects the same eleven fields, in the same order, as the standalone active-partner-campaign
   * query. Here they are reached through getBonusData instead of through their own root field.
   */
  private val __activePartnerAppCampaign: List<CompiledSelection> = listOf(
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
    ).selections(__appImage).build(),
    CompiledField.Builder(
      name = "appLogo",
      type = Media.type.notNull()
    ).selections(__appLogo).build()
  )
  
  /**
   * Step-campaign media, like the partner-app media, asks only for a non-null url from each image.
   */
  private val __companyLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )
  
  private val __backgroundImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )
  
  /**
   * Here source selects the nullable stepCampaignPoint, rather than the type field that the claim
   * mutations select on Source.
   */
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stepCampaignPoint",
      type = GraphQLFloat.type
    ).build()
  )
  
  /**
   * createdAt and actionDate are both non-null DateTime values, while the enclosing
   * lastTransaction is itself optional.
   */
  private val __lastTransaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = Source.type.notNull()
    ).selections(__source).build(),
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
   * Nine of the ten fields are non-null. lastTransaction has no notNull and may come back null.
   */
  private val __activeStepCampaign: List<CompiledSelection> = listOf(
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
    ).selections(__companyLogo).build(),
    CompiledField.Builder(
      name = "backgroundImage",
      type = Media.type.notNull()
    ).selections(__backgroundImage).build(),
    CompiledField.Builder(
      name = "lastTransaction",
      type = Transaction.type
    ).selections(__lastTransaction).build()
  )
  
  /**
   * bonusList is wrapped twice: Bonus.type.notNull().list().notNull() makes both the list and each
   * element non-null, though the list may still be empty. Both campaign fields lack notNull and
   * may be null.
   */
  private val __getBonusData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bonusList",
      type = Bonus.type.notNull().list().notNull()
    ).selections(__bonusList).build(),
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
    ).selections(__activePartnerAppCampaign).build(),
    CompiledField.Builder(
      name = "activeStepCampaign",
      type = StepCampaign.type
    ).selections(__activeStepCampaign).build()
  )
  
  /**
   * Each of the three arguments is bound by CompiledVariable to the operation variable of the same
   * name. Their values therefore come from the variables supplied with the query, not from this
   * tree.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getBonusData",
      type = BonusData.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("country",
      CompiledVariable("country")
      ).build(),
      CompiledArgument.Builder("platform",
      CompiledVariable("platform")
      ).build(),
      CompiledArgument.Builder("timezone",
      CompiledVariable("timezone")
      ).build()
    ))
    .selections(__getBonusData).build()
  )
}
