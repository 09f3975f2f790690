package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class TopLevelButton(
    val buttonRenderer: ButtonRenderer?,
) {
    companion object
}
