/*
 * Renders orders as a scrolling list split into date sections, each a header row followed by its
 * orders. The caller's ordering decides the section order. While the last rows of the final
 * section compose, onRequestItems asks for more data. A spinner row is added while
 * paginationIsLoading is true.
 */
package com.selnetor.feature_my_orders.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selnetor.core_apollo.data.OrderDetails
import com.selnetor.core_utils.compose.other.LazyColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.theme.title3PurpleLightMedium
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16

@Composable
fun TransactionsLazyColumnSections(
    transactions: List<OrderDetails>,
    onRequestItems: () -> Unit,
    paginationIsLoading: Boolean,
    onTransactionClick: (orderId: OrderDetails) -> Unit
) {
    // groupBy keeps dates in first-appearance order, so orders dated A, B, A give section A with
    // two orders, then section B.
    val groupedTransactions = transactions.groupBy { it.date }.entries
    // Recomputed only when the section count changes: three sections give 2, and an empty list
    // gives -1, so no row matches.
    val lastGroupIndex = remember(groupedTransactions.size) {
        groupedTransactions.size - 1
    }
    LazyColumnWithNoOverscroll(state = rememberLazyListState()) {
        for ((index, section) in groupedTransactions.withIndex()) {
            val (sectionDate, sectionData) = section
            item {
                Text(
                    modifier = Modifier
                        .padding(top = dp_16)
                        .fillMaxWidth(),
                    text = sectionDate,
                    style = typography.title3PurpleLightMedium
                )
            }
            // With five orders in the last section, the check holds at indices 3 and 4; a last
            // section of one or two orders matches on every row.
            itemsIndexed(sectionData) { transactionIndex, transactionItem, ->
                // Ask for the next page once the end of the last section is near
                if (index == lastGroupIndex && transactionIndex >= sectionData.size - 2) {
                    onRequestItems()
                }
                TransactionItem(
                    transaction = transactionItem,
                    onTransactionClick = onTransactionClick
                )
            }
        }
        // Added after all sections so the spinner is always the final row.
        if (paginationIsLoading) {
            item { CircularProgressLoading() }
        }
    }
}

/**
 * Lazy list item that shows the loading spinner overlay
 */
@Composable
private fun CircularProgressLoading() {
    OverlayWithSpinner(
        isLoading = true
    )
}
