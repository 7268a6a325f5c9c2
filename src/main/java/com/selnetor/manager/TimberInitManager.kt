/*
 * Fulfils InitManager with an empty init, so invoking it performs no setup.
 */
package com.selnetor.manager

class TimberInitManager : InitManager {
    override fun init() {
    }
}
