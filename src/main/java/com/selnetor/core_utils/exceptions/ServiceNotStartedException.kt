/*
 * Exception type for a service not started, with its name as message.
 */
package com.selnetor.core_utils.exceptions

class ServiceNotStartedException(serviceName: String) : Exception(serviceName)
