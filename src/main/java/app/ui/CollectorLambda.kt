package app.ui

import kotlinx.coroutines.flow.FlowCollector

/** Lambda function wrapper. */
class CollectorLambda(private val block: FlowCollector<Any?>) {
  /** Forwards each value to [block]. */
  suspend operator fun invoke(value: Any?) {
    // Values, including null, are passed through uncast.
    block.emit(value)
  }
}
