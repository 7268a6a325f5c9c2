/*
 * Draws one reward tile: a fixed-size card holding the reward icon (or a spinner while loading)
 * and a coin amount, an optional count badge, and the reward's name underneath. RewardItem picks a
 * badged or plain container, and both hand off to RewardItemContent, which reads rewardState to
 * choose the shadow depth, the press ripple, the icon and any overlay. RewardItem creates one
 * MutableInteractionSource and passes it to both the column's clickable and the card's indication,
 * so a press anywhere on the tile shows feedback only on the card. RewardClaimed and
 * RewardItemOverlay are stacked over the card within its BoxScope.
 */
package com.selnetor.feature_rewards.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize

import coil.compose.rememberAsyncImagePainter

import com.selnetor.core_apollo.data.reward.RewardKind
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.other.drawDefaultColoredShadowForIcons
import com.selnetor.core_utils.compose.other.extendIfNotNull
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.purple
import com.selnetor.core_utils.compose.theme.rewardDisabled
import com.selnetor.core_utils.compose.theme.rewardItemCardShadow
import com.selnetor.core_utils.compose.theme.title1PurpleBold
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.theme.white
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_1
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_2
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_6
import com.selnetor.core_utils.compose.utils.dp_61
import com.selnetor.core_utils.compose.utils.dp_70
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_10
import com.selnetor.core_utils.compose.utils.sp_15
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.utils.toDp
import com.selnetor.feature_rewards.data.RewardIcon
import com.selnetor.feature_rewards.data.RewardType.IconRewardType
import com.selnetor.feature_rewards.domain.RewardState

/**
 * Badge text used once the count goes past 9.
 */
private const val NINE_PLUS_BADGE = "9+"
/**
 * Used for the card's shadow, clip and shape and for the overlay's clip, so all of their corners
 * line up.
 */
private val rewardItemShape = RoundedCornerShape(dp_16)

/**
 * The column width is a quarter of parentSize.width in pixels, converted to dp; for example, 1080
 * gives 270 px. scale resizes only the card container, not the name label. With the default
 * IntSize.Zero the width is zero.
 */
@Composable
internal fun RewardItem(
    rewardType: IconRewardType,
    scale: Float = 1.0f,
    parentSize: IntSize = IntSize.Zero,
    badgeCount: Int = 0,
    onRewardClicked: (IconRewardType) -> Unit,
) {

    // Remembered so the same source lives across recompositions; the clickable sends presses into
    // it and the card's indication reads them back.
    val interactionSource = remember { MutableInteractionSource() }

    // The clickable has no enabled flag, so onRewardClicked fires in every state; only the ripple
    // is switched off per state. indication = null keeps the whole column from drawing its own
    // feedback.
    Column(
        modifier = Modifier
            .width((parentSize.width / 4).toDp())
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onRewardClicked(rewardType) },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // No badge appears for counts of 0 or 1; a count only shows from 2 upward.
        if (badgeCount > 1) {
            // For example, 5 becomes "5", and 12 becomes "9+".
            val count = if (badgeCount > 9) NINE_PLUS_BADGE else badgeCount.toString()
            // It gets the same align and scale as the plain Box below, so badged and unbadged
            // tiles sit in the same place.
            BadgedBox(
                badge = {
                    Badge(
                        backgroundColor = purple,
                        modifier = Modifier
                            .size(dp_24)
                            .clip(CircleShape),
                    ) {
                        Text(
                            text = count,
                            style = typography.title1PurpleBold.copy(
                                color = white,
                                fontSize = sp_10,
                                lineHeight = sp_16,
                            )
                        )
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .scale(scale),
                content = {
                    RewardItemContent(
                        rewardType = rewardType,
                        interactionSource = interactionSource,
                    )
                }
            )
        } else {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .scale(scale),
                contentAlignment = Alignment.TopStart,
            ) {
                RewardItemContent(
                    rewardType = rewardType,
                    interactionSource = interactionSource,
                )
            }

        }

        // The label sits outside the scaled container, so scale leaves it at its normal size. Only
        // Available uses blueDark; Claimed, NotAvailable and IsLoading all use rewardDisabled.
        Text(
            text = stringResource(id = rewardType.rewardName),
            modifier = Modifier
                .padding(top = dp_4)
                .align(Alignment.CenterHorizontally),
            style = typography.title3,
            textAlign = TextAlign.Center,
            color = if (rewardType.rewardState.value is RewardState.Available) blueDark else rewardDisabled,
        )
    }
}

/**
 * It is declared on BoxScope so the overlays drawn after the Card can use align and paint over it
 * in the caller's Box.
 */
