package app.ui

import androidx.compose.ui.geometry.Rect

class ChildJobRunner {
    val children = JobList(arrayOfNulls<ChildJob>(16))

    // Hands every child to its parent in turn, falling back to the child's default parent.
    suspend fun runChildren(coroutineScopeLike: Rect?) {
        val self = this.children
        val i = self.size
        val childJobArr = self.content
        // Only the first size slots of the backing array hold children; slots past it may still be
        // null.
        for (i2 in 0 until i) {
            val childJob = childJobArr[i2] as ChildJob
            val parent = childJob.readLocal(ParentLocal.key) ?: childJob.defaultParent
            val coordinates = childJob.coordinates()
            // Children without coordinates are skipped and never reach any parent.
            if (coordinates != null) {
                parent.runChild(coordinates, BoundsLambda(4, coroutineScopeLike, childJob))
            }
        }
    }
}
