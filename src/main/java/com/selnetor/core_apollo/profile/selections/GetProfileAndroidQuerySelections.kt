/*
 * Describes, as a tree of compiled selections, the response shape of the profile query. It covers
 * a non-null me user with an id, email, social login ids, creation time, wallet balance and notify
 * flag. It also covers a nested profile holding names, email, address and avatar. Each private
 * list is passed by selections(...) into the field one level up: __address and __avatar into
 * __profile, __profile into __me, and __me into the public __root. Kotlin initializes object
 * properties in textual order, so each inner list must stay declared above the list that uses it.
 */
package com.selnetor.core_apollo.profile.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.Address
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.GraphQLBoolean
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Media
import com.selnetor.core_apollo.type.Profile
import com.selnetor.core_apollo.type.User

@Suppress("RemoveRedundantQualifierName", "unused")
public object GetProfileAndroidQuerySelections {
  /**
   * All four address fields are nullable strings.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "street",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The url is non-null, but avatar itself is typed as nullable Media, so a user without an avatar
   * yields a null avatar rather than an empty url.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __profile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = Address.type
    ).selections(__address).build(),
    CompiledField.Builder(
      name = "avatar",
      type = Media.type
    ).selections(__avatar).build()
  )

  /**
   * Only _id, profile and walletBalance are non-null here; email on the user is a separate field
   * from the email inside profile.
   */
  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profile",
      type = Profile.type.notNull()
    ).selections(__profile).build(),
    CompiledField.Builder(
      name = "fbId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "googleId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "walletBalance",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "notifyMe",
      type = GraphQLBoolean.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = User.type.notNull()
    ).selections(__me).build()
  )
}
