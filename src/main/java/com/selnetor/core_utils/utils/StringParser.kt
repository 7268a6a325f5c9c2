/*
 * Turns text marked with bracketed tags such as [name]...[/name] into an AnnotatedString where
 * each tagged span is styled, annotated with its tag name and stripped of its markers. findTag
 * locates one tag's markers, and wrapTagsWithStyleExtended walks the tag list in order, consuming
 * text up to each end marker so later tags are searched only in what remains; wrapTagsWithStyle
 * wraps plain names as simple tags.
 */
package com.selnetor.core_utils.utils

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

object StringParser {

    private fun toStartTag(originalText: String) = "[$originalText]"
    private fun toEndTag(originalText: String) = "[/$originalText]"


    /**
     * Returns the spans of the first start marker and the first end marker, or null when either is
     * absent; each range's endIndex is exclusive.
     */
    private fun findTag(originalText: String, tag: String): TagPositions? {
        val startTag = toStartTag(tag)
        val endTag = toEndTag(tag)
        if (
            !originalText.contains(startTag)
            || !originalText.contains(endTag)
        ) return null

        val startTagStartPosition = originalText.indexOf(startTag)
        val endTagEndPosition = originalText.indexOf(endTag)
        return if (startTagStartPosition != -1 && endTagEndPosition != -1) {
            TagPositions(
                start = Range(
                    startIndex = startTagStartPosition,
                    endIndex = startTagStartPosition + startTag.length
                ),
                end = Range(
                    startIndex = endTagEndPosition,
                    endIndex = endTagEndPosition + endTag.length
                )
            )
        } else {
            null
        }
    }

    private fun findTag(originalText: String, tag: Tag): TagPositions? {
        return findTag(originalText, tag.name)
    }

    fun wrapTagsWithStyleExtended(
        originalText: String,
        tags: List<Tag>,
        style: SpanStyle,
    ): AnnotatedString {
        // Holds the unconsumed remainder; each handled tag cuts it after its end marker, so tags
        // must appear in list order and a tag lying before its predecessor's end is skipped.
        var text: String = originalText
        return buildAnnotatedString {
            tags.forEach { tag ->
                val tagPositions = findTag(
                    originalText = text,
                    tag = tag,
                ) ?: return@forEach

                // Example: "Get [b]10[/b] coins" with tag b gives start range 4..7 and end range
                // 9..13, so "Get " is plain, "10" styled, and " coins" remains for later tags.
                val textBeforeRemove = text.substring(startIndex = 0, endIndex = tagPositions.start.startIndex)
                append(textBeforeRemove)
                // The tag name serves as both annotation tag and value; pop below closes this
                // range after the styled part.
                pushStringAnnotation(tag.name, tag.name)

                withStyle(style) {
                    when (tag) {
                        is Tag.Simple -> {
                            val simpleText = text.substring(
                                startIndex = tagPositions.start.endIndex,
                                endIndex = tagPositions.end.startIndex,
                            )
                            append(simpleText)
                        }
                        is Tag.TagWithInlineContent -> {
                            // Inline content ids and alternate text come from the tag and land
                            // inside the styled range, before or after the enclosed text.
                            if (tag.useInlineContentAtStart) appendInlineContent(tag.tagStart, tag.alternateText)
                            val simpleText = text.substring(
                                startIndex = tagPositions.start.endIndex,
                                endIndex = tagPositions.end.startIndex,
                            )
                            append(simpleText)
                            if (tag.useInlineContentAtEnd) appendInlineContent(tag.tagEnd, tag.alternateText)
                        }
                    }
                }
                pop()
                val textAfterRemove = text.substring(startIndex = tagPositions.end.endIndex)
                text = textAfterRemove
            }
            // Appends whatever follows the last handled end marker, or the whole text if no tag
            // matched.
            append(text)
        }
    }

    fun wrapTagsWithStyle(
        originalText: String,
        tags: List<String>,
        style: SpanStyle,
    ): AnnotatedString =
        wrapTagsWithStyleExtended(
            originalText= originalText,
            tags = tags.map { tag -> Tag.Simple(tag) },
            style = style
        )
}
