package com.selnetor.core_utils.utils

/**
 * Each getter builds a new Tag on every access, so no instance is shared between callers.
 */
object DeclaredTags {

    /**
     * The only tag here with inline content, and it keeps a leading space.
     */
    val TAG_POINTS_TO_GET: Tag.TagWithInlineContent
        get() = Tag.TagWithInlineContent(
            name = "pointsToGet",
            hasLeadingSpace = true
        )

    val TAG_STEP_SOURCE_NAME: Tag.Simple
        get() = Tag.Simple(
            key = "stepSourceName",
        )

    val TAG_TERMS_OF_USE: Tag.Simple
        get() = Tag.Simple(
            key = "termsOfUseTag",
        )

    val TAG_PRIVACY_POLICY: Tag.Simple
        get() = Tag.Simple(
            key = "privacyPolicyTag",
        )

    val LESS_THEN_FIVE_MEMBERS: Tag.Simple
        get() = Tag.Simple(
            key = "lessThenFiveMembers",
        )

    val FOUR_PLUS_MEMBERS: Tag.Simple
        get() = Tag.Simple(
            key = "fourPlusMembers",
        )

    val FIVE_PLUS_MEMBERS: Tag.Simple
        get() = Tag.Simple(
            key = "fivePlusMembers",
        )

    val SEVEN_PLUS_MEMBERS: Tag.Simple
        get() = Tag.Simple(
            key = "sevenPlusMembers",
        )

    /**
     * Raw key kept as a constant so callers can match it without building a Tag.
     */
    const val LEADERBOARD_NAME = "leaderboardName"
    val TAG_LEADERBOARD_NAME: Tag.Simple
        get() = Tag.Simple(
            key = LEADERBOARD_NAME,
        )

    const val STEP_SOURCE = "stepSource"
    val TAG_STEP_SOURCE: Tag.Simple
        get() = Tag.Simple(
            key = STEP_SOURCE,
        )
}
