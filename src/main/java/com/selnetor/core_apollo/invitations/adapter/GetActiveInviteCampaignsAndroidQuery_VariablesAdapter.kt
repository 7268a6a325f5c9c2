/*
 * Writes the active-invite-campaigns query's single variable, a campaign filter input object,
 * under "filter" in the request's variables JSON.
 */
package com.selnetor.core_apollo.invitations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.invitations.GetActiveInviteCampaignsAndroidQuery
import com.selnetor.core_apollo.type.adapter.CampaignFilterInput_InputAdapter

public object GetActiveInviteCampaignsAndroidQuery_VariablesAdapter : Adapter<GetActiveInviteCampaignsAndroidQuery> {
  /**
   * Any read throws, because query variables are only ever serialized, never parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetActiveInviteCampaignsAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetActiveInviteCampaignsAndroidQuery,
  ) {
    writer.name("filter")
    // The filter's fields are written by its input adapter; obj() wraps them in a nested object so
    // they sit under "filter".
    CampaignFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
  }
}
