/*
 * Common contract for startup steps, each of which does all its work in a single no-argument init.
 */
package com.selnetor.manager

interface InitManager {
    fun init()
}
