package app.ui

/**
 * In scope only while this instance stays registered in allScopes.
 */
class ScopeEntry(
    val scopeId: Int,
    val allScopes: ArrayList<ScopeCheck>,
) : ScopeCheck {
    var startOffset: Float? = null
    var endOffset: Float? = null
    var startAnchor: ScopeAnchor? = null
    var endAnchor: ScopeAnchor? = null

    // An entry counts as in scope while it is still registered in the shared list.
    override fun isInScope(): Boolean =
        allScopes.contains(this)
}
