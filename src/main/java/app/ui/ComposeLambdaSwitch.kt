/*
 * Turns a fixed integer index into one piece of composable UI, such as a label, spacer or
 * empty-state message, and exposes it as a plain three-argument function. ComposeLambdaSwitch
 * stores the index and, when invoked, looks up the matching lambda through content and forwards
 * the scope, Composer and change flags to it unchanged.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The index is fixed at construction, so each instance renders the same branch every time it is
 * invoked.
 */
class ComposeLambdaSwitch(private val index: Int) : Function3<Any, Composer, Int, Unit> {
  /**
   * The cast throws ClassCastException if the lambda returned by content is not a ComposableLambda
   * at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: Any, composer: Composer, changed: Int) {
    // At runtime a composable lambda takes the scope, the composer and the change flags.
    (content(index) as ComposableLambda)(scope, composer, changed)
  }
}

/**
 * Indexes 0 to 28 each have their own branch, and any other value, negatives included, falls
 * through to the else branch.
 */
private fun content(index: Int): @Composable (Any) -> Unit =
    when (index) {
      0 -> { _ -> Spacer(modifier = Modifier.height(16.dp)) }
      1 -> { _ -> Text("Close", color = ChatTheme.TextSecondary) }
      2 -> { _ -> Text("Copy", color = AccentColor) }
      3 -> { _ -> Text("Share", color = ChatTheme.Purple) }
      4 -> { _ -> Text("Cancel", color = ChatTheme.TextMuted) }
      5 -> { _ -> Text("Delete from Everyone", color = AccentColor, fontSize = 13.sp) }
      6 -> { _ -> Text("Delete from Me Only", fontSize = 13.sp) }
      7 -> { _ -> Text("Cancel", color = ChatTheme.TextMuted) }
      8 -> { _ -> Text("Cancel", color = ChatTheme.TextMuted) }
      9 -> { _ -> Text("Cancel", color = ChatTheme.TextMuted) }
      10 -> { _ -> Text("Cancel", color = ChatTheme.TextMuted) }
      // The icon, the 4dp spacer and the text are emitted as siblings with no container of their
      // own, so the caller's layout decides how they line up.
      11 -> { _ ->
        Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(14.dp), tint = Color(0xFF29B6F6))
        Spacer(modifier = Modifier.width(4.dp))
        Text("Invite Link", color = ChatTheme.Purple, fontSize = 12.sp)
      }
      12 -> { _ -> Text("Close", color = ChatTheme.TextMuted) }
      13 -> { _ -> Text("Cancel", color = ChatTheme.TextMuted) }
      14 -> { _ -> Text("Cancel", color = ChatTheme.TextMuted) }
      15 -> { _ -> Text("Save", color = AccentColor) }
      // Makes a full-width box with 16dp of padding above and below, centring a small muted hint.
      16 -> { _ ->
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
          Text("2+ characters type karo group dhundne ke liye", color = ChatTheme.TextMuted, fontSize = 12.sp)
        }
      }
      17 -> { _ -> Text("Cancel", color = ChatTheme.TextMuted) }
      // Only this branch reads the scope, casting it to LazyItemScope so fillParentMaxWidth can
      // size the box to the enclosing lazy list; any other scope type makes the cast throw.
      18 -> { scope ->
        Box(modifier = with(scope as LazyItemScope) { Modifier.fillParentMaxWidth() }, contentAlignment = Alignment.Center) {
          Text("Koi chat nahi", color = ChatTheme.TextMuted, fontSize = 14.sp)
        }
      }
      19 -> { _ -> Text("Cancel", color = ChatTheme.TextMuted) }
      20 -> { _ -> Text("Cancel", color = ChatTheme.TextMuted) }
      21 -> { _ -> Text("Create") }
      22 -> { _ -> Text("Cancel", color = ChatTheme.TextMuted) }
      23 -> { _ -> Spacer(modifier = Modifier.height(16.dp)) }
      24 -> { _ -> Text("Watch More") }
      25 -> { _ -> Text(text = "\u25B6 Watch Now", color = AccentColor, fontSize = 13.sp) }
      26 -> { _ -> Text("Watch", color = AccentColor, fontSize = 11.sp) }
      27 -> { _ -> Text("Remove", fontSize = 12.sp) }
      28 -> { _ -> Text("Add", color = AccentColor, fontSize = 12.sp) }
      else -> { _ -> Text("Cancel", color = SubtleTextColor) }
    }
