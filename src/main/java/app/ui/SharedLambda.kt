package app.ui

import androidx.compose.ui.geometry.Offset

/** Merged empty gesture callbacks: kind 22 is a tap that does nothing (it only takes the tap). */
class SharedLambda(val kind: Int) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {}
}
