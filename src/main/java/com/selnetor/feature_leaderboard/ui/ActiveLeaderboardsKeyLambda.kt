package com.selnetor.feature_leaderboard.ui

/**
 * Maps a list index to the key of the item at that position.
 */
private class ActiveLeaderboardsKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException; key must never return null.
     */
    override fun invoke(index: Int): Any =
        key(items[index])
}
