package app.ui

import kotlinx.serialization.Serializable

/**
 * Defaults mean a bare Request() has SSL on and no experiment flags.
 */
@Serializable
data class Request(
    val internalExperimentFlags: Array<String> = emptyArray<String>(),
    val useSsl: Boolean = true
)
