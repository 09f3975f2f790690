package app.ui

/** The default lambdas of the lazy list DSL. */
object DefaultLambdas {
    @JvmField
    val nullContentType: (Int) -> Any? = { null }
}
