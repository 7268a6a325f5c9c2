/*
 * Describes the response shape of getPublishedOffer, the detail read of one offer looked up by the
 * id variable, as nested lists of compiled fields. Apollo starts from the public __root, which
 * links to the offer's full field list, which in turn links to the logo, banners, bonus and terms
 * selections. Kotlin runs these initializers in declaration order, so each subselection must stay
 * above the list that refers to it, or the parent would hold null in its place.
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
import com.selnetor.core_apollo.type.TermsData

@Suppress("RemoveExplicitTypeArguments")
public object GetPublishedOfferAndroidQuerySelections {
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each banner contributes only its non-null url; whether the collection itself or its entries
   * may be null is set by the banners field in __getPublishedOffer.
   */
  private val __banners: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __bonus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transactionTitle",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Terms are read as five independent nullable strings, so any mix of them may be null, and even
   * qty arrives as a string rather than a number.
   */
  private val __terms: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "qty",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "shipping",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "valid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "other",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Detail fields of one offer: compared with the offer list queries in this package it adds
   * shortDescription, longDescriptionV2, url, companyDescription, banners, amount, terms and
   * ordersCount, and leaves out subTitle, isRead and thumbnail. Banners is [Media!]!, so an offer
   * without banners is [] and never null.
   */
  private val __getPublishedOffer: List<CompiledSelection> = listOf(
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
      name = "shortDescription",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "longDescriptionV2",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "companyDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logo",
      type = Media.type
    ).selections(__logo)
    .build(),
    CompiledField.Builder(
      name = "banners",
      type = Media.type.notNull().list().notNull()
    ).selections(__banners)
    .build(),
    CompiledField.Builder(
      name = "bonus",
      type = BonusOfferData.type
    ).selections(__bonus)
    .build(),
    CompiledField.Builder(
      name = "amount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "terms",
      type = TermsData.type
    ).selections(__terms)
    .build(),
    CompiledField.Builder(
      name = "purchaseCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "ordersCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "isFavorite",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "selnetorOnly",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Offer.type.notNull() leaves no room for a null offer at this field; the id argument is
   * resolved from the operation variable named id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getPublishedOffer",
      type = Offer.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()
      ))
    .selections(__getPublishedOffer)
    .build()
  )
}
