/*
 * Models share-card layouts as a sealed hierarchy. Family A carries one participant's figures and
 * family B a participant list with group totals. Each family has a Dark and a Light subclass that
 * add no fields, so the subclass itself picks the theme. Because every level is sealed, a when
 * over these types can be exhaustive.
 */
package com.selnetor.feature_leaderboard.data.state

sealed interface ShareResultsViewType {

    /** single participant's image, rank and totals */
    sealed class ShareResultsViewTypeA(
        val name: String,
        val imageUrl: String?,
        val rank: String?,
        val rankingTotal: String,
        val totalSteps: String,
        val averageSteps: String,
        val totalDistance: String,
    ) : ShareResultsViewType {
        /**
         * These are plain classes rather than data classes, so two instances with equal values are
         * not equal and have no copy(). Every figure arrives as a preformatted string, and rank
         * may be null.
         */
        class TypeADark(
            name: String,
            imageUrl: String?,
            rank: String?,
            rankingTotal: String,
            totalSteps: String,
            averageSteps: String,
            totalDistance: String,
        ) : ShareResultsViewTypeA(name, imageUrl, rank, rankingTotal, totalSteps, averageSteps, totalDistance)

        class TypeALight(
            name: String,
            imageUrl: String?,
            rank: String?,
            rankingTotal: String,
            totalSteps: String,
            averageSteps: String,
            totalDistance: String,
        ) : ShareResultsViewTypeA(name, imageUrl, rank, rankingTotal, totalSteps, averageSteps, totalDistance)
    }

    /** leaderboard group and totals */
    sealed class ShareResultsViewTypeB(
        val topFiveParticipants: List<String>,
        val rankingTotal: String,
        val totalSteps: String,
    ) : ShareResultsViewType {
        /**
         * As with family A, Dark and Light differ only by type. The list size is not checked here,
         * so it may hold more or fewer than five entries.
         */
        class TypeBDark(
            topFiveParticipants: List<String>,
            rankingTotal: String,
            totalSteps: String,
        ) : ShareResultsViewTypeB(topFiveParticipants, rankingTotal, totalSteps)

        class TypeBLight(
            topFiveParticipants: List<String>,
            rankingTotal: String,
            totalSteps: String,
        ) : ShareResultsViewTypeB(topFiveParticipants, rankingTotal, totalSteps)
    }
}
