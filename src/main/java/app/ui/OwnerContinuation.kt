package app.ui

import kotlin.coroutines.jvm.internal.ContinuationImpl

public class OwnerContinuation(
  public val owner: Owner,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  public var pending: OwnerState? = null

  public var host: Owner? = null

  public var result: Any? = null

  public var label: Int = 0

  public override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // The sign bit in label tells execute that it is resuming, not starting a fresh call.
    label = label or Int.MIN_VALUE
    return owner.execute(this)
  }
}
