/*
 * Plain JVM tests for StringParser, which turns bracket tags into an AnnotatedString. The tags are
 * removed, and the text between them gets the given SpanStyle and a string annotation named after
 * the tag. The points tag also inserts an inline-content placeholder, and text with an unclosed
 * tag comes back unchanged and unstyled.
 */
package com.selnetor.core_utils

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.selnetor.core_utils.utils.DeclaredTags
import com.selnetor.core_utils.utils.StringParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StringParserTest {
    private val bold = SpanStyle(fontWeight = FontWeight.Bold)

    @Test
    fun tagsAreRemovedAndTheirTextIsStyledAndAnnotated() {
        val text = StringParser.wrapTagsWithStyleExtended(
            "Read the [termsOfUseTag]terms[/termsOfUseTag] and the [privacyPolicyTag]policy[/privacyPolicyTag].",
            listOf(DeclaredTags.TAG_TERMS_OF_USE, DeclaredTags.TAG_PRIVACY_POLICY),
            bold,
        )
        assertEquals("Read the terms and the policy.", text.text)
        // single() fails on zero or several annotations; the offsets point into the text after the
        // tags are removed.
        val terms = text.getStringAnnotations("termsOfUseTag", 0, text.length).single()
        assertEquals("terms", text.text.substring(terms.start, terms.end))
        val policy = text.getStringAnnotations("privacyPolicyTag", 0, text.length).single()
        assertEquals("policy", text.text.substring(policy.start, policy.end))
        assertTrue(text.spanStyles.any { it.item == bold && text.text.substring(it.start, it.end) == "terms" })
    }

    @Test
    fun pointsTagPutsItsInlineContentBeforeTheText() {
        val tag = DeclaredTags.TAG_POINTS_TO_GET
        val text = StringParser.wrapTagsWithStyleExtended("You get [pointsToGet]50[/pointsToGet] points", listOf(tag), bold)
        // The extra space sits where the inline content goes, at index 8 just after "You get ".
        assertEquals("You get  50 points", text.text)
        val inline = text.getStringAnnotations("androidx.compose.foundation.text.inlineContent", 0, text.length).single()
        // The inline content is looked up by the tag's opening text as its id.
        assertEquals(tag.tagStart, inline.item)
        assertEquals(8, inline.start)
    }

    @Test
    fun textWithoutAClosingTagStaysAsItIs() {
        val raw = "Connect [stepSourceName]Fitbit"
        // Without [/stepSourceName], nothing is removed or styled.
        val text = StringParser.wrapTagsWithStyle(raw, listOf("stepSourceName"), bold)
        assertEquals(raw, text.text)
        assertTrue(text.spanStyles.isEmpty())
    }
}
