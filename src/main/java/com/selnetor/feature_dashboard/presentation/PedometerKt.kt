/*
 * Draws the dashboard step gauge: a white, shadowed circle holding two arc scales, scale ticks
 * with value labels, an optional reward icon on an achieved milestone, and step and coin readouts
 * in the middle. Pedometer collects steps, coins and gauge state from PedometerViewModel and runs
 * a one-second animation from 0 to 1 that scales every progress arc and milestone marker as it
 * plays. The tick geometry comes from the view model: while the state is not marked set, the inner
 * canvas asks it to compute ticks from its own center and half its measured width, and every draw
 * reads them back from pedometerState. drawTick paints one tick and its label, and
 * getImageCenterOffset turns a tick index into the top-left pixel corner for the reward icon.
 */
package com.selnetor.feature_dashboard.presentation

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.unit.toSize
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.selnetor.core_utils.compose.other.drawColoredShadow
import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.theme.BG3
import com.selnetor.core_utils.compose.theme.OrangeStepsIconBackgroundContrasted
import com.selnetor.core_utils.compose.theme.Text3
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
import com.selnetor.feature_dashboard.R
import com.selnetor.feature_dashboard.data.Tick
import com.selnetor.feature_dashboard.domain.PedometerState
import com.selnetor.feature_dashboard.domain.PedometerViewModel
import com.selnetor.feature_dashboard.utils.bottomScaleStroke
import com.selnetor.feature_dashboard.utils.gradientBrush
import com.selnetor.feature_dashboard.utils.scaleStroke
import kotlin.math.roundToInt

/**
 * achievedRewardToClaimIndex is an index into pedometerState.ticks. When it is null, no reward
 * icon is drawn.
 */
