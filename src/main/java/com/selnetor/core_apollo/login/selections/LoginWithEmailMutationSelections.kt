/*
 * Describes, as a tree of Apollo compiled fields, the response shape of the mutation that logs in
 * with an email and a code. It has a single root field whose result holds two tokens and a user,
 * with the user's profile, address and avatar nested beneath. Each private list is the child
 * selection of one object-typed field, and __root ties them together, so a value such as the city
 * is reached along loginWithEmail, user, profile, address, city.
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
 * Properties initialize top to bottom when the object is first accessed, so each child list is
 * declared above the list that passes it to selections; moving one below its parent would hand a
 * not-yet-initialized null into the builder.
 */
public object LoginWithEmailMutationSelections {
  /**
   * All four address fields are nullable strings, so any of them may come back null.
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
   * The avatar's url is the only field here and is non-null, while the avatar itself is nullable
   * in the profile selection.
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
   * Only _id, profile and walletBalance are marked non-null; the remaining five user fields may be
   * null.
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
   * Both tokens and the user are declared non-null in the result of the root field.
   */
  private val loginWithEmail: List<CompiledSelection> = listOf(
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
   * The arguments bind to operation variables named code and email rather than fixed values, so
   * the values come from the variables supplied with each request.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loginWithEmail",
      type = AuthenticationResponse.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "code",
        value = CompiledVariable("code")
      )
      .build(),
      CompiledArgument.Builder(
        name = "email",
        value = CompiledVariable("email")
      )
      .build()))
    .selections(loginWithEmail)
    .build()
  )
}
