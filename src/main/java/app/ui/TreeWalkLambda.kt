@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import kotlin.sequences.SequenceScope
import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

public suspend fun SequenceScope<Path>.treeWalk(
    root: Path,
    childLister: FileSystem,
    recursive: Boolean
) {
  val stack: ArrayDeque<Path> = ArrayDeque<Path>()
  stack.addLast(root)
  // Root is only pushed onto the stack here; this function never yields it itself.
  val iterator: Iterator<Path> = childLister.list(root).iterator()
  // Each direct child of root is walked with the same shared stack
  while (iterator.hasNext()) {
    val child: Path = iterator.next()
    collectRecursively(childLister, stack, child, recursive, false)
  }
}
