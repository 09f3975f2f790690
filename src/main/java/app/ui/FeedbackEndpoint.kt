package app.ui

import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx.serialization, where feedbackToken is encoded under its property name.
 */
@Serializable
data class FeedbackEndpoint(val feedbackToken: String) : BaseModel() {
  companion object
}
