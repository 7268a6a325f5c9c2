@file:Suppress("FunctionNaming", "ObjectPropertyNaming", "TopLevelPropertyNaming")

package com.selnetor.feature_leaderboard.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selnetor.feature_leaderboard.R

// Share icon shown inside the invite button.
internal val ShareIcon: @Composable RowScope.() -> Unit = {
                Icon(
                    painter = painterResource(R.drawable.ic_share),
                    contentDescription = null,
                )
            }
