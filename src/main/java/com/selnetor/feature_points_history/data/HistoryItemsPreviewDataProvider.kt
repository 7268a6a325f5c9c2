/*
 * Supplies preview parameters for history list composables: one empty list and one list of test
 * transactions.
 */
package com.selnetor.feature_points_history.data

import com.selnetor.core_apollo.data.HistoryItem
import com.selnetor.core_utils.compose.preview_utils.CollectionPreviewParameterProvider

class HistoryItemsPreviewDataProvider : CollectionPreviewParameterProvider<List<HistoryItem>>(
    emptyList(),
    getTestTransactions()
)
