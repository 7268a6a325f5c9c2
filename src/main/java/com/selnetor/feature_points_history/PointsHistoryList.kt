/*
 * Renders a paged history list where date headers and points rows share one lazy column, spaced by
 * dp_16. Reaching the tail asks the caller for more through onRequestItems, and the caller's
 * isPaginationLoading flag both adds a spinner row and stops further requests until it clears.
 */
package com.selnetor.feature_points_history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import com.selnetor.core_apollo.data.HistoryItem
import com.selnetor.core_utils.compose.other.LazyColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.feature_points_history.components.DateItem
import com.selnetor.feature_points_history.data.getTestTransactions

@Composable
fun PointsHistoryList(
    historyPoints: List<HistoryItem>,
    onRequestItems: () -> Unit,
    isPaginationLoading: Boolean,
    onItemClick: (HistoryItem.PointsItem.Order) -> Unit
) {
    LazyColumnWithNoOverscroll(
        verticalArrangement = Arrangement.spacedBy(dp_16)
    ) {
        itemsIndexed(historyPoints) { index, historyItem ->
            //Pagination
            if (!isPaginationLoading && (index >= (historyPoints.size - 2))) {
                onRequestItems()
            }
            when (historyItem) {
                is HistoryItem.Date -> {
                    DateItem(historyItem)
                }
                is HistoryItem.PointsItem -> {
                    PointsHistoryItem(historyItem, onItemClick)
                }
            }
        }
        //Pagination
        if (isPaginationLoading) {
            // Trailing spinner row, present only while a page loads.
            item {
                OverlayWithSpinner(true)
            }
        }
    }
}

@PreviewDefault
@Composable
private fun PreviewPointsHistoryList() {
    // Preview uses test transactions with pagination idle.
    PointsHistoryList(
        historyPoints = getTestTransactions(),
        onRequestItems = {},
        isPaginationLoading = false,
        onItemClick = {}
    )
}
