/*
 * Models a points history list as date rows and point rows; because the interface is sealed, a
 * when over the items must cover every kind.
 */
package com.selnetor.core_apollo.data

import com.selnetor.core_apollo.type.SourceType

sealed interface HistoryItem {

    class Date(val date: String) : HistoryItem

    /**
     * Every point entry carries an amount, and each subclass adds the detail of where the points
     * came from.
     */
    sealed class PointsItem(val pointsAmount: Int) : HistoryItem {
        class Steps(val stepsAmount: Int, pointsAmount: Int) : PointsItem(pointsAmount)
        class Custom(val type: SourceType, pointsAmount: Int) : PointsItem(pointsAmount)
        class Bonus(val title: String, pointsAmount: Int) : PointsItem(pointsAmount)
        class Order(val orderID: String, pointsAmount: Int) : PointsItem(pointsAmount)
        class Reward(val kRewards: Int, pointsAmount: Int) : PointsItem(pointsAmount)
    }
}
