/*
 * Captures a composable lambda together with fifteen arguments and its change and default flags,
 * then replays that exact call when invoked with a composer, so a group can be recomposed later
 * with the same inputs.
 */
package app.ui

import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

public class ComposableCallLambda(
  public val `$target`: ComposableLambda,
  public val `$p01`: Any?,
  public val `$p02`: Any?,
  public val `$p03`: Any?,
  public val `$p04`: Any?,
  public val `$p05`: Any?,
  public val `$p06`: Any?,
  public val `$p07`: Any?,
  public val `$p08`: Any?,
  public val `$p09`: Any?,
  public val `$p10`: Any?,
  public val `$p11`: Any?,
  public val `$p12`: Any?,
  public val `$p13`: Any?,
  public val `$p14`: Any?,
  public val `$p15`: Any?,
  public val `$changed`: Int,
  public val `$default`: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any {
    val composer: Composer = p1 as Composer
    (p2 as Number).toInt()
    // The stored flags are refreshed before reuse, and or-ing in 1 sets bit 0, which forces the
    // target to run instead of skipping.
    val changed: Int = ComposeUtils.updateChangedFlags(`$changed`) or 1
    val defaults: Int = ComposeUtils.updateChangedFlags(`$default`)
    val p14: Any? = `$p14`
    val p15: Any? = `$p15`
    `$target`.invoke(`$p01`, `$p02`, `$p03`, `$p04`, `$p05`, `$p06`, `$p07`, `$p08`, `$p09`, `$p10`, `$p11`, `$p12`, `$p13`, p14, p15, composer, changed, defaults)
    return Unit
  }
}
