/*
 * Exception type for a failed source deactivation, carrying a free-form message text.
 */
package com.selnetor.core_utils.exceptions

class SourceDeactivationException(message: String) : Exception(message)