@Composable
fun Pedometer(
    viewModel: PedometerViewModel,
    achievedRewardToClaimIndex: Int?
) {
    // Each collected state recomposes the gauge when its flow emits, so new progress or ticks are
    // redrawn without extra wiring.
    val stepsState by viewModel.stepsState.collectAsState()
    val coinsState by viewModel.coinsState.collectAsState()
    val pedometerState by viewModel.pedometerState.collectAsState()

    // The Animatable is remembered, so the LaunchedEffect key stays stable and the 0→1 sweep runs
    // once per entry into the composition, not on every recomposition. At 500 ms the value is 0.5,
    // so a progressScale of 108° is drawn as 54°.
    val percentage = remember { Animatable(0f) }
    LaunchedEffect(percentage) {
        percentage.animateTo(
            1f, animationSpec = tween(
                durationMillis = 1000,
                easing = LinearEasing
            )
        )
    }


    // aspectRatio(1F) after fillMaxWidth makes the area square, so the circle and arcs below are
    // round rather than oval.
    Column(
        modifier = Modifier
            .padding(start = dp_52, end = dp_52)
            .fillMaxWidth()
            .aspectRatio(1F),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val context = LocalContext.current
        // If the cursor drawable cannot be loaded, the claim-reward image resource is used, so
        // image is never null when drawn.
        val image: ImageBitmap = AppCompatResources
            .getDrawable(context, R.drawable.ic_milestone_achieved_cursor)
            ?.toBitmap()
            ?.asImageBitmap()
            ?: ImageBitmap.imageResource(R.drawable.ic_claim_reward)

        // The shadow is not clipped and only a white circle is drawn behind the content. The box
        // keeps its rectangular bounds, but what shows is a round, shadowed face capped at
        // pedometerMaxDimen.
        Box(
            modifier = Modifier
                .heightIn(min = dp_0, max = pedometerMaxDimen)
                .widthIn(min = dp_0, max = pedometerMaxDimen)
                .shadow(
                    dp_10,
                    CircleShape,
                    clip = false,
                    ambientColor = Color.Gray,
                    spotColor = Color.Gray
                )
                .drawBehind {
                    drawCircle(
                        color = Color.White
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {

            // Holds the inner canvas size reported by onGloballyPositioned. It stays Size.Zero
            // until the first layout reports back.
            var viewSize: Size by remember {
                mutableStateOf(Size.Zero)
            }

            val context = LocalContext.current
            // getFont may return null, which is why drawTick accepts a nullable Typeface.
            val typeface = ResourcesCompat.getFont(context, R.font.poppins_semi_bold)

            Canvas(
                modifier = Modifier
                    .padding(dp_24)
                    .fillMaxSize()
            ) {
                // Start 162° with sweep 216° ends at 378° (18°). In Compose angles, 0° is 3
                // o'clock and angles run clockwise, so the arc is centered on 270° at the top and
                // leaves a 144° gap at the bottom.
                drawArc(
                    startAngle = 162f,
                    sweepAngle = 216f,
                    useCenter = false,
                    color = BG3,
                    style = bottomScaleStroke
                )
                // The progress arc shares the start angle, so progressScale is read as degrees out
                // of the 216° track, scaled by the animation.
                drawArc(
                    startAngle = 162f,
                    sweepAngle = pedometerState.progressScale * percentage.value,
                    useCenter = false,
                    brush = gradientBrush,
                    style = bottomScaleStroke
                )
            }

            // The smaller padding (16dp against 24dp) makes this canvas larger than the one above,
            // so its scale sits outside the first scale. onGloballyPositioned comes after padding,
            // so viewSize is the padded drawing area.
            Canvas(modifier = Modifier
                .padding(dp_16)
                .fillMaxSize()
                .onGloballyPositioned { layoutCoordinates ->
                    viewSize = layoutCoordinates.size.toSize()
                }
            ) {
                // calculate the scale ticks while they are not set yet
                if (!pedometerState.isSet)
                    // The radius is half the measured width, which matches the radius drawArc uses
                    // when it fills this square canvas, so ticks land on the scale.
                    viewModel.calculateScaleTicks(center, viewSize.width / 2f)

                // background scale
                drawArc(
                    startAngle = 162f,
                    sweepAngle = 216f,
                    useCenter = false,
                    color = BG3,
                    style = scaleStroke
                )

                // progress scale
                drawArc(
                    startAngle = 162f,
                    sweepAngle = pedometerState.progressScale * percentage.value,
                    useCenter = false,
                    brush = gradientBrush,
                    style = scaleStroke
                )

                // Each tick gets the current animation value, so milestone markers grow in step
                // with the progress arc.
                pedometerState.ticks.forEach {
                    drawTick(it, percentage.value, typeface)
                }

                // Both a positive achievedMilestone and a non-null claim index are needed. The
                // icon is then placed on the tick at the claim index, not on the achievedMilestone
                // tick.
                if (pedometerState.achievedMilestone > 0 && achievedRewardToClaimIndex != null) {
                    // draw bubble near milestone icon
                    val imageTopLeftOffset = getImageCenterOffset(
                        pedometerState,
                        achievedRewardToClaimIndex,
                        size = dp_36.roundToPx()
                    )
                    if (imageTopLeftOffset != null) {
                        // The icon is 36dp square in pixels. At density 2 that is 72×72 px, and
                        // the offset above already moved its corner 36 px up and left of the tick
                        // start.
                        val size = IntSize(
                            width = dp_36.roundToPx(),
                            height = dp_36.roundToPx()
                        )
                        // The colored glow is 10% larger than the icon in each direction and
                        // receives the icon's top-left corner converted back to dp, so it sits
                        // under the image drawn next.
                        this.drawColoredShadow(
                            OrangeStepsIconBackgroundContrasted,
                            0.55f,
                            size.width * 1.1f,
                            1.1f * size.height,
                            dp_15,
                            dp_20,
                            imageTopLeftOffset.y.toDp(),
                            imageTopLeftOffset.x.toDp(),
                        )
                        drawImage(
                            image = image,
                            dstSize = size,
                            dstOffset = imageTopLeftOffset
                        )

                    }
                }
            }

            // The text layer fills the same box as the canvases, so its constraints center the
            // readouts inside the gauge face.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                val (steps, stepsText, coins) = createRefs()

                // While loading, the spinner's bottom links to the top of the caption, placing it
                // just above "steps". The loaded amount links its bottom to the caption's bottom
                // instead.
                if (stepsState.isLoading) {
                    Box(
                        modifier = Modifier.constrainAs(steps) {
                            centerHorizontallyTo(parent)
                            bottom.linkTo(stepsText.top)
                        }
                    ) {
                        Spinner(
                            modifier = Modifier.size(dp_40)
                        )
                    }
                } else {
                    StepsAmount(
                        modifier = Modifier.constrainAs(steps) {
                            centerHorizontallyTo(parent)
                            bottom.linkTo(stepsText.bottom)
                        },
                        stepsToday = stepsState.stepsToday
                    )
                }

                // Linking both top and bottom to the parent centers the caption vertically, and
                // the steps view is anchored to it.
                StepsText(
                    modifier = Modifier.constrainAs(stepsText) {
                        centerHorizontallyTo(parent)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                )

                Coins(
                    modifier = Modifier.constrainAs(coins) {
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
 * value is the animation fraction from 0 to 1 and only scales the milestone marker. The line and
 * label are always drawn at full size.
 */
fun DrawScope.drawTick(tick: Tick, value: Float, typeface: Typeface?) {

    val paint = Paint().asFrameworkPaint()
    paint.isAntiAlias = true
    paint.textSize = sp_12.toPx()
    paint.typeface = typeface
    paint.color = Text3.toArgb()
    // tick.alignment sets where the text sits relative to valueOffset.x, and valueOffset.y is used
    // as the text baseline by the native drawText.
    paint.textAlign = tick.alignment

    // ticks with a milestone use their own color instead of BG3
    drawLine(
        color = if (tick.isWithMilestone) tick.tickColor else BG3,
        start = tick.start,
        end = tick.end,
        strokeWidth = 8f,
        cap = StrokeCap.Round
    )

    // Milestone ticks get a marker at their start point. A non-bottom tick gets a dot whose radius
    // grows to 5dp.
    if (tick.isWithMilestone) {
        if (!tick.isBottomTick) {
            drawCircle(
                color = tick.tickColor,
                radius = dp_5.toPx() * value,
                center = tick.start
            )
        } else {
            // The bottom tick reuses the gauge's 162°/216° arc shape in a 10dp square centered on
            // tick.start, so its marker mirrors the gauge opening. The sweep grows from 0 to 216°
            // with the animation.
            drawArc(
                startAngle = 162f,
                sweepAngle = 216f * value,
                useCenter = false,
                color = tick.tickColor,
                topLeft = Offset(tick.start.x - dp_5.toPx(), tick.start.y - dp_5.toPx()),
                size = Size(dp_10.toPx(), dp_10.toPx()),
            )
        }
    }

    // draw tick value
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
 * Returns the top-left corner that centers a square of size pixels on the tick's start point. The
 * index must be a valid position in ticks.
 */
private fun getImageCenterOffset(
    pedometerState: PedometerState,
    achievedMilestone: Int = pedometerState.achievedMilestone,
    size: Int,
): IntOffset? {
    // -1 yields null, and the caller then skips the shadow and the image.
    if (achievedMilestone == -1)
        return null

    val tick = pedometerState.ticks[achievedMilestone]
    // size / 2 is integer division, so a 73 px icon shifts by 36 px. For example, start (100.4,
    // 50.0) with size 72 gives (64, 14) after rounding.
    return IntOffset(
        x = (tick.start.x - size / 2).roundToInt(),
        y = (tick.start.y - size / 2).roundToInt()
    )
}
