/*
 * Converts Apollo GraphQL operation results into the app's domain models, and adds a few Android
 * Context helpers. Each mapper reads one generated query, mutation or subscription shape and
 * builds a data class, filling many nullable server fields with defaults such as "", 0 or false.
 * The reward source helpers isKRewardType and getKRewardsAmount are used by toHistoryItem to
 * choose which points history variant to build. toResult turns any ApolloResponse into a Result of
 * success, backend failure or nothing. The functions share no state, and none depends on another
 * being called first.
 */
package com.selnetor.core_apollo.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.selnetor.core_apollo.daily_data.DailyDataChangedSubscriptionAndroidSubscription
import com.selnetor.core_apollo.daily_data.GetDailyDataAndroidQuery
import com.selnetor.core_apollo.data.DailyData
import com.selnetor.core_apollo.data.HistoryItem
import com.selnetor.core_apollo.data.InviteCampaigns
import com.selnetor.core_apollo.data.MyCategories
import com.selnetor.core_apollo.data.MyOrders
import com.selnetor.core_apollo.data.OrderDetailsData
import com.selnetor.core_apollo.data.PublishedOffer
import com.selnetor.core_apollo.data.PublishedOffersEntity
import com.selnetor.core_apollo.data.PurchaseDetails
import com.selnetor.core_apollo.data.SocialMedia
import com.selnetor.core_apollo.data.UserProfile
import com.selnetor.core_apollo.data.reward.ClaimedReward
import com.selnetor.core_apollo.data.reward.RewardKind
import com.selnetor.core_apollo.data.reward.RewardStatus
import com.selnetor.core_apollo.data.reward.RewardsData
import com.selnetor.core_apollo.data.reward.RewardsList
import com.selnetor.core_apollo.data.reward.StreakResponse
import com.selnetor.core_apollo.data.reward.toActiveStepCampaign
import com.selnetor.core_apollo.data.reward.toDomain
import com.selnetor.core_apollo.data.reward.toRewardKind
import com.selnetor.core_apollo.invitations.GetActiveInviteCampaignsAndroidQuery
import com.selnetor.core_apollo.login.LoginWithEmailMutation
import com.selnetor.core_apollo.login.LoginWithMutation
import com.selnetor.core_apollo.marketplace.GetFavoriteOffersAndroidQuery
import com.selnetor.core_apollo.marketplace.GetOfferCategoriesAndroidQuery
import com.selnetor.core_apollo.marketplace.GetPublishedOfferAndroidQuery
import com.selnetor.core_apollo.marketplace.GetPublishedOffersAndroidQuery
import com.selnetor.core_apollo.marketplace.GetRecommendedOffersAndroidQuery
import com.selnetor.core_apollo.marketplace.GetSocialLinksByCountryAndroidQuery
import com.selnetor.core_apollo.marketplace.PurchaseOfferAndroidMutation
import com.selnetor.core_apollo.orders.GetMyOrdersAndroidQuery
import com.selnetor.core_apollo.orders.GetMyTransactionsHistoryAndroidQuery
import com.selnetor.core_apollo.orders.GetOrderInfoAndroidQuery
import com.selnetor.core_apollo.points.GetPointsHistoryAndroidQuery
import com.selnetor.core_apollo.profile.GetProfileAndroidQuery
import com.selnetor.core_apollo.rewards.ClaimStreakAndroidMutation
import com.selnetor.core_apollo.rewards.GetBonusDataQuery
import com.selnetor.core_apollo.rewards.SubscribeOnBonusChangedSubscription
import com.selnetor.core_apollo.rewards.UpdateSteakAndroidMutation
import com.selnetor.core_apollo.sign_up.SignUpWithEmailMutation
import com.selnetor.core_apollo.sign_up.SignUpWithMutation
import com.selnetor.core_apollo.type.MediaSource
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_localization.R
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.exceptions.BackendException
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.checkForNullOrEmpty
import com.selnetor.core_utils.utils.isNotNullStringOrEmpty
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * True for exactly seven reward source types. Keep this set in step with getKRewardsAmount, or a
 * type classed as a reward would show an amount of 0.
 */
