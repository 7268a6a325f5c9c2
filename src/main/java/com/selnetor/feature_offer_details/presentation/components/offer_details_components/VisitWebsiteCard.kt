/*
 * Builds a rounded grey card that stacks, centred, an optional round logo, an optional markdown
 * description and an optional outlined button that opens a website. Each block is drawn only when
 * its input passes the helper's not-null-or-empty check. The button adds a scheme if the link
 * lacks one, hands the link to the platform URI handler, and then reports a website-visit
 * analytics event when the hosting activity supplies a reporter.
 */
package com.selnetor.feature_offer_details.presentation.components.offer_details_components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReportProvider
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.MarkdownTextNormal
import com.selnetor.core_utils.compose.theme.lightGrey
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_2
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_56
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.utils.findActivity
import com.selnetor.core_utils.utils.isNotNullStringOrEmpty
import com.selnetor.feature_offer_details.R

@Composable
internal fun VisitWebsiteCard(
  logoUrl: String?,
  longDescription: String,
  url: String?
) {
  val uri = LocalUriHandler.current
  val urlPattern = Regex("^https?://")
  val context = LocalContext.current
  // Analytics is optional: if the found activity does not implement the provider, the safe cast
  // yields null, no event is sent, and the link still opens.
  val activity = context.findActivity() as? AnalyticsEventsReportProvider
  val eventsReporter = activity?.eventsReporter

  Card(
    modifier =
    Modifier
      .fillMaxWidth()
      .padding(top = 0.dp, start = dp_16, end = dp_16),
    shape = RoundedCornerShape(dp_8),
    backgroundColor = lightGrey
  ) {
    Column(
      modifier =
      Modifier
        .fillMaxWidth()
        .padding(
          horizontal = dp_16,
        ),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {

      // This top gap is always drawn, while the logo and the description each add a trailing gap
      // only when they are shown, so the spacing stays even whichever blocks appear.
      Spacer(modifier = Modifier.height(dp_24))

      // logoUrl is nullable; when the check rejects it, both the logo and its trailing spacer are
      // skipped.
      if (logoUrl.isNotNullStringOrEmpty()) {

        val context = LocalContext.current
        val painter =
          rememberImagePainter(
            ImageRequest.Builder(context).data(data = logoUrl).build(),
            imageLoader = LocalImageLoader.current
          )

        // The logo is cropped to fill a fixed square and clipped to a circle.
        Image(
          painter = painter,
          contentDescription = null,
          contentScale = ContentScale.Crop,
          modifier = Modifier
            .size(dp_56)
            .clip(CircleShape),
        )

        Spacer(modifier = Modifier.height(dp_24))
      }

      if (longDescription.isNotNullStringOrEmpty()) {
        MarkdownTextNormal(
          text = longDescription,
        )

        Spacer(modifier = Modifier.height(dp_24))
      }
      // The button exists only for a non-null url that also passes the emptiness check; otherwise
      // the card ends without bottom padding from the button.
      url?.let {
        if(it.isNotNullStringOrEmpty()){
          // The scheme check runs inside the click handler, on each click, and the event is sent
          // only after openUri returns.
          OutlinedButton(
            onClick = {
              val temp = if (urlPattern.containsMatchIn(it)) it else "http://$it"
              uri.openUri(temp)
              eventsReporter?.sendEvent_offer_screen_view_website_visit()
            },
            modifier = Modifier
              .fillMaxWidth()
              .padding(bottom = dp_24),
            border = BorderStroke(dp_2, purpleLight),
            shape = RoundedCornerShape(dp_8),
            colors = ButtonDefaults.outlinedButtonColors(
              backgroundColor = Color.Transparent
            )
          ) {
            Text(stringResource(id = R.string.visit_site_title))
          }
        }

      }
    }
  }
}

@Composable
@PreviewDefault
fun VisitWebsiteCardPreview() {

  // The preview passes an empty logo and description and the literal text "null" as the url, so it
  // exercises the button branch.
  VisitWebsiteCard(
    logoUrl = "",
    longDescription = "",
    url = "null"
  )

}
