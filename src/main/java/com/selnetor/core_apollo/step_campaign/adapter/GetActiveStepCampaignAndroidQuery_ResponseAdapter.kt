/*
 * Converts the JSON response of the active step campaign query to and from Kotlin objects, with
 * one Adapter object per nested selection. Data hands its single field to GetActiveStepCampaign,
 * which hands its nested objects to CompanyLogo, BackgroundImage and LastTransaction, and
 * LastTransaction hands its nested object to Source. Each fromJson gathers fields into local
 * nullable variables inside a selectName loop, so keys may arrive in any order, and then builds
 * the object with !! on the required fields. Each toJson writes name and value pairs in a fixed
 * order. Date fields go through the adapter registered for DateTime in customScalarAdapters.
 */
package com.selnetor.core_apollo.step_campaign.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.step_campaign.GetActiveStepCampaignAndroidQuery
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.StepCampaignStatus
import com.selnetor.core_apollo.type.adapter.StepCampaignStatus_ResponseAdapter
import java.util.Date

/**
 * @see [com.selnetor.core_apollo.step_campaign.GetActiveStepCampaignAndroidQuery]
 */
object GetActiveStepCampaignAndroidQuery_ResponseAdapter {

	/**
	 * Reads and writes the top-level payload, whose only field is the campaign, and that field may
	 * be null.
	 */
	object Data : Adapter<GetActiveStepCampaignAndroidQuery.Data> {
		/**
		 * The position of each name in this list is the index that selectName returns and that the
		 * when branches match on.
		 */
		val RESPONSE_NAMES = listOf("getActiveStepCampaign")

