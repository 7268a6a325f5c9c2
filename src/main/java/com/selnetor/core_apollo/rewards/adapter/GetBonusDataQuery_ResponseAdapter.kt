/*
 * Converts the JSON response of GetBonusDataQuery to and from its Kotlin model classes, with one
 * adapter object per nested selection. Parsing starts at Data, which hands the getBonusData object
 * to GetBonusData, which then passes the bonus list, the two optional campaigns and their images,
 * the last transaction and its source to the adapters below it. Control goes down the tree, and
 * each fromJson returns a finished model to its parent. Every fromJson gathers fields into local
 * nullable variables while selectName matches names from that object's RESPONSE_NAMES, then builds
 * the model and asserts the required fields with !!. Every toJson writes the same names in a fixed
 * order and sends nested values back through the same adapters; the only input shared by all calls
 * is customScalarAdapters.
 */
package com.selnetor.core_apollo.rewards.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.GetBonusDataQuery

import java.util.Date

/**
 * The adapters are nested singleton objects, so a parent adapter can refer to a child by qualified
 * name without creating an instance, and no adapter keeps state between calls.
 */
public object GetBonusDataQuery_ResponseAdapter {
  public object Data : Adapter<GetBonusDataQuery.Data> {
    /**
     * Reads the fields of the root object but does not call beginObject itself, so the reader must
     * already be inside that object. selectName returns the position of a matched name in
     * RESPONSE_NAMES, and any other result leaves the loop through the else branch.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBonusDataQuery.Data {
      var getBonusData: GetBonusDataQuery.GetBonusData? = null

      while (true) {
        when (reader.selectName(GetBonusDataQuery_ResponseAdapter.Data.RESPONSE_NAMES)) {
          // obj() wraps the GetBonusData adapter so the nested JSON object is opened before its
          // fields are read and closed after them.
          0 -> getBonusData =
              GetBonusDataQuery_ResponseAdapter.GetBonusData.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If getBonusData never appeared in the response, !! throws NullPointerException here, so no
      // partial model is ever returned.
      return GetBonusDataQuery.Data(
        getBonusData = getBonusData!!
      )
    }

    /**
     * Writes only a name and a value with no beginObject or endObject, so the caller must already
     * have opened the enclosing JSON object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBonusDataQuery.Data
    ) {
      writer.name("getBonusData")
      GetBonusDataQuery_ResponseAdapter.GetBonusData.obj().toJson(writer, customScalarAdapters,
          value.getBonusData)
    }

    /**
     * A name's index in this list is the number matched by the when in fromJson. Reordering the
     * list without renumbering the branches would store values in the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getBonusData")
  }

  public object GetBonusData : Adapter<GetBonusDataQuery.GetBonusData> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBonusDataQuery.GetBonusData {
      // Each field starts as null, so after the loop the non-null assertions can tell which
      // required fields never arrived.
      var bonusList: List<GetBonusDataQuery.BonusList>? = null
      var claimedDailyRewards: Double? = null
      var totalDailyRewards: Double? = null
      var activePartnerAppCampaign: GetBonusDataQuery.ActivePartnerAppCampaign? = null
      var activeStepCampaign: GetBonusDataQuery.ActiveStepCampaign? = null

      while (true) {
        // Fields may come in any order, and a name seen twice overwrites the earlier value because
        // each branch just reassigns its variable. For example, with totalDailyRewards 5 followed
        // by claimedDailyRewards 2, selectName returns 2 and then 1, so totalDailyRewards becomes
        // 5.0 and claimedDailyRewards becomes 2.0.
        when (reader.selectName(GetBonusDataQuery_ResponseAdapter.GetBonusData.RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the object-wrapped BonusList adapter to each
          // element, giving one BonusList per entry in array order. An empty array gives an empty
          // list, which still passes the later !! check.
          0 -> bonusList =
              GetBonusDataQuery_ResponseAdapter.BonusList.obj().list().fromJson(reader, customScalarAdapters)
          // The two counters are read with nextDouble directly rather than through a nullable
          // adapter, so they are treated as non-null numbers.
          1 -> claimedDailyRewards = reader.nextDouble()
          2 -> totalDailyRewards = reader.nextDouble()
          // nullable() turns a JSON null into Kotlin null, so an inactive campaign is stored as
          // null and does not reach the object adapter.
          3 -> activePartnerAppCampaign =
              GetBonusDataQuery_ResponseAdapter.ActivePartnerAppCampaign.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> activeStepCampaign =
              GetBonusDataQuery_ResponseAdapter.ActiveStepCampaign.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // bonusList and both counters must be present. The two campaigns are passed as they are, so
      // each ends up null either when its value was JSON null or when its key was missing.
      return GetBonusDataQuery.GetBonusData(
        bonusList = bonusList!!,
        claimedDailyRewards = claimedDailyRewards!!,
        totalDailyRewards = totalDailyRewards!!,
        activePartnerAppCampaign = activePartnerAppCampaign,
        activeStepCampaign = activeStepCampaign
      )
    }

    /**
     * Writes all five keys in RESPONSE_NAMES order, including campaigns that are null, which the
     * nullable() wrappers emit as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBonusDataQuery.GetBonusData
    ) {
      writer.name("bonusList")
      GetBonusDataQuery_ResponseAdapter.BonusList.obj().list().toJson(writer, customScalarAdapters, value.bonusList)
      writer.name("claimedDailyRewards")
      writer.value(value.claimedDailyRewards)
      writer.name("totalDailyRewards")
      writer.value(value.totalDailyRewards)
      writer.name("activePartnerAppCampaign")
      GetBonusDataQuery_ResponseAdapter.ActivePartnerAppCampaign.obj().nullable().toJson(writer, customScalarAdapters,
          value.activePartnerAppCampaign)
      writer.name("activeStepCampaign")
      GetBonusDataQuery_ResponseAdapter.ActiveStepCampaign.obj().nullable().toJson(writer, customScalarAdapters,
          value.activeStepCampaign)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "bonusList",
      "claimedDailyRewards",
      "totalDailyRewards",
      "activePartnerAppCampaign",
      "activeStepCampaign"
    )
  }

  /**
   * Builds one element of the bonusList array and is called once per element through the list()
   * wrapper in GetBonusData.
   */
  public object BonusList : Adapter<GetBonusDataQuery.BonusList> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBonusDataQuery.BonusList {
      var rewardAmount: Double? = null
      // The enum-typed fields state and type are decoded by per-type adapters from the
      // type.adapter package, not read here as raw strings.
      var state: com.selnetor.core_apollo.type.RewardStatus? = null
      var type: com.selnetor.core_apollo.type.SourceType? = null
      var rank: Double? = null
      var objectId: String? = null
      var additionalPopupText: String? = null

