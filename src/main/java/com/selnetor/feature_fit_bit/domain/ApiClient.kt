package com.selnetor.feature_fit_bit.domain

import com.selnetor.feature_fit_bit.adapter.NestedResource
import com.selnetor.feature_fit_bit.data.step.DailyStepData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Api client to make a network calls to the FitBit Api when needed.
 * */
interface ApiClient {

    /**
     * Calls fitbit api to revoke the current access token.
     * */
    @POST("/oauth2/revoke")
    suspend fun revokeAccessToken(@Query("token") token: String): Any

    /**
     * Loads daily steps for the current date.
     * @return Daily steps for the current date as a list of [DailyStepData].
     * */
    @NestedResource(key = "activities-tracker-steps")
    @GET("1/user/-/activities/tracker/steps/date/today/1d.json")
    suspend fun getDailySteps(): Response<List<DailyStepData>>

    /**
     * Loads daily steps for the range date.
     * @param startDate date to start loading from
     * @param endDate date to end loading in
     * @return Daily steps for the range date as a list of [DailyStepData].
     * */
    @NestedResource(key = "activities-tracker-steps")
    @GET("1/user/-/activities/tracker/steps/date/{startDate}/{endDate}/1d.json")
    suspend fun getDailyStepsForDateRange(
        @Path("startDate") startDate: String,
        @Path("endDate") endDate: String,
    ): Response<List<DailyStepData>>
}
