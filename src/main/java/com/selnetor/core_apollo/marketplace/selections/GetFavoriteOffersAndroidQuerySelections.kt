/*
 * Describes the response shape of the getFavoriteOffers query as a tree of compiled fields that
 * Apollo walks when it reads or writes this operation's data. Only __root is public: it points to
 * the paginated wrapper selection, that points to the per-offer fields, and those point to the
 * small logo, thumbnail and bonus selections. Kotlin initializes object properties from top to
 * bottom, so every nested list must stay declared above the list that uses it, or the parent would
 * capture null.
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
public object GetFavoriteOffersAndroidQuerySelections {
  /**
   * Logo and thumbnail each select only a url typed as non-null, so a Media object present here is
   * expected to carry a url even though the Media field itself may be null.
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
   * transactionTitle has no notNull(), so a bonus can be present with a null title.
   */
  private val __bonus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transactionTitle",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Fields read for each favorite offer; only _id, price, titleV2 and isRead are non-null, and
   * every other scalar or nested object may come back null.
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
   * Pagination wrapper in which hasNext is the only non-null scalar; results is [Offer!]!, so an
   * empty page is [] while null or [offer, null] does not fit the declared type.
   */
  private val __getFavoriteOffers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "page",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "results",
      type = Offer.type.notNull().list().notNull()
    ).selections(__results)
    .build()
  )

  /**
   * Entry point for this operation: country and input are references by name to the operation's
   * variables and take their values when the arguments are resolved, so these strings must match
   * the variable names exactly.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getFavoriteOffers",
      type = OfferPaginationResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "country",
        value = CompiledVariable("country")
      ).build(),
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
      ))
    .selections(__getFavoriteOffers)
    .build()
  )
}
