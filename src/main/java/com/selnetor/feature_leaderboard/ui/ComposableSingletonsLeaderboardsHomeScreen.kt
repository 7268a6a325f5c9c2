@file:Suppress("FunctionNaming", "ObjectPropertyNaming", "TopLevelPropertyNaming")

package com.selnetor.feature_leaderboard.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selnetor.feature_leaderboard.R

// Info icon shown on the leaderboards home screen.
internal val InfoIcon: @Composable () -> Unit = {
                Image(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                )
            }
