/*
 * Shared Compose size constants: dp values for layout sizes, sp values for text, em values
 * relative to the current font size, and plain Float constants. Each name states its value, with
 * an underscore for the decimal point, so dp_3_8 is 3.8dp. Callers import the constants directly
 * instead of writing literals, so changing one value changes every screen that uses it.
 */
package com.selnetor.core_utils.compose.utils

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Fractional dp values are allowed. On a 2.0-density screen, 0.3dp is 0.6 pixels, which may round
 * to one pixel or less when drawn.
 */
val dp_0_3 = 0.3.dp
val dp_0 = 0.dp
val dp_1 = 1.dp
val dp_2 = 2.dp
val dp_3 = 3.dp
val dp_3_2 = 3.2.dp
val dp_3_8 = 3.8.dp
val dp_4 = 4.dp
val dp_4_75 = 4.75.dp
val dp_5 = 5.dp
val dp_6 = 6.dp
val dp_7 = 7.dp
val dp_8 = 8.dp
val dp_10 = 10.dp
val dp_11 = 11.dp
val dp_12 = 12.dp
val dp_13 = 13.dp
val dp_14 = 14.dp
val dp_15 = 15.dp
val dp_16 = 16.dp
val dp_17 = 17.dp
val dp_18 = 18.dp
val dp_20 = 20.dp
val dp_22 = 22.dp
val dp_23 = 23.dp
val dp_24 = 24.dp
val dp_25 = 25.dp
val dp_26 = 26.dp
val dp_27 = 27.dp
val dp_28 = 28.dp
val dp_30 = 30.dp
val dp_32 = 32.dp
val dp_33 = 33.dp
val dp_34 = 34.dp
val dp_36 = 36.dp
val dp_38 = 38.dp
val dp_40 = 40.dp
val dp_42 = 42.dp
val dp_43 = 43.dp
val dp_44 = 44.dp
val dp_45 = 45.dp
val dp_46 = 46.dp
val dp_48 = 48.dp
val dp_50 = 50.dp
val dp_52 = 52.dp
val dp_54 = 54.dp
val dp_56 = 56.dp
val dp_60 = 60.dp
val dp_61 = 61.dp
val dp_62 = 62.dp
val dp_64 = 64.dp
val dp_75 = 75.dp
val dp_70 = 70.dp
val dp_80 = 80.dp
val dp_83 = 83.dp
val dp_85 = 85.dp
val dp_88 = 88.dp
val dp_90 = 90.dp
val dp_96 = 96.dp
val dp_97 = 97.dp
val dp_100 = 100.dp
val dp_105 = 105.dp
val dp_110 = 110.dp
val dp_120 = 120.dp
val dp_124 = 124.dp
val dp_140 = 140.dp
val dp_150 = 150.dp
val dp_153 = 153.dp
val dp_158 = 158.dp
val dp_164 = 164.dp
val dp_174 = 174.dp
val dp_175 = 175.dp
val dp_183 = 183.dp
val dp_192 = 192.dp
val dp_195 = 195.dp
val dp_200 = 200.dp
val dp_208 = 208.dp
val dp_215 = 215.dp
val dp_217 = 217.dp
val dp_225 = 225.dp
val dp_226 = 226.dp
val dp_300 = 300.dp
val dp_375 = 375.dp
/**
 * This is the one name that does not state its value, so its 340dp value must be read here.
 */
val pedometerMaxDimen = 340.dp
/**
 * Only these Float values can be const, because Kotlin const needs a primitive or String. Dp and
 * sp are wrapper types, so they are plain vals that get initialised at run time.
 */
const val float_0_9 = 0.9f
const val float_1 = 1f
const val float_8 = 8f
const val float_10 = 10f
const val float_4 = 4f
const val float_0_5 = 0.5f
/**
 * sp follows the user's font scale. At a scale of 1.3, sp_16 is drawn as 20.8dp.
 */
val sp_8 = 8.sp
val sp_10 = 10.sp
val sp_11 = 11.sp
val sp_12 = 12.sp
val sp_14 = 14.sp
val sp_15 = 15.sp
val sp_16 = 16.sp
val sp_17 = 17.sp
val sp_18 = 18.sp
val sp_20 = 20.sp
val sp_22 = 22.sp
val sp_24 = 24.sp
val sp_26 = 26.sp
val sp_28 = 28.sp
val sp_30 = 30.sp
val sp_35 = 35.sp
val sp_36 = 36.sp
val sp_38 = 38.sp
val sp_42 = 42.sp
val sp_45 = 45.sp
val sp_46 = 46.sp
val sp_50 = 50.sp
val sp_53 = 53.sp
val sp_69 = 69.sp
val sp_96 = 96.sp

/**
 * em is relative to the text's own size and is usually used for letter spacing. For example,
 * 0.04.em on 20sp text gives 0.8sp.
 */
val em_0_02 = 0.02.em
val em_0_04 = 0.04.em
