/*
 * Named tag definitions whose getters build a new Tag on every access, so callers never share an
 * instance; two of the names are also exposed as compile-time string constants.
 */
package com.selnetor.core_utils.utils

object DeclaredTags {

    /**
     * The only tag here with inline content, which it shows at the tag's start.
     */
    val TAG_POINTS_TO_GET: Tag.TagWithInlineContent
        get() = Tag.TagWithInlineContent(
            name = "pointsToGet",
            useInlineContentAtStart = true
        )

    val TAG_STEP_SOURCE_NAME: Tag.Simple
        get() = Tag.Simple(
            name = "stepSourceName",
        )

    val TAG_TERMS_OF_USE: Tag.Simple
        get() = Tag.Simple(
            name = "termsOfUseTag",
        )

    val TAG_PRIVACY_POLICY: Tag.Simple
        get() = Tag.Simple(
            name = "privacyPolicyTag",
        )

    /**
     * The member-count tags differ only in their name string.
     */
    val LESS_THEN_FIVE_MEMBERS: Tag.Simple
        get() = Tag.Simple(
            name = "lessThenFiveMembers",
        )

    val FOUR_PLUS_MEMBERS: Tag.Simple
        get() = Tag.Simple(
            name = "fourPlusMembers",
        )

    val FIVE_PLUS_MEMBERS: Tag.Simple
        get() = Tag.Simple(
            name = "fivePlusMembers",
        )

    val SEVEN_PLUS_MEMBERS: Tag.Simple
        get() = Tag.Simple(
            name = "sevenPlusMembers",
        )

    /**
     * The constant and the tag below share one name, so code that needs a compile-time string
     * stays in step with the tag.
     */
    const val LEADERBOARD_NAME = "leaderboardName"
    val TAG_LEADERBOARD_NAME: Tag.Simple
        get() = Tag.Simple(
            name = LEADERBOARD_NAME,
        )

    /**
     * Same pattern: the constant and the tag below share one name.
     */
    const val STEP_SOURCE = "stepSource"
    val TAG_STEP_SOURCE: Tag.Simple
        get() = Tag.Simple(
            name = STEP_SOURCE,
        )
}
