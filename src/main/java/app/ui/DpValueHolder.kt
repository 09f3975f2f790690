package app.ui

import androidx.compose.ui.unit.Dp

/** A holder that takes a new Dp value, suspending until it is taken. */
fun interface DpValueHolder {
    suspend fun update(value: Dp)
}
