/*
 * Implements StringResource by resolving each label from the steps-history localization resources
 * through StringsProvider.
 */
package com.selnetor.core_utils.utils

import com.selnetor.core_localization.R

class StringResourceImpl(
    private val stringsProvider: StringsProvider
) : StringResource {

    /**
     * Getters resolve on every read instead of caching, so each label reflects whatever context
     * the provider holds at that moment.
     */
    override val weekTab: String
        get() = stringsProvider.getString(R.string.profile_stepshistory_week)

    override val monthTab: String
        get() = stringsProvider.getString(R.string.profile_stepshistory_month)

    override val stepsTab: String
        get() = stringsProvider.getString(R.string.profile_stepshistory_steps)

    override val kmsTab: String
        get() = stringsProvider.getString(R.string.profile_stepshistory_kilometers)

    override val unitsKm: String
        get() = stringsProvider.getString(R.string.profile_stepshistory_km)

    override val thousandsPostfix: String
        get() = stringsProvider.getString(R.string.profile_stepshistory_k)
}
