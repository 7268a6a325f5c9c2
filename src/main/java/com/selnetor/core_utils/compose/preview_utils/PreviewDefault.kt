/*
 * Declares a marker annotation with no parameters and default targets and retention.
 */
package com.selnetor.core_utils.compose.preview_utils

annotation class PreviewDefault
