package app.ui

// Stores the incoming transform on the scope, then runs the block on that scope.
class ScopedSuspendLambda(private val scope: TransformScope, private val block: suspend TransformScope.() -> Unit) {
    suspend operator fun invoke(p1: FloatTransform) {
        // The transform is assigned before the block runs so the block reads it. It is not cleared
        // after the block returns.
        scope.transform = p1
        block.invoke(scope)
    }
}
