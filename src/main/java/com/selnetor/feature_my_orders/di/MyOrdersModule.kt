/*
 * Registers Koin factories that build the orders-list and order-details view models, each bound to
 * its interface and given the interactor it needs.
 */
package com.selnetor.feature_my_orders.di

import com.selnetor.core_apollo.domain.MyTransactionsInteractor
import com.selnetor.core_apollo.domain.OrderDetailsInteractor
import com.selnetor.feature_my_orders.viewmodels.MyOrdersScreenViewModel
import com.selnetor.feature_my_orders.viewmodels.MyOrdersScreenViewModelImpl
import com.selnetor.feature_my_orders.viewmodels.OrderDetailsViewModel
import com.selnetor.feature_my_orders.viewmodels.OrderDetailsViewModelImpl
import org.koin.dsl.module

fun featureMyOrdersModule() = module {
    // A factory creates a new instance on every lookup, so callers never share one view model's
    // state.
    factory<MyOrdersScreenViewModel> { MyOrdersScreenViewModelImpl(get<MyTransactionsInteractor>()) }
    factory<OrderDetailsViewModel> { OrderDetailsViewModelImpl(get<OrderDetailsInteractor>()) }
}
