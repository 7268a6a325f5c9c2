/*
 * Describes the response tree the signUpWithEmail mutation asks for, as nested lists of compiled
 * fields that the Apollo runtime can walk field by field. The root field takes the input variable
 * and yields an authentication response holding two tokens and a user. The user list nests
 * profile, which in turn nests address and avatar. Each inner list is passed into the selections
 * of the field one level up. Fields marked notNull must be present in every response, and the rest
 * may come back null.
 */
package com.selnetor.core_apollo.sign_up.selections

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
 * Properties initialise from top to bottom, so each nested list is declared before the list that
 * embeds it; moving one below its parent would pass null into that parent's selections.
 */
object SignUpWithEmailMutationSelections {
  private val avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type =
          GraphQLString.type.notNull()
    )
      .build()
  )

  /**
   * All four address parts are nullable strings, so a partial address still fits this selection.
   */
  private val address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postalCode",
      type =
          GraphQLString.type
    )
      .build(),
    CompiledField.Builder(
      name = "country",
      type =
          GraphQLString.type
    )
      .build(),
    CompiledField.Builder(
      name = "city",
      type =
          GraphQLString.type
    )
      .build(),
    CompiledField.Builder(
      name = "street",
      type =
          GraphQLString.type
    )
      .build()
  )

  /**
   * Address and avatar are nullable objects whose own fields come from the address and avatar
   * lists above.
   */
  private val profile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type =
          GraphQLString.type
    )
      .build(),
    CompiledField.Builder(
      name = "lastName",
      type =
          GraphQLString.type
    )
      .build(),
    CompiledField.Builder(
      name = "address",
      type =
          Address.type
    )
      .selections(address)
      .build(),
    CompiledField.Builder(
      name = "avatar",
      type =
          Media.type
    )
      .selections(avatar)
      .build()
  )

  /**
   * _id and walletBalance are the only non-null scalars here, and profile is the only non-null
   * object.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type =
          GraphQLID.type.notNull()
    )
      .build(),
    CompiledField.Builder(
      name = "email",
      type =
          GraphQLString.type
    )
      .build(),
    CompiledField.Builder(
      name = "profile",
      type =
          Profile.type.notNull()
    )
      .selections(profile)
      .build(),
    CompiledField.Builder(
      name = "fbId",
      type =
          GraphQLString.type
    )
      .build(),
    CompiledField.Builder(
      name = "googleId",
      type =
          GraphQLString.type
    )
      .build(),
    CompiledField.Builder(
      name = "createdAt",
      type =
          DateTime.type
    )
      .build(),
    CompiledField.Builder(
      name = "walletBalance",
      type =
          GraphQLFloat.type.notNull()
    )
      .build(),
    CompiledField.Builder(
      name = "notifyMe",
      type =
          GraphQLBoolean.type
    )
      .build()
  )

  /**
   * Both tokens and the user are declared non-null.
   */
  private val signUpWithEmail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessToken",
      type =
          GraphQLString.type.notNull()
    )
      .build(),
    CompiledField.Builder(
      name = "refreshToken",
      type =
          GraphQLString.type.notNull()
    )
      .build(),
    CompiledField.Builder(
      name = "user",
      type =
          User.type.notNull()
    )
      .selections(user)
      .build()
  )

  /**
   * This is the only public entry; everything above is private and is reached only through these
   * selections.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "signUpWithEmail",
      type =
          AuthenticationResponse.type.notNull()
    )
      .arguments(
            listOf(
              CompiledArgument.Builder(
                name = "input",
                value = CompiledVariable("input")
              ).build()
            )
          )
      .selections(signUpWithEmail)
      .build()
  )
}