fun SourceType.isKRewardType(): Boolean =
    when (this) {
        SourceType.FiveKReward,
        SourceType.TenKReward,
        SourceType.FifteenKReward,
        SourceType.TwentyKReward,
        SourceType.ThirtyKReward,
        SourceType.FourtyKReward,
        SourceType.HundredKReward -> true
        else -> false
    }

/**
 * Returns the number in the type's name, so TenKReward gives 10 and HundredKReward gives 100. Any
 * other type gives 0, so callers test isKRewardType first, as toHistoryItem does.
 */
fun SourceType.getKRewardsAmount(): Int =
    when (this) {
        SourceType.FiveKReward -> 5
        SourceType.TenKReward -> 10
        SourceType.FifteenKReward -> 15
        SourceType.TwentyKReward -> 20
        SourceType.ThirtyKReward -> 30
        SourceType.FourtyKReward -> 40
        SourceType.HundredKReward -> 100
        else -> 0
    }

/**
 * Lets an optional chain end in a number, so a transaction with no step entity reports 0 steps
 * instead of null.
 */
fun Double?.orZero(): Double =
    this ?: 0.0

/**
 * Builds the offer detail model and expects the server to send titleV2 and longDescriptionV2.
 * Optional flags default to false, ordersCount defaults to 0, and banners are reduced to their
 * URLs in server order.
 */
fun GetPublishedOfferAndroidQuery.Data.toPublishedOffer(): PublishedOffer {
    val offer = this.getPublishedOffer
    return PublishedOffer(
        id = offer._id.toString(),
        price = offer.price,
        title = offer.titleV2!!,
        shortDescription = offer.shortDescription,
        longDescription = offer.longDescriptionV2!!,
        isFavorite = offer.isFavorite ?: false,
        isSelnetorOnly = offer.selnetorOnly ?: false,
        logo = offer.logo,
        banner = offer.banners.map { it.url },
        terms = offer.terms,
        purchaseCount = offer.purchaseCount,
        ordersCount = offer.ordersCount ?: 0,
        url = offer.url,
        transactionTitle = offer.bonus?.transactionTitle,
        companyDescription = offer.companyDescription.toString()
    )
}

/**
 * The amount is cut to an Int before any branch runs, so 12.7 points becomes 12. Branches are
 * tried in order: steps, then order, then the K reward types, and anything else falls through to
 * Custom.
 */
fun GetPointsHistoryAndroidQuery.Transaction.toHistoryItem(): HistoryItem.PointsItem {
    val points: Int = this.amount.toInt()
    return when {
        this.source.type == SourceType.Steps -> {
            // The step count comes from the tracked amount on the step entity and is cut to an
            // Int. A missing entity gives 0 through orZero.
            HistoryItem.PointsItem.Steps(
                stepsAmount = this.source.sourceEntity?.onStep?.trackedAmount.orZero().toInt(),
                pointsAmount = points
            )
        }

        this.source.type == SourceType.Order -> {
            // The bonus title is read from the bonus on the order's offer snapshot, so it is null
            // when any link in that chain is missing.
            val bonusTitle = this.source.sourceEntity?.onOrder?.offerSnapshot?.bonus?.transactionTitle
            // An order is shown as a bonus when it has a bonus title that is non-empty or earned points
            val isBonusValid = (bonusTitle != null) && !(bonusTitle.isEmpty() && points <= 0)

            // With title "Summer" and 0 points the item is a Bonus. With title "" and 40 points it
            // is a Bonus with an empty title. With title "" and 0 points, or no title, it falls
            // back to an Order item keyed by the source id.
            when {
                isBonusValid -> HistoryItem.PointsItem.Bonus(
                    title = bonusTitle ?: "Bonus",
                    pointsAmount = points
                )

                else -> HistoryItem.PointsItem.Order(
                    orderID = this.source.id.toString(),
                    pointsAmount = points
                )
            }
        }

        // For example, a TwentyKReward transaction of 300 points becomes a Reward with kRewards 20
        // and pointsAmount 300.
        this.source.type.isKRewardType() -> {
            HistoryItem.PointsItem.Reward(
                kRewards = this.source.type.getKRewardsAmount(),
                pointsAmount = points
            )
        }

        else -> {
            // Every other source type is passed through unchanged, and the caller decides how to
            // label it.
            HistoryItem.PointsItem.Custom(
                type = this.source.type,
                pointsAmount = points
            )
        }
    }
}

