/*
 * Wraps one feedback token string, serialized by FeedbackEndpointSerializer; the seen-based
 * constructor casts seenOrThrow's result to String.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable(with = FeedbackEndpointSerializer::class)
data class FeedbackEndpoint(val feedbackToken: String) : BaseModel() {
  constructor(seen: Int, feedbackToken: String?) : this(seenOrThrow(seen, 1, FeedbackEndpointSerializer.descriptor, feedbackToken) as String)

  companion object
}
