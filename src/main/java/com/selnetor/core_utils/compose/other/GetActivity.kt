package com.selnetor.core_utils.compose.other

import android.app.Activity
import androidx.compose.runtime.Composable

/**
 * Same as activity; kept in its own file, since in one file both would compile to getActivity.
 */
@Composable
fun getActivity(): Activity? = activity
