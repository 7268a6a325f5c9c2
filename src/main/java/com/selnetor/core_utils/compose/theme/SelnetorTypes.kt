/*
 * Defines the app's Poppins text styles for Compose Material in two layers. The first is three
 * complete Typography sets of rising size, meant to be handed to a MaterialTheme. The second is a
 * set of composable extension getters on Typography for extra named styles. Those getters never
 * read their receiver, so they return the same style whichever set the theme holds. Each call
 * builds a new TextStyle. The derived getters start from title1 or title3 through typography, so
 * all of them must be read inside a composition. excludeFontPadding can then be chained onto any
 * resulting style.
 */
package com.selnetor.core_utils.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.utils.em_0_02
import com.selnetor.core_utils.compose.utils.em_0_04
import com.selnetor.core_utils.compose.utils.sp_12
import com.selnetor.core_utils.compose.utils.sp_14
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_18
import com.selnetor.core_utils.compose.utils.sp_20
import com.selnetor.core_utils.compose.utils.sp_24
import com.selnetor.core_utils.compose.utils.sp_26
import com.selnetor.core_utils.compose.utils.sp_30
import com.selnetor.core_utils.compose.utils.sp_36
import com.selnetor.core_utils.compose.utils.sp_42
import com.selnetor.core_utils.compose.utils.sp_8

/**
 * Only these four weights are bundled, so a request for another weight, such as Light or
 * ExtraBold, gets the closest of the four as chosen by Compose's font matching.
 */
private val Poppins = FontFamily(
    Font(R.font.poppins_bold, FontWeight.Bold),
    Font(R.font.poppins_medium, FontWeight.Medium),
    Font(R.font.poppins_regular, FontWeight.Normal),
    Font(R.font.poppins_semi_bold, FontWeight.SemiBold)
)

/**
 * Styles left out here (h3, h4, h6, body2, button, caption, overline) keep the Material defaults
 * in Poppins through defaultFontFamily. This set differs from typographyMedium only in body1,
 * which is 12sp here and 14sp there.
 */
val typographyCompact = Typography(
    defaultFontFamily = Poppins,
    h1 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.Bold,
        fontSize = sp_20,
        color = blueDark,
        letterSpacing = em_0_04,
        lineHeight = sp_30
    ),
    h2 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.SemiBold,
        fontSize = sp_20,
        color = blueDark,
        letterSpacing = em_0_04,
        lineHeight = sp_36
    ),
    h5 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.SemiBold,
        fontSize = sp_16,
        color = blueDark,
        letterSpacing = em_0_04,
        lineHeight = sp_26
    ),
    subtitle1 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.SemiBold,
        fontSize = sp_24,
        color = blueDark,
        letterSpacing = em_0_02,
        lineHeight = sp_36
    ),
    subtitle2 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.Normal,
        fontSize = sp_12,
        color = blueDark,
        letterSpacing = em_0_02,
        lineHeight = sp_18
    ),
    body1 = TextStyle(
        fontFamily = Poppins,
        fontSize = sp_12,
        color = purpleLight,
        letterSpacing = em_0_02,
        lineHeight = sp_20
    )
)

/**
 * Medium matches typographyCompact except body1, which is 14sp instead of 12sp while keeping the
 * 20sp line height.
 */
val typographyMedium = Typography(
    defaultFontFamily = Poppins,
    h1 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.Bold,
        fontSize = sp_20,
        color = blueDark,
        letterSpacing = em_0_04,
        lineHeight = sp_30
    ),
    h2 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.SemiBold,
        fontSize = sp_20,
        color = blueDark,
        letterSpacing = em_0_04,
        lineHeight = sp_36
    ),
    h5 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.SemiBold,
        fontSize = sp_16,
        color = blueDark,
        letterSpacing = em_0_04,
        lineHeight = sp_26
    ),
    subtitle1 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.SemiBold,
        fontSize = sp_24,
        color = blueDark,
        letterSpacing = em_0_02,
        lineHeight = sp_36
    ),
    subtitle2 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.Normal,
        fontSize = sp_12,
        color = blueDark,
        letterSpacing = em_0_02,
        lineHeight = sp_18
    ),
    body1 = TextStyle(
        fontFamily = Poppins,
        fontSize = sp_14,
        color = purpleLight,
        letterSpacing = em_0_02,
        lineHeight = sp_20
    )
)