		override fun fromJson(
			reader: JsonReader,
			customScalarAdapters: CustomScalarAdapters,
		): GetActiveStepCampaignAndroidQuery.Data {
			var _getActiveStepCampaign: GetActiveStepCampaignAndroidQuery.GetActiveStepCampaign? =
				null
			// Any result from selectName other than a listed index ends the loop, and the values
			// gathered so far are used; if a key repeats, the later value overwrites the earlier
			// one.
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					// obj() wraps the campaign adapter so the nested JSON object is opened and
					// closed around its fromJson, and nullable() lets a JSON null through:
					// {"getActiveStepCampaign": null} yields Data(getActiveStepCampaign = null).
					0 -> _getActiveStepCampaign =
						GetActiveStepCampaign.obj().nullable().fromJson(reader,
							customScalarAdapters)
					else -> break
				}
			}
			// If the key never appears, the field stays null, so a missing campaign and an
			// explicit null give the same result.
			return GetActiveStepCampaignAndroidQuery.Data(
				getActiveStepCampaign = _getActiveStepCampaign
			)
		}

		/**
		 * Writes only the field name and value, with no beginObject or endObject, so the caller
		 * must open and close the enclosing object.
		 */
		override fun toJson(
			writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters,
			value: GetActiveStepCampaignAndroidQuery.Data,
		) {
			writer.name("getActiveStepCampaign")
			GetActiveStepCampaign.obj().nullable().toJson(
				writer,
				customScalarAdapters,
				value.getActiveStepCampaign
			)
		}
	}

	/**
	 * Maps the campaign object, in which every field except lastTransaction is required.
	 */
	object GetActiveStepCampaign :
		Adapter<GetActiveStepCampaignAndroidQuery.GetActiveStepCampaign> {
		/**
		 * The order of these names sets the when indexes below: "_id" is 0 and "lastTransaction"
		 * is 9.
		 */
		val RESPONSE_NAMES = listOf(
			"_id",
			"country",
			"title",
			"subTitle",
			"status",
			"reward",
			"stepsDivider",
			"companyLogo",
			"backgroundImage",
			"lastTransaction"
		)

		override fun fromJson(
			reader: JsonReader,
			customScalarAdapters: CustomScalarAdapters,
		): GetActiveStepCampaignAndroidQuery.GetActiveStepCampaign {
			var __id: String? = null
			var _country: String? = null
			var _title: String? = null
			var _subTitle: String? = null
			var _status: StepCampaignStatus? = null
			var _reward: Double? = null
			var _stepsDivider: Double? = null
			var _companyLogo: GetActiveStepCampaignAndroidQuery.CompanyLogo? = null
			var _backgroundImage: GetActiveStepCampaignAndroidQuery.BackgroundImage? = null
			var _lastTransaction: GetActiveStepCampaignAndroidQuery.LastTransaction? = null
			// Field order in the JSON does not matter: for input with "title" before "_id",
			// selectName returns 2 and then 0, and both locals are filled.
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
					1 -> _country = StringAdapter.fromJson(reader, customScalarAdapters)
					2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
					3 -> _subTitle = StringAdapter.fromJson(reader, customScalarAdapters)
					4 -> _status = StepCampaignStatus_ResponseAdapter.fromJson(
						reader,
						customScalarAdapters
					)
					5 -> _reward = DoubleAdapter.fromJson(reader, customScalarAdapters)
					6 -> _stepsDivider =
						DoubleAdapter.fromJson(reader, customScalarAdapters)
					7 -> _companyLogo =
						CompanyLogo.obj().fromJson(reader, customScalarAdapters)
					8 -> _backgroundImage =
						BackgroundImage.obj().fromJson(reader, customScalarAdapters)
					// Only lastTransaction is wrapped in nullable(), so a JSON null here yields
					// null, while null for companyLogo or backgroundImage fails inside their
					// adapters.
					9 -> _lastTransaction =
						LastTransaction.obj().nullable().fromJson(reader,
							customScalarAdapters)
					else -> break
				}
			}
			// Each !! throws a NullPointerException if that key was absent from the object, so one
			// missing required field makes the whole parse fail.
			return GetActiveStepCampaignAndroidQuery.GetActiveStepCampaign(
				_id = __id!!,
				country = _country!!,
				title = _title!!,
				subTitle = _subTitle!!,
				status = _status!!,
				reward = _reward!!,
				stepsDivider = _stepsDivider!!,
				companyLogo = _companyLogo!!,
				backgroundImage = _backgroundImage!!,
				lastTransaction = _lastTransaction
			)
		}

		/**
		 * Writes the fields in the same order as RESPONSE_NAMES, and wraps the nested objects in
		 * obj() so each one gets its own braces.
		 */
		override fun toJson(
			writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters,
			value: GetActiveStepCampaignAndroidQuery.GetActiveStepCampaign,
		) {
			writer.name("_id")
			StringAdapter.toJson(writer, customScalarAdapters, value._id)
			writer.name("country")
			StringAdapter.toJson(writer, customScalarAdapters, value.country)
			writer.name("title")
			StringAdapter.toJson(writer, customScalarAdapters, value.title)
			writer.name("subTitle")
			StringAdapter.toJson(writer, customScalarAdapters, value.subTitle)
			writer.name("status")
			StepCampaignStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
			writer.name("reward")
			DoubleAdapter.toJson(writer, customScalarAdapters, value.reward)
			writer.name("stepsDivider")
			DoubleAdapter.toJson(writer, customScalarAdapters, value.stepsDivider)
			writer.name("companyLogo")
			CompanyLogo.obj().toJson(writer, customScalarAdapters, value.companyLogo)
			writer.name("backgroundImage")
			BackgroundImage.obj().toJson(writer, customScalarAdapters, value.backgroundImage)
			writer.name("lastTransaction")
			// A null lastTransaction is written as JSON null and not left out, which the nullable
			// fromJson above reads back as null.
			LastTransaction.obj().nullable().toJson(
				writer,
				customScalarAdapters,
				value.lastTransaction
			)
		}
	}

	/**
	 * Reads the logo object's single required url, which must be present or the !! below throws.
	 */
	object CompanyLogo : Adapter<GetActiveStepCampaignAndroidQuery.CompanyLogo> {
		val RESPONSE_NAMES = listOf("url")

		override fun fromJson(
			reader: JsonReader,
			customScalarAdapters: CustomScalarAdapters,
		): GetActiveStepCampaignAndroidQuery.CompanyLogo {
			var _url: String? = null
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			return GetActiveStepCampaignAndroidQuery.CompanyLogo(
				url = _url!!
			)
		}

		override fun toJson(
			writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters,
			value: GetActiveStepCampaignAndroidQuery.CompanyLogo,
		) {
			writer.name("url")
			StringAdapter.toJson(writer, customScalarAdapters, value.url)
		}
	}

	/**
	 * Same structure as CompanyLogo, with its own required url.
	 */
	object BackgroundImage : Adapter<GetActiveStepCampaignAndroidQuery.BackgroundImage> {
		val RESPONSE_NAMES = listOf("url")

		override fun fromJson(
			reader: JsonReader,
			customScalarAdapters: CustomScalarAdapters,
		): GetActiveStepCampaignAndroidQuery.BackgroundImage {
			var _url: String? = null
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			return GetActiveStepCampaignAndroidQuery.BackgroundImage(
				url = _url!!
			)
		}

		override fun toJson(
			writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters,
			value: GetActiveStepCampaignAndroidQuery.BackgroundImage,
		) {
			writer.name("url")
			StringAdapter.toJson(writer, customScalarAdapters, value.url)
		}
	}

	/**
	 * Maps the transaction object, in which all four fields are required once the object itself is
	 * present.
	 */
	object LastTransaction : Adapter<GetActiveStepCampaignAndroidQuery.LastTransaction> {
		val RESPONSE_NAMES =
			listOf("amount", "source", "createdAt", "actionDate")

		override fun fromJson(
			reader: JsonReader,
			customScalarAdapters: CustomScalarAdapters,
		): GetActiveStepCampaignAndroidQuery.LastTransaction {
			var _amount: Double? = null
			var _source: GetActiveStepCampaignAndroidQuery.Source? = null
			// The two Date fields are stored as java.util.Date values produced by the DateTime
			// custom scalar adapter.
			var _createdAt: Date? = null
			var _actionDate: Date? = null
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> _amount =
						DoubleAdapter.fromJson(reader, customScalarAdapters)
					1 -> _source = Source.obj().fromJson(reader, customScalarAdapters)
					// The adapter comes from customScalarAdapters at parse time, so an adapter for
					// DateTime must be registered on the client that parses this response.
					2 -> _createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(
						reader,
						customScalarAdapters
					)
					3 -> _actionDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(
						reader,
						customScalarAdapters
					)
					else -> break
				}
			}
			// If any of the four keys is absent from a non-null transaction object, the parse
			// throws here.
			return GetActiveStepCampaignAndroidQuery.LastTransaction(
				amount = _amount!!,
				source = _source!!,
				createdAt = _createdAt!!,
				actionDate = _actionDate!!
			)
		}

		/**
		 * Serialises the dates with the same registered DateTime adapter, so values written here
		 * can be read back by fromJson.
		 */
		override fun toJson(
			writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters,
			value: GetActiveStepCampaignAndroidQuery.LastTransaction,
		) {
			writer.name("amount")
			DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
			writer.name("source")
			Source.obj().toJson(writer, customScalarAdapters, value.source)
			writer.name("createdAt")
			customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.createdAt)
			writer.name("actionDate")
			customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.actionDate)
		}
	}

	/**
	 * Maps the source object, whose only field is nullable.
	 */
	object Source : Adapter<GetActiveStepCampaignAndroidQuery.Source> {
		val RESPONSE_NAMES = listOf("stepCampaignPoint")

		override fun fromJson(
			reader: JsonReader,
			customScalarAdapters: CustomScalarAdapters,
		): GetActiveStepCampaignAndroidQuery.Source {
			var _stepCampaignPoint: Double? = null
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					// NullableDoubleAdapter accepts a JSON null, so {"stepCampaignPoint": null}
					// gives Source(stepCampaignPoint = null).
					0 -> _stepCampaignPoint =
						NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			// No !! is applied here, so a missing key also yields null and never throws.
			return GetActiveStepCampaignAndroidQuery.Source(
				stepCampaignPoint = _stepCampaignPoint
			)
		}

		override fun toJson(
			writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters,
			value: GetActiveStepCampaignAndroidQuery.Source,
		) {
			// A null point is written out as an explicit JSON null under the same name.
			writer.name("stepCampaignPoint")
			NullableDoubleAdapter.toJson(
				writer,
				customScalarAdapters,
				value.stepCampaignPoint
			)
		}
	}
}
