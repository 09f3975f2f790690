package app.ui

import androidx.compose.runtime.Composer
import app.ui.dw0
import app.ui.et0
import androidx.compose.ui.text.style.TextAlign
import app.ui.ff3
import app.ui.gt0
import app.ui.ma3
import app.ui.nc3
import app.ui.tf3
import app.ui.zt1

/**
 * Holds every argument so ff3.b can be called again later with the same values and the supplied
 * composer.
 */
class TextLayoutLambda(
  val text: String,
  val modifier: zt1?,
  val color: Long,
  val fontSize: Long,
  val fontStyle: et0?,
  val fontWeight: gt0?,
  val fontFamily: ma3?,
  val letterSpacing: Long,
  val textDecoration: nc3?,
  val textAlign: TextAlign?,
  val lineHeight: Long,
  val overflow: Int,
  val softWrap: Boolean,
  val maxLines: Int,
  val minLines: Int,
  val onTextLayout: Function1<*, *>?,
  val style: tf3?,
  val changed: Int,
  val changed1: Int,
  val defaults: Int
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is set on changed before it passes through dw0.S. changed1 passes through
        // unchanged.
        ff3.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, dw0.S(changed or 1), dw0.S(changed1), defaults)
    }
}
