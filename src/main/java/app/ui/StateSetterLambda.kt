/*
 * Builds one-argument callbacks that read or write a single captured MutableState, with kind
 * choosing what happens. Most kinds store the argument, cast to String or Boolean or left
 * unchecked, and some store a constant. Kind 2 emits list items from the stored list, and kind 24
 * turns the stored number into a packed offset. Most kinds return Unit, but kinds 24 and 27 return
 * a result of their own.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Density
import com.solrabex.music.ui.onMusicInput
import java.util.Locale
import kotlin.math.roundToInt

// Callbacks that write into one captured state; kind picks what is written.
class StateSetterLambda(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val mut = state
        when (kind) {
            1, 22 -> mut.value = p1
            5, 26 -> mut.value = p1 as String
            13 -> mut.value = true
            27 -> return onMusicInput(mut, p1 as String)
            2 -> {
                val listScope = p1 as LazyListScope
                val value = mut.value as List<Any?>
                // The item count and both item lambdas come from the list as it is read at call
                // time.
                val typeLambda = ItemLambda(
                    11,
                    NullLambda3.returnsNull,
                    value,
                )
                val content = ComposableLambdaFactory.lambdaInstance(
                    -632812321,
                    ItemContentLambda(
                        1,
                        value,
                    ),
                    true,
                )
                (listScope as LazyListScope).items(value.size, null, typeLambda, content)
            }

            // Appends to the stored text, so "ab" plus "c" stores "abc".
            0, 7 -> mut.value = "${mut.value as String}${p1 as String}"
            24 -> {
                @Suppress("UNUSED_VARIABLE") val scope = p1 as Density
                // Rounds the stored number, so 2.6f gives 3, which is then packed with 0 as the
                // first component.
                val next = (mut.value as Number).toFloat().roundToInt()
                return PackedOffset(
                    LayoutMath.pack(0, next),
                )
            }

            11, 12, 25 -> mut.value = false
            23 -> mut.value = p1 as SelectedEntry
            8, 15, 16, 17, 18, 19, 20 -> mut.value = p1 as Boolean
            10 -> mut.value = p1 as String
            9, 14, 21 -> mut.value = p1 as String
            4 -> mut.value = p1 as String
            6 -> mut.value = p1 as String
            3 -> mut.value = p1 as String
            else -> {
                val text = p1 as String
                // Uppercases with the root locale and keeps at most 8 characters, so "abcdefghij"
                // stores "ABCDEFGH".
                mut.value = text.uppercase(Locale.ROOT).take(8)
            }
        }
        return Unit
    }
}
