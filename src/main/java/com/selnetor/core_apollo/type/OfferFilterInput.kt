/*
 * Builds an offer filter in which every field is an Apollo Input, so callers can tell leaving a
 * filter out apart from sending a value. The marshaller visits the fields in declaration order and
 * writes only those whose Input is defined. Country defaults to a defined "SE", so it is sent
 * unless the caller replaces it, and every other field defaults to absent and is omitted.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Filter offers
 */
data class OfferFilterInput(
    val country: Input<String> = Input.optional("SE"),
    val status: Input<OfferStatus> = Input.absent(),
    val categories: Input<List<String>> = Input.absent(),
    val isFavorite: Input<Boolean> = Input.absent(),
    val isBonus: Input<Boolean> = Input.absent(),
    val isRecommended: Input<Boolean> = Input.absent(),
    val selnetorOnly: Input<Boolean> = Input.absent(),
    val containsSubscription: Input<Boolean> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Country is written whenever it is defined, and a defined null value is sent as null.
            if (country.defined) {
                writer.writeString("country", country.value)
            }
            if (status.defined) {
                // The enum's rawValue goes out as a string, so PUBLISHED becomes "Published", and
                // a defined null status writes null.
                writer.writeString("status", status.value?.rawValue)
            }
            if (categories.defined) {
                val categoriesValue = categories.value
                // A defined null list writes null for the field. Otherwise each category is
                // written as a string item in list order, with duplicates kept.
                writer.writeList("categories", if (categoriesValue == null) null else object : InputFieldWriter.ListWriter {
                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                        categoriesValue.forEach {
                            listItemWriter.writeString(value = it)
                        }
                    }
                })
            }
            if (isFavorite.defined) {
                writer.writeBoolean("isFavorite", isFavorite.value)
            }
            if (isBonus.defined) {
                writer.writeBoolean("isBonus", isBonus.value)
            }
            if (isRecommended.defined) {
                writer.writeBoolean("isRecommended", isRecommended.value)
            }
            if (selnetorOnly.defined) {
                writer.writeBoolean("selnetorOnly", selnetorOnly.value)
            }
            if (containsSubscription.defined) {
                writer.writeBoolean("containsSubscription", containsSubscription.value)
            }
        }
    }
}
