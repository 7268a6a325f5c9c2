/*
 * Draws a circular step dial: grey arc tracks with a gradient progress arc on top, labelled tick
 * marks, an optional reward icon on one tick, and the step count and coins in the middle.
 * Pedometer collects three state flows from the view model and runs a one-second animation from 0
 * to 1. That animation value scales every progress sweep and every milestone marker, so the dial
 * fills in from empty. On a draw where the state is not yet set, the inner canvas asks the view
 * model to compute ticks from its measured size. drawTick then renders each tick, and
 * getImageCenterOffset places the reward image on a tick's start point.
 */
package com.selnetor.feature_dashboard.presentation.components

import android.graphics.Typeface
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.other.drawColoredShadow
import com.selnetor.core_utils.compose.theme.BG3
import com.selnetor.core_utils.compose.theme.orangeStepsIconBackgroundContrasted
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_15
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_36
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_5
import com.selnetor.core_utils.compose.utils.dp_52
import com.selnetor.core_utils.compose.utils.pedometerMaxDimen
import com.selnetor.core_utils.compose.utils.sp_12
import com.selnetor.core_utils.compose.window_info.WindowType
import com.selnetor.core_utils.compose.window_info.rememberWindowInfo
import com.selnetor.feature_dashboard.data.Tick
import com.selnetor.feature_dashboard.domain.PedometerState
import com.selnetor.feature_dashboard.domain.PedometerViewModel
import com.selnetor.feature_dashboard.utils.bottomScaleStroke
import com.selnetor.feature_dashboard.utils.gradientBrush
import com.selnetor.feature_dashboard.utils.scaleStroke
import kotlin.math.roundToInt