@Composable
private fun BoxScope.RewardItemContent(
    rewardType: IconRewardType,
    interactionSource: MutableInteractionSource,
) {
    // Reading rewardState.value during composition makes this tile recompose whenever the state
    // changes, as it does in the preview's mutableStateOf.
    val state = rewardType.rewardState.value
    // Only Available gets a ripple; the three other states pass null, so presses show no feedback
    // even though the click still reaches the callback.
    val rippleIndication = if (state is RewardState.Claimed ||
        state is RewardState.NotAvailable


        || state is RewardState.IsLoading
    ) null else ripple()

    with(rewardType) {
        // The Card's own elevation is 0, and its shadow comes from the shadow modifier. The 1 dp
        // padding comes before the shadow, so the shadow is inset from the 61x70 dp bounds. The
        // clip comes after the indication, so the ripple stays inside the rounded corners.
        Card(
            modifier = Modifier
                .size(width = dp_61, height = dp_70)
                .padding(dp_1)
                .shadow(
                    shape = rewardItemShape,
                    elevation = when (state) {
                        is RewardState.Available -> dp_4
                        is RewardState.Claimed -> dp_4
                        is RewardState.NotAvailable -> dp_1
                        is RewardState.IsLoading -> dp_4
                    },
                    spotColor = rewardItemCardShadow,
                )
                .indication(interactionSource, rippleIndication)
                .clip(rewardItemShape),
            shape = rewardItemShape,
            elevation = dp_0,
        ) {
            // The inner 8 dp padding keeps the icon and coin row off the card edges, and the
            // column is centred vertically within it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dp_8),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    verticalArrangement =
                    Arrangement.spacedBy(dp_6, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // While loading, a 24 dp spinner takes the icon's place, and the coin row
                    // below still shows.
                    if (rewardType.rewardState.value != RewardState.IsLoading)
                        // Any RewardIcon that is neither local nor remote draws nothing, which
                        // leaves only the coin row.
                        when (rewardIcon) {
                            is RewardIcon.LocalRewardIcon -> {
                                // The icon is drawn from a drawable resource at 30 dp.
                                // rewardIconShadowColor goes to extendIfNotNull with a block that
                                // draws the coloured icon shadow.
                                Image(
                                    painter = painterResource(id = rewardIcon.resId),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(dp_30)
                                        .extendIfNotNull(rewardIconShadowColor) { color ->
                                            drawDefaultColoredShadowForIcons(color)
                                        }
                                )
                            }
                            is RewardIcon.RemoteRewardIcon -> {
                                // The URL is loaded through Coil's async painter and drawn at the
                                // same 30 dp size, with the same shadow handling as the local
                                // icon.
                                Image(
                                    painter = rememberAsyncImagePainter(
                                        model = rewardIcon.url
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(dp_30)
                                        .extendIfNotNull(rewardIconShadowColor) { color ->
                                            drawDefaultColoredShadowForIcons(color)
                                        }
                                )
                            }
                            else -> Unit
                        }
                    else
                        Spinner(
                            modifier = Modifier.size(dp_24),
                            strokeWidth = 8f,
                            padding = dp_0,
                        )

                    // The coin image is always drawn. The amount appears only when it is positive;
                    // for example, 10 shows "+10", and 0 shows the coin alone.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_coin),
                            contentDescription = null,
                            modifier = Modifier.size(dp_12)
                        )
                        if (rewardAmount > 0)
                            Text(
                                text = "+$rewardAmount",
                                style = typography.title3.copy(
                                    fontSize = sp_10,
                                    lineHeight = sp_15,
                                )
                            )
                    }
                }
            }
        }

        // These are emitted after the Card in the same BoxScope, so they paint on top of it.
        // Claimed adds the overlay plus a corner mark, NotAvailable adds the overlay only, and the
        // other two states add nothing.
        when (val state = rewardState.value) {
            is RewardState.Claimed -> {
                RewardItemOverlay()
                // It is pinned to the container's top-right corner and pulled 2 dp in from the
                // right edge.
                RewardClaimed(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = dp_2)
                )
            }
            is RewardState.NotAvailable -> RewardItemOverlay()
            is RewardState.Available -> Unit
            is RewardState.IsLoading -> Unit
        }
    }


}


/**
 * The caller's modifier sets where the claimed mark is placed; this function adds only the image.
 */
@Composable
private fun RewardClaimed(
    modifier: Modifier,
) {
    Image(
        painter = painterResource(id = R.drawable.ic_reward_claimed),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * It is clipped with rewardItemShape so its corners match the card beneath. FillBounds stretches
 * the drawable to the image's bounds without keeping its aspect ratio.
 */
@Composable
private fun RewardItemOverlay() {
    Image(
        painter = painterResource(id = R.drawable.reward_overlay),
        contentDescription = null,
        modifier = Modifier
            .clip(rewardItemShape),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * Renders a single Instagram-visit tile with an amount of 10, no badge, and a 1080 px parent
 * width.
 */
@PreviewDefault
@Composable
internal fun RewardItemPreview() {
    // The state starts as NotAvailable but is replaced before RewardItem runs.
    val state = remember {
        mutableStateOf<RewardState>(
            RewardState.NotAvailable
        )
    }

    val rewardType =
        IconRewardType.IconVideoRewardType.InstagramReward(
            10,
            RewardKind.INSTAGRAM_VISIT,
            state
        )
    // The preview therefore shows the Available look: a ripple, a 4 dp shadow, no overlay and a
    // blueDark label.
    rewardType.rewardState.value = RewardState.Available

    // badgeCount is left at its default of 0, so the plain Box branch is used.
    RewardItem(
        rewardType = rewardType,
        parentSize = IntSize(width = 1080, height = 0),
        onRewardClicked = {}
    )
}
