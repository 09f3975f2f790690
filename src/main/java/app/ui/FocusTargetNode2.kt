/*
 * Keeps a focus state for a node and reacts when that state or its surroundings change.
 * collectFocusProperties builds a pr0 filled with defaults and lets each qr0 found from this node
 * upward edit it, stopping at the next node of kind 0x400 above. refreshFocusProperties uses that
 * result in the states with ordinal 0 or 2, calling the focus owner's a(true, true) when a()
 * reports false. Z wraps the refresh and calls n73.B only if focusState changed, while t0 picks
 * its handling by ordinal. All three tree walks share one pattern: a flat loop whose pending nodes
 * go into a w02 buffer created only when a node has two or more matching children.
 */
package app.ui

class FocusTargetNode2 : yt1(), h62, cu1 {

    var isFocusRequested: Boolean = false
    var wasFocusRequested = false

    /**
     * Read by ordinal in t0 and refreshFocusProperties. Z compares it before and after a refresh.
     */
    var focusState: vr0 = vr0.Inactive

    /**
     * Sends every `er0` carrying flag 0x1000 to `n73.x`. It first walks this node's own delegate
     * chain, then attached ancestors up to the nearest one of kind 0x400.
     */
    fun visitAncestorFocusNodes() {
        // First the delegates of this node carrying the 0x1000 kind.
        var currentNode: yt1? = this.c
        // Stays null until some node has two or more matching children. A single match is followed
        // directly without touching the buffer.
        var branchingChildren: w02<yt1>? = null
        while (currentNode != null) {
            if (currentNode is er0) {
                n73.x(currentNode)
            } else if ((currentNode.f and 0x1000) != 0 && currentNode is pe0) {
                // Counts matching children. With children A, B and C all carrying 0x1000, A
                // becomes currentNode at count 1. At count 2, A moves into the buffer, currentNode
                // is cleared and B is added. At count 3, only C is added, so the buffer holds A, B
                // and C.
                var ancestorCount = 0
                var child = currentNode.r
                while (child != null) {
                    if ((child.f and 0x1000) != 0) {
                        ancestorCount++
                        if (ancestorCount == 1) {
                            currentNode = child
                        } else {
                            if (branchingChildren == null) {
                                branchingChildren = w02(arrayOfNulls<yt1>(16))
                            }
                            if (currentNode != null) {
                                branchingChildren.b(currentNode)
                                currentNode = null
                            }
                            branchingChildren.b(child)
                        }
                    }
                    child = child.i
                }
                // With exactly one match, the loop restarts with currentNode already set to that
                // child, and no node is taken from the buffer.
                if (ancestorCount == 1) {
                    continue
                }
            }
            // Reached for an er0, for a node without a matching branch, or after two or more
            // matches. The next node comes from ne0.b on the buffer, and the loop ends once that
            // yields null.
            currentNode = ne0.b(branchingChildren)
        }

        // Then the attached ancestors, stopping at the first of kind 0x400.
        val pathFromThis = this.c
        // Throws IllegalStateException when pathFromThis.p is false. The delegate walk above has
        // already run by then.
        check(pathFromThis.p) { "visitAncestors called on an unattached node" }
        // Starts from pathFromThis.h, so this node itself is never tested against 0x400 here.
        // collectFocusProperties, by contrast, starts at the node itself.
        var node: yt1? = pathFromThis.h
        var owner: androidx.compose.ui.node.a? = ne0.e(this)
        while (owner != null) {
            // An owner whose B.e.g carries neither 0x1000 nor 0x400 is skipped whole, without
            // visiting its nodes.
            if ((owner.B.e.g and 0x1400) != 0) {
                while (node != null) {
                    val kindSet = node.f
                    // A node carrying 0x400 ends the method even if it also carries 0x1000, so
                    // that node's own delegates are never visited.
                    if ((kindSet and 0x400) != 0) {
                        return
                    }
                    // Because of the return above, this passes only for nodes with 0x1000 set and
                    // p true. The inner loop repeats the delegate walk from the top of the method,
                    // with its own buffer.
                    if ((kindSet and 0x1400) != 0 && (kindSet and 0x400) == 0 && node.p) {
                        var nodeToEvaluate: yt1? = node
                        var ancestorChildren: w02<yt1>? = null
                        while (nodeToEvaluate != null) {
                            if (nodeToEvaluate is er0) {
                                n73.x(nodeToEvaluate)
                            } else if ((nodeToEvaluate.f and 0x1000) != 0 && nodeToEvaluate is pe0) {
                                var distance = 0
                                var delegateChild = nodeToEvaluate.r
                                while (delegateChild != null) {
                                    if ((delegateChild.f and 0x1000) != 0) {
                                        distance++
                                        if (distance == 1) {
                                            nodeToEvaluate = delegateChild
                                        } else {
                                            if (ancestorChildren == null) {
                                                ancestorChildren = w02(arrayOfNulls<yt1>(16))
                                            }
                                            if (nodeToEvaluate != null) {
                                                ancestorChildren.b(nodeToEvaluate)
                                                nodeToEvaluate = null
                                            }
                                            ancestorChildren.b(delegateChild)
                                        }
                                    }
                                    delegateChild = delegateChild.i
                                }
                                if (distance == 1) {
                                    continue
                                }
                            }
                            nodeToEvaluate = ne0.b(ancestorChildren)
                        }
                    }
                    node = node.h
                }
            }
            // Once the current owner's nodes run out, the walk moves to owner.s() and restarts
            // from its B.d node. A null owner ends the walk without any 0x400 match.
            owner = owner.s()
            node = owner?.B?.d
        }
    }

