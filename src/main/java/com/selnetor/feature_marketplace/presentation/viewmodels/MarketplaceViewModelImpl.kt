/*
 * Drives the marketplace shop screen: it loads offer categories, paged published offers and
 * recommended offers for the user's region, tracks the wallet balance, and handles read marks,
 * favourites, category and sort filters and analytics events. Each filter or paging request goes
 * through processNewFiltrationInput, which compares the new OffersInput with the current one and
 * resets pagination when it differs. The request then runs through the private
 * loadPublishedOffers(input, pagination), and onSuccessOffersLoading either replaces or appends
 * the offers list and stores the pagination it got back. The shared mutable state is the state
 * flow, offersInput, pagination and the isPaginationLoading flag, which blocks overlapping page
 * requests.
 */
package com.selnetor.feature_marketplace.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.BaseAnalyticsProvider
import com.selnetor.core_analytics_repository.data.HighlightedOfferCarouselSwiped
import com.selnetor.core_analytics_repository.data.OfferCardTapped
import com.selnetor.core_analytics_repository.data.OfferFavorited
import com.selnetor.core_analytics_repository.data.OfferUnFavorited
import com.selnetor.core_analytics_repository.data.ShopCategoriesButtonTapped
import com.selnetor.core_analytics_repository.data.ShopCategoryOptionChanged
import com.selnetor.core_analytics_repository.data.ShopScreenViewed
import com.selnetor.core_analytics_repository.data.ShopSortButtonTapped
import com.selnetor.core_analytics_repository.data.ShopSortOptionChanged
import com.selnetor.core_apollo.data.OffersSortOptions
import com.selnetor.core_apollo.data.Pagination
import com.selnetor.core_apollo.data.PublishedOffersEntity
import com.selnetor.core_apollo.data.PublishedOffersResult
import com.selnetor.core_apollo.domain.OfferCategoriesInteractor
import com.selnetor.core_apollo.domain.PublishedOffersInteractor
import com.selnetor.core_apollo.domain.SetOfferFavoriteStatusInteractor
import com.selnetor.core_apollo.domain.WalletInteractor
import com.selnetor.core_apollo.type.OfferSortInput
import com.selnetor.core_localization.R
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.StringsProvider
import com.selnetor.core_utils.utils.baseLoadableBlock
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.launchWithLoadableBlock
import com.selnetor.core_utils.utils.newOffersCount
import com.selnetor.feature_marketplace.presentation.data.MarketplaceState
import com.selnetor.feature_marketplace.presentation.data.OffersInput

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

import timber.log.Timber

