/*
 * Holds a composable lambda together with sixteen argument values and two stored flag words. A
 * later call that passes only a Composer and an Int repeats the host call with those same captured
 * values.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda

class ContentLambda2<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P>(
    val host: ComposableLambda,
    val arg1: A?,
    val arg2: B?,
    val arg3: C?,
    val arg4: D?,
    val arg5: E?,
    val arg6: F?,
    val arg7: G?,
    val arg8: H?,
    val arg9: I?,
    val arg10: J?,
    val arg11: K?,
    val arg12: L?,
    val arg13: M?,
    val arg14: N?,
    val arg15: O?,
    val arg16: P?,
    val flags1: Int,
    val flags2: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Override
    override fun invoke(nc: Composer, changed: Int) {
        // Only the first flag word gets its lowest bit set after the update; the second word is
        // only updated.
        val param0 = ComposeUtils.updateChangedFlags(this.flags1) or 1
        val param1 = ComposeUtils.updateChangedFlags(this.flags2)
        // The sixteen arguments go in their stored order, followed by the composer and the two
        // rebuilt flag words.
        this.host.invoke(
            this.arg1, this.arg2, this.arg3, this.arg4,
            this.arg5, this.arg6, this.arg7, this.arg8,
            this.arg9, this.arg10, this.arg11, this.arg12,
            this.arg13, this.arg14, this.arg15, this.arg16,
            nc, param0, param1
        )
    }
}
