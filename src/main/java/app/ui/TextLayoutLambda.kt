/*
 * Captures every argument of a text composable call so that it can be replayed later: invoking it
 * with a Composer passes the stored values, in the same order, to ff3.b.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.ui.dw0
import androidx.compose.ui.text.style.TextAlign
import app.ui.ff3

class TextLayoutLambda(
  val text: String,
  val modifier: Modifier?,
  val color: Long,
  val fontSize: Long,
  val fontStyle: FontStyle?,
  val fontWeight: FontWeight?,
  val fontFamily: FontFamily?,
  val letterSpacing: Long,
  val textDecoration: TextDecoration?,
  val textAlign: TextAlign?,
  val lineHeight: Long,
  val overflow: Int,
  val softWrap: Boolean,
  val maxLines: Int,
  val minLines: Int,
  val onTextLayout: Function1<*, *>?,
  val style: TextStyle?,
  val changed: Int,
  val changed1: Int,
  val defaults: Int
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit is forced on in changed before it goes through dw0.S, while changed1 goes
        // through dw0.S unchanged and defaults is passed as stored.
        ff3.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, dw0.S(changed or 1), dw0.S(changed1), defaults)
    }
}
