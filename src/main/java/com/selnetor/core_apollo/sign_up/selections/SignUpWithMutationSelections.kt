/*
 * Describes the response tree requested by the signUpWith mutation as nested compiled-field lists;
 * apart from the root field name, it matches the signUpWithEmail selections field for field. The
 * root takes the input variable and returns an authentication response with non-null access and
 * refresh tokens and a non-null user. Each deeper level is its own private list, passed into the
 * selections of its parent. The tree therefore runs from the root to signUpWith, then user and
 * profile, then address and avatar. Nullable fields may be absent from a valid response.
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
 * Kotlin runs these initialisers in declaration order, which is why leaf lists come first; a
 * parent built before its child would capture null instead of the child list.
 */
object SignUpWithMutationSelections {
  /**
   * Only the url is requested from an avatar, and it is non-null whenever the avatar itself is
   * present.
   */
  private val avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type =
          GraphQLString.type.notNull()
    )
      .build()
  )

  /**
   * Each address part is a nullable string.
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
   * Only _id, profile and walletBalance are non-null in the user, and the other fields may be
   * null.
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
   * The access and refresh tokens are non-null strings that sit beside the user object.
   */
  private val signUpWith: List<CompiledSelection> = listOf(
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
   * The input argument reads the operation variable of the same name when the mutation runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "signUpWith",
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
      .selections(signUpWith)
      .build()
  )
}
