/*
 * Describes the getRecommendedOffers query, which returns a bare list of offers for the country
 * variable with no pagination wrapper. The public __root points straight at the per-offer field
 * list, which in turn points to the logo, thumbnail and bonus selections. All of these are
 * declared earlier in the object, so they are initialized before __root reads them.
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

@Suppress("RemoveExplicitTypeArguments")
public object GetRecommendedOffersAndroidQuerySelections {
  /**
   * Logo and thumbnail each select only a non-null url, while the Media fields that hold them stay
   * nullable.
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
   * Bonus can be null as a whole, and when present its transactionTitle can also be null.
   */
  private val __bonus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transactionTitle",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Per-offer fields identical to the list items of the paginated offer queries; _id, price,
   * titleV2 and isRead are the non-null ones.
   */
  private val __getRecommendedOffers: List<CompiledSelection> = listOf(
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
   * The field is [Offer!]!, so a response of [] fits this type while null or [null] does not; the
   * only argument is country, bound from the operation variable of that name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getRecommendedOffers",
      type = Offer.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "country",
        value = CompiledVariable("country")
      ).build()
      ))
    .selections(__getRecommendedOffers)
    .build()
  )
}
