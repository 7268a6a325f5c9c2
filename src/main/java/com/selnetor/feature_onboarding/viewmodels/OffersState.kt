/*
 * Immutable state holding published offers; defaults to an empty list.
 */
package com.selnetor.feature_onboarding.viewmodels

import com.selnetor.core_apollo.data.PublishedOffersEntity

data class OffersState(val offersList: List<PublishedOffersEntity> = emptyList())