val typographyLarge = Typography(
    defaultFontFamily = Poppins,
    h1 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.Bold,
        fontSize = sp_20,
        color = blueDark,
        letterSpacing = em_0_04,
        lineHeight = sp_30
    ),
    h2 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.SemiBold,
        fontSize = sp_24,
        color = blueDark,
        letterSpacing = em_0_04,
        lineHeight = sp_36
    ),
    h5 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.SemiBold,
        fontSize = sp_20,
        color = blueDark,
        letterSpacing = em_0_04,
        lineHeight = sp_30
    ),
    subtitle1 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.SemiBold,
        fontSize = sp_30,
        color = blueDark,
        letterSpacing = em_0_04,
        lineHeight = sp_42
    ),
    subtitle2 = TextStyle(
        fontFamily = Poppins,
        fontWeight = FontWeight.Normal,
        fontSize = sp_12,
        color = blueDark,
        letterSpacing = em_0_02,
        lineHeight = sp_18
    ),
    body1 = TextStyle(
        fontFamily = Poppins,
        fontSize = sp_16,
        color = purpleLight,
        letterSpacing = em_0_02,
        lineHeight = sp_24
    )
)

/**
 * Shares its name with the Material class. In expressions such as typography.title1 below, it
 * reads MaterialTheme.typography, so those getters work only inside a composition.
 */
val typography @Composable get() = MaterialTheme.typography

/**
 * No fontWeight is set, so a Material Text merging this over LocalTextStyle takes the weight from
 * there. Every title1 variant below is a copy of this style, so changing its size or spacing
 * changes them all.
 */
val Typography.title1 @Composable get() = TextStyle(
    fontFamily = Poppins,
    fontSize = sp_16,
    color = blueDark,
    letterSpacing = em_0_04,
    lineHeight = sp_24
)

/**
 * Keeps title1's unset weight and only swaps the colour.
 */
val Typography.title1PurpleLight @Composable get() = typography.title1.copy(color = purpleLight)

/**
 * Same as title1 but with Medium weight.
 */
val Typography.title1Medium @Composable get() = typography.title1.copy(fontWeight = FontWeight.Medium)

/**
 * Applies both overrides in a single copy.
 */
val Typography.title1PurpleLightMedium @Composable get() = typography.title1.copy(fontWeight = FontWeight.Medium, color = purpleLight)

/**
 * Equal in every field to title1Purple below, which builds the same style directly.
 */
val Typography.title1PurpleSemiBold @Composable get() = typography.title1.copy(fontWeight = FontWeight.SemiBold, color = purple)

/**
 * title1 is already blueDark, so this yields the same style as title1Medium.
 */
val Typography.title1BlueDarkMedium @Composable get() = typography.title1.copy(fontWeight = FontWeight.Medium, color = blueDark)

/**
 * Same as title1 but with SemiBold weight.
 */
val Typography.title1SemiBold @Composable get() = typography.title1.copy(fontWeight = FontWeight.SemiBold)

/**
 * Same as title1 but with Bold weight.
 */
val Typography.title1Bold @Composable get() = typography.title1.copy(fontWeight = FontWeight.Bold)

/**
 * Built directly rather than copied, so a later change to title1 does not reach this style.
 */
val Typography.title1Purple @Composable get() = TextStyle(
    fontFamily = Poppins,
    fontWeight = FontWeight.SemiBold,
    fontSize = sp_16,
    color = purple,
    letterSpacing = em_0_04,
    lineHeight = sp_24
)

/**
 * The Bold counterpart of title1Purple, also independent of title1.
 */
val Typography.title1PurpleBold @Composable get() = TextStyle(
    fontFamily = Poppins,
    fontWeight = FontWeight.Bold,
    fontSize = sp_16,
    color = purple,
    letterSpacing = em_0_04,
    lineHeight = sp_24
)