/**
 * Each recommended offer becomes a list entry, with price cut to an Int and missing favourite or
 * exclusive flags read as false. Thumbnail, logo and bonus title stay null when the server omits
 * them.
 */
fun GetRecommendedOffersAndroidQuery.Data.toRecommendedOffers(): List<PublishedOffersEntity> =
    this.getRecommendedOffers.map { offer ->
        PublishedOffersEntity(
            _id = offer._id.toString(),
            price = offer.price.toInt(),
            title = offer.titleV2.toString(),
            subTitle = offer.subTitle,
            isRead = offer.isRead,
            isFavorite = offer.isFavorite ?: false,
            isSelnetorOnly = offer.selnetorOnly ?: false,
            thumbnailUrl = offer.thumbnail?.url,
            logoUrl = offer.logo?.url,
            bonusTitle = offer.bonus?.transactionTitle,
            purchaseCount = offer.purchaseCount
        )
    }

/**
 * Uses the same field mapping as the recommended offers, but reads the offers from the paginated
 * results list of the favourites query.
 */
fun GetFavoriteOffersAndroidQuery.Data.toFavoriteOffers(): List<PublishedOffersEntity> =
    this.getFavoriteOffers.results.map { offer ->
        PublishedOffersEntity(
            _id = offer._id.toString(),
            price = offer.price.toInt(),
            title = offer.titleV2.toString(),
            subTitle = offer.subTitle,
            isRead = offer.isRead,
            isFavorite = offer.isFavorite ?: false,
            isSelnetorOnly = offer.selnetorOnly ?: false,
            thumbnailUrl = offer.thumbnail?.url,
            logoUrl = offer.logo?.url,
            bonusTitle = offer.bonus?.transactionTitle,
            purchaseCount = offer.purchaseCount
        )
    }

/**
 * Uses the same per-offer mapping again, applied to the results page of the published offers
 * query. Offer order is kept as the server sent it.
 */
fun GetPublishedOffersAndroidQuery.Data.toPublishedOffers(): List<PublishedOffersEntity> =
    this.getPublishedOffers.results.map { offer ->
        PublishedOffersEntity(
            _id = offer._id.toString(),
            price = offer.price.toInt(),
            title = offer.titleV2.toString(),
            subTitle = offer.subTitle,
            isRead = offer.isRead,
            isFavorite = offer.isFavorite ?: false,
            isSelnetorOnly = offer.selnetorOnly ?: false,
            thumbnailUrl = offer.thumbnail?.url,
            logoUrl = offer.logo?.url,
            bonusTitle = offer.bonus?.transactionTitle,
            purchaseCount = offer.purchaseCount
        )
    }

/**
 * Builds the detail view of one order. The price is cut to an Int and then turned into text, so
 * 19.99 shows as "19". The image is the first banner of the offer snapshot.
 */
fun GetOrderInfoAndroidQuery.Data.toOrderDetailsData(): OrderDetailsData {
    val order = this.getMyOrder
    // The date pattern is day, month, four-digit year, separated by dots, and uses the device
    // locale. A new formatter is made on each call because SimpleDateFormat is not thread-safe.
    val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    return OrderDetailsData(
        offerId = order.offerId,
        title = order.offerSnapshot.titleV2!!,
        orderValue = order.price.toInt().toString(),
        orderImageUrl = order.offerSnapshot.banners.firstOrNull()?.url.checkForNullOrEmpty(),
        date = dateFormat.format(order.createdAt),
        couponCode = order.couponCode?.code.checkForNullOrEmpty(),
        couponUrl = order.couponCode?.url.checkForNullOrEmpty()

    )
}

/**
 * Only the first active campaign is used. An empty list returns null, and a campaign without a
 * thumbnail reuses its banner URL.
 */
