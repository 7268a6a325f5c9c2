/*
 * Holds what the join-leaderboard screen shows: the leaderboard name, start and end dates, join
 * flags, participants, loading and error status. Start and end arrive as yyyy-MM-dd strings and
 * are parsed on every read, either into a long localized date text or into a Date. If parsing
 * fails, the error is logged and the getter gives an empty string or null.
 */
package com.selnetor.feature_leaderboard.data.state

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import java.util.Locale

import timber.log.Timber

data class JoinLeaderboardUiState(
    val name: String,
    val start: String,
    val end: String,
    val canJoin: Boolean,
    val isFull: Boolean,
    val isAlreadyParticipant: Boolean,
    val participants: List<ParticipantPartialUiState>,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
) {

    val startDateFormatted: String
        get() {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            return try {
                val date = inputFormat.parse(start)
                val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)

                // SimpleDateFormat reads the string as midnight in the default zone, and the
                // conversion back uses that same zone, so the calendar day stays the same.
                val localDate = date?.toInstant()
                    ?.atZone(ZoneId.systemDefault())
                    ?.toLocalDate()

                // The empty start in initialState makes parse throw, so the catch below returns an
                // empty string.
                localDate?.format(formatter) ?: ""
            } catch (e: Exception) {
                Timber.e(e)

                ""
            }
        }

    val endDateFormatted: String
        get() {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            return try {
                val date = inputFormat.parse(end)
                val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)

                val localDate = date?.toInstant()
                    ?.atZone(ZoneId.systemDefault())
                    ?.toLocalDate()

                localDate?.format(formatter) ?: ""
            } catch (e: Exception) {
                Timber.e(e)

                ""
            }
        }

    val startAsDate: Date?
        get() {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            return try {
                // The result is a Date at local midnight; a malformed or empty string ends in the
                // catch and returns null.
                inputFormat.parse(start)
            } catch (e: Exception) {
                Timber.e(e)

                null
            }
        }

    val endAsDate: Date?
        get() {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            return try {
                inputFormat.parse(end)
            } catch (e: Exception) {
                Timber.e(e)

                null
            }
        }

    companion object {
        /**
         * Every date string here is empty, so all four date getters log an error and return an
         * empty string or null until real data replaces this state.
         */
        val initialState = JoinLeaderboardUiState(
            name = "",
            start = "",
            end = "",
            canJoin = true,
            isFull = false,
            isAlreadyParticipant = false,
            participants = emptyList()
        )
    }

}
