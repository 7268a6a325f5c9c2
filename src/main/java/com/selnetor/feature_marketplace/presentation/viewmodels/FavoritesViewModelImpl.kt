/*
 * Loads the user's favorite offers page by page and keeps them in a FavoritesState flow that the
 * screen observes. Every load goes through loadData, which reads the region code and current
 * pagination, asks the interactor for the next page and appends the results. init starts the first
 * load, paginateNewItems continues it, and refreshDate resets pagination and starts over. Removal
 * updates the list at once, then reports the change through the interactor and analytics.
 */
package com.selnetor.feature_marketplace.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.FavoritesEmptyCtaTapped
import com.selnetor.core_analytics_repository.data.FavoritesScreenViewed
import com.selnetor.core_analytics_repository.data.OfferUnFavorited
import com.selnetor.core_apollo.data.Pagination
import com.selnetor.core_apollo.domain.PublishedOffersInteractor
import com.selnetor.core_apollo.domain.SetOfferFavoriteStatusInteractor
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.baseLoadableBlock
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.feature_marketplace.presentation.data.FavoritesState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class FavoritesViewModelImpl constructor(
    private val getPublishedOffersInteractor: PublishedOffersInteractor,
    private val setOfferFavoriteStatusInteractor: SetOfferFavoriteStatusInteractor,
    private val generalData: GeneralDataStorage,
) : FavoritesViewModel(), LoadableVMForImpl, ErrorFlowVMForImpl {

    override var showErrorJob: Job? = null
    override val state = MutableStateFlow(FavoritesState())
    /**
     * Replaced by the result of each successful page fetch and reset to a fresh Pagination on
     * refresh; hasItemsToPaginate and the screen-viewed event both read it.
     */
    private var pagination = Pagination()
    /**
     * Held so refreshDate can cancel a load that is still running.
     */
    private var loadJob: Job? = null
    /**
     * Set only while a load started by paginateNewItems runs; loadData refuses to start another
     * load while it is true.
     */
    override val isPaginationLoading = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            loadData(
                onDataLoaded = {
                    logAnalyticsEvent(FavoritesScreenViewed(pagination.total))
                }
            ) {
                setIsLoading(it)
            }
        }
    }

    private fun setPagingIsLoading(isLoading: Boolean) =
        isPaginationLoading.update { isLoading }

    private fun loadData(
        onDataLoaded: (() -> Unit)? = null,
        setLoading: (isLoading: Boolean) -> Unit
    ) {
        // When a pagination load is running or no pages remain, nothing is launched and the
        // loading callback is never called.
        if (!isPaginationLoading.value && hasItemsToPaginate()) {
            loadJob = viewModelScope.launch {
                baseLoadableBlock(
                    isLoadingReceiver = {
                        setLoading(it)
                    }
                ) {
                    // Region is resolved before the current pagination is read
                    val regionCode = generalData.getUserRegionCode().toString()
                    val result = getPublishedOffersInteractor
                        .getFavoriteOffers(
                            pagination,
                            regionCode
                        )
                    if (result is Result.Success) {
                        result.value.let { (paginationResult, newItems) ->
                            pagination = paginationResult
                            // distinct drops items already shown, e.g. current [A, B] plus new
                            // page [B, C] gives [A, B, C]; a failed result leaves both list and
                            // pagination unchanged.
                            state.update { current ->
                                current.copy(
                                    favorites = (current.favorites + newItems).distinct()
                                )
                            }
                        }
                    }
                    // Invoked whether or not the fetch succeeded.
                    onDataLoaded?.invoke()
                }
            }
        }
    }

    override fun refreshDate() {
        // A running page load would keep blocking the guard in loadData and could later append old
        // items, so it is cancelled and the flag cleared before the reset.
        if (isPaginationLoading.value) {
            loadJob?.cancel()
            setPagingIsLoading(false)
        }
        pagination = Pagination()
        state.update {
            it.invalidateRefreshableData()
        }
        // Reports through the full-screen isLoading flag rather than the pagination flag.
        loadData {
            setIsLoading(it)
        }
    }

    override fun onGoToShopButtonClicked() {
        logAnalyticsEvent(FavoritesEmptyCtaTapped())
    }

    override fun hasItemsToPaginate(): Boolean = pagination.hasItemsToPaginate()

    override fun paginateNewItems() {
        // Uses the pagination flag, so the guard in loadData blocks a second page request until
        // this one ends.
        loadData {
            setPagingIsLoading(it)
        }
    }

    override fun showErrorMessage(message: String?) =
        defaultShowErrorMessage(message)

    override fun removeFromFavorites(id: String, index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Snapshot taken before the update; the lookup below reads this list, not the
            // updated state.
            val items = state.value.favorites
            state.update {
                it.copy(
                    favorites = it.favorites.filter { entity ->
                        entity.isFavorite && entity._id != id
                    }
                )

            }
            // Looked up in the snapshot so the removed item's title is still available; if the id
            // was not listed, nothing is sent to the interactor or analytics.
            val item = items.firstOrNull { it._id == id } ?: return@launch
            setOfferFavoriteStatusInteractor.setOfferFavoriteStatus(item._id.toString(), false)
            logAnalyticsEvent(OfferUnFavorited(item.title, item._id.toString()))
        }
    }

    override fun setIsLoading(isLoading: Boolean) =
        state.update {
            it.copy(isLoading = isLoading)
        }

    override fun updateErrorMessage(message: String?) =
        state.update { it.copy(errorMessage = message) }
}
