/*
 * Describes the field tree of the transaction history query in Apollo's compiled-selection form.
 * getMyTransactionHistory, fed three variables, returns a page with paging counters and a results
 * list whose transactions each point to a source entity. When that entity is an Order, an inline
 * fragment adds its creation time, offer id, coupon and an offer snapshot with price, titles and
 * banner urls. Each private list is declared before the list that nests it, because object
 * properties initialize top to bottom, and __root ties them together.
 */
package com.selnetor.core_apollo.orders.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.CouponCode
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.GraphQLBoolean
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLInt
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Media
import com.selnetor.core_apollo.type.OfferData
import com.selnetor.core_apollo.type.Source
import com.selnetor.core_apollo.type.SourceEntity
import com.selnetor.core_apollo.type.Transaction
import com.selnetor.core_apollo.type.TransactionHistory
import com.selnetor.core_apollo.type.TransactionHistoryPaginationResult

object GetMyTransactionsHistoryAndroidQuerySelections {
  /**
   * Banner url is non-null here, unlike the nullable coupon url below.
   */
  private val __banners = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __offerSnapshot = listOf(
    CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "titleV2",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "banners",
      type = Media.type.notNull().list().notNull()
    ).selections(__banners)
    .build()
  )

  private val __couponCode = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * These fields apply only under the Order fragment in __sourceEntity; createdAt, offerId and
   * offerSnapshot are non-null for an order, while couponCode may be null.
   */
  private val __onOrder = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "offerId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "offerSnapshot",
      type = OfferData.type.notNull()
    ).selections(__offerSnapshot)
    .build(),
    CompiledField.Builder(
      name = "couponCode",
      type = CouponCode.type
    ).selections(__couponCode)
    .build()
  )

  /**
   * __typename is requested beside the fragment so the runtime can tell whether the returned
   * entity is an Order; for any other type, only __typename is selected.
   */
  private val __sourceEntity = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Order",
      possibleTypes = listOf(
        "Order"
      )
    ).selections(__onOrder)
    .build()
  )

  /**
   * sourceEntity is nullable, so a transaction's source may carry no entity at all.
   */
  private val __source = listOf(
    CompiledField.Builder(
      name = "sourceEntity",
      type = SourceEntity.type
    ).selections(__sourceEntity)
    .build()
  )

  private val __transactions = listOf(
    CompiledField.Builder(
      name = "source",
      type = Source.type.notNull()
    ).selections(__source)
    .build()
  )

  private val __results = listOf(
    CompiledField.Builder(
      name = "transactions",
      type = Transaction.type.notNull().list().notNull()
    ).selections(__transactions)
    .build()
  )

  /**
   * page and total are nullable Int while hasNext is a non-null Boolean, so hasNext is the only
   * paging value the response must contain.
   */
  private val __getMyTransactionHistory = listOf(
    CompiledField.Builder(
      name = "page",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "results",
      type = TransactionHistory.type.notNull().list().notNull()
    ).selections(__results)
    .build()
  )

  /**
   * Each argument is bound to an operation variable of the same name, so its value comes from the
   * query's variables at run time; renaming a variable means changing it here too.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
    name = "getMyTransactionHistory",
    type = TransactionHistoryPaginationResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("filter", CompiledVariable("filter")).build(),
      CompiledArgument.Builder("pagination", CompiledVariable("pagination")).build(),
      CompiledArgument.Builder("timezone", CompiledVariable("timezone")).build()
    ))
    .selections(__getMyTransactionHistory)
    .build()
  )
}
