/*
 * Defines the GraphQL query that fetches one leaderboard by its id, along with the typed classes
 * its response is read into. The Apollo runtime takes the request text, name and id from the
 * document, name and id methods, and writes the id variable through serializeVariables. It turns
 * the response JSON into Data through adapter. rootField describes the same selection tree, with
 * data as the root field.
 */
package com.selnetor.core_apollo.leaderboard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.adapter.GetLeaderboardQuery_ResponseAdapter
import com.selnetor.core_apollo.leaderboard.adapter.GetLeaderboardQuery_VariablesAdapter
import com.selnetor.core_apollo.leaderboard.selections.GetLeaderboardQuerySelections
import java.util.Date

/**
 * The id property is sent as the $id variable and is the only input the query takes.
 */
data class GetLeaderboardQuery(
    val id: String,
) : Query<GetLeaderboardQuery.Data> {

    data class Data(
        val getLeaderboard: GetLeaderboard
    ) : Query.Data

    data class GetLeaderboard(
        val canClaimLeaderboard: Boolean,
        val leaderboardReward: Double,
        val leaderboard: Leaderboard,
    )

    data class Leaderboard(
        val _id: String,
        val name: String,
        val startDate: String,
        val endDate: String,
        val isActive: Boolean,
        val owner: String,
        val maxParticipants: Double,
        val lengthInDays: Double,
        val participants: List<Participant>,
        val participantUsers: List<ParticipantUser>?,
    )

    /**
     * rank and hasClaimedReward are nullable, so code reading them must handle a missing value.
     */
    data class Participant(
        val userId: String,
        val joinedAt: Date,
        val totalSteps: Double,
        val rank: Double?,
        val hasClaimedReward: Boolean?,
        val stepDetails: List<StepDetail>,
    )

    data class StepDetail(
        val day: String,
        val steps: Double,
    )

    data class ParticipantUser(
        val _id: String,
        val profile: Profile,
    )

    /**
     * Both fields are nullable. The response still selects the deprecated avatar field, so it
     * stays in this class.
     */
    data class Profile(
        val firstName: String?,
        @Deprecated(message = "Use avatarUrl instead")
        val avatar: Avatar?,
    )

    data class Avatar(
        val url: String
    )

    companion object {
        /**
         * The selected fields must match the data classes above, because the response adapter
         * fills them in. The $ is escaped so that Kotlin does not read $id as a string template.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getLeaderboard(\$id: ID!) { getLeaderboard(id: \$id) { canClaimLeaderboard leaderboardReward leaderboard { _id name startDate endDate isActive owner maxParticipants lengthInDays participants { userId joinedAt totalSteps rank hasClaimedReward stepDetails { day steps } } participantUsers { _id profile { firstName avatar { url } } } } } }"

        const val OPERATION_NAME: String = "getLeaderboard"

        const val OPERATION_ID: String = "7d4efc196c32b46d4545bd88a03955d321a6b85765f3f5b4b0747bc7ca3a2a39"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes this query's variables, which is only id, through the variables adapter.
        GetLeaderboardQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = GetLeaderboardQuery_ResponseAdapter.Data.obj()

    /**
     * Builds a field named data with the schema's Query type and the selections of this query.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.selnetor.core_apollo.type.Query.type
    )
      .selections(GetLeaderboardQuerySelections.__root)
      .build()
}
