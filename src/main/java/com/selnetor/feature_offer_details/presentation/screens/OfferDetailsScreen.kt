/*
 * Shows one offer's details and reacts to what the user does on it. The screen builds its view
 * model with the offer id and five interactors, reloads that offer's orders when the refresh key
 * fires, and draws the content under a loading overlay, with an error banner at the bottom. A
 * chain of one-shot coroutine effects handles the sheets: a signal from the view model is turned
 * into one of three navigation-manager signals, and each of those expands its own modal sheet. The
 * private Content composable lays out the offer sections and checks the purchase limit, coin
 * balance and bonus flag before a claim goes ahead.
 */
package com.selnetor.feature_offer_details.presentation.screens

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selnetor.core_apollo.domain.GetMyOrdersInteractor
import com.selnetor.core_apollo.domain.PublishedOffersInteractor
import com.selnetor.core_apollo.domain.PurchaseBonusOfferInteractor
import com.selnetor.core_apollo.domain.SetOfferFavoriteStatusInteractor
import com.selnetor.core_apollo.domain.WalletInteractor
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_navigation.directions.toStrNull
import com.selnetor.core_utils.compose.bottom_sheet.BottomSheet
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.OverlayWithSpinnerOrContent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.utils.dp_100
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_25
import com.selnetor.core_utils.compose.utils.dp_48
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.RefreshLaunchedEffect
import com.selnetor.feature_offer_details.R
import com.selnetor.feature_offer_details.data.AboutOffer
import com.selnetor.feature_offer_details.data.ClaimOffer
import com.selnetor.feature_offer_details.data.ImageBanners
import com.selnetor.feature_offer_details.data.OfferDetails
import com.selnetor.feature_offer_details.data.OfferTerms
import com.selnetor.feature_offer_details.presentation.components.offer_details_components.AboutOfferSection
import com.selnetor.feature_offer_details.presentation.components.offer_details_components.ClaimOfferButton
import com.selnetor.feature_offer_details.presentation.components.offer_details_components.ImageBanner
import com.selnetor.feature_offer_details.presentation.components.offer_details_components.OfferDetailsHeader
import com.selnetor.feature_offer_details.presentation.components.offer_details_components.TermsSection
import com.selnetor.feature_offer_details.presentation.components.offer_details_components.VisitWebsiteCard
import com.selnetor.feature_offer_details.presentation.viewmodel.OfferDetailScreenViewModel
import com.selnetor.feature_offer_details.presentation.viewmodel.OfferDetailScreenViewModelProviderFactory

/**
 * This is a top-level var, so its value is shared by the whole process rather than kept per
 * screen; the code here only ever sets it to false, once the sheet signal has been handled.
 */
var shouldShowBottomSheet = false

