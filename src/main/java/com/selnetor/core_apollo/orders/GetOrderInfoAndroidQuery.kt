/*
 * Describes one GraphQL query that fetches a single order of the current user by ID, with its
 * price, offer, coupon, creation time and offer snapshot. Apollo takes the query text, ID and name
 * from the constants, writes the single variable through the variables adapter and parses the
 * reply through the response adapter. The parsed reply becomes the nested data classes below,
 * which mirror the selection set field by field.
 */
package com.selnetor.core_apollo.orders

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.orders.adapter.GetOrderInfoAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.orders.adapter.GetOrderInfoAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.orders.selections.GetOrderInfoAndroidQuerySelections
import java.util.Date

/**
 * The whole instance goes to the variables adapter, which writes getMyOrderId as $getMyOrderId.
 */
data class GetOrderInfoAndroidQuery(val getMyOrderId: String) : Query<GetOrderInfoAndroidQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "72c9bf75d4d54354c0956c2ae72515ab01b2ff5cfbec65e6eeb4c389dd4398e8"
        const val OPERATION_NAME: String = "GetOrderInfoAndroid"
        /**
         * ${'$'} puts a literal dollar sign into the text, because a bare $ would start a Kotlin
         * string template.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetOrderInfoAndroid(${'$'}getMyOrderId: ID!) { getMyOrder(id: ${'$'}getMyOrderId) { price offerId couponCode { code url } createdAt offerSnapshot { titleV2 banners { url } } } }"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = GetOrderInfoAndroidQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetOrderInfoAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.selnetor.core_apollo.type.Query.type).
        selections(GetOrderInfoAndroidQuerySelections.__root).
        build()

    data class Data(
        val getMyOrder: GetMyOrder
    ) : Query.Data

    /**
     * Only couponCode may be null here, so an order without a coupon still parses.
     */
    data class GetMyOrder(
        val price: Double,
        val offerId: String,
        val couponCode: CouponCode?,
        val createdAt: Date,
        val offerSnapshot: OfferSnapshot
    )

    data class CouponCode(
        val code: String?,
        val url: String?
    )

    data class OfferSnapshot(
        val titleV2: String?,
        @Deprecated(message = "Use bannerUrls instead")
        val banners: List<Banner>
    )

    data class Banner(
        val url: String
    )
}
