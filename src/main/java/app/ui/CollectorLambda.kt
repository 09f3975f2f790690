package app.ui

/** Lambda function wrapper. */
class CollectorLambda(private val block: ValueSink) {
  /** Forwards each value to [block]. */
  suspend operator fun invoke(value: Any?) {
    // Values, including null, are passed through uncast.
    block.accept(value)
  }
}
