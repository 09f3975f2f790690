/*
 * Receives a typeface request's outcome: either its result, or failure without one.
 */
package app.ui

interface LruStore {
    fun complete(request: TypefaceRequest, result: TypefaceResult)

    fun completeExceptionally(request: TypefaceRequest)
}
