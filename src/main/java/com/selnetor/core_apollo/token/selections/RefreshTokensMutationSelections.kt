/*
 * Describes the field tree requested by the refreshTokens mutation: a non-null
 * AuthenticationResponse field named refreshTokens with the non-null strings accessToken and
 * refreshToken beneath it. These are the names the response adapter reads.
 */
package com.selnetor.core_apollo.token.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.AuthenticationResponse
import com.selnetor.core_apollo.type.GraphQLString

object RefreshTokensMutationSelections {
  /**
   * This property must stay above __root because object properties initialize in order, and placed
   * below it would still be null when __root is built.
   */
  private val __refreshTokens: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "accessToken",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "refreshToken",
          type = GraphQLString.type.notNull()
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "refreshTokens",
          type = AuthenticationResponse.type.notNull()
      ).selections(__refreshTokens).build()
  )
}
