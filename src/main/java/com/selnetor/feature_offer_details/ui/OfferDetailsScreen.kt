/*
 * Shows the details of one offer and lets the user claim it. A Koin view model is built from the
 * route's offer id and an optional preloaded offer, and its state flow drives every piece of the
 * UI. The toolbar, scrolling sections and claim button all read that one state object. UI events
 * go back into the view model. The claim button is the main control path: a debounced click checks
 * the purchase limit, the coin balance, whether the offer is a bonus and whether the email is
 * valid. It then claims the bonus, opens the claim screen or asks for email verification.
 * Lifecycle start and resume events make the view model refresh its data.
 */
package com.selnetor.feature_offer_details.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import com.selnetor.core_apollo.data.PublishedOffer
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_navigation.directions.toStrNull
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.OnLifecycleResumeEvent
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.OverlayWithSpinnerOrContent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_25
import com.selnetor.core_utils.compose.utils.dp_48
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_100
import com.selnetor.core_utils.utils.emailIsValid
import com.selnetor.core_utils.utils.freeFromNull
import com.selnetor.feature_offer_details.data.AboutOffer
import com.selnetor.feature_offer_details.data.ClaimOffer
import com.selnetor.feature_offer_details.data.ImageBanners
import com.selnetor.feature_offer_details.data.OfferDetails
import com.selnetor.feature_offer_details.data.OfferTerms
import com.selnetor.feature_offer_details.ui.components.offer_details_components.AboutOfferSection
import com.selnetor.feature_offer_details.ui.components.offer_details_components.ClaimOfferButton
import com.selnetor.feature_offer_details.ui.components.offer_details_components.ImageBanner
import com.selnetor.feature_offer_details.ui.components.offer_details_components.OfferDetailsHeader
import com.selnetor.feature_offer_details.ui.components.offer_details_components.ProgressAndUpsellSection
import com.selnetor.feature_offer_details.ui.components.offer_details_components.TermsSection
import com.selnetor.feature_offer_details.ui.components.offer_details_components.VisitWebsiteCard
import com.selnetor.feature_offer_details.viewmodel.OfferDetailScreenViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * Entry composable for the offer details route; either offerId or offerDetails may be null, and
 * the id used further down falls back from one to the other.
 */
@Composable
fun OfferDetailsScreen(
    navController: NavController,
    offerId: String?,
    offerDetails: PublishedOffer?
) {
    // Koin passes these parameters to the view model definition by position, so their order must
    // match the order in which the definition reads them.
    val viewModel: OfferDetailScreenViewModel = koinViewModel {
        parametersOf(offerId, offerDetails)
    }
    // Looked up from the global Koin context instead of injected, and remembered so the lookup
    // runs once for as long as this composable stays in the composition.
    val popUpManager = remember { GlobalContext.get().get<PopUpManager>() }

    // Each new state emitted by the view model recomposes the screen with the latest values.
    val viewState by viewModel.state.collectAsState()

    // If the previous back stack entry is the splash route, going up would land on splash, so the
    // shop is opened instead and popUpTo(0) clears the whole back stack. Any other previous entry,
    // or none, uses a normal navigateUp.
    val onBackClick: () -> Unit = rememberLambda {
        when (navController.previousBackStackEntry?.destination?.route) {
            OnboardingDirections.splash.destination -> {
                navController.navigate(ShopDirections.shop.destination) {
                    popUpTo(0)
                }
            }
            else -> navController.navigateUp()
        }
    }

    // Start fires onScreenStarted, while the wallet query runs again on every resume, not only on
    // first display.
    OnLifecycleStartEvent { viewModel.onScreenStarted() }
    OnLifecycleResumeEvent { viewModel.execWalletDataQuery() }

    // Always enabled, so system back follows the same splash-aware logic as the toolbar arrow
    // instead of the default pop.
    BackHandler(enabled = true, onBack = onBackClick)

    LightVioletBackgroundBox() {
        // While isLoading is true a spinner covers the content.
        OverlayWithSpinnerOrContent(
            isLoading = viewState.isLoading
        ) {
            Column {
                // TOOLBAR
                Box(
                    modifier = Modifier.padding(
                        start = dp_16,
                        end = dp_16,
                        bottom = dp_16
                    )
                ) {
                    Toolbar(title = viewState.offerDetails?.title, onClick = onBackClick)
                }

                // The route's offerId takes priority, and the preloaded offer's id is used only
                // when the route gave none.
                Content(
                    navController = navController,
                    popUpManager = popUpManager,
                    userEmail = viewState.userEmail,
                    offerDetails = viewState.offerDetails,
                    terms = viewState.offerTerms,
                    aboutOffer = viewState.aboutOffer,
                    claimOffer = viewState.claimOffer,
                    offerId = offerId ?: offerDetails?.id,
                    isBonus = viewState.isBonus,
                    isFavorite = viewState.isFavorite,
                    viewModel = viewModel,
                    purchaseCount = viewState.purchaseCount,
                    coinsBalance = viewState.coinsBalance,
                    ordersCount = viewState.ordersCount,
                    deepLinkUrl = viewState.deepLinkUrl,
                    imageBanners = viewState.imageBanners,
                    isClaimOfferButtonEnabled = viewState.isClaimOfferButtonEnabled,
                    isUpselSectionEnabled = viewState.isUpselEnabled
                )
            }
        }

        // Declared after the content inside the same background box, so the error message is drawn
        // on top of it, anchored bottom-center and 100 dp above the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = dp_100), contentAlignment = Alignment.BottomCenter
        ) {
            ErrorFeedback(viewState.errorMessage)
        }
    }
}

