/*
 * Shows orders in dated sections, each a date heading followed by that date's transactions, in one
 * lazy column. It asks for the next page when items near the end of the last section are composed,
 * and adds a spinner at the bottom while paginationIsLoading is true. The grouping is worked out
 * again on each recomposition.
 */
package com.selnetor.feature_my_orders.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selnetor.core_apollo.data.OrderDetails
import com.selnetor.core_utils.compose.other.LazyColumnWithNoOverscroll
import com.selnetor.core_utils.compose.theme.title3PurpleLightMedium
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16

@Composable
fun TransactionsLazyColumnSections(
    transactions: List<OrderDetails>,
    onRequestItems: () -> Unit,
    paginationIsLoading: Boolean,
    onTransactionClick: (OrderDetails) -> Unit
) {

    // groupBy keeps dates in first-seen order, and entries with the same date merge into one
    // section even when they are apart in the input.
    val groupedTransactions = transactions.groupBy { it.date }

    // With no transactions this is -1, so no group matches and no page request fires.
    val lastGroupIndex = remember(groupedTransactions.size) { groupedTransactions.size - 1 }

    LazyColumnWithNoOverscroll(state = rememberLazyListState()) {

        groupedTransactions.onEachIndexed { groupIndex, (date, section) ->
            item {
                Text(
                    text = date,
                    style = typography.title3PurpleLightMedium,
                    modifier = Modifier
                        .padding(top = dp_16)
                        .fillMaxWidth()
                )
            }


            items(count = section.size, key = null, contentType = { null }) { index ->
                val item = section[index]

                // Near the end of the last section, ask for the next page
                if (groupIndex == lastGroupIndex && index >= section.size - 2) {
                    onRequestItems()
                }

                TransactionItem(item, onTransactionClick)

            }
        }

        // The spinner comes after every section, so it sits below the last transaction.
        if (paginationIsLoading) {
            item {
                CircularProgressIndicator()
            }
        }
    }
}
