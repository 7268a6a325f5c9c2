/*
 * Gives each navigation command its own RefreshKey, created once when the instance is built.
 */
package com.selnetor.core_navigation

import com.selnetor.core_utils.utils.RefreshKey

abstract class NavCommandRefreshKey {
    val refreshKey = RefreshKey()
}
