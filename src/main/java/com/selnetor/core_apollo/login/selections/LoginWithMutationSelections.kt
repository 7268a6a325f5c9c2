/*
 * Describes, as a tree of Apollo compiled fields, the response of the loginWith mutation, which
 * takes one input variable and returns an access token, a refresh token and the logged-in user
 * with nested profile, address and avatar. Its child lists match the email login selections field
 * for field. The two objects differ only in the root field name and its arguments, so a change to
 * the user shape made in one leaves the other as it was.
 */
package com.selnetor.core_apollo.login.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.Address
import com.selnetor.core_apollo.type.AuthenticationResponse
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.GraphQLBoolean
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Media
import com.selnetor.core_apollo.type.Profile
import com.selnetor.core_apollo.type.User

/**
 * Child lists are initialized in declaration order, so each one sits above the field that nests
 * it; otherwise the parent builder would receive an uninitialized value.
 */
public object LoginWithMutationSelections {
  /**
   * Every address field is a nullable string.
   */
  private val address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "street",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * The url is required whenever an avatar object is present, though the avatar field itself may
   * be null.
   */
  private val avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val profile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "address",
      type = Address.type
    )
    .selections(address)
    .build(),
    CompiledField.Builder(
      name = "avatar",
      type = Media.type
    )
    .selections(avatar)
    .build()
  )

  /**
   * Of these eight fields, _id, profile and walletBalance are non-null; email, fbId, googleId,
   * createdAt and notifyMe may be null.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "profile",
      type = Profile.type.notNull()
    )
    .selections(profile)
    .build(),
    CompiledField.Builder(
      name = "fbId",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "googleId",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type
    )
    .build(),
    CompiledField.Builder(
      name = "walletBalance",
      type = GraphQLFloat.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "notifyMe",
      type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * Selection under loginWith: both tokens and the user are declared non-null.
   */
  private val loginWith: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessToken",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "refreshToken",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "user",
      type = User.type.notNull()
    )
    .selections(user)
    .build()
  )

  /**
   * A single argument named input is bound to the variable of the same name, so the whole login
   * payload travels as one variable value supplied with the request.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loginWith",
      type = AuthenticationResponse.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()))
    .selections(loginWith)
    .build()
  )
}
