/*
 * Describes the field tree requested by the updateToNewTokens mutation: a non-null
 * AuthenticationResponse field with the non-null strings accessToken and refreshToken under it.
 * These match the names the response adapter expects.
 */
package com.selnetor.core_apollo.token.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.AuthenticationResponse
import com.selnetor.core_apollo.type.GraphQLString

object UpdateToNewTokensMutationSelections {
  /**
   * Declared ahead of __root because object properties initialize top to bottom, and placed after
   * it, it would be null when __root reads it.
   */
  private val __updateToNewTokens: List<CompiledSelection> = listOf(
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
          name = "updateToNewTokens",
          type = AuthenticationResponse.type.notNull()
      ).selections(__updateToNewTokens).build()
  )
}
