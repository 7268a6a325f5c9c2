/*
 * Describes the selection tree of the getActiveStepCampaign query: an optional StepCampaign looked
 * up by the country variable. The campaign carries scalar fields, two media objects that each
 * select only a url, and an optional last transaction with its source. Leaf lists are declared
 * first and nest upward into __root. Their order matters because the object's properties
 * initialize from top to bottom.
 */
package com.selnetor.core_apollo.step_campaign.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Media
import com.selnetor.core_apollo.type.Source
import com.selnetor.core_apollo.type.StepCampaign
import com.selnetor.core_apollo.type.StepCampaignStatus
import com.selnetor.core_apollo.type.Transaction

public object GetActiveStepCampaignAndroidQuerySelections {
  /**
   * Selects only the required url of the company logo Media object.
   */
  private val __companyLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Has the same content as __companyLogo, but it is a separate list, so changing one leaves the
   * other as it is.
   */
  private val __backgroundImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Has the same shape as the source selection in the claim mutation, and stepCampaignPoint is
   * nullable here too.
   */
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stepCampaignPoint",
      type = GraphQLFloat.type
    )
    .build()
  )

  /**
   * Selects the same four fields as the claim mutation's transaction, in a different order. It
   * refers to __source, so that list must stay above this one.
   */
  private val __lastTransaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "source",
      type = Source.type.notNull()
    )
    .selections(__source)
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "actionDate",
      type = DateTime.type.notNull()
    )
    .build()
  )

  /**
   * Of these fields only lastTransaction is nullable, so a campaign with no prior transaction is
   * allowed. Title, reward, stepsDivider and both media objects are required.
   */
  private val __getActiveStepCampaign: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "subTitle",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "status",
      type = StepCampaignStatus.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "reward",
      type = GraphQLFloat.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "stepsDivider",
      type = GraphQLFloat.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "companyLogo",
      type = Media.type.notNull()
    )
    .selections(__companyLogo)
    .build(),
    CompiledField.Builder(
      name = "backgroundImage",
      type = Media.type.notNull()
    )
    .selections(__backgroundImage)
    .build(),
    CompiledField.Builder(
      name = "lastTransaction",
      type = Transaction.type
    )
    .selections(__lastTransaction)
    .build()
  )

  /**
   * The root type is nullable, so the query may return no active campaign for a given country. The
   * country argument is bound to the variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getActiveStepCampaign",
      type = StepCampaign.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "country",
        value = CompiledVariable("country")
      ).build()
    ))
    .selections(__getActiveStepCampaign)
    .build()
  )
}
