/*
 * A serializable search response with optional contents and continuation contents, compared by
 * value over both fields.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
class SearchResponse(val contents: SearchContents?, val continuationContents: ContinuationContents?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResponse) return false
        if (contents != other.contents) return false
        if (continuationContents != other.continuationContents) return false
        return true
    }

    override fun hashCode(): Int {
        // A null part hashes as 0, and the result is 31 * contents + continuationContents. Two
        // responses with both parts null therefore hash to 0 and are equal.
        var result = contents?.hashCode() ?: 0
        result = 31 * result + (continuationContents?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchResponse(contents=$contents, continuationContents=$continuationContents)"
    }

    companion object
}
