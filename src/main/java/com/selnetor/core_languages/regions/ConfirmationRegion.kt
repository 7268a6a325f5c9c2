/*
 * Single-method contract for storing a chosen Region.
 */
package com.selnetor.core_languages.regions

interface ConfirmationRegion {

    fun setChosenRegion(region: Region)
}
