/*
 * Builds a deferred search call that, each time it runs, posts a JSON search body and the
 * continuation token to "search".
 */
package app.ui

import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.typeInfo

internal fun HttpRetry.searchRequest(
    body: SearchBodyProvider, query: String?, params: String?, continuationToken: String?
): suspend () -> HttpResponse = {
    client!!.post("search") {
        configureJsonRequest(this, body, false)
        setBody(SearchBody(body.sessionFor(config), query, params), typeInfo<SearchBody>())
        // The token goes under two query names; ktor's parameter adds nothing for a null value.
        parameter("continuation", continuationToken)
        parameter("ctoken", continuationToken)
    }
}
