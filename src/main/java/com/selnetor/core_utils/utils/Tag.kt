package com.selnetor.core_utils.utils

/**
 * Base class representing a tag.
 * This class is sealed, ensuring that its only subclasses are defined within this file.
 *
 * @property name The base name of the tag.
 */
sealed class Tag(val name: String) {

    /**
     * A simple concrete implementation of the Tag class.
     *
     * @param name The name of the tag.
     */

    class Simple(name: String) : Tag(name)

    /**
     * A subclass of Tag representing tags with inline content.
     * This class generates unique start and end tags based on the provided name.
     *
     * @property name The base name of the tag.
     * @property alternateText The alternate text to display when inline content is not available.
     * @property useInlineContentAtStart Indicates whether to use inline content at the start.
     * @property useInlineContentAtEnd Indicates whether to use inline content at the end.
     */
    class TagWithInlineContent(
        name: String,
        val alternateText: String = " ",
        val useInlineContentAtStart: Boolean = false,
        val useInlineContentAtEnd: Boolean = false,
    ) : Tag(name) {

        /**
         * Generates the start tag by appending "Start" to the base name.
         */
        val tagStart get() = name + "Start"

        /**
         * Generates the end tag by appending "End" to the base name.
         */
        val tagEnd get() = name + "End"
    }
}
