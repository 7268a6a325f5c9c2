/*
 * Maps a list index to the content type of the item at that position.
 */
package com.selnetor.feature_leaderboard.ui

private class ActiveLeaderboardsContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType.invoke(items[index])
}
