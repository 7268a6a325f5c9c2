package com.selnetor.core_utils.compose.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Both stops are the same color, so this paints a solid fill while still being a Brush for APIs
 * that require one.
 */
val gradientHorizontalPurpleToPurple = Brush.horizontalGradient(listOf(purple, purple))

val gradientHorizontalPurpleLightMelrose = Brush.horizontalGradient(listOf(purpleLight, melrose))

val gradientHorizontalPurpleLightPerano = Brush.horizontalGradient(listOf(purpleLight, Perano))

val gradientHorizontalGrey2ToGrey2 = Brush.horizontalGradient(listOf(grey2, grey2))

/**
 * The silver and bronze borders below fade to fully transparent white.
 */
val gradientHorizontalBlueHazeColorToBlueHazeColor = Brush.horizontalGradient(listOf(blueHazeColor, blueHazeColor))

// Gradient for gold leaderboard border
val gradientLinearLeaderboardGoldBorder = Brush.linearGradient(listOf(ChampagneColor, NaplesYellowColor))

// Gradient for gold leaderboard badge
val gradientLinearLeaderboardBadgeGold = Brush.linearGradient(listOf(KhakiX11Color, UrobilinColor))

// Gradient for silver leaderboard border
val gradientLinearLeaderboardSilverBorder = Brush.linearGradient(listOf(AntiFlashWhiteColor, Color.White.copy(alpha = 0f)))

// Gradient for silver leaderboard badge
val gradientLinearLeaderboardBadgeSilver = Brush.linearGradient(listOf(DarkGrayX11Color, ArgentColor))

// Gradient for bronze leaderboard border
val gradientLinearLeaderboardBronzeBorder = Brush.linearGradient(listOf(QueenPinkColor, Color.White.copy(alpha = 0f)))

// Gradient for bronze leaderboard badge
val gradientLinearLeaderboardBadgeBronze = Brush.linearGradient(listOf(PaleChestnutColor, RoseGoldColor))
