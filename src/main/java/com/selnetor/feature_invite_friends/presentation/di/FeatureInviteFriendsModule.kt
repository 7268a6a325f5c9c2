/*
 * Registers with Koin how the two invite-friends view models are built, each resolving its
 * dependencies from the Koin graph when it is requested. Both bindings are factories, so every
 * injection gets a new instance. Both view models also receive GeneralDataStorage alongside their
 * own data source.
 */
package com.selnetor.feature_invite_friends.presentation.di

import com.selnetor.core_apollo.domain.InviteFriendsInteractor
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsCampaignViewModel
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsCampaignViewModelImpl
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsViewModel
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsViewModelImpl
import org.koin.dsl.module

/**
 * Each call builds a new Module. Injection fails at runtime unless another loaded module declares
 * the interactor, the repository and the storage.
 */
fun featureInviteFriendsModule() =
    module {
        // Bound under the interface type, so callers must request InviteFriendsCampaignViewModel;
        // asking for the Impl class finds no definition here.
        factory<InviteFriendsCampaignViewModel> {
            InviteFriendsCampaignViewModelImpl(
                inviteFriendsInteractor = get<InviteFriendsInteractor>(),
                generalData = get<GeneralDataStorage>()
            )
        }

        factory<InviteFriendsViewModel> {
            InviteFriendsViewModelImpl(
                userProfileDataRepository = get<UserProfileDataRepository>(),
                generalData = get<GeneralDataStorage>()
            )
        }

    }