class MarketplaceViewModelImpl(
    private val walletInteractor: WalletInteractor,
    private val getPublishedOffersInteractor: PublishedOffersInteractor,
    private val getOfferCategoriesInteractor: OfferCategoriesInteractor,
    private val setOfferFavoriteStatusInteractor: SetOfferFavoriteStatusInteractor,
    stringsProvider: StringsProvider,
    private val generalDataStorage: GeneralDataStorage
) : MarketplaceViewModel(), LoadableVMForImpl, ErrorFlowVMForImpl {
    /**
     * Cancelled in onCleared so that a pending error-display job does not outlive the ViewModel.
     */
    override var showErrorJob: Job? = null

    /**
     * Localized "all categories" entry; it is always the first option in the list and is never
     * sent as a filter, because applying it maps to null categories.
     */
    private val defaultCategory: String =
        stringsProvider.getString(R.string.shop_category_1)

    override val state =
        MutableStateFlow(
            MarketplaceState(
                offerCategoriesList = listOf(defaultCategory),
                selectedCategories = listOf(defaultCategory)
            )
        )

    /**
     * The last applied category selection; onCategoriesSelectionDismiss restores it, and it
     * changes only after an apply that actually issues a request.
     */
    private var defaultCategories: List<String> =
        state.value.selectedCategories

    /**
     * Filter used for the current offers query; it starts with no category filter, NO_SORTING and
     * no favourite filter, and processNewFiltrationInput compares new input against it.
     */
    private var offersInput = MutableStateFlow(
        OffersInput(null, OffersSortOptions.NO_SORTING.toOfferSortInput(), null)
    )

    /**
     * Paging cursor for offers; it is reset on a filter change or refresh and otherwise replaced
     * only by the value returned with each successful page.
     */
    private var pagination = Pagination()

    /**
     * Guard flag: loadPublishedOffers and the category and sort handlers return early while it is
     * true.
     */
    override val isPaginationLoading = MutableStateFlow(false)

    init {
        // getData is not a suspend function, so observeWallet starts right after getData returns
        // and does not wait for the data load to finish.
        viewModelScope.launch {
            getData(initialLoad = true)
            observeWallet()
        }
    }

    private fun observeWallet() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only Success results update the balance; any other result is ignored, so the last
            // known balance stays shown.
            walletInteractor.state.collectLatest { walletResult ->
                if (walletResult is Result.Success) {
                    val walletCount = walletResult.value
                    state.update { it.copy(walletBalance = walletCount) }
                }
            }
        }
    }

    /**
     * Only triggers a refetch; the new value reaches the state through the collection started in
     * observeWallet.
     */
    override fun execWalletDataQuery() {
        viewModelScope.launch(Dispatchers.IO) {
            walletInteractor.execQuery()
        }
    }

    override fun updateErrorMessage(message: String?) {
        state.update { it.copy(errorMessage = message) }
    }

    override fun setIsLoading(isLoading: Boolean) {
        state.update { it.copy(isLoading = isLoading) }
    }

    private fun setPagingIsLoading(isLoading: Boolean) {
        isPaginationLoading.update { isLoading }
    }

    override fun onCleared() {
        super.onCleared()
        showErrorJob?.cancel()
    }

    override fun showErrorMessage(message: String?) {
        defaultShowErrorMessage(message)
    }

    override fun hasItemsToPaginate(): Boolean {
        return pagination.hasItemsToPaginate()
    }

    override fun paginateNewItems() {
        viewModelScope.launch {
            loadPublishedOffers()
        }
    }

    /**
     * Each default is the current value, so a caller passing one argument changes only that
     * filter. E.g. current categories null and caller passes ["A"]: sameWith fails, pagination
     * restarts and true is returned.
     */
    private fun processNewFiltrationInput(
        categories: List<String>? = offersInput.value.categories,
        offerSortPayload: OfferSortInput? = offersInput.value.offerSortPayload,
        isFavourite: Boolean? = offersInput.value.isFavourite
    ): Boolean {
        val newInput = OffersInput(categories, offerSortPayload, isFavourite)
        val isFiltersChanged = !newInput.sameWith(offersInput.value)

        if (isFiltersChanged) {
            pagination = Pagination()
            offersInput.value = newInput
        }

        return isFiltersChanged
    }

    private suspend fun loadPublishedOffers() {
        // Stops a second page request while one is running, e.g. repeated scroll-end calls to
        // paginateNewItems.
        if (isPaginationLoading.value) return

        baseLoadableBlock(isLoadingReceiver = ::setPagingIsLoading) {
            // Called without arguments, so this is true only if offersInput differs from itself
            // per sameWith; normally paging proceeds on hasItemsToPaginate alone.
            val isFiltrationChanged = processNewFiltrationInput()

            if (isFiltrationChanged || hasItemsToPaginate()) {
                loadPublishedOffers(offersInput.value, pagination)
                    .onSuccess { (pagination, result) ->
                        onSuccessOffersLoading(isFiltrationChanged, pagination, result)
                    }
                    .onFailure { Timber.w(it.error) }
            }
        }
    }

    private suspend fun loadOfferCategories() {
        getOfferCategoriesInteractor.getOfferCategories(generalDataStorage.getUserRegionCode().toString())
            .onSuccess { result ->
                val categories = listOf(defaultCategory) + result.results

                state.update { it.copy(offerCategoriesList = categories) }
            }
            .onFailure { Timber.w(it.error) }
    }

    private suspend fun loadRecommendedOffers() {
        getPublishedOffersInteractor.loadRecommendedOffers(generalDataStorage.getUserRegionCode().toString())
            .onSuccess { result ->
                state.update { it.copy(recommendedOffers = result) }
            }
            .onFailure { Timber.w(it.error) }
    }

    /**
     * Runs sequentially in one loadable block, so isLoading covers all steps; categories are
     * fetched only on an initial load, while refreshes reuse the existing list.
     */
    private fun getData(initialLoad: Boolean = false) {
        launchWithLoadableBlock(Dispatchers.IO, isLoadingReceiver = this::setIsLoading) {
            if (initialLoad) loadOfferCategories()

            loadPublishedOffers()

            loadRecommendedOffers()
        }
    }

    /**
     * Matches by id in both lists, since the same offer can appear in the paged list and the
     * recommended carousel.
     */
    fun setOfferAsRead(offer: PublishedOffersEntity) {
        val offerId = offer._id

        state.update {
            it.copy(
                offersList = it.offersList.map { offer ->
                    when (offer._id == offerId) {
                        true -> offer.copy(isRead = true)
                        false -> offer
                    }
                },
                recommendedOffers = it.recommendedOffers.map { offer ->
                    when (offer._id == offerId) {
                        true -> offer.copy(isRead = true)
                        false -> offer
                    }
                }
            )
        }
    }

    /**
     * Reloads categories too, on each screen start.
     */
    override fun onScreenStarted() {
        getData(initialLoad = true)
    }

    override fun refreshData() {
        // Resetting pagination and clearing refreshable state before getData makes the next page
        // request start over with the unchanged offersInput filter.
        pagination = Pagination()
        state.update { it.invalidateRefreshableData() }
        getData()
    }

    override fun onScreenCreated() {
        val unreadOffersCount = newOffersCount.value
        logAnalyticsEvent(ShopScreenViewed(unreadOffersCount))
    }

    override fun onOfferCardClicked(offer: PublishedOffersEntity) {
        if (!offer.isRead) {
            // Decremented only for unread offers, so repeated taps on the same card count once.
            newOffersCount.value--
            setOfferAsRead(offer)
        }

        // The index refers to the paged list only; an offer shown only in the recommendations
        // yields -1 and is not logged.
        val index = state.value.offersList
            .indexOfLast { it._id == offer._id }

        if (index != -1) {
            logAnalyticsEvent(OfferCardTapped(index, offer._id.toString()))
        }
    }

    override fun onCurrentRecommendedOfferChanged(page: Int) {
        // The first page report only records the page. A swipe is logged only when a known page
        // changes: null→0 no event, 0→1 event, 1→1 nothing.
        if (state.value.currentRecommendedOfferPage == null || state.value.currentRecommendedOfferPage != page) {
            if (state.value.currentRecommendedOfferPage != null)
                logAnalyticsEvent(HighlightedOfferCarouselSwiped())
            state.update { it.copy(currentRecommendedOfferPage = page) }
        }
    }

    override fun likeDislikeOffer(id: String) {
        viewModelScope.launch {
            // Captured before the toggle, so offer.isFavorite holds the old value and
            // setFavoriteValue is its inverse: old false gives a request for true, OfferFavorited
            // and the tag below.
            var offer = state.value.offersList.find { it._id == id }
            if (offer == null) {
                offer = state.value.recommendedOffers.find { it._id == id }
            }
            // Optimistic toggle in both lists before the network call; the call's result is not
            // checked here, so the UI keeps the toggled value.
            val offersList = state.value.offersList.map { entity ->
                when (entity._id == id) {
                    true -> entity.copy(isFavorite = !entity.isFavorite)
                    false -> entity
                }
            }
            state.update {
                it.copy(
                    offersList = offersList,
                    recommendedOffers = it.recommendedOffers.map { entity ->
                        when (entity._id == id) {
                            true -> entity.copy(isFavorite = !entity.isFavorite)
                            false -> entity
                        }
                    }
                )
            }

            val setFavoriteValue = !(offer?.isFavorite ?: false)

            setOfferFavoriteStatusInteractor
                .setOfferFavoriteStatus(offer?._id.toString(), setFavoriteValue)

            if (offer != null) {
                logAnalyticsEvent(
                    if (setFavoriteValue)
                        OfferFavorited(
                            offerName = offer.title,
                            offer._id.toString()
                        )
                    else
                        OfferUnFavorited(
                            offerName = offer.title,
                            offer._id.toString()
                        )
                )

                if (setFavoriteValue)
                    // Date().time is in milliseconds, so dividing by 1000 sends Unix seconds.
                    sendOneSignalTag(
                        BaseAnalyticsProvider.OneSignalCRMTestTag
                            .LatestFavoriteTime(
                                (Date().time / 1000).toString()
                            )
                    )
            }
        }
    }

    override fun onCategoriesMenuExpanded() {
        logAnalyticsEvent(ShopCategoriesButtonTapped)
    }

    /**
     * Selecting the default clears all others; selecting another removes the default and appends;
     * unchecking removes. E.g. [All] plus Books gives [Books], and unchecking Books gives [],
     * which apply treats as the default.
     */
    private fun updateCategories(isSelected: Boolean, selectedCategory: String): List<String> {
        val currentSelectedCategories = state.value.selectedCategories
        return when {
            selectedCategory == defaultCategory && isSelected -> listOf(defaultCategory)
            isSelected -> currentSelectedCategories.toMutableList().apply {
                remove(defaultCategory)
                add(selectedCategory)
            }

            else -> currentSelectedCategories.toMutableList().apply {
                remove(selectedCategory)
            }
        }
    }

    override fun onCategorySelected(isChecked: Boolean, selectedCategory: String) {
        // Selection edits are ignored while a page request runs.
        if (isPaginationLoading.value) return

        val selectedCategories = updateCategories(isChecked, selectedCategory)
        state.update {
            it.copy(selectedCategories = selectedCategories)
        }
    }

    override fun onCategoriesSelectionDismiss() {
        // Discards unapplied checkbox edits by restoring the last applied selection.
        state.update {
            it.copy(selectedCategories = defaultCategories)
        }
    }

    override fun onCategoriesSelectionApply() {
        if (isPaginationLoading.value) return

        launchWithLoadableBlock(isLoadingReceiver = ::setPagingIsLoading) {
            var selectedCategories = this@MarketplaceViewModelImpl.state.value.selectedCategories
            // An empty selection counts as "all", so the user can never apply a query with no
            // categories at all.
            val isDefaultCategorySelected =
                selectedCategories.isEmpty() || selectedCategories.contains(defaultCategory)

            if (isDefaultCategorySelected) {
                selectedCategories = updateCategories(true, defaultCategory)
                state.update { it.copy(selectedCategories = selectedCategories) }
            }
            // Null means no category filter in the request.
            val categories = if (isDefaultCategorySelected) null else selectedCategories

            val isFiltrationChanged = processNewFiltrationInput(categories)

            if (isFiltrationChanged || hasItemsToPaginate()) {
                loadPublishedOffers(offersInput.value, pagination)
                    .onSuccess { (pagination, result) ->
                        onSuccessOffersLoading(isFiltrationChanged, pagination, result)
                    }

                logAnalyticsEvent(ShopCategoryOptionChanged)
                // Recorded as the applied selection only when a request was issued, so dismiss
                // later reverts to it.
                defaultCategories = this@MarketplaceViewModelImpl.state.value.selectedCategories
            }
        }
    }

    override fun onSortMenuExpanded() {
        logAnalyticsEvent(ShopSortButtonTapped(state.value.sortOptionSelected.name))
    }

    override fun onSortMenuItemSelected(selectedOption: OffersSortOptions) {
        if (isPaginationLoading.value) return

        // The sort option shows as selected at once, before the request finishes.
        state.update { it.copy(sortOptionSelected = selectedOption) }

        launchWithLoadableBlock(Dispatchers.IO, isLoadingReceiver = ::setPagingIsLoading) {
            val isFiltrationChanged =
                processNewFiltrationInput(offerSortPayload = selectedOption.toOfferSortInput())

            if (isFiltrationChanged || hasItemsToPaginate()) {
                loadPublishedOffers(offersInput.value, pagination)
                    .onSuccess { (pagination, result) ->
                        onSuccessOffersLoading(isFiltrationChanged, pagination, result)
                    }

                logAnalyticsEvent(ShopSortOptionChanged(selectedOption.name))
            }
        }
    }

    /**
     * Parameters shadow the fields of the same name, so the request uses exactly the snapshot
     * passed in.
     */
    private suspend fun loadPublishedOffers(
        offersInput: OffersInput,
        pagination: Pagination
    ): Result<Pair<Pagination, PublishedOffersResult>> {
        val categories = offersInput.categories
        val isFavourite = offersInput.isFavourite
        val regionCode = generalDataStorage.getUserRegionCode()

        return getPublishedOffersInteractor.getPublishedOffers(
            categories,
            regionCode.toString(),
            offersInput.offerSortPayload,
            isFavourite,
            pagination
        )
    }

    private fun onSuccessOffersLoading(
        isFiltrationChanged: Boolean,
        newPagination: Pagination,
        result: PublishedOffersResult
    ) {
        // Stores the cursor returned with this page so the next paginateNewItems continues from
        // it.
        pagination = newPagination

        state.update {
            it.copy(
                offersList = when (isFiltrationChanged) {
                    true -> emptyList()
                    false -> it.offersList
                } + result.entities,
                totalOffers = result.totalOffers
            )
        }
    }
}