/**
 * Field for field equal to subtitle2 in all three typography sets: Normal, 12sp, 0.02em, 18sp
 * line.
 */
val Typography.title3 @Composable get() = TextStyle(
    fontFamily = Poppins,
    fontWeight = FontWeight.Normal,
    fontSize = sp_12,
    color = blueDark,
    letterSpacing = em_0_02,
    lineHeight = sp_18
)

/**
 * Same as title3 but in purpleLight.
 */
val Typography.title3PurpleLight @Composable get() = typography.title3.copy(color = purpleLight)

/**
 * Same as title3 with Medium weight in purpleLight.
 */
val Typography.title3PurpleLightMedium @Composable get() = typography.title3.copy(fontWeight = FontWeight.Medium, color = purpleLight)

/**
 * Same as title3 but with Medium weight.
 */
val Typography.title3Medium @Composable get() = typography.title3.copy(fontWeight = FontWeight.Medium)

/**
 * Same as title3 but with Bold weight.
 */
val Typography.title3Bold @Composable get() = typography.title3.copy(fontWeight = FontWeight.Bold)

/**
 * Same as title3 but with SemiBold weight.
 */
val Typography.title3SemiBold @Composable get() = typography.title3.copy(fontWeight = FontWeight.SemiBold)

/**
 * Same as title3 with SemiBold weight in purple.
 */
val Typography.title3PurpleSemiBold @Composable get() = typography.title3.copy(fontWeight = FontWeight.SemiBold, color = purple)

/**
 * The smallest style here: 8sp text on a 12sp line. No letter spacing is set, so spacing stays
 * unspecified unless a merge supplies it.
 */
val Typography.caption2  @Composable get() = TextStyle(
    fontFamily = Poppins,
    fontWeight = FontWeight.Normal,
    fontSize = sp_8,
    color = text3,
    lineHeight = sp_12
)

/**
 * No colour is set, so a Material Text with no explicit colour falls back to LocalContentColor.
 */
val Typography.caption1 @Composable get() = TextStyle(
    fontFamily = Poppins,
    fontWeight = FontWeight.SemiBold,
    fontSize = sp_12,
    letterSpacing = em_0_02,
    lineHeight = sp_18
)

/**
 * Field for field equal to body1 in typographyLarge. Unlike that body1, this style does not change
 * with the active set.
 */
val Typography.regular16 @Composable get() = TextStyle(
    fontFamily = Poppins,
    fontSize = sp_16,
    color = purpleLight,
    letterSpacing = em_0_02,
    lineHeight = sp_24
)

/**
 * Its colour is purpleLight, which makes it identical to title3PurpleLightMedium.
 */
val Typography.title3PurpleMedium @Composable get() = typography.title3.copy(fontWeight = FontWeight.Medium, color = purpleLight)

/**
 * Same as headline2 except for its text3 colour.
 */
val Typography.titleStyle @Composable get() = TextStyle(
    fontFamily = Poppins,
    fontWeight = FontWeight.SemiBold,
    fontSize = sp_20,
    color = text3,
    letterSpacing = em_0_04,
    lineHeight = sp_30
)

/**
 * Matches h1 in every set (Bold, 20sp, 30sp line) except its text3 colour.
 */
val Typography.celebrationPopupTitle @Composable get() = TextStyle(
    fontFamily = Poppins,
    fontWeight = FontWeight.Bold,
    fontSize = sp_20,
    color = text3,
    letterSpacing = em_0_04,
    lineHeight = sp_30
)

/**
 * Same as h1 but SemiBold instead of Bold.
 */
val Typography.headline2 @Composable get() = TextStyle(
    fontFamily = Poppins,
    fontWeight = FontWeight.SemiBold,
    fontSize = sp_20,
    color = blueDark,
    letterSpacing = em_0_04,
    lineHeight = sp_30
)

/**
 * The positional false is includeFontPadding. It drops Android's extra top and bottom font
 * padding, so text height follows lineHeight and font metrics more closely. The whole
 * platformStyle is replaced, and the receiver is left unchanged.
 */
fun TextStyle.excludeFontPadding() = copy(
    platformStyle = PlatformTextStyle(false)
)
