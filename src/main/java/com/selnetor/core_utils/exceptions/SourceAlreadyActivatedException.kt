/*
 * Exception type for an already activated source, with its name as message.
 */
package com.selnetor.core_utils.exceptions

class SourceAlreadyActivatedException(sourceName: String) : Exception(sourceName)
