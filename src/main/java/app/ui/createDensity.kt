package app.ui

import android.content.Context
import androidx.compose.ui.unit.Density

/** The density of [context]'s resources. */
fun createDensity(context: Context): Density = Density(context)
