package com.selnetor.core_utils.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.selnetor.core_utils.utils.RefreshKey
import kotlinx.coroutines.CoroutineScope

@Composable
fun RefreshLaunchedEffect(
    refreshKey: RefreshKey,
    block: suspend CoroutineScope.() -> Unit,
){
    // Runs the effect only while a key is present, then calls dropKey once the block has finished.
    LaunchedEffect(key1 = refreshKey.key){
        if(refreshKey.key != null){
            block()
            refreshKey.dropKey()
        }
    }
}
