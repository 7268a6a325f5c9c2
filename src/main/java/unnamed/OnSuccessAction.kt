/*
 * Success callback whose default implementation does nothing, so implementers override it only
 * when they need it.
 */
package unnamed

interface OnSuccessAction {
    suspend fun onSuccess() {}
}
