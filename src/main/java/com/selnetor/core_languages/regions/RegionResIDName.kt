/*
 * Maps each region slot to the Android string resource ID of that country's display name from the
 * imported R class; the Ints are generated IDs, useful only when resolved through resources.
 */
package com.selnetor.core_languages.regions

import com.selnetor.core_regions_languages.R

object RegionResIDName : RegionEnum<Int> {
    override val sweden: Int = R.string.onboarding_country_se
    override val norway: Int = R.string.onboarding_country_no
    override val poland: Int = R.string.onboarding_country_pl
    override val germany: Int = R.string.onboarding_country_de
    override val italy: Int = R.string.onboarding_country_it
    override val ukraine: Int = R.string.onboarding_country_ua
    override val spain: Int = R.string.onboarding_country_es
    /**
     * Not an override, so code typed as RegionEnum cannot reach this entry.
     */
    val mexico: Int = R.string.onboarding_country_mx
    override val newZealand: Int = R.string.onboarding_country_nz
    override val netherlands: Int = R.string.onboarding_country_nl
    override val unitedKingdom: Int = R.string.onboarding_country_gb
    override val unitedStates: Int = R.string.onboarding_country_us
    override val australia: Int = R.string.onboarding_country_au
}
