/*
 * Runs one of several player-screen callbacks chosen by caseIndex, each reading or writing the
 * same pair of state holders. Depending on the case, it builds an observer, stores a string and
 * raises the flag, packs the two held numbers into an offset, fills a list host, or forwards a
 * drag amount to dragPlayerScreen.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.music.ui.dragPlayerScreen
import kotlin.math.roundToInt

// Several player-screen callbacks share this class; caseIndex picks the one to run.
class PlayerStateAction(
    @JvmField val primaryState: MutableState<Any?>,
    @JvmField val flagState: MutableState<Any?>,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(event: Any?): Any? {
        when (caseIndex) {
            0 -> {
                return DisposableObserver(
                    1,
                    primaryState,
                    flagState,
                )
            }
            1 -> {
                // The string is stored before the flag is set to true, and a null or non-String
                // event throws before either state changes.
                primaryState.value = event as String
                flagState.value = true
                return Unit
            }
            2 -> {
                // Both held numbers are rounded to the nearest Int before packing; for example,
                // 12.6 and -3.4 become 13 and -3, and a NaN value throws.
                return PackedOffset(
                    LayoutMath.packOffset(
                        (primaryState.value as Number).toFloat().roundToInt(),
                        (flagState.value as Number).toFloat().roundToInt()
                    )
                )
            }
            3 -> {
                return PackedOffset(
                    LayoutMath.packOffset(
                        (primaryState.value as Number).toFloat().roundToInt(),
                        (flagState.value as Number).toFloat().roundToInt()
                    )
                )
            }
            4 -> {
                return PackedOffset(
                    LayoutMath.packOffset(
                        (primaryState.value as Number).toFloat().roundToInt(),
                        (flagState.value as Number).toFloat().roundToInt()
                    )
                )
            }
            5 -> {
                val wg = event as ContentHost
                val players = primaryState.value as List<*>
                val size = players.size
                val tokens = ListItemContent(primaryState)
                val key = -1731116635
                wg.setIndexedContent(
                    size,
                    ComposableLambdaFactory.composableLambda(
                        key,
                        tokens,
                        true,
                    ),
                )
                // The divider is set after the indexed rows, and only when flagState holds true.
                if (flagState.value as Boolean) {
                    wg.setContent(PlayerListContent.divider)
                }
                return Unit
            }
            else -> {
                // Any case index above 5 lands here, and the event must be a Float.
                return dragPlayerScreen(primaryState, flagState, event as Float)
            }
        }
    }
}