fun GetActiveInviteCampaignsAndroidQuery.Data.toActiveInviteCampaign(): InviteCampaigns? {
    val campaign = this.getActiveInviteCampaigns.firstOrNull() ?: return null
    return InviteCampaigns(
        id = campaign._id.toString(),
        bannerUrl = campaign.banner.url,
        thumbnailUrl = campaign.thumbnail?.url ?: campaign.banner.url,
        verifiedInvitesCount = campaign.verifiedInvitesCount,
        title = campaign.title,
        description = campaign.description
    )
}

/**
 * Maps the signed-in user. Missing name and address parts become "", and a missing avatar gives
 * photo "". oldEmail is taken from the profile's own email field, and walletBalance is cut to an
 * Int.
 */
fun GetProfileAndroidQuery.Data.toDomain() =
    UserProfile(
        id = me._id,
        firstName = me.profile.firstName ?: "",
        lastName = me.profile.lastName ?: "",
        email = me.email,
        oldEmail = me.profile.email,
        streetAddress = me.profile.address?.street ?: "",
        postalCode = me.profile.address?.postalCode ?: "",
        city = me.profile.address?.city ?: "",
        countryCodeOrName = me.profile.address?.country ?: "",
        photo = me.profile.avatar?.url ?: "",
        createdAt = me.createdAt,
        facebookId = me.fbId,
        googleId = me.googleId,
        walletBalance = me.walletBalance.toInt(),
        isSubscribedToPushCampaign = me.notifyMe ?: false
    )

/**
 * Maps the user returned by the provider login with the same field defaults as the profile query,
 * but leaves oldEmail unset.
 */
fun LoginWithMutation.User.toDomain() =
    UserProfile(
        id = this._id,
        firstName = this.profile.firstName ?: "",
        lastName = this.profile.lastName ?: "",
        email = this.email,
        streetAddress = this.profile.address?.street ?: "",
        postalCode = this.profile.address?.postalCode ?: "",
        city = this.profile.address?.city ?: "",
        countryCodeOrName = this.profile.address?.country ?: "",
        photo = this.profile.avatar?.url ?: "",
        createdAt = this.createdAt,
        facebookId = this.fbId,
        googleId = this.googleId,
        walletBalance = this.walletBalance.toInt(),
        isSubscribedToPushCampaign = this.notifyMe ?: false
    )

/**
 * Maps the user from the email login in the same way as the provider login, with oldEmail left
 * unset.
 */
fun LoginWithEmailMutation.User.toDomain() =
    UserProfile(
        id = this._id,
        firstName = this.profile.firstName ?: "",
        lastName = this.profile.lastName ?: "",
        email = this.email,
        streetAddress = this.profile.address?.street ?: "",
        postalCode = this.profile.address?.postalCode ?: "",
        city = this.profile.address?.city ?: "",
        countryCodeOrName = this.profile.address?.country ?: "",
        photo = this.profile.avatar?.url ?: "",
        createdAt = this.createdAt,
        facebookId = this.fbId,
        googleId = this.googleId,
        walletBalance = this.walletBalance.toInt(),
        isSubscribedToPushCampaign = this.notifyMe ?: false
    )

/**
 * Maps the user from the email sign-up with the same defaults as the login mappers.
 */
fun SignUpWithEmailMutation.User.toDomain() =
    UserProfile(
        id = this._id,
        firstName = this.profile.firstName ?: "",
        lastName = this.profile.lastName ?: "",
        email = this.email,
        streetAddress = this.profile.address?.street ?: "",
        postalCode = this.profile.address?.postalCode ?: "",
        city = this.profile.address?.city ?: "",
        countryCodeOrName = this.profile.address?.country ?: "",
        photo = this.profile.avatar?.url ?: "",
        createdAt = this.createdAt,
        facebookId = this.fbId,
        googleId = this.googleId,
        walletBalance = this.walletBalance.toInt(),
        isSubscribedToPushCampaign = this.notifyMe ?: false
    )

/**
 * Maps the user from the provider sign-up, matching the other sign-up and login mappers field for
 * field.
 */
fun SignUpWithMutation.User.toDomain() =
    UserProfile(
        id = this._id,
        firstName = this.profile.firstName ?: "",
        lastName = this.profile.lastName ?: "",
        email = this.email,
        streetAddress = this.profile.address?.street ?: "",
        postalCode = this.profile.address?.postalCode ?: "",
        city = this.profile.address?.city ?: "",
        countryCodeOrName = this.profile.address?.country ?: "",
        photo = this.profile.avatar?.url ?: "",
        createdAt = this.createdAt,
        facebookId = this.fbId,
        googleId = this.googleId,
        walletBalance = this.walletBalance.toInt(),
        isSubscribedToPushCampaign = this.notifyMe ?: false
    )

