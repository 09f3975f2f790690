package app.ui

import androidx.compose.foundation.layout.Arrangement

/** A column's vertical arrangement handed to the measure policy; [kind] 0 is the vertical one. */
class ArrangementAdapter(val kind: Int, val arrangement: Arrangement.Vertical) : Arrangement.Vertical by arrangement
