/*
 * Shows a modal bottom sheet whose panel is a grey box stretched over by a background image, with
 * a drag-handle drawable centred at the top and the caller's content stacked below it. Opening,
 * closing and animation are driven entirely by the ModalBottomSheetState passed in, so the caller
 * must create and remember that state and call its show or hide methods.
 */
package com.selnetor.core_utils.compose.bottom_sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.theme.celebrationPopupScrim
import com.selnetor.core_utils.compose.theme.grey
import com.selnetor.core_utils.compose.utils.dp_16

/**
 * The scrim colour defaults to the celebration popup scrim from the theme.
 */
@Composable
fun BottomSheet(
    sheetState: ModalBottomSheetState,
    scrimColor: Color = celebrationPopupScrim,
    content: @Composable () -> Unit
) {
    // Only the top corners are rounded, so the sheet sits flush against the bottom edge of the
    // screen.
    val shape = RoundedCornerShape(topStart = dp_16, topEnd = dp_16)

    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(fraction = 0.86f)
                    .background(color = grey),
                contentAlignment = Alignment.TopStart
            ) {
                // Box draws its children in order, so this image lies underneath the Column.
                BackgroundImage()

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .navigationBarsPadding()
                        .padding(bottom = dp_16),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_bottom_sheet_rectangle),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = dp_16)
                            .align(Alignment.CenterHorizontally)
                    )

                    content.invoke()
                }
            }
        },
        sheetState = sheetState,
        sheetShape = shape,
        scrimColor = scrimColor,
        content = { },
    )
}


@Composable
private fun BackgroundImage() {
    Image(
        painter = painterResource(id = R.drawable.background),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
}