/**
 * The live subscription and the initial query below both produce the same DailyData, so one model
 * can be seeded by the query and then updated by the subscription. Steps and points are cut to
 * Int.
 */
fun DailyDataChangedSubscriptionAndroidSubscription.OnDailyDataChanged.toDailyDataChanged() =
    DailyData(
        steps = this.steps.toInt(),
        points = this.points.toInt()
    )

/**
 * Gives the query result the same shape as the subscription update above.
 */
fun GetDailyDataAndroidQuery.GetMyDailyData.toDailyDataChanged() =
    DailyData(
        steps = this.steps.toInt(),
        points = this.points.toInt()
    )

/**
 * Builds reward state from a pushed update. leaderboardBadgeCount counts the bonus entries whose
 * type is LeaderboardReward, so three such entries among eight give 3.
 */
fun SubscribeOnBonusChangedSubscription.OnBonusChanged.toRewardsData() =
    RewardsData(
        rewardsList = this.bonusList.map { it.toRewardsList() },
        claimedDailyRewards = this.claimedDailyRewards.toInt(),
        totalDailyRewards = this.totalDailyRewards.toInt(),
        activePartnerAppCampaign = this.activePartnerAppCampaign.toDomain(),
        activeStepCampaign = this.activeStepCampaign.toActiveStepCampaign(),
        leaderboardBadgeCount = this.bonusList.count { it.type == SourceType.LeaderboardReward }
    )

/**
 * Builds the same reward state from the one-off query, so a fetch and a later push produce the
 * same model.
 */
fun GetBonusDataQuery.GetBonusData.toRewardsData() =
    RewardsData(
        rewardsList = this.bonusList.map { it.toRewardsList() },
        claimedDailyRewards = this.claimedDailyRewards.toInt(),
        totalDailyRewards = this.totalDailyRewards.toInt(),
        activePartnerAppCampaign = this.activePartnerAppCampaign.toDomain(),
        activeStepCampaign = this.activeStepCampaign.toActiveStepCampaign(),
        leaderboardBadgeCount = this.bonusList.count { it.type == SourceType.LeaderboardReward }
    )

/**
 * rank stays null when the server sends none. objectId fills leaderboardId and additionalPopupText
 * fills leaderboardName.
 */
fun SubscribeOnBonusChangedSubscription.BonusList.toRewardsList() = RewardsList(
    type = this.type.toRewardKind(),
    rewardAmount = this.rewardAmount.toInt(),
    state = this.state.toRewardStatus(),
    rank = this.rank?.toInt(),
    leaderboardId = this.objectId,
    leaderboardName = this.additionalPopupText
)

/**
 * Mirrors the subscription entry mapping for the query's bonus list, so both sources agree field
 * by field.
 */
fun GetBonusDataQuery.BonusList.toRewardsList() = RewardsList(
    type = this.type.toRewardKind(),
    rewardAmount = this.rewardAmount.toInt(),
    state = this.state.toRewardStatus(),
    rank = this.rank?.toInt(),
    leaderboardId = this.objectId,
    leaderboardName = this.additionalPopupText
)

/**
 * Maps the server reward status to the app's status. Any value outside the three known ones,
 * including a value this client does not recognise, is treated as UNAVAILABLE.
 */
fun com.selnetor.core_apollo.type.RewardStatus.toRewardStatus() =
    when (this) {
        com.selnetor.core_apollo.type.RewardStatus.Available -> RewardStatus.AVAILABLE
        com.selnetor.core_apollo.type.RewardStatus.Unavailable -> RewardStatus.UNAVAILABLE
        com.selnetor.core_apollo.type.RewardStatus.Claimed -> RewardStatus.CLAIMED
        else -> RewardStatus.UNAVAILABLE
    }

/**
 * Flattens every page of transactions into one list of order details, in page order and then
 * transaction order. A transaction is kept only when it has a non-empty order title, taken from
 * titleV2 and otherwise from title, and an order creation date.
 */
