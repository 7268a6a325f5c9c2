/*
 * Exception type for a failed source activation, with the source name as message.
 */
package com.selnetor.core_utils.exceptions

class SourceActivationException(sourceName: String) : Exception(sourceName)
