package com.selnetor.feature_leaderboard.ui

/**
 * Default key: always null.
 */
private object ActiveLeaderboardsDefaultKey : (Any?) -> Any? {
    /**
     * The item argument is ignored; any input, including null, yields null.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
