/*
 * Holds one immutable record of an amount and a distance between a start date and an end date.
 */
package com.selnetor.core_apollo.domain

import java.util.Date

data class Step(val startDate: Date, val endDate: Date,val amount:Int, val distance:Float)
