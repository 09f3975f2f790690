package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A text as the music service sends it: a list of runs, each a piece of text that may link somewhere. */
@Serializable
data class Runs(
    val runs: List<Run>?,
)

@Serializable
data class Run(
    val text: String,
    val navigationEndpoint: NavigationEndpoint? = null,
)

typealias TextValue = Runs
typealias FormattedText = Runs
typealias TitleText = Runs
typealias ButtonText = Runs
typealias ListItem = Run

object RunsSerializer : KSerializer<Runs> by Runs.serializer()
typealias TextSerializer = RunsSerializer
typealias ButtonTextSerializer = RunsSerializer

object RunSerializer : KSerializer<Run> by Run.serializer()
