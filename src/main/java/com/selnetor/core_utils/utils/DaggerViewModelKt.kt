/*
 * Compose helper that returns the ViewModel of type T for the given key. It creates the instance
 * through the supplied lambda only when the ViewModelProvider has none stored, and later calls
 * reuse that stored instance.
 */
@file:JvmName("DaggerViewModelKt")

package com.selnetor.core_utils.utils

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
inline fun <reified T : ViewModel> daggerViewModel(
    key: String? = null,
    noinline viewModelInstanceCreator: () -> T?
): T =
    viewModel(
        modelClass = T::class.java,
        key = key,
        factory = object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                viewModelInstanceCreator() as VM
        }
    ) as T
