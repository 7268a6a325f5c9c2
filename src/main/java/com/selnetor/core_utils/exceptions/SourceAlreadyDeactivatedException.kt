/*
 * Exception type for an already deactivated source, with its name as message.
 */
package com.selnetor.core_utils.exceptions

class SourceAlreadyDeactivatedException(sourceName: String) : Exception(sourceName)
