package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round
import androidx.compose.runtime.Composer
import com.solrabex.viewmodel.MainViewModel

/** Tracks the copies that share a segment's bytes (BufferSegment.sharedToken); CopyCounter counts them. */
abstract class LayoutMath {
    companion object {
        /** Two Ints packed into one Long, as IntOffset keeps x and y. */
        @JvmStatic fun packOffset(x: Int, y: Int): Long = pack(x, y)

        @JvmStatic fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

        /** The packed offset [packed] rounded to the nearest whole pixels. */
        @JvmStatic fun round(packed: Long): IntOffset =
            Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())).round()

        /** Whether the packed offset [packed] is specified (not Offset.Unspecified). */
        @JvmStatic fun isSpecified(packed: Long): Boolean = Offset(packed).isSpecified
        /** The referral dialog, under the name its restart lambda (MainScreenContentLambda) calls it by. */
        @JvmStatic
        fun screenContent(code: String, vm: MainViewModel, onDismiss: Function0<*>, earned: Boolean, refCoins: String, composer: Composer, changed: Int) =
            rw0.ReferralDialog(code, vm, onDismiss, earned, refCoins, composer, changed)


        /** Removes from list the elements at from and after that predicate accepts, then those in to until from. */
        @JvmStatic
        fun slowRemoveIf(list: MutableList<Any?>, predicate: ElementPredicate, to: Int, from: Int) {
            for (n in list.size - 1 downTo from + 1) {
                if (predicate.apply(list[n])) list.removeAt(n)
            }
            for (n in from - 1 downTo to) list.removeAt(n)
        }
    }
}
