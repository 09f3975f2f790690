/*
 * Resumption state for Owner.execute. It keeps the pending state, the host, the last result and
 * the label, and when resumed it re-enters execute with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnerContinuation(
  public val owner: Owner,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  public var pending: OwnerState? = null

  public var host: Owner? = null

  public var result: Any? = null

  public var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    label = label or Int.MIN_VALUE
    return owner.execute(this)
  }
}