@Composable
fun OfferDetailsScreen(
    navController: NavController,
    offerId: String?
) {
    val context = LocalContext.current
    // viewModel() returns the instance already held by the current store owner, so the factory and
    // its offer id only take effect when the view model is first created.
    val viewModel: OfferDetailScreenViewModel = viewModel(
        factory = OfferDetailScreenViewModelProviderFactory(
            offerId,
            WalletInteractor.get(context),
            PublishedOffersInteractor(context),
            GetMyOrdersInteractor(context),
            SetOfferFavoriteStatusInteractor(context),
            PurchaseBonusOfferInteractor(context)
        )
    )
    // With a null offerId nothing loads, so the orders in the state stay as the view model left
    // them.
    RefreshLaunchedEffect(ShopDirections.offerDetails.refreshKey) {
        if (offerId != null) {
            viewModel.loadOrders(offerId)
        }
    }
    // If the previous entry is the splash route, the user goes to the shop and the splash is
    // popped inclusively, so back never lands on the splash again; any other case does a plain
    // navigateUp.
    val onBackClick: () -> Unit = {
        val isCameFromOnboarding =
            navController.previousBackStackEntry?.destination?.route == OnboardingDirections.splash.destination
        if (isCameFromOnboarding) {
            navController.navigate(ShopDirections.shop.destination) {
                popUpTo(OnboardingDirections.splash.destination) { inclusive = true }
            }
        } else {
            navController.navigateUp()
        }
    }
    // This sends the system back gesture through the same logic as the header's back button.
    BackHandler(onBack = onBackClick)
    val state = viewModel.state.collectAsState()
    val coroutinesScope = rememberCoroutineScope()
    // The literal text "null" counts as no title. For example, "Welcome gift" gives true, while
    // null, "" or "null" give false.
    val isBonus = !(state.value.transactionTitle.isNullOrEmpty() || state.value.transactionTitle == "null")
    val navigationManager = NavigationManager.get()

    // With skipHalfExpanded set, each sheet moves straight from hidden to fully expanded.
    val thankYouBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // This effect suspends until the first signal from the view model arrives, picks a sheet and
    // then finishes, so it handles only that first signal while the screen stays composed. The
    // cases are checked in order: a bonus title wins, then a coupon with no code but with a URL,
    // then a coupon with neither.
    LaunchedEffect(Unit) {
        viewModel.showBottomSheet.receive()
        when {
            !(state.value.transactionTitle.isNullOrEmpty() || state.value.transactionTitle == "null") -> navigationManager.showBonusClaimedBottomSheet()
            // The first order is taken as the purchase just made. A missing order, coupon or code
            // all count as empty here.
            state.value.orders?.firstOrNull()?.couponCode?.code.isNullOrEmpty() -> {
                //for normal code purchase
                if (!state.value.orders?.firstOrNull()?.couponCode?.url.isNullOrEmpty()) {
                    navigationManager.showThankYouCodeBottomSheet()
                } else { //Normal purchase without code
                    navigationManager.showThankYouBottomSheet()
                }
            }

            //purchase with a coupon code
            else -> navigationManager.showThankYouCodeBottomSheet()
        }

        shouldShowBottomSheet = false
    }


    // This and the two effects below each wait once for their navigation-manager signal and then
    // expand the matching sheet state.
    LaunchedEffect(Unit) {
        navigationManager.showThankYouBottomSheet.receive()
        thankYouBottomSheetState.show()
    }

    val thankYouCodeBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    LaunchedEffect(Unit) {
        navigationManager.showThankYouCodeBottomSheet.receive()
        thankYouCodeBottomSheetState.show()
    }
    val bonusClaimedBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    LaunchedEffect(Unit) {
        navigationManager.showBonusClaimedBottomSheet.receive()
        bonusClaimedBottomSheetState.show()
    }
    // stringResource can only be read during composition, so the text is resolved here and handed
    // to the sheet content ahead of time.
    val copiedText = stringResource(R.string.error_feedback_14)
    LightVioletBackgroundBox {
        OverlayWithSpinnerOrContent(
            state.value.isLoading(),
            paddingSizeBottom = dp_50,
            isTransparent = true
        ) {
            offerDetailsScreenContent(
                navController,
                navigationManager,
                offerId,
                isBonus,
                viewModel,
                onBackClick,
                state
            )
        }


        // The code sheet is composed only while the first order's coupon has a code or a URL,
        // which matches the cases in which the dispatcher above asks for it.
        if (!state.value.orders?.firstOrNull()?.couponCode?.code.isNullOrEmpty() || !(state.value.orders?.firstOrNull()?.couponCode?.url.isNullOrEmpty())) {
            BottomSheet(bottomSheetState = thankYouCodeBottomSheetState)
            {
                thankYouCodeSheetContent(
                    viewModel,
                    copiedText,
                    coroutinesScope,
                    thankYouCodeBottomSheetState,
                    state
                )
            }
        }

        BottomSheet(bottomSheetState = thankYouBottomSheetState) {
            thankYouSheetContent(
                coroutinesScope,
                thankYouBottomSheetState,
                state
            )
        }

        BottomSheet(bottomSheetState = bonusClaimedBottomSheetState) {
            bonusClaimedSheetContent(coroutinesScope, bonusClaimedBottomSheetState)
        }
        // The bottom padding lifts the error banner above the claim button area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = dp_100),
            contentAlignment = Alignment.BottomCenter
        ) { ErrorFeedback(state.value) }
    }
}