/**
 * Renders the scrollable sections and the pinned claim button from values unpacked from the view
 * state, and sends clicks back to the view model or the navigation controller.
 */
@Composable
private fun Content(
    navController: NavController,
    popUpManager: PopUpManager,
    userEmail: String?,
    offerDetails: OfferDetails?,
    terms: OfferTerms,
    aboutOffer: AboutOffer,
    claimOffer: ClaimOffer?,
    offerId: String?,
    isBonus: Boolean,
    isFavorite: Boolean,
    viewModel: OfferDetailScreenViewModel,
    purchaseCount: Int?,
    coinsBalance: Int?,
    ordersCount: Int,
    deepLinkUrl: String?,
    imageBanners: ImageBanners,
    isClaimOfferButtonEnabled: Boolean,
    isUpselSectionEnabled: Boolean
) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1f lets the scrolling area take all the height left over, so the claim button
        // below stays visible at the bottom and does not scroll away.
        ColumnWithNoOverscroll(modifier = Modifier.weight(1f)) {

            ImageBanner(imageBanners)
            Spacer(modifier = Modifier.height(dp_25))

            // Keyed on the view model, id and details, so a new lambda is built only when one of
            // them changes. It marks the shop and favourites refresh keys before toggling the
            // favourite; the trailing Unit makes the lambda's type () -> Unit.
            val onFavoriteClick = remember(viewModel, offerId, offerDetails) {
                {
                    ShopDirections.shop.refreshKey.updateKey()
                    ShopDirections.favourites.refreshKey.updateKey()
                    viewModel.setFavorite(offerId.toString(), offerDetails?.title ?: "")
                    Unit
                }
            }
            // Kept for as long as the view model instance stays the same; the share button in the
            // header routes to the view model's share handler.
            val onBannerRedirectClick = remember(viewModel) {
                {
                    viewModel.onShareButtonClicked()
                }
            }
            // HEADER - offer title and favourite button
            OfferDetailsHeader(
                details = offerDetails,
                isBonus = isBonus,
                isFavorite = isFavorite,
                deepLinkUrl = deepLinkUrl,
                onFavoriteClick = onFavoriteClick,
                onShareButtonClick = onBannerRedirectClick
            )

            // The progress and upsell section appears only when the state flag enables it.
            if (isUpselSectionEnabled) {
                ProgressAndUpsellSection(
                    navController, viewModel, claimOffer, coinsBalance
                )
            }

            // TERMS AND CONDITIONS
            if (!isBonus) {
                // Terms are shown only for offers that are not bonus offers.
                TermsSection(terms)
            }

            // ABOUT THE OFFER
            AboutOfferSection(aboutOffer)

            Spacer(modifier = Modifier.height(dp_48))

            // VISIT WEBSITE CARD
            VisitWebsiteCard(
                logoUrl = aboutOffer.logoUrl,
                longDescription = aboutOffer.companyDescription,
                url = aboutOffer.url,
                onWebsiteVisitClick = { url: String ->
                    viewModel.onWebsiteVisitClicked(url, uriHandler)
                }
            )

            Spacer(modifier = Modifier.height(dp_24))
        }
        Spacer(modifier = Modifier.height(dp_24))

        // The button is hidden only when purchaseCount is exactly 0; a null count or any other
        // value shows it.
        if (purchaseCount != 0) {
            // The view model is notified of every accepted click first, and then the checks run in
            // order. Example: purchaseCount 3 and ordersCount 3 gives 3 >= 3, so the limit error
            // shows and nothing else happens. A null purchaseCount skips the limit check entirely.
            val onClaimOfferClick: () -> Unit = onClaimOfferClick@{
                viewModel.onClaimOfferButtonClicked()
                if (purchaseCount != null && ordersCount >= purchaseCount) {
                    viewModel.showErrorMessage(context.getString(R.string.error_feedback_22))
                } else {
                    // The coin check runs only for non-bonus offers and only when freeFromNull
                    // accepts both balance and offer, which guards the !! unwraps below. Example:
                    // balance 40, price 50 shows the insufficient-coins error and returns early.
                    if (!isBonus && freeFromNull(coinsBalance, claimOffer)) {
                        if (coinsBalance!! < claimOffer!!.offerPrice) {
                            viewModel.showErrorMessage(context.getString(R.string.error_feedback_4))
                            return@onClaimOfferClick
                        }
                    }
                    // Bonus offers are claimed directly, and a congratulations popup follows right
                    // away. Its id and name fall back to empty strings and its price to 0 when
                    // they are missing.
                    if (isBonus) {
                        viewModel.claimBonusOffer(offerId.toString())
                        popUpManager.popUp(
                            PopupType.OrderDetails.BonusCongratulations(
                                offerId = offerId ?: "",
                                offerName = offerDetails?.title ?: "",
                                offerPrice = claimOffer?.offerPrice ?: 0,
                                isFavorited = isFavorite
                            )
                        )
                    } else if (!userEmail.isNullOrBlank() && emailIsValid(userEmail)) {
                        // The claim screen needs a banner image, so with an empty banner list a
                        // valid-email click does nothing further.
                        val firstImageBanner = imageBanners.bannerUrls.firstOrNull()
                        if (firstImageBanner != null) {
                            navController.navigate(
                                ShopDirections.claimOffer(
                                    offerId.toStrNull(),
                                    offerDetails?.title.toString(),
                                    firstImageBanner,
                                    claimOffer?.offerPrice.toString(),
                                    isFavorite
                                )
                            ) {
                                // Keeps a second copy of the claim destination from being pushed
                                // if it is already on top.
                                launchSingleTop = true
                            }
                        }
                    } else {
                        // A blank, null or invalid email sends the user to email verification
                        // instead of the claim screen.
                        viewModel.showVerifyEmailPopup(offerId.toStrNull())
                    }
                }
            }
            // Debounced click: ignores clicks within 500 ms of the previous one
            var latestClickTime by remember { mutableStateOf(System.currentTimeMillis()) }
            // The timestamp starts at the moment of first composition, so a tap within 500 ms of
            // the button first appearing is also ignored. Example: with the last accepted click at
            // 1000, a tap at 1300 is dropped and a tap at 1600 runs.
            val onSafeClaimOfferClick = {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - latestClickTime > 500L) {
                    latestClickTime = currentTimeMillis
                    onClaimOfferClick()
                }
            }
            // Enabled state comes from the view model, while the debounce and the checks above
            // apply only to clicks the button lets through.
            ClaimOfferButton(
                isBonus = isBonus,
                enabledVal = isClaimOfferButtonEnabled,
                claimOffer = claimOffer,
                onClick = onSafeClaimOfferClick
            )
        }
    }
}

/**
 * Preview builds a bare NavController from the preview context, with a fixed id and no preloaded
 * offer.
 */
@PreviewDefault
@Composable
private fun OfferDetailsScreenPreview() {
    val context = LocalContext.current
    OfferDetailsScreen(
        navController = NavController(context),
        offerId = "id",
        offerDetails = null
    )
}
