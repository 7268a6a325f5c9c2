package com.selnetor.core_navigation.directions

import com.selnetor.core_navigation.NavigationCommand

//This object contains all directions of the app
object AllDirections {
    /**
     * Holds only commands of directions objects already accessed, because Kotlin objects
     * initialize lazily.
     */
    val list: MutableSet<NavigationCommand> = mutableSetOf()
}