@Composable
private fun Content(
    navController: NavController,
    navigationManager: NavigationManager,
    offerDetails: OfferDetails,
    terms: OfferTerms,
    aboutOffer: AboutOffer,
    claimOffer: ClaimOffer,
    imageBanner: ImageBanners,
    offerId: String?,
    isBonus: Boolean?,
    isFavorite: Boolean,
    viewModel: OfferDetailScreenViewModel,
    purchaseCount: Int?,
    coinsBalance: Int?,
    ordersCount: Int?,
    imageBanners: ImageBanners,
) {
    // These messages are resolved during composition because the click lambda below can't call
    // stringResource.
    val purchaseErrorText = stringResource(R.string.error_feedback_22)
    val notEnoughPointsText = stringResource(R.string.error_feedback_4)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A weight of 1f gives this column all the height left over after the trailing spacer and
        // the button, so the button stays pinned at the bottom.
        ColumnWithNoOverscroll(modifier = Modifier.weight(1f)) {
            ImageBanner(imageBanners)
            Spacer(Modifier.height(dp_25))
            val onFavoriteClick = favoriteClick(viewModel, offerId, isFavorite)

            OfferDetailsHeader(
                offerId,
                offerDetails,
                isFavorite,
                isBonus,
                onFavoriteClick
            )

            // Terms are shown when isBonus is false or null and are hidden only when it is true.
            if (isBonus != true) TermsSection(terms)

            AboutOfferSection(aboutOffer)

            Spacer(Modifier.height(dp_48))

            VisitWebsiteCard(aboutOffer.logoUrl, aboutOffer.companyDescription, aboutOffer.url)

            Spacer(Modifier.height(dp_24))
        }
        Spacer(Modifier.height(dp_24))
        // The view model works out the enabled state from the same counts, balance, bonus flag and
        // price that the click handler checks again below.
        ClaimOfferButton(
            isBonus,
            viewModel.isClaimOfferButtonEnabled(
                purchaseCount,
                ordersCount,
                coinsBalance,
                isBonus,
                claimOffer.offerPrice
            ), claimOffer
        ) {
            // A purchaseCount of 0 goes to the else branch and always shows the purchase error. A
            // null count skips the limit check and goes straight to the coin check.
            when {
                purchaseCount == null || purchaseCount != 0 -> {
                    // For example, purchaseCount 3 and ordersCount 3 show the purchase error. If
                    // isBonus is false, a coinsBalance of 40 against an offerPrice of 50 shows the
                    // not-enough-points message.
                    if (purchaseCount != null && ordersCount!! >= purchaseCount) viewModel.showErrorMessage(
                        purchaseErrorText
                    )
                    else if (isBonus == false && coinsBalance!! < claimOffer.offerPrice) viewModel.showErrorMessage(
                        notEnoughPointsText
                    )
                    else {
                        // When isBonus is null, both the coin check and the bonus claim are
                        // skipped, and the claim route is opened with isBonus passed as the text
                        // "null".
                        if (isBonus == true) {
                            viewModel.claimBonusOffer(offerId.toString())
                            // The bonus sheet signal is sent as soon as claimBonusOffer returns;
                            // nothing here waits for a result from it.
                            navigationManager.showBonusClaimedBottomSheet()
                        } else {
                            // Uri.encode percent-encodes the first banner URL so it can travel
                            // inside the route as a single argument.
                            navController.navigate(
                                ShopDirections.claimOffer(
                                    offerId.toStrNull(),
                                    offerDetails.title,
                                    encodedUrl = Uri.encode(imageBanner.bannerUrls.firstOrNull()),
                                    offerPrice = claimOffer.offerPrice.toString(),
                                    isBonus.toString()
                                )
                            )
                        }
                    }
                }

                else -> viewModel.showErrorMessage(purchaseErrorText)
            }
        }
    }
}

@PreviewDefault
@Composable
private fun OfferDetailsScreenPreview() {
    val context = LocalContext.current
    // The preview builds a bare NavController from the context and uses the fixed id "id".
    OfferDetailsScreen(NavController(context), "id")
}