fun GetMyTransactionsHistoryAndroidQuery.GetMyTransactionHistory.toOrderDetailsData(): List<OrderDetailsData> {
    val ordersDetails: MutableList<OrderDetailsData> = mutableListOf()
    this.results.forEach { pagination ->
        pagination.transactions.forEach { transaction ->
            val title = transaction.source.sourceEntity?.onOrder?.offerSnapshot?.titleV2
                ?: transaction.source.sourceEntity?.onOrder?.offerSnapshot?.title

            val date =
                transaction.source.sourceEntity?.onOrder?.createdAt?.dateToString("dd.MM.yyyy")

            // The explicit null test lets title be used as a non-null String below. A non-null
            // title can only come from onOrder, so the entity and order unwrapped for offerId are
            // known to be present.
            if (title.isNotNullStringOrEmpty() && title != null && date != null) {
                val picture =
                    transaction.source.sourceEntity?.onOrder?.offerSnapshot?.banners?.firstOrNull()?.url.checkForNullOrEmpty()
                // The snapshot price is cut to an Int before being turned into text, in the same
                // way as the single-order mapper.
                val price =
                    transaction.source.sourceEntity?.onOrder?.offerSnapshot?.price?.toInt()
                        .toString()
                val couponCode =
                    transaction.source.sourceEntity?.onOrder?.couponCode?.code.checkForNullOrEmpty()
                val couponLink =
                    transaction.source.sourceEntity?.onOrder?.couponCode?.url.checkForNullOrEmpty()
                val offerId = transaction.source.sourceEntity!!.onOrder!!.offerId

                ordersDetails.add(
                    OrderDetailsData(
                        offerId = offerId,
                        title = title,
                        orderValue = price,
                        orderImageUrl = picture,
                        date = date,
                        couponCode = couponCode,
                        couponUrl = couponLink
                    )
                )
            }
        }
    }
    return ordersDetails
}

/**
 * Wraps the order results as they are, without filtering or reordering them.
 */
fun GetMyOrdersAndroidQuery.GetMyOrders.toMyOrders(): MyOrders {
    return MyOrders(results = this.results)
}

/**
 * Null entries in the category list are dropped, so the model only holds real categories.
 */
fun GetOfferCategoriesAndroidQuery.Data.toOfferCategories(): MyCategories {
    return MyCategories(results = this.getOfferCategories.filterNotNull())
}

/**
 * Both coupon fields stay null when the purchase returns no coupon.
 */
fun PurchaseOfferAndroidMutation.Data.toPurchaseDetails(): PurchaseDetails =
    PurchaseDetails(
        couponCode = this.purchase_offer.couponCode?.code,
        couponUrl = this.purchase_offer.couponCode?.url
    )

// The backend reports validation errors under "fields"; otherwise the plain error message is used
fun <T : Operation.Data> ApolloResponse<T>.toResult(): Result<T> =
    when {
        // With no errors, present data becomes Success and missing data becomes Nothing.
        !this.hasErrors() -> this.data?.let { Result.Success(it) } ?: Result.Nothing()
        this.errors?.firstOrNull() != null -> {
            val error = this.errors?.firstOrNull()
            // The "fields" entry is turned into text as it is, so a structured value reaches
            // BackendException in its string form. The first error's message is used only when
            // that entry is absent.
            val message = error?.nonStandardFields?.get("fields")?.toString()
                ?: error?.message
            // Only the first error is reported. The status code is read from the same non-standard
            // fields and turned into text.
            val status = error?.nonStandardFields?.get("statusCode")?.toString() ?: ""
            Result.Failure(
                error = BackendException(status, message)
            )
        }
        else -> Result.Nothing()
    }

/**
 * Returns a localized label for the active network's transport, checked in the order Wi-Fi,
 * cellular, ethernet. A network that reports both Wi-Fi and cellular is labelled Wi-Fi. The result
 * is null when there is no active network, no capabilities, or none of these three transports.
 */
