/*
 * Combines Language and MenuItem into one type without adding members.
 */
package com.selnetor.core_utils.compose.other

import com.selnetor.core_languages.languages.Language

interface LanguageMenuItem : Language, MenuItem