    override fun Z() {
        // The state is saved before the refresh, so n73.B runs only when the refresh actually
        // moved focusState. An unchanged state triggers nothing.
        val previousState = this.focusState
        refreshFocusProperties()
        if (previousState != this.focusState) {
            n73.B(this)
        }
    }

    override fun t0() {
        // Dispatch is by ordinal position, so the order of vr0's constants decides which branch
        // runs.
        when (focusState.ordinal) {
            0, 2 -> (ne0.f(this).focusOwner as nr0).a(true, true)
            // Ordinal 1 visits and then forces vr0.Inactive, whereas ordinal 3 visits and keeps
            // its current state.
            1 -> {
                visitAncestorFocusNodes()
                focusState = vr0.Inactive
            }
            3 -> visitAncestorFocusNodes()
            else -> {
                // No extra handling.
            }
        }
    }

    /**
     * Starts from a pr0 with a set to true, b through i all set to sr0.b, and j and k taken from
     * g00. Every qr0 on the path then calls N on it. The walk moves from this node upward, so an
     * ancestor's N runs after a nearer node's and can overwrite its values.
     */
    fun collectFocusProperties(): pr0 {
        val props = pr0()
        props.a = true
        val defaultRequester = sr0.b
        props.b = defaultRequester
        props.c = defaultRequester
        props.d = defaultRequester
        props.e = defaultRequester
        props.f = defaultRequester
        props.g = defaultRequester
        props.h = defaultRequester
        props.i = defaultRequester
        props.j = g00.s
        props.k = g00.t
        val pathFromThis = this.c
        check(pathFromThis.p) { "visitAncestors called on an unattached node" }
        var owner: androidx.compose.ui.node.a? = ne0.e(this)
        var node: yt1? = pathFromThis
        while (owner != null) {
            // The mask 0xc00 covers both 0x400 and 0x800, and owners with neither bit are skipped.
            if ((owner.B.e.g and 0xc00) != 0) {
                while (node != null) {
                    val kindSet = node.f
                    if ((kindSet and 0xc00) != 0) {
                        // Stop at the first ancestor of kind 0x400 above this node.
                        if (node !== pathFromThis && (kindSet and 0x400) != 0) {
                            return props
                        }
                        // A node that gets here with 0x400 set can only be this node, since any
                        // other such node has already returned. So this node's own 0x800 delegates
                        // are still applied.
                        if ((kindSet and 0x800) != 0) {
                            var localDescendant: yt1? = node
                            var branchingChildren: w02<yt1>? = null
                            while (localDescendant != null) {
                                if (localDescendant is qr0) {
                                    localDescendant.N(props)
                                } else if ((localDescendant.f and 0x800) != 0 && localDescendant is pe0) {
                                    // Uses the same branching scheme as visitAncestorFocusNodes,
                                    // keyed on 0x800. One matching child is followed in place,
                                    // while two or more go through the buffer.
                                    var count = 0
                                    var child = localDescendant.r
                                    while (child != null) {
                                        if ((child.f and 0x800) != 0) {
                                            count++
                                            if (count == 1) {
                                                localDescendant = child
                                            } else {
                                                if (branchingChildren == null) {
                                                    branchingChildren = w02(arrayOfNulls<yt1>(16))
                                                }
                                                if (localDescendant != null) {
                                                    branchingChildren.b(localDescendant)
                                                    localDescendant = null
                                                }
                                                branchingChildren.b(child)
                                            }
                                        }
                                        child = child.i
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                localDescendant = ne0.b(branchingChildren)
                            }
                        }
                    }
                    node = node.h
                }
            }
            owner = owner.s()
            node = owner?.B?.d
        }
        // Reached when no node of kind 0x400 lies above this one. props then holds the defaults
        // plus every edit made by N.
        return props
    }

    fun refreshFocusProperties() {
        val ordinal = focusState.ordinal
        // Only ordinals 0 and 2 recompute. Every other state leaves the properties untouched.
        if (ordinal == 0 || ordinal == 2) {
            // lateinit relies on ew0.A running the block before it returns. Otherwise, reading
            // focusProperties throws UninitializedPropertyAccessException.
            lateinit var focusProperties: or0
            ew0.A(this) { focusProperties = collectFocusProperties() }
            // When a() on the collected properties is false, the focus owner's a(true, true) is
            // called, the same call t0 makes for these ordinals.
            if (!focusProperties.a()) {
                (ne0.f(this).focusOwner as nr0).a(true, true)
            }
        }
    }
}
