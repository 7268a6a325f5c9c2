/*
 * Describes, as nested selection lists, the fields requested by the transaction-history query.
 * Each private list holds the child fields of one object in the response, and a parent field
 * attaches it through selections(). The tree runs from getMyTransactionHistory to results, then
 * transactions, then source, then sourceEntity. Children are declared before their parents because
 * Kotlin initializes an object's vals in order. A parent that referred to a list declared below it
 * would capture null.
 */
package com.selnetor.core_apollo.points.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.BonusOfferData
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.GraphQLBoolean
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLInt
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.OfferData
import com.selnetor.core_apollo.type.Source
import com.selnetor.core_apollo.type.SourceEntity
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_apollo.type.Transaction
import com.selnetor.core_apollo.type.TransactionHistory
import com.selnetor.core_apollo.type.TransactionHistoryPaginationResult

object GetPointsHistoryAndroidQuerySelections {
  /**
   * Fields read only when the source entity's runtime type is Step.
   */
  private val __onStep: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "trackedAmount",
      type = GraphQLFloat.type
    )
    .build()
  )

  private val __bonus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transactionTitle",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Nested under an Order's offerSnapshot, this requests only the bonus title.
   */
  private val __offerSnapshot: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bonus",
      type = BonusOfferData.type
    )
    .selections(__bonus)
    .build()
  )

  private val __onOrder: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "offerSnapshot",
      type = OfferData.type.notNull()
    )
    .selections(__offerSnapshot)
    .build()
  )

  /**
   * Requests __typename alongside two inline fragments on Step and Order. Only the fragment whose
   * type matches __typename contributes fields, and another type yields just __typename.
   */
  private val __sourceEntity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Step",
      possibleTypes = listOf("Step")
    )
    .selections(__onStep)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Order",
      possibleTypes = listOf("Order")
    )
    .selections(__onOrder)
    .build()
  )

  /**
   * sourceEntity is nullable here, while type is non-null, so every transaction reports a source
   * type even when it has no entity.
   */
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "sourceEntity",
      type = SourceEntity.type
    )
    .selections(__sourceEntity)
    .build(),
    CompiledField.Builder(
      name = "type",
      type = SourceType.type.notNull()
    )
    .build()
  )

  private val __transactions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "source",
      type = Source.type.notNull()
    )
    .selections(__source)
    .build()
  )

  /**
   * transactions is a non-null list of non-null Transaction items. An entry that comes back null
   * fails the non-null contract instead of being kept as null.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transactions",
      type = Transaction.type.notNull().list().notNull()
    )
    .selections(__transactions)
    .build(),
    CompiledField.Builder(
      name = "date",
      type = DateTime.type.notNull()
    )
    .build()
  )

  /**
   * Pagination fields: hasNext is always present, while total and page are nullable and may be
   * absent from the response.
   */
  private val __getMyTransactionHistory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "page",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "results",
      type = TransactionHistory.type.notNull().list().notNull()
    )
    .selections(__results)
    .build()
  )

  /**
   * Both arguments are bound to operation variables of the same names, so each request supplies
   * pagination and timezone as variables.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getMyTransactionHistory",
      type = TransactionHistoryPaginationResult.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "pagination",
        value = CompiledVariable(
          name = "pagination"
        )
      ).build(),
      CompiledArgument.Builder(
        name = "timezone",
        value = CompiledVariable(
          name = "timezone"
        )
      )
      .build()
      ))
    .selections(__getMyTransactionHistory)
    .build()
  )
}