fun Context.getConnectivity(): String? {
    val manager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = manager.activeNetwork ?: return null
    val networkCapabilities = manager.getNetworkCapabilities(network) ?: return null

    return when {
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
            this.getString(R.string.settings_diagnostics_connection_type_wifi)
        }

        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
            this.getString(R.string.settings_diagnostics_connection_type_cellular)
        }

        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
            this.getString(R.string.settings_diagnostics_connection_type_ethernet)
        }

        else -> {
            null
        }
    }
}

/**
 * Reads this app's own version name. Flag 0 asks for no extra package details. A
 * NameNotFoundException is reported and gives null.
 */
fun Context.getAppVersionName(): String? {
    return try {
        this.packageManager?.getPackageInfo(this.packageName, 0).let {
            it?.versionName
        }
    } catch (e: PackageManager.NameNotFoundException) {
        CrashlyticsReporter.report(e, e.message)
        e.printStackTrace()
        null
    }
}

/**
 * Builds a "language_COUNTRY" string from the default locale language and the SIM country, so
 * English with SIM country "de" gives "en_DE".
 */
fun Context.getLocale(): String? =
    try {
        var athlete = Locale.getDefault().language + "_"
        val tm = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var countryIso = tm.simCountryIso.uppercase(Locale.ROOT)

        // With no SIM country, the default locale's country is used instead.
        if (countryIso.isEmpty()) {
            countryIso = Locale.getDefault().country.uppercase(Locale.ROOT)
        }

        // As a last step the time zone id is used upper-cased, so "UTC" gives "en_UTC". Any
        // exception, including a failed cast of the telephony service, is reported and gives null.
        if (countryIso.isEmpty()) {
            countryIso = TimeZone.getDefault().id.uppercase(Locale.ROOT)
        }

        athlete += countryIso
        athlete

    } catch (e: Exception) {
        CrashlyticsReporter.report(e, e.message)
        e.printStackTrace()
        null
    }


/**
 * Picks one URL per supported network. A later link for the same source overwrites an earlier one,
 * unknown sources are ignored, and a source with no link stays null.
 */
fun GetSocialLinksByCountryAndroidQuery.Data.toSocialMedia(): SocialMedia {
    var facebookURL: String? = null
    var tiktokURL: String? = null
    var instagramURL: String? = null

    this.getSocialLinksByCountry.onEach {
        when (it.source) {
            MediaSource.facebook -> facebookURL = it.url
            MediaSource.instagram -> instagramURL = it.url
            MediaSource.tiktok -> tiktokURL = it.url
            else -> {}
        }
    }

    return SocialMedia(
        facebookUrl = facebookURL,
        tiktokUrl = tiktokURL,
        instagramUrl = instagramURL
    )
}

/**
 * The claimed amount is cut to an Int. The reward kind is looked up from the raw server value of
 * the source type.
 */
fun ClaimStreakAndroidMutation.ClaimStreak.toClaimedStreak() = ClaimedReward(
    rewardAmount = this.amount.toInt(),
    rewardKind = RewardKind.getReward(this.source.type.rawValue)
)

/**
 * Copies the streak state. weekStreak is null when the server sends no claimable streaks, and
 * lostDays fills lostDay.
 */
fun UpdateSteakAndroidMutation.UpdateStreak.toStreakResponse() = StreakResponse(
    canClaimWeek = this.canClaimWeek,
    continues = this.continues,
    currentDay = this.currentDay,
    exists = this.exists,
    lostDay = this.lostDays,
    weekStreak = this.claimableStreaks?.weekStreak
)

/**
 * Maps the app's login provider to the server enum, with UNKNOWN going to the generated UNKNOWN__
 * entry. The when has no else branch, so adding a Provider value will not compile until it is
 * mapped here.
 */
fun com.selnetor.core_apollo.data.Provider.toProviderServer(): com.selnetor.core_apollo.type.Provider =
    when (this) {
        com.selnetor.core_apollo.data.Provider.GOOGLE -> com.selnetor.core_apollo.type.Provider.GOOGLE
        com.selnetor.core_apollo.data.Provider.FACEBOOK -> com.selnetor.core_apollo.type.Provider.FACEBOOK
        com.selnetor.core_apollo.data.Provider.UNKNOWN -> com.selnetor.core_apollo.type.Provider.UNKNOWN__
    }
