/*
 * Builds the settings screen's buttons as Compose composables, most of them wrapping a Material
 * TextButton with zero content padding so the inner row's padding sets the size of the tapped
 * area. The three integration rows share one layout: a label group on the left and, pushed to the
 * far side by SpaceBetween, a value or status text followed by a small arrow image. They differ
 * only in how that right-hand text is chosen. Every click action comes from the caller, and the
 * only state kept here is one remembered interaction source for the toolbar action.
 */
package com.selnetor.feature_settings.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.TextButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material.Text

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.buttons.LoadingButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1PurpleLightMedium
import com.selnetor.core_utils.compose.theme.title3PurpleLight
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_8

@PreviewDefault
@Composable
internal fun SaveButton(
    isEnabled: Boolean = true,
    isSaveLoading: Boolean = false,
    onClick: () -> Unit = { },
) {
    if (isSaveLoading) {
        LoadingButton()
    } else {
        GradientButton(
            isEnabled = isEnabled,
            text = stringResource(id = R.string.general_button_save),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onClick,
        )
    }
}

/**
 * Only isConnected == true shows the connected string, so both null and false render the
 * not-connected string.
 */
@Composable
fun IntegrationSocialsButton(
    @DrawableRes iconResId: Int,
    @StringRes nameResId: Int,
    isConnected: Boolean?,
    onClick: () -> Unit,
) {
    // Empty PaddingValues removes the TextButton's own inner padding, leaving the vertical dp_8 on
    // the row below as the only spacing.
    TextButton(
        onClick = onClick,
        contentPadding = PaddingValues(),
    ) {
        // fillMaxWidth plus SpaceBetween puts the icon and name group at the start and the status
        // and arrow group at the end. Top alignment lines up the tops of the two groups if their
        // heights differ.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dp_8),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dp_8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the icon as decorative, so screen readers rely
                // on the name text next to it.
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(dp_24)
                )

                Text(
                    text = stringResource(id = nameResId),
                    style = typography.title1,
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(dp_16),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = if (isConnected == true)
                        stringResource(R.string.settings_integration_connected)
                    else
                        stringResource(R.string.settings_integration_not_connected),
                    style = typography.title1PurpleLightMedium,
                )

                // The arrow drawable comes from this feature module's R, while the strings come
                // from core_localization's R, so the fully qualified name is needed here.
                Image(
                    painter = painterResource(id = com.selnetor.feature_settings.R.drawable.ic_arrow_rigth),
                    contentDescription = null,
                    modifier = Modifier.size(dp_16)
                )
            }
        }
    }
}

/**
 * Same layout as IntegrationSocialsButton, but the right side shows the user's email instead of a
 * fixed connected label.
 */
@Composable
fun IntegrationEmailButton(
    @DrawableRes iconResId: Int,
    @StringRes nameResId: Int,
    userEmail: String?,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        contentPadding = PaddingValues(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dp_8),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dp_8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(dp_24)
                )

                Text(
                    text = stringResource(id = nameResId),
                    style = typography.title1,
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(dp_16),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Long addresses are shortened to keep the row on one line
                val textValue = userEmail?.let { user ->
                    if (user.length > 15) {
                        "${user.take(12)}..."
                    } else {
                        user
                    }
                } ?: stringResource(id = R.string.settings_integration_not_connected)

                // textValue is the email cut to its first 12 characters plus "..." when it is
                // longer than 15 characters. For example, a 20-character email shows as 15
                // characters, while a 15-character one is shown whole. A null email falls back to
                // the not-connected string. An empty email is not null, so it shows as blank text.
                Text(
                    text = textValue,
                    style = typography.title1PurpleLightMedium,
                )

                Image(
                    painter = painterResource(id = com.selnetor.feature_settings.R.drawable.ic_arrow_rigth),
                    contentDescription = null,
                    modifier = Modifier.size(dp_16)
                )
            }
        }
    }
}

/**
 * A plain row with a title and an optional value. It uses dp_16 vertical padding and centres its
 * children, unlike the dp_8, top-aligned integration rows above.
 */
@Composable
fun IntegrationButton(
    @StringRes titleTextResId: Int,
    valueText: String? = null,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        contentPadding = PaddingValues(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dp_16),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = titleTextResId),
                style = typography.title1,
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(dp_16),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When valueText is null the Text is skipped rather than drawn empty, so spacedBy
                // adds no gap and only the arrow appears at the end.
                if (valueText != null) {
                    Text(
                        text = valueText,
                        style = typography.title1PurpleLightMedium,
                    )
                }

                Image(
                    painter = painterResource(id = com.selnetor.feature_settings.R.drawable.ic_arrow_rigth),
                    contentDescription = null,
                    modifier = Modifier.size(dp_16)
                )
            }
        }
    }
}

/**
 * Renders the row with a literal value so the value text and arrow both appear in the preview.
 */
@PreviewDefault
@Composable
fun IntegrationButtonPreview() {
    IntegrationButton(
        titleTextResId = R.string.settings_integration_change_language,
        valueText = "English",
        onClick = { },
    )
}

/**
 * The text is the whole button content with no padded row, so the tap area is only as large as the
 * text.
 */
@PreviewDefault
@Composable
internal fun LogoutButton(
    onLogOutClick: () -> Unit = { },
) {
    TextButton(
        onClick = onLogOutClick,
        contentPadding = PaddingValues(),
    ) {
        Text(
            text = stringResource(id = R.string.settings_logout),
            style = typography.title1,
        )
    }
}

/**
 * The same onClick is passed both to the TextButton and to the inner ClickableText.
 */
@Composable
internal fun RateTheAppButton(
    onClick: () -> Unit = {},
) {
    TextButton(
        onClick = onClick,
        contentPadding = PaddingValues(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dp_16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ClickableText calls its onClick with the tapped character offset, which is ignored
            // here.
            ClickableText(
                text = AnnotatedString(stringResource(id = R.string.settings_information_rate)),
                onClick = { onClick() },
                style = typography.title1,
            )
        }
    }
}

/**
 * The RowScope receiver means this can only be called inside a Row, though the body uses no
 * RowScope modifiers.
 */
@Composable
fun RowScope.ToolbarTextButton(
    textButton: String,
    onClick: () -> Unit,
) {
    // Remembering the source keeps one instance across recompositions, so clickable gets the same
    // source each time instead of a new one.
    val interactionSource = remember { MutableInteractionSource() }
    // An unbounded ripple lets the press effect spread beyond the text's bounds, because the text
    // has no button container around it.
    Text(
        text = textButton,
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                onClick = onClick
            ),
        style = typography.title3PurpleLight
    )
}

/**
 * The Row wrapper is required because ToolbarTextButton is an extension on RowScope.
 */
@PreviewDefault
@Composable
private fun ButtonsPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(dp_10),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ToolbarTextButton(
                textButton = stringResource(id = R.string.general_button_cancel),
                onClick = {},
            )
        }
    }
}