      while (true) {
        when (reader.selectName(GetBonusDataQuery_ResponseAdapter.BonusList.RESPONSE_NAMES)) {
          0 -> rewardAmount = reader.nextDouble()
          1 -> state =
              com.selnetor.core_apollo.type.adapter.RewardStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> type =
              com.selnetor.core_apollo.type.adapter.SourceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // rank, objectId and additionalPopupText go through the Nullable adapters, so a JSON
          // null is accepted for each and kept as null.
          3 -> rank = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> objectId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> additionalPopupText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewardAmount, state and type are required, and a missing one throws at its !!. The other
      // three may be null in the model.
      return GetBonusDataQuery.BonusList(
        rewardAmount = rewardAmount!!,
        state = state!!,
        type = type!!,
        rank = rank,
        objectId = objectId,
        additionalPopupText = additionalPopupText
      )
    }

    /**
     * Mirrors fromJson field for field and sends the enums back through the same type adapters, so
     * the JSON written here has the same form that fromJson reads.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBonusDataQuery.BonusList
    ) {
      writer.name("rewardAmount")
      writer.value(value.rewardAmount)
      writer.name("state")
      com.selnetor.core_apollo.type.adapter.RewardStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.state)
      writer.name("type")
      com.selnetor.core_apollo.type.adapter.SourceType_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.type)
      writer.name("rank")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("objectId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.objectId)
      writer.name("additionalPopupText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.additionalPopupText)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "rewardAmount",
      "state",
      "type",
      "rank",
      "objectId",
      "additionalPopupText"
    )
  }

  /**
   * Reached only when the activePartnerAppCampaign value is not JSON null, because GetBonusData
   * wraps this adapter in nullable().
   */
  public object ActivePartnerAppCampaign : Adapter<GetBonusDataQuery.ActivePartnerAppCampaign> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBonusDataQuery.ActivePartnerAppCampaign {
      // All eleven fields are asserted with !! below, so unlike its parent this object has no
      // optional members, and any missing key fails the whole campaign.
      var _id: String? = null
      var title: String? = null
      var description: String? = null
      var deepLink: String? = null
      var status: com.selnetor.core_apollo.type.PartnerAppCampaignStatus? = null
      var reward: Double? = null
      var maximumDownloads: Double? = null
      var downloadsCount: Double? = null
      var isClaimed: Boolean? = null
      var appImage: GetBonusDataQuery.AppImage? = null
      var appLogo: GetBonusDataQuery.AppLogo? = null

      while (true) {
        when (reader.selectName(GetBonusDataQuery_ResponseAdapter.ActivePartnerAppCampaign.RESPONSE_NAMES)) {
          0 -> _id = reader.nextString()
          1 -> title = reader.nextString()
          2 -> description = reader.nextString()
          3 -> deepLink = reader.nextString()
          4 -> status =
              com.selnetor.core_apollo.type.adapter.PartnerAppCampaignStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> reward = reader.nextDouble()
          6 -> maximumDownloads = reader.nextDouble()
          7 -> downloadsCount = reader.nextDouble()
          // isClaimed is read with nextBoolean, while reward and both download counts are read as
          // doubles.
          8 -> isClaimed = reader.nextBoolean()
          // appImage and appLogo use obj() without nullable(), so these nested objects are handled
          // as required, unlike the campaign that holds them.
          9 -> appImage =
              GetBonusDataQuery_ResponseAdapter.AppImage.obj().fromJson(reader, customScalarAdapters)
          10 -> appLogo =
              GetBonusDataQuery_ResponseAdapter.AppLogo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBonusDataQuery.ActivePartnerAppCampaign(
        _id = _id!!,
        title = title!!,
        description = description!!,
        deepLink = deepLink!!,
        status = status!!,
        reward = reward!!,
        maximumDownloads = maximumDownloads!!,
        downloadsCount = downloadsCount!!,
        isClaimed = isClaimed!!,
        appImage = appImage!!,
        appLogo = appLogo!!
      )
    }

    /**
     * Writes the eleven fields in RESPONSE_NAMES order, with status going through the same enum
     * adapter that fromJson uses and the two images through their object adapters.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBonusDataQuery.ActivePartnerAppCampaign
    ) {
      writer.name("_id")
      writer.value(value._id)
      writer.name("title")
      writer.value(value.title)
      writer.name("description")
      writer.value(value.description)
      writer.name("deepLink")
      writer.value(value.deepLink)
      writer.name("status")
      com.selnetor.core_apollo.type.adapter.PartnerAppCampaignStatus_ResponseAdapter.toJson(writer,
          customScalarAdapters, value.status)
      writer.name("reward")
      writer.value(value.reward)
      writer.name("maximumDownloads")
      writer.value(value.maximumDownloads)
      writer.name("downloadsCount")
      writer.value(value.downloadsCount)
      writer.name("isClaimed")
      writer.value(value.isClaimed)
      writer.name("appImage")
      GetBonusDataQuery_ResponseAdapter.AppImage.obj().toJson(writer, customScalarAdapters, value.appImage)
      writer.name("appLogo")
      GetBonusDataQuery_ResponseAdapter.AppLogo.obj().toJson(writer, customScalarAdapters, value.appLogo)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "_id",
      "title",
      "description",
      "deepLink",
      "status",
      "reward",
      "maximumDownloads",
      "downloadsCount",
      "isClaimed",
      "appImage",
      "appLogo"
    )
  }

  /**
   * Reads the single url field of an image object. AppLogo, CompanyLogo and BackgroundImage repeat
   * this shape, each producing its own model type.
   */
  public object AppImage : Adapter<GetBonusDataQuery.AppImage> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBonusDataQuery.AppImage {
      var url: String? = null

      while (true) {
        when (reader.selectName(GetBonusDataQuery_ResponseAdapter.AppImage.RESPONSE_NAMES)) {
          0 -> url = reader.nextString()
          else -> break
        }
      }
      // url!! throws when the image object has no url key, which makes the enclosing campaign fail
      // too.
      return GetBonusDataQuery.AppImage(
        url = url!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBonusDataQuery.AppImage
    ) {
      writer.name("url")
      writer.value(value.url)
    }

    public val RESPONSE_NAMES: List<String> = listOf("url")
  }

  /**
   * Same single-field shape as AppImage, but it builds the partner campaign's logo model.
   */
  public object AppLogo : Adapter<GetBonusDataQuery.AppLogo> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBonusDataQuery.AppLogo {
      var url: String? = null

      while (true) {
        when (reader.selectName(GetBonusDataQuery_ResponseAdapter.AppLogo.RESPONSE_NAMES)) {
          0 -> url = reader.nextString()
          else -> break
        }
      }
      return GetBonusDataQuery.AppLogo(
        url = url!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBonusDataQuery.AppLogo
    ) {
      writer.name("url")
      writer.value(value.url)
    }

    public val RESPONSE_NAMES: List<String> = listOf("url")
  }

  /**
   * Follows the same pattern as ActivePartnerAppCampaign, except that lastTransaction is wrapped
   * in nullable() and is the one optional field here.
   */
  public object ActiveStepCampaign : Adapter<GetBonusDataQuery.ActiveStepCampaign> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBonusDataQuery.ActiveStepCampaign {
      var _id: String? = null
      var country: String? = null
      var title: String? = null
      var subTitle: String? = null
      var status: com.selnetor.core_apollo.type.StepCampaignStatus? = null
      var reward: Double? = null
      var stepsDivider: Double? = null
      var companyLogo: GetBonusDataQuery.CompanyLogo? = null
      var backgroundImage: GetBonusDataQuery.BackgroundImage? = null
      var lastTransaction: GetBonusDataQuery.LastTransaction? = null

      while (true) {
        when (reader.selectName(GetBonusDataQuery_ResponseAdapter.ActiveStepCampaign.RESPONSE_NAMES)) {
          0 -> _id = reader.nextString()
          1 -> country = reader.nextString()
          2 -> title = reader.nextString()
          3 -> subTitle = reader.nextString()
          4 -> status =
              com.selnetor.core_apollo.type.adapter.StepCampaignStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> reward = reader.nextDouble()
          6 -> stepsDivider = reader.nextDouble()
          7 -> companyLogo =
              GetBonusDataQuery_ResponseAdapter.CompanyLogo.obj().fromJson(reader, customScalarAdapters)
          8 -> backgroundImage =
              GetBonusDataQuery_ResponseAdapter.BackgroundImage.obj().fromJson(reader, customScalarAdapters)
          // nullable() lets a campaign with no transaction yet carry JSON null here. A missing key
          // also leaves lastTransaction null, because it is not asserted below.
          9 -> lastTransaction =
              GetBonusDataQuery_ResponseAdapter.LastTransaction.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nine fields are asserted with !!, and lastTransaction alone may pass through as null.
      return GetBonusDataQuery.ActiveStepCampaign(
        _id = _id!!,
        country = country!!,
        title = title!!,
        subTitle = subTitle!!,
        status = status!!,
        reward = reward!!,
        stepsDivider = stepsDivider!!,
        companyLogo = companyLogo!!,
        backgroundImage = backgroundImage!!,
        lastTransaction = lastTransaction
      )
    }

    /**
     * Writes all ten keys, including lastTransaction, which nullable() emits as JSON null when it
     * is absent.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBonusDataQuery.ActiveStepCampaign
    ) {
      writer.name("_id")
      writer.value(value._id)
      writer.name("country")
      writer.value(value.country)
      writer.name("title")
      writer.value(value.title)
      writer.name("subTitle")
      writer.value(value.subTitle)
      writer.name("status")
      com.selnetor.core_apollo.type.adapter.StepCampaignStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.status)
      writer.name("reward")
      writer.value(value.reward)
      writer.name("stepsDivider")
      writer.value(value.stepsDivider)
      writer.name("companyLogo")
      GetBonusDataQuery_ResponseAdapter.CompanyLogo.obj().toJson(writer, customScalarAdapters, value.companyLogo)
      writer.name("backgroundImage")
      GetBonusDataQuery_ResponseAdapter.BackgroundImage.obj().toJson(writer, customScalarAdapters,
          value.backgroundImage)
      writer.name("lastTransaction")
      GetBonusDataQuery_ResponseAdapter.LastTransaction.obj().nullable().toJson(writer, customScalarAdapters,
          value.lastTransaction)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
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
  }

  /**
   * Reads the url of the step campaign's company logo, in the same way as AppImage.
   */
  public object CompanyLogo : Adapter<GetBonusDataQuery.CompanyLogo> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBonusDataQuery.CompanyLogo {
      var url: String? = null

      while (true) {
        when (reader.selectName(GetBonusDataQuery_ResponseAdapter.CompanyLogo.RESPONSE_NAMES)) {
          0 -> url = reader.nextString()
          else -> break
        }
      }
      return GetBonusDataQuery.CompanyLogo(
        url = url!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBonusDataQuery.CompanyLogo
    ) {
      writer.name("url")
      writer.value(value.url)
    }

    public val RESPONSE_NAMES: List<String> = listOf("url")
  }

  /**
   * Reads the url of the step campaign's background image, in the same way as AppImage.
   */
  public object BackgroundImage : Adapter<GetBonusDataQuery.BackgroundImage> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBonusDataQuery.BackgroundImage {
      var url: String? = null

      while (true) {
        when (reader.selectName(GetBonusDataQuery_ResponseAdapter.BackgroundImage.RESPONSE_NAMES)) {
          0 -> url = reader.nextString()
          else -> break
        }
      }
      return GetBonusDataQuery.BackgroundImage(
        url = url!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBonusDataQuery.BackgroundImage
    ) {
      writer.name("url")
      writer.value(value.url)
    }

    public val RESPONSE_NAMES: List<String> = listOf("url")
  }

  /**
   * Reads the latest transaction of a step campaign and is reached only when lastTransaction is
   * not JSON null.
   */
  public object LastTransaction : Adapter<GetBonusDataQuery.LastTransaction> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBonusDataQuery.LastTransaction {
      var amount: Double? = null
      var source: GetBonusDataQuery.Source? = null
      // Both dates come from the DateTime custom scalar, not from a built-in JSON type, so they
      // need the adapter lookup below.
      var createdAt: Date? = null
      var actionDate: Date? = null

      while (true) {
        when (reader.selectName(GetBonusDataQuery_ResponseAdapter.LastTransaction.RESPONSE_NAMES)) {
          0 -> amount = reader.nextDouble()
          1 -> source =
              GetBonusDataQuery_ResponseAdapter.Source.obj().fromJson(reader, customScalarAdapters)
          // responseAdapterFor fetches from customScalarAdapters the adapter registered for
          // DateTime.type and typed as Date. Decoding therefore depends on the client having such
          // an adapter configured, and the Date produced follows whatever format that adapter
          // accepts.
          2 -> createdAt =
              customScalarAdapters.responseAdapterFor<Date>(com.selnetor.core_apollo.type.DateTime.type).fromJson(reader,
              customScalarAdapters)
          3 -> actionDate =
              customScalarAdapters.responseAdapterFor<Date>(com.selnetor.core_apollo.type.DateTime.type).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required. A transaction without a source or either date throws at the
      // !!, and so fails the step campaign that holds it.
      return GetBonusDataQuery.LastTransaction(
        amount = amount!!,
        source = source!!,
        createdAt = createdAt!!,
        actionDate = actionDate!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBonusDataQuery.LastTransaction
    ) {
      writer.name("amount")
      writer.value(value.amount)
      writer.name("source")
      GetBonusDataQuery_ResponseAdapter.Source.obj().toJson(writer, customScalarAdapters, value.source)
      writer.name("createdAt")
      // Dates are written back through the same registered adapter, so the text format on output
      // matches what fromJson can read again.
      customScalarAdapters.responseAdapterFor<Date>(com.selnetor.core_apollo.type.DateTime.type).toJson(writer,
          customScalarAdapters, value.createdAt)
      writer.name("actionDate")
      customScalarAdapters.responseAdapterFor<Date>(com.selnetor.core_apollo.type.DateTime.type).toJson(writer,
          customScalarAdapters, value.actionDate)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "amount",
      "source",
      "createdAt",
      "actionDate"
    )
  }

  /**
   * Holds a single optional number. A source object that lacks stepCampaignPoint, or has it as
   * null, still parses and yields a Source whose stepCampaignPoint is null.
   */
  public object Source : Adapter<GetBonusDataQuery.Source> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBonusDataQuery.Source {
      var stepCampaignPoint: Double? = null

      while (true) {
        when (reader.selectName(GetBonusDataQuery_ResponseAdapter.Source.RESPONSE_NAMES)) {
          0 -> stepCampaignPoint = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetBonusDataQuery.Source(
        stepCampaignPoint = stepCampaignPoint
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBonusDataQuery.Source
    ) {
      // NullableDoubleAdapter writes JSON null when stepCampaignPoint is null, so the key is
      // always present in the output.
      writer.name("stepCampaignPoint")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.stepCampaignPoint)
    }

    public val RESPONSE_NAMES: List<String> = listOf("stepCampaignPoint")
  }
}