@Composable
fun Pedometer(
    viewModel: PedometerViewModel,
    achievedRewardToClaimIndex: Int?,
) {
    // Each collectAsState subscription recomposes the dial whenever its flow emits, so steps,
    // coins and scale geometry update independently.
    val stepsState by viewModel.stepsState.collectAsState()
    val coinsState by viewModel.coinsState.collectAsState()
    val pedometerState by viewModel.pedometerState.collectAsState()

    val screenWidthInfo = rememberWindowInfo()

    // Compact windows get 16dp of side padding; every other window type gets 52dp.
    val horizontalPadding = if (screenWidthInfo.screenWidthInfo == WindowType.Compact) dp_16 else dp_52

    // Remembered so recompositions keep the current animation value instead of restarting from 0.
    val progressState = remember { Animatable(0f) }
    // Keyed on the remembered Animatable, so the effect starts when the dial enters composition
    // rather than on every recomposition, and runs linearly to 1 over 1000 ms.
    LaunchedEffect(progressState) {
        progressState.animateTo(1f, animationSpec = tween(durationMillis = 1_000, easing = LinearEasing))
    }

    // aspectRatio(1f) makes the column square from the available width, and the Box below is
    // capped at pedometerMaxDimen on both axes.
    Column(
        modifier = Modifier
            .padding(horizontal = horizontalPadding, vertical = 0.dp)
            .fillMaxWidth()
            .aspectRatio(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val context = LocalContext.current
        // AppCompatResources returns a Drawable, which is rasterised with toBitmap; if that chain
        // yields null, imageResource loads the same id instead.
        val claimRewardImage: ImageBitmap = AppCompatResources.getDrawable(context, R.drawable.ic_claim_reward)?.toBitmap()?.asImageBitmap()
            ?: (ImageBitmap.imageResource(id = R.drawable.ic_claim_reward))

        // The shadow is not clipped and the white circle is painted behind the content, giving a
        // raised round face under both canvases.
        Box(
            modifier = Modifier
                .heightIn(min = dp_0, max = pedometerMaxDimen)
                .widthIn(min = dp_0, max = pedometerMaxDimen)
                .shadow(
                    elevation = dp_10,
                    shape = CircleShape,
                    ambientColor = Color.Gray,
                    spotColor = Color.Gray,
                    clip = false,
                )
                .drawBehind { drawCircle(color = Color.White) }
                .align(Alignment.CenterHorizontally)
        ) {
            // Pixel size of the interactive canvas, written by onGloballyPositioned; it holds
            // Size.Zero until the first layout callback.
            var viewSize by remember { mutableStateOf(Size.Zero) }

            // Non-interactive progress
            val typeface = ResourcesCompat.getFont(LocalContext.current, R.font.poppins_semi_bold)
            // Both canvases use start 162° and sweep 216°, which ends at 378°, i.e. 18°. Compose
            // measures angles clockwise from 3 o'clock, so the 144° gap is centred on 90°, the
            // bottom. The progress sweep is progressScale times the animation value, used directly
            // as degrees: at scale 108 and value 0.5 it draws 54°. This canvas is padded 24dp
            // against 16dp for the interactive one, so its arc sits inside the other.
            Canvas(
                modifier = Modifier
                    .padding(dp_24)
                    .fillMaxSize(),
                onDraw = {
                    drawArc(
                        color = BG3,
                        startAngle = 162f,
                        sweepAngle = 216f,
                        useCenter = false,
                        style = bottomScaleStroke
                    )
                    drawArc(
                        brush = gradientBrush,
                        startAngle = 162f,
                        sweepAngle = pedometerState.progressScale * progressState.value,
                        useCenter = false,
                        style = bottomScaleStroke
                    )
                })

            // Interactive progress
            Canvas(
                modifier = Modifier
                    .padding(dp_16)
                    .fillMaxSize()
                    .onGloballyPositioned { coordinates -> viewSize = coordinates.size.toSize() },
                onDraw = {
                    // Need to be calculated only once
                    if (!pedometerState.isSet) {
                        // The radius passed here is half the measured canvas width. The isSet
                        // check keeps this to a single run once the ticks exist.
                        viewModel.calculateScaleTicks(center, viewSize.width / 2)
                    }

                    drawArc(
                        color = BG3,
                        startAngle = 162f,
                        sweepAngle = 216f,
                        useCenter = false,
                        style = scaleStroke
                    )
                    drawArc(
                        brush = gradientBrush,
                        startAngle = 162f,
                        sweepAngle = pedometerState.progressScale * progressState.value,
                        useCenter = false,
                        style = scaleStroke
                    )

                    pedometerState.ticks.forEach { tick -> drawTick(tick, progressState.value, typeface) }

                    if (pedometerState.achievedMilestone > 0 && achievedRewardToClaimIndex != null) {
                        // The icon is 36dp square in pixels; at density 2 that is 72×72.
                        val imageSize = IntSize(dp_36.roundToPx(), dp_36.roundToPx())
                        // The index passed here is achievedRewardToClaimIndex, which replaces the
                        // default of pedometerState.achievedMilestone.
                        val imageCenterOffset = getImageCenterOffset(
                            pedometerState, achievedRewardToClaimIndex, imageSize.width
                        )

                        // A null offset means the index was -1, so neither the shadow nor the icon
                        // is drawn.
                        if (imageCenterOffset != null) {
                            // The coloured shadow is 1.1 times the icon size, and the icon's pixel
                            // offset is converted to dp to position it.
                            drawColoredShadow(
                                orangeStepsIconBackgroundContrasted,
                                0.55f,
                                imageSize.width * 1.1f,
                                1.1f * imageSize.height,
                                dp_15,
                                dp_20,
                                imageCenterOffset.y.toDp(),
                                imageCenterOffset.x.toDp()
                            )
                            // dstOffset is the image's top-left corner; because the offset already
                            // subtracts half the size, the icon ends up centred on the tick.
                            drawImage(
                                image = claimRewardImage,
                                dstOffset = imageCenterOffset,
                                dstSize = imageSize
                            )
                        }
                    }
                })

            // The ConstraintLayout fills the same Box as the canvases, so the text is laid over
            // the dial.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                val (
                    stepsRef,
                    stepsTextRef,
                    coinsRef
                ) = createRefs()

                // While loading, a 40dp spinner sits directly above the steps label, because its
                // bottom is linked to the label's top.
                if (stepsState.isLoading) {
                    Box(
                        modifier = Modifier.constrainAs(stepsRef) {
                            centerHorizontallyTo(parent)
                            bottom.linkTo(stepsTextRef.top)
                        }
                    ) {
                        Spinner(modifier = Modifier.size(size = dp_40))
                    }
                } else {
                    // Once loaded, the amount's bottom is aligned to the label's bottom rather
                    // than its top, so these two constraints place it differently from the
                    // spinner.
                    StepsAmount(
                        modifier = Modifier.constrainAs(stepsRef) {
                            centerHorizontallyTo(parent)
                            bottom.linkTo(stepsTextRef.bottom)
                        },
                        stepsAmount = stepsState.stepsToday
                    )
                }

                // With top and bottom both linked to the parent, the label is centred vertically
                // and anchors the other two elements.
                StepsText(
                    modifier = Modifier.constrainAs(stepsTextRef) {
                        centerHorizontallyTo(parent)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                )

                // Coins are pinned to the bottom edge, inside the gap left by the open arc.
                Coins(
                    modifier = Modifier.constrainAs(coinsRef) {
                        centerHorizontallyTo(parent)
                        bottom.linkTo(parent.bottom)
                    },
                    coinsState = coinsState,
                )
            }
        }
    }
}

