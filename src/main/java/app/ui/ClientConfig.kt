package app.ui

/** The country (gl) and language (hl) that each music API request's context carries. */
data class ClientConfig(
    val country: String,
    val hl: String,
)

typealias LocaleInfo = ClientConfig
