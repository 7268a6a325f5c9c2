/*
 * Renders a purple rounded reward card for a step goal. On the left are a title, a subtitle, a
 * thin progress bar with a steps caption under it, and a 40dp slot beside the bar. That slot shows
 * a spinner while loading, otherwise a round brand logo from a URL. On the right is a reward image
 * with a coin badge. The public composable only passes its arguments down to the private pieces.
 * DesignTwoAndHalfKRewardItemHelper.state picks the reward image and the badge's vertical shift,
 * and readyForClaim decides whether the image pulses.
 */
package com.selnetor.feature_dashboard.presentation.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.other.extendIf
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.*
import com.selnetor.core_utils.compose.utils.*
import com.selnetor.core_utils.utils.DesignTwoAndHalfKRewardItem
import com.selnetor.core_utils.utils.DesignTwoAndHalfKRewardItemHelper

@Composable
fun TwoAndHalfKRewardItemView(
    modifier: Modifier = Modifier,
    progress: Float,
    title: String,
    subtitle: String,
    stepsProgress: String,
    brandImageUrl: String?,
    reward: Int,
    onClicked: () -> Unit,
    isLoading: Boolean = false,
    readyForClaim: Boolean = false,
) {
    // The clickable modifier is handed to extendIf under the condition !isLoading. Padding comes
    // last in the chain, so the dp_16 inset sits inside the coloured, clipped area.
    Box(
        modifier = modifier
            .extendIf(!isLoading) {
                clickable { onClicked() }
            }
            .background(
                color = purpleLight,
                shape = RoundedCornerShape(dp_8)
            )
            .clip(RoundedCornerShape(dp_8))
            .padding(dp_16),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column whatever width is left after AnimatedImage on the
            // right has been measured.
            Column(Modifier.weight(1f)) {
                Title(text = title)
                Subtitle(text = subtitle)
                Spacer(Modifier.height(dp_12))
                // The bar, caption and logo slot share 70% of the column's width. For example, a
                // 200dp column leaves 140dp for them.
                ConstraintLayout(
                    modifier = Modifier.fillMaxWidth(0.7f)
                ) {
                    val (progressRef, stepsRef, rewardRef) = createRefs()

                    // The bar gets no constraints of its own and serves as the anchor for the
                    // caption and the logo slot.
                    ProgressBar(
                        modifier = Modifier.constrainAs(progressRef) {},
                        progress = progress
                    )

                    StepsProgress(
                        modifier = Modifier
                            .padding(top = dp_4)
                            .constrainAs(stepsRef) {
                                top.linkTo(progressRef.bottom)
                                start.linkTo(progressRef.start)
                            },
                        text = stepsProgress
                    )

                    Box(
                        modifier = Modifier
                            .padding(start = dp_8)
                            .size(dp_40)
                            .constrainAs(rewardRef) {
                                // The slot starts where the bar ends and is centred on the
                                // 6dp-tall bar, so the 40dp box reaches well above and below it.
                                start.linkTo(progressRef.end)
                                centerVerticallyTo(progressRef)
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The spinner takes priority over the logo. With no else branch, a
                        // non-loading card with a null URL leaves the box empty, but it keeps its
                        // 40dp size.
                        when {
                            isLoading -> Spinner(modifier = Modifier.fillMaxSize())
                            brandImageUrl != null -> BrandImage(
                                modifier = Modifier.fillMaxSize(),
                                imageUrl = brandImageUrl
                            )
                        }
                    }
                }
            }

            AnimatedImage(
                reward = reward,
                readyForClaim = readyForClaim
            )
        }
    }
}

@Composable
private fun Title(
    text: String,
) {
    Text(
        text = text,
        style = typography.title1.excludeFontPadding().copy(
            color = white,
            fontWeight = FontWeight.SemiBold
        )
    )
}

@Composable
private fun Subtitle(
    text: String
) {
    Text(
        text = text,
        color = white,
        style = typography.title3.excludeFontPadding()
    )
}

