/*
 * Holds the suspended state of RequestSerializer.runExclusive, which is the mutex, a request, the
 * caller, the last result and a step label, so the call can continue where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class MutexOwnerContinuation(
  public val owner: RequestSerializer,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  public var mutex: Mutex? = null

  public var state: MutexRequest? = null

  public var caller: RequestSerializer? = null

  public var result: Any? = null

  public var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Sets the sign bit of label before re-entering runExclusive with this object, which lets the
    // call tell a resume apart from a first entry.
    label = label or Int.MIN_VALUE
    return owner.runExclusive(null, this)
  }
}
