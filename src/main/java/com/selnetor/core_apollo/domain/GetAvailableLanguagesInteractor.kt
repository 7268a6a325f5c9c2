package com.selnetor.core_apollo.domain

import android.content.Context
import com.apollographql.apollo.ApolloCall
import com.selnetor.core_apollo.profile.GetAvailableLanguagesAndroidQuery
import com.selnetor.core_apollo.utils.toLanguages
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_languages.languages.Language
import com.selnetor.core_utils.utils.Result

class GetAvailableLanguagesInteractor(context: Context): BaseInteractor(context) {


    /**
     * Loads the available languages:
     * on success - a list of languages,
     * on error - the failure with its error,
     * otherwise - nothing.
     */
    suspend fun getLanguages(): Result<List<Language>> {
        // The query runs inside tryCatch, which returns a Result.
        return tryCatch {

            val getLanguage:  ApolloCall<GetAvailableLanguagesAndroidQuery.Data> = client
                .query(GetAvailableLanguagesAndroidQuery())
            // toResult turns the Apollo response into a Result, and map converts its data into the
            // Language list.
            getLanguage.awaitTry().toResult().map {
                it.toLanguages()
            }
        }
    }
}