@Composable
private fun BoxScope.RewardCoins(
    reward: Int,
) {
    // The when has no else branch, so each DesignTwoAndHalfKRewardItem case checked here needs its
    // own branch. The y offset moves the badge down when drawn without changing the layout size it
    // takes.
    val offset = when (DesignTwoAndHalfKRewardItemHelper.state) {
        is DesignTwoAndHalfKRewardItem.DefaultDesign -> {
            dp_0
        }
        is DesignTwoAndHalfKRewardItem.UkraineDesign -> {
            dp_10
        }
    }
    Row(
        modifier = Modifier
            .offset(y = offset)
            .align(Alignment.BottomCenter)
            .background(color = purple, shape = RoundedCornerShape(dp_4))
            .padding(horizontal = dp_10, vertical = dp_4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_coin),
            contentDescription = null,
            modifier = Modifier.size(dp_10)
        )
        Spacer(modifier = Modifier.width(dp_2))
        // The badge text is the reward with a plus sign in front; for example, reward 100 shows
        // "+100".
        Text(
            text = "+$reward",
            color = white,
            style = typography.caption1.excludeFontPadding()
        )
    }
}

@Composable
private fun AnimatedImage(
    reward: Int,
    readyForClaim: Boolean
) {
    // The transition always runs; its value only reaches the layout when readyForClaim is true.
    // Each leg takes 1000 ms and the Reverse mode goes back and forth, so one full pulse (0.9 to 1
    // and back) lasts two seconds.
    val infiniteTransition = rememberInfiniteTransition()
    val scale by infiniteTransition.animateFloat(
        initialValue = 0.9f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse
        )
    )
    // The box is 96dp tall against the 90dp image, and the coin badge is aligned to its bottom
    // centre, so the badge overlaps the lower edge of the image.
    Box(
        modifier = Modifier
            .height(dp_96)
            .extendIf(readyForClaim) {
                scale(scale)
            },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(DesignTwoAndHalfKRewardItemHelper.state.image),
            contentDescription = null,
            modifier = Modifier.size(dp_90)
        )

        RewardCoins(reward)
    }
}

@Composable
private fun ProgressBar(modifier: Modifier, progress: Float) {
    val shape = RoundedCornerShape(dp_6)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // This is the full-width track, drawn first at 40% alpha so that the fill drawn next sits
        // on top of it.
        Box(
            Modifier
                .fillMaxWidth()
                .height(dp_6)
                .background(bgColor3.copy(alpha = 0.4f), shape)
        )

        // The fill width is the incoming max width times progress. For example, 0.6 on a 140dp
        // track gives 84dp. Both boxes use the same dp_6 rounded shape, so the fill's end is
        // rounded as well.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .height(dp_6)
                .background(progressBarColor, shape)
        )
    }
}

@Composable
private fun StepsProgress(modifier: Modifier, text: String) {
    // The explicit color and fontStyle arguments take precedence over any values in the style. The
    // style shrinks the title3 type to sp_10 with an sp_15 line height.
    Text(
        text = text,
        modifier = modifier,
        color = grey,
        fontStyle = FontStyle.Italic,
        style = typography.title3
            .excludeFontPadding()
            .copy(
                fontSize = sp_10,
                lineHeight = sp_15,
                letterSpacing = em_0_04,
            )
    )
}

@Composable
private fun BrandImage(modifier: Modifier, imageUrl: String) {
    // Crop fills the whole 40dp square before the circle clip, so logos that are not square lose
    // their edges instead of being letterboxed.
    Image(
        modifier = modifier.clip(CircleShape),
        painter = rememberAsyncImagePainter(imageUrl),
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
}

@PreviewDefault
@Composable
fun AdditionalRewardItemView_Preview() {
    // isLoading and readyForClaim keep their false defaults, and the brand URL is null. The
    // preview therefore shows a still image, no spinner, and an empty logo slot.
    TwoAndHalfKRewardItemView(
        modifier = Modifier,
        progress = 0.6f,
        title = "2.5k step bonus",
        subtitle = "Together with Example Brand",
        stepsProgress = "1827 steps of 2500",
        brandImageUrl = null,
        reward = 100,
        onClicked = {}
    )
}
