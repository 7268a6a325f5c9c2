package com.selnetor.core_utils.compose.images

import androidx.compose.runtime.Composable

/**
 * Kept in an object, so one lambda instance is shared by all callers.
 */
object `ComposableSingletons$ProfileImageKt` {
  // Renders the profile image, or the first letter of the name, for a (name, photo) pair
  internal val lambda_1: @Composable (Pair<String, String>) -> Unit = { pair ->
    ProfileImageOrLetter(
      fullName = pair.component1(),
      profileImageUrl = pair.component2()
    )
  }
}
