/*
 * Wraps an okio Source and passes read, timeout and close to delegate unchanged, so subclasses
 * override only the calls they intercept.
 */
package app.ui

import okio.Buffer
import okio.Source
import okio.Timeout

abstract class ForwardingSource(
  @get:JvmName("delegate")
  val delegate: Source,
) : Source {
  /**
   * Java callers keep a delegate() method, while Kotlin callers get a compile error that points
   * them to the property.
   */
  @JvmName("-deprecated_delegate")
  @Deprecated(
    message = "moved to val",
    replaceWith = ReplaceWith(expression = "delegate"),
    level = DeprecationLevel.ERROR,
  )
  fun delegate(): Source = delegate

  override fun read(
    sink: Buffer,
    byteCount: Long,
  ): Long = delegate.read(sink, byteCount)

  override fun timeout(): Timeout = delegate.timeout()

  override fun close() = delegate.close()

  override fun toString(): String {
    return "${javaClass.simpleName}($delegate)"
  }
}
