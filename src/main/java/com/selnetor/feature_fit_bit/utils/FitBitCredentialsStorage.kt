/*
 * One nullable property holding the current Fitbit access token; null means none.
 */
package com.selnetor.feature_fit_bit.utils

import com.selnetor.feature_fit_bit.data.credentials.AccessToken

interface FitBitCredentialsStorage {

    var value: AccessToken?
}
