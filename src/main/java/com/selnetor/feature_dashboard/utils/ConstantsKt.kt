/*
 * Angles, timing and milestone tables for the step scale. Each per-index list holds seven entries,
 * one per milestones value, matching MILESTONES_AMOUNT.
 */
package com.selnetor.feature_dashboard.utils

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset

const val HALF_CIRCLE_SWEEP_ANGLE = 216f
const val SCALE_SWEEP_ANGLE = 252f
const val SCALE_START_ANGLE = 162f
const val FULL_CIRCLE_ANGLE = 360f
/**
 * Six gaps between the seven milestones at 36 degrees each give 216, the HALF_CIRCLE_SWEEP_ANGLE,
 * which is also the largest sweep calculateProgressScaleSweepAngle returns.
 */
const val DIVISION_STEP = 36f

const val TWEEN_ANIMATION_DURATION = 1000
val milestones = listOf(0, 5000, 10000, 15000, 20000, 30000, 40000)
/**
 * Each label is the matching milestones entry divided by 1000.
 */
val milestonesStrings = listOf("0", "5", "10", "15", "20", "30", "40")

const val MILESTONES_AMOUNT = 7

val TICKS_ALIGNMENTS_BY_INDEX = listOf(
    Paint.Align.LEFT,
    Paint.Align.RIGHT,
    Paint.Align.RIGHT,
    Paint.Align.CENTER,
    Paint.Align.LEFT,
    Paint.Align.CENTER,
    Paint.Align.RIGHT
)

val ADDITIONAL_TICKS_OFFSETS_BY_INDEX = listOf(
    Offset(15f, 10f),
    Offset(-5f, 5f),
    Offset(0f, 5f),
    Offset(0f, 0f),
    Offset(-5f, 5f),
    Offset(5f, 5f),
    Offset(-15f, 10f)
)
