/*
 * Draws a circular profile avatar. It shows a remote image loaded through Coil, or, when there is
 * no URL, the first letter of a name on a dark blue disc. ProfileImageOrLetter picks between
 * ProfileImage and ProfileImageLetter. The cross-fade variant passes that choice to WithCrossFade
 * with a 500 ms duration. Both branches apply the same size and circular clip, so either one takes
 * the same space in a layout.
 */
package com.selnetor.core_utils.compose.images

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

import coil.compose.rememberAsyncImagePainter

import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.other.WithCrossFade
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.utils.em_0_02
import com.selnetor.core_utils.compose.utils.dp_80
import com.selnetor.core_utils.compose.utils.sp_46
import com.selnetor.core_utils.compose.utils.sp_69

/**
 * Used only when fullName is empty. A name that starts with a space still yields that space as the
 * letter.
 */
const val FIRST_LETTER_PLACEHOLDER = 'M'

@Composable
fun ProfileImageCameraWrap(content: @Composable () -> Unit) {
    // Children overlay one another, anchored at the top-start corner, such as a camera badge drawn
    // over an avatar.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

@Composable
fun ProfileImageOrLetter(
    modifier: Modifier = Modifier,
    profileImageUrl: String? = null,
    fullName: String = "",
    size: Dp = dp_80,
    fontSize: TextUnit = sp_46
) {
    // A null or blank URL such as "  " takes the letter branch. Only a non-blank URL reaches the
    // async painter.
    if (profileImageUrl.isNullOrBlank())
        ProfileImageLetter(
            modifier,
            fullName.firstOrNull() ?: FIRST_LETTER_PLACEHOLDER,
            size,
            fontSize
        )
    else
        ProfileImage(
            modifier = modifier,
            painter = rememberAsyncImagePainter(profileImageUrl),
            size = size
        )
}

@Composable
fun ProfileImageOrLetterWithCrossFadeAnimation(
    profileImageUrl: String? = null, fullName: String = "", size: Dp = dp_80
) {
    // The URL and name travel as one pair, and the destructured names shadow the parameters. The
    // content therefore draws from the pair WithCrossFade supplies, not the outer values.
    WithCrossFade(profileImageUrl to fullName, duration = 500) { (profileImageUrl, fullName) ->
        ProfileImageOrLetter(
            profileImageUrl = profileImageUrl,
            fullName = fullName,
            size = size
        )
    }
}

@Composable
fun ProfileImage(
    modifier: Modifier = Modifier, painter: Painter, size: Dp = dp_80
) {
    // Crop scaling fills the square before the circular clip, so a 200x100 image is trimmed at the
    // sides rather than letterboxed. The null description leaves the avatar unlabelled for
    // accessibility services.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .size(size)
            .clip(CircleShape),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun ProfileImageLetter(
    modifier: Modifier = Modifier,
    letter: Char,
    size: Dp = dp_80,
    fontSize: TextUnit = sp_46
) {
    // Clipping before the background keeps the fill inside the circle. Reversing these two
    // modifiers would paint a square behind the letter.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(blueDark),
        contentAlignment = Alignment.Center
    ) {
        // The Box centers the text block, and textAlign centers the glyph within it.
        Text(
            text = letter.toString(),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White,
                fontSize = fontSize,
                fontWeight = FontWeight.Medium,
                letterSpacing = em_0_02,
                lineHeight = sp_69
            )
        )
    }
}

@PreviewDefault
@Composable
private fun ProfileImageLetterPreview() {
    ProfileImageLetter(letter = 'W')
}

@PreviewDefault
@Composable
private fun ProfileImagePreview() {
    // A bundled drawable is used because the preview does not go through the async loader.
    ProfileImage(painter = painterResource(R.drawable.background))
}