/**
 * Renders one tick in this order: a rounded 8px line, then a milestone marker if the tick has one,
 * then its label. The value parameter is the 0..1 animation progress, so milestone markers grow in
 * with the arcs.
 */
fun DrawScope.drawTick(tick: Tick, value: Float, typeface: Typeface?) {
    // A fresh framework Paint is built on each call; the text is 12sp in pixels, in the given
    // typeface (which may be null), with tick.alignment as its alignment.
    val paint = Paint().asFrameworkPaint().apply {
        isAntiAlias = true
        textSize = sp_12.toPx()
        this.typeface = typeface
        color = text3.toArgb()
        textAlign = tick.alignment
    }
    // Milestone ticks take their own tickColor; all others use the track colour BG3.
    drawLine(
        color = if (tick.isWithMilestone) tick.tickColor else BG3,
        start = tick.start,
        end = tick.end,
        strokeWidth = 8f,
        cap = StrokeCap.Round
    )
    if (tick.isWithMilestone) {
        // A non-bottom milestone gets a dot on its start point whose radius grows to 5dp as value
        // reaches 1.
        if (!tick.isBottomTick) {
            drawCircle(
                color = tick.tickColor,
                radius = dp_5.toPx() * value,
                center = tick.start
            )
        } else {
            // A bottom milestone gets an arc instead, in a 10dp box centred on tick.start, using
            // the dial's 162° start and a sweep of value × 216°.
            drawArc(
                color = tick.tickColor,
                startAngle = 162f,
                sweepAngle = value * 216f,
                useCenter = false,
                topLeft = Offset(tick.start.x - dp_5.toPx(), tick.start.y - dp_5.toPx()),
                size = Size(dp_10.toPx(), dp_10.toPx())
            )
        }
    }
    // The label is drawn through the native canvas with the framework Paint. valueOffset gives the
    // text baseline, and x is read according to the paint's textAlign.
    drawIntoCanvas { canvas ->
        canvas.nativeCanvas.drawText(
            tick.value,
            tick.valueOffset.x,
            tick.valueOffset.y,
            paint
        )
    }
}

/**
 * Returns the top-left pixel offset that centres a square image of the given size on a tick's
 * start point, or null for index -1. Any other index must be valid for ticks, since it is looked
 * up directly. Note that imageSize / 2 is integer division. Worked example: with size 72 and a
 * start at (100.4, 50.6), the result is (64.4, 14.6), which rounds to (64, 15).
 */
private fun getImageCenterOffset(
    pedometerState: PedometerState,
    achievedMilestone: Int = pedometerState.achievedMilestone,
    imageSize: Int,
): IntOffset? {
    return if (achievedMilestone == -1) null
    else {
        val tick = pedometerState.ticks[achievedMilestone]
        IntOffset(
            (tick.start.x - imageSize / 2).roundToInt(),
            (tick.start.y - imageSize / 2).roundToInt()
        )
    }
}
