/*
 * Pairs a user's spent points with their total step count.
 */
package com.selnetor.core_apollo.domain

private data class PointsAndStepsHistory(
	val spentPoints: Int, val totalSteps: Int
)
