/*
 * Builds a Koin module registering every domain interactor as a single, so each get() of a type
 * returns the same instance. Most interactors have no constructor arguments; four resolve other
 * definitions with get().
 */
package com.selnetor.core_apollo.di

import com.selnetor.core_apollo.domain.AcceptUserInviteInteractor
import com.selnetor.core_apollo.domain.ClaimPointsLinkInteractor
import com.selnetor.core_apollo.domain.DailyDataInteractor
import com.selnetor.core_apollo.domain.DeleteLogOutAccountInteractor
import com.selnetor.core_apollo.domain.EmailInteractor
import com.selnetor.core_apollo.domain.FacebookAuthInteractor
import com.selnetor.core_apollo.domain.GetMarketBannerInteractor
import com.selnetor.core_apollo.domain.GetPointsHistoryInteractor
import com.selnetor.core_apollo.domain.GoogleAuthInteractor
import com.selnetor.core_apollo.domain.InviteFriendsInteractor
import com.selnetor.core_apollo.domain.LeaderboardsInteractor
import com.selnetor.core_apollo.domain.LoginInteractor
import com.selnetor.core_apollo.domain.MyTransactionsInteractor
import com.selnetor.core_apollo.domain.OfferCategoriesInteractor
import com.selnetor.core_apollo.domain.OrderDetailsInteractor
import com.selnetor.core_apollo.domain.PublishedOffersInteractor
import com.selnetor.core_apollo.domain.PurchaseBonusOfferInteractor
import com.selnetor.core_apollo.domain.PurchaseOfferInteractor
import com.selnetor.core_apollo.domain.RewardsInteractor
import com.selnetor.core_apollo.domain.RewardsSubscriptionInteractor
import com.selnetor.core_apollo.domain.SetOfferFavoriteStatusInteractor
import com.selnetor.core_apollo.domain.SettingsIntegrationInteractor
import com.selnetor.core_apollo.domain.SignUpInteractor
import com.selnetor.core_apollo.domain.SocialLinksByCountryInteractor
import com.selnetor.core_apollo.domain.StepHistoryInteractor
import com.selnetor.core_apollo.domain.StepsInteractor
import com.selnetor.core_apollo.domain.StreakInteractor
import com.selnetor.core_apollo.domain.SubscribeUserToPushCampaignInteractor
import com.selnetor.core_apollo.domain.TokenInteractor
import com.selnetor.core_apollo.domain.UpdateProfileInteractor
import com.selnetor.core_apollo.domain.UserProfileInteractor
import com.selnetor.core_apollo.domain.WalletInteractor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Singles, so the subscription interactors (daily data, wallet, rewards) keep one state and one
 * socket subscription for every screen.
 */
fun apolloInteractorsModule(): Module = module {
    // Each single block runs at most once, when its type is first requested, not when the module
    // is loaded.
    single { AcceptUserInviteInteractor() }
    single { ClaimPointsLinkInteractor() }
    single { DailyDataInteractor() }
    single { DeleteLogOutAccountInteractor() }
    single { EmailInteractor() }
    single { FacebookAuthInteractor() }
    single { GetMarketBannerInteractor() }
    single { GetPointsHistoryInteractor() }
    single { GoogleAuthInteractor() }
    single { InviteFriendsInteractor() }
    single { LeaderboardsInteractor() }
    // generalStorage is looked up with get() when this single is first created; if no definition
    // of its type is loaded, Koin throws then, not when the module is built.
    single { LoginInteractor(generalStorage = get()) }
    single { MyTransactionsInteractor() }
    single { OfferCategoriesInteractor() }
    single { OrderDetailsInteractor() }
    single { PublishedOffersInteractor() }
    single { PurchaseBonusOfferInteractor() }
    single { PurchaseOfferInteractor() }
    single { RewardsInteractor() }
    single { RewardsSubscriptionInteractor() }
    single { SetOfferFavoriteStatusInteractor() }
    // Both arguments are the singles declared in this module, so this interactor and any screen
    // that injects them directly use the same two instances; declaration order does not matter
    // because resolution happens at creation time.
    single { SettingsIntegrationInteractor(facebookAuthInteractor = get(), googleAuthInteractor = get()) }
    // Like LoginInteractor, depends on generalStorage resolved from the graph at first creation.
    single { SignUpInteractor(generalStorage = get()) }
    single { SocialLinksByCountryInteractor() }
    single { StepHistoryInteractor() }
    single { StepsInteractor() }
    single { StreakInteractor() }
    single { SubscribeUserToPushCampaignInteractor() }
    single { TokenInteractor() }
    // Third interactor built on generalStorage; a failure to resolve it surfaces on first
    // injection of UpdateProfileInteractor.
    single { UpdateProfileInteractor(generalStorage = get()) }
    single { UserProfileInteractor() }
    // Only the types listed here can be injected through this module; a new interactor needs its
    // own single line.
    single { WalletInteractor() }
}
