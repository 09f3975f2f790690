package app.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

object d50 {
    @JvmStatic fun c(): ProvidableCompositionLocal<Density> = LocalDensity
}
