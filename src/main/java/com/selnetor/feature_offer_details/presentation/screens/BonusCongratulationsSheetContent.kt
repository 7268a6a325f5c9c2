/*
 * Wraps the bonus congratulations sheet as a composable function object, so it can be passed
 * wherever sheet content is expected; dismissing it hides the given sheet state.
 */
package com.selnetor.feature_offer_details.presentation.screens

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.selnetor.feature_offer_details.presentation.components.bottom_sheets.BonusCongratulationsBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BonusCongratulationsSheetContent(
    private val coroutineScope: CoroutineScope,
    private val bonusClaimedBottomSheetState: ModalBottomSheetState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        BonusCongratulationsBottomSheet(
            onDismiss = {
                coroutineScope.launch {
                    bonusClaimedBottomSheetState.hide()
                }
            }
        )
    }
}
