package app.ui

import androidx.compose.ui.semantics.ScrollAxisRange

/**
 * In scope only while this instance stays registered in allScopes.
 */
class ScopeEntry(
    val scopeId: Int,
    val allScopes: ArrayList<ScopeCheck>,
) : ScopeCheck {
    var startOffset: Float? = null
    var endOffset: Float? = null
    var startAnchor: ScrollAxisRange? = null
    var endAnchor: ScrollAxisRange? = null

    // An entry counts as in scope while it is still registered in the shared list.
    override fun isInScope(): Boolean =
        allScopes.contains(this)
}
