package app.ui

import kotlin.sequences.SequenceScope

public suspend fun SequenceScope<TreeNode>.treeWalk(
    root: TreeNode,
    childLister: ChildLister,
    recursive: Boolean
) {
  val stack: ArrayDeque<TreeNode> = ArrayDeque<TreeNode>()
  stack.addLast(root)
  // Root is only pushed onto the stack here; this function never yields it itself.
  val iterator: Iterator<TreeNode> = childLister.list(root).iterator()
  // Each direct child of root is walked with the same shared stack
  while (iterator.hasNext()) {
    val child: TreeNode = iterator.next()
    PaddingFactory.collectRecursively(this, childLister, stack, child, recursive, false)
  }
}
