/*
 * Describes the response shape of the getPublishedOffers search, a paginated list of offers
 * narrowed by the filter, input and sort variables. The public __root links to the page wrapper,
 * which links to the per-offer fields and from there to the logo, thumbnail and bonus selections.
 * Initialization runs from top to bottom, so referenced lists must be declared before their
 * parents.
 */
package com.selnetor.core_apollo.marketplace.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.BonusOfferData
import com.selnetor.core_apollo.type.GraphQLBoolean
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLInt
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Media
import com.selnetor.core_apollo.type.Offer
import com.selnetor.core_apollo.type.OfferPaginationResult

@Suppress("RemoveExplicitTypeArguments")
public object GetPublishedOffersAndroidQuerySelections {
  /**
   * Logo and thumbnail have separate lists with the same single non-null url field, so either one
   * can change without touching the other.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __thumbnail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * A bonus can be null as a whole, and when it is present its transactionTitle can still be null.
   */
  private val __bonus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transactionTitle",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The same eleven per-offer fields, with the same nullability, as the favorite and recommended
   * offer selections in this package.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "titleV2",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isRead",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFavorite",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "selnetorOnly",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "logo",
      type = Media.type
    ).selections(__logo)
    .build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = Media.type
    ).selections(__thumbnail)
    .build(),
    CompiledField.Builder(
      name = "bonus",
      type = BonusOfferData.type
    ).selections(__bonus)
    .build(),
    CompiledField.Builder(
      name = "purchaseCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * hasNext is the only non-null scalar here; page and total are nullable ints, and results is
   * [Offer!]!, so a last page can be hasNext false with results [].
   */
  private val __getPublishedOffers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "page",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "results",
      type = Offer.type.notNull().list().notNull()
    ).selections(__results)
    .build()
  )

  /**
   * Three arguments, each bound by name to an operation variable; unlike the favorites and
   * recommended queries, country is not one of them.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getPublishedOffers",
      type = OfferPaginationResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filter",
        value = CompiledVariable("filter")
      ).build(),
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build(),
      CompiledArgument.Builder(
        name = "sort",
        value = CompiledVariable("sort")
      ).build()
      ))
    .selections(__getPublishedOffers)
    .build()
  )
}
