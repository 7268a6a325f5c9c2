/*
 * Declares the app's Compose Color constants as 32-bit ARGB hex literals. The top byte is alpha,
 * so 0xFF entries are opaque and the others are partly transparent. Several names hold the same
 * value: for example, bgColor3, BG3, lightGrey and onBoardingSplashScreen are equal, and so are
 * Perano and melrose. The gradient brushes in this package are built from these constants.
 */
package com.selnetor.core_utils.compose.theme

import androidx.compose.ui.graphics.Color

val purple200 = Color(0xFFBB86FC)
val purple500 = Color(0xFF6200EE)
val purple700 = Color(0xFF3700B3)
val teal200 = Color(0xFF03DAC5)
val purpleLight = Color(0xFF949AF0)
val purple = Color(0xFF6148EA)
val blueDark = Color(0xFF0F156B)

val bgColor1 = Color(0xFFFBFDFF)
val bgColor2 = Color(0xFFF2F6FB)
val bgColor3 = Color(0xFFE5E7FB)
val errorFeedbackBoxBackground = Color(0xFF5B5E86)

val BG3 = Color(0xFFE5E7FB)


val text3 = Color(0xFF0F156B)

val Perano = Color(0xFFBDC2F5)
/**
 * This has the same RGB as Perano with alpha 0xBF (191 of 255), which is about 75% opaque.
 */
val PeranoTransparent = Color(0xBFBDC2F5)

val lightGrey = Color(0xFFE5E7FB)

val melrose = Color(0xFFBDC2F5)

val darkGrey = Color(0xFF7A7CA8)

val dailyWatchingBackground = Color(0xFFEC4171)

val orangeStepsIconBackgroundContrasted = Color(0xFFFF9728)

val orangeStepsIconBackground = Color(0xFFEF7D32)

val inviteIconBackground = Color(0xFF949AF0)

val dailyRewardBadgeShadow = Color(0xFF4631B8)

val facebookRewardIconShadow = Color(0xFF4B8DDC)

val instagramRewardIconShadow = Color(0xFFEF8B6F)

val tiktokRewardIconShadow = Color(0xFF515050)

val roseRewardIconShadow = Color(0xFFFC8DA1)

val googleRewardIconShadow = Color(0xFF7A7CA8)

/**
 * Alpha 0x0F is 15 of 255, about 6% opaque, so this shadow tint is very faint.
 */
val leaderboardCardShadow = Color(0x0F0F156B)

val rewardItemCardShadow = Color(0xFFBFBFBF)

val newMarkColor = Color(0xFFEA3109)

val rewardDisabled = Color(0xFF8589B5)

/**
 * Alpha 0x64 is 100 of 255, about 39% opaque.
 */
val celebrationPopupScrim = Color(0x640E0E0E)

val bannerCardGradientColor = Color(0xFF292929)





val deleteAccountCancelButtonColor = Color(0xFF007AFF)


val deleteAccountConfirmButtonColor = Color(0xFFDE4512)


val deleteAccountAlertDialogBackgroundColor = Color(0xFFF2F2F2)

/**
 * Alpha 0x1C is 28 of 255, about 11% opaque.
 */
val rewardDashboard = Color(0x1C0D6D0F)

val onBoardingSplashScreen = Color(0xFFE5E7FB)

val red = Color(0xFFBF222C)

/**
 * This has the same RGB as grey and bgColor2 with alpha 0xA6 (166 of 255), about 65% opaque.
 */
val grey3 = Color(0xA6F2F6FB)
val grey2 = Color(0xFFDCDEFA)
val grey = Color(0xFFF2F6FB)
/**
 * Calling copy() with no arguments keeps every channel, so this equals text3 and blueDark.
 */
val spinnerDarkColor = text3.copy()
val yellow = Color(0xFFFF8D0A)
val white = Color(0xFFFFFFFF)
val black = Color(0xFF000000)

val blueHazeColor = Color(0xFFB8BBE6)
val progressBarColor = Color(0xFF7767EF)
val MaximumBluePurpleColor = Color(0xFFA9AEF8)
/**
 * The uppercase 0X prefix is the same hex literal form as 0x in Kotlin.
 */
val KhakiX11Color = Color(0XFFF6E18C)
val UrobilinColor = Color(0XFFE4BD25)
val ChampagneColor = Color(0XFFF3ECD0)
val NaplesYellowColor = Color(0XFFEED059)
val DarkGrayX11Color = Color(0XFFA9A9A8)
val ArgentColor = Color(0XFFC2C2C0)
val AntiFlashWhiteColor = Color(0XFFF3F3F3)
val PaleChestnutColor = Color(0XFFDAADA8)
val RoseGoldColor = Color(0XFFB57872)
val QueenPinkColor = Color(0XFFECD3D3)
val topazColor = Color(0XFFFFC685)
val MediumSlateBlueColor = Color(0XFF7362EE)
val hunterLabColor = Color(0XFFFCEEEF)
val activeColor = Color(0xFF949AF0)
val inactiveColor = Color(0xFFDCDEFA)
