/*
 * Sets up the app's Compose theme, choosing dimensions and typography from the window's height
 * class, and offers full-screen background boxes. SelnetorTheme makes the system bars transparent
 * outside previews, then wraps the content in ProvideSelnetorUtils and a MaterialTheme using the
 * light palette. The box composables stack a fill color, an optional stretched drawable drawn by
 * the private BackgroundImage helper, and the caller's content, in that order.
 */
package com.selnetor.core_utils.compose.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.isInPreviewMode
import com.selnetor.core_utils.compose.utils.compactDimensions
import com.selnetor.core_utils.compose.utils.expandedDimensions
import com.selnetor.core_utils.compose.utils.mediumDimensions
import com.selnetor.core_utils.compose.window_info.WindowInfo
import com.selnetor.core_utils.compose.window_info.WindowType

private val DarkColorPalette = darkColors(
    primary = purple200,
    primaryVariant = purple700,
    secondary = teal200
)

private val LightColorPalette = lightColors(
    primary = purple500,
    primaryVariant = purple700,
    secondary = teal200
)

@Composable
fun SelnetorTheme(
    window: WindowInfo,
    content: @Composable () -> Unit,
) {
    val systemUiController = rememberSystemUiController()
    // The light flag comes from whatever MaterialTheme encloses this call, not from the palette
    // applied further down, and decides whether the bar icons are dark.
    val isLightTheme = MaterialTheme.colors.isLight
    // Skipped in previews, where there are no real system bars to change.
    if (!isInPreviewMode()) {
        // SideEffect runs after each successful composition, so the bar colors are reapplied on
        // recomposition.
        SideEffect {
            systemUiController.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = isLightTheme
            )
        }
    }

    // Any height class other than Compact or Medium falls back to the expanded set; typography
    // below uses the same branching, so sizes and text stay matched.
    val selnetorDimensions = when (window.screenHeightInfo) {
        is WindowType.Compact -> compactDimensions
        is WindowType.Medium -> mediumDimensions
        else -> expandedDimensions
    }

    val typography = when (window.screenHeightInfo) {
        is WindowType.Compact -> typographyCompact
        is WindowType.Medium -> typographyMedium
        else -> typographyLarge
    }

    // The dimensions are provided outside MaterialTheme, so the content sees both.
    ProvideSelnetorUtils(selnetorDimensions) {
        MaterialTheme(
            colors = LightColorPalette,
            typography = typography,
            shapes = Shapes,
            content = content
        )
    }
}


@Composable
fun VioletBackgroundBox(content: @Composable BoxScope.() -> Unit) {

    Box(
        Modifier
            .fillMaxSize()
            .background(onBoardingSplashScreen),
        content = content
    )

}

@Composable
fun LightVioletBackgroundBox(content: @Composable BoxScope.() -> Unit) {

    Box(
        Modifier
            .fillMaxSize()
            .background(grey),
    ) {
        val drawableRes = R.drawable.background
        // The image is drawn before the content, so the content lies on top of it in the Box.
        BackgroundImage(drawableRes)
        content()
    }
}


@Composable
fun VioletWavyBackgroundBox(content: @Composable BoxScope.() -> Unit) {

    Box(
        Modifier
            .fillMaxSize()
            .background(white),
    ) {

        val drawableRes = R.drawable.splash_background
        BackgroundImage(drawableRes)

        content()
    }

}

@Composable
private fun BackgroundImage(drawableRes: Int) {

    // FillBounds stretches the drawable to the box's size regardless of its aspect ratio, and the
    // null description keeps it out of accessibility services.
    Image(
        modifier = Modifier.fillMaxSize(),
        painter = painterResource(drawableRes),
        contentDescription = null,
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.FillBounds
    )

}
