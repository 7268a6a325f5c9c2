/*
 * Holds leaderboard constants: two 20-character name caps and a 3000 error-presenting delay,
 * reached through the companion object.
 */
package com.selnetor.feature_leaderboard.data

class Constants {
    companion object {
        const val LEADERBOARD_NAME_MAX_NUMBER_OF_CHARS = 20
        const val PARTICIPANT_NAME_MAX_NUMBER_OF_CHARS = 20
        const val ERROR_PRESENTING_DELAY = 3000L
    }
}
