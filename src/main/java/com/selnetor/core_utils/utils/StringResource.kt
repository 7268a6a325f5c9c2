/*
 * Labels for step-history tabs, kilometre units and a thousands suffix.
 */
package com.selnetor.core_utils.utils

interface StringResource {
    val weekTab: String
    val monthTab: String
    val stepsTab: String
    val kmsTab: String
    val unitsKm: String
    val thousandsPostfix: String
}
