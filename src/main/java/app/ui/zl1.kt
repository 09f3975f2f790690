package app.ui

object zl1 {
    /** Opens groups [outerKey] and [key] and reads the slot of the `remember` that follows. */
    @JvmStatic
    fun D(composer: Composer, outerKey: Int, key: Int): Any? {
        composer.startReplaceGroup(outerKey)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** Closes one `remember` group and opens the next one, [key], reading its slot. */
    @JvmStatic
    fun g(composer: Composer, key: Int): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** Sets a new layout node's measure policy and locals; gives the key-hash setter for what follows. */
    @JvmStatic
    fun u(composer: Composer, policyComposer: Composer, policy: Any?, localsComposer: Composer, locals: Any?): Function2<Any?, Any?, Unit> {
        NodeUpdater.set(policy, ComposeRuntimeAccess.setMeasurePolicy(), policyComposer)
        NodeUpdater.set(locals, ComposeRuntimeAccess.setCompositionLocals(), localsComposer)
        return ComposeRuntimeAccess.setCompositeKeyHash()
    }

    @JvmStatic
    fun y(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
        LayoutOutlines.updateKeyHash(keyHash, composer, value, setter)

    /** Closes a Box: its content group, its node, its layout group and its own group. */
    @JvmStatic
    fun E(composer: Composer) {
        composer.endReplaceGroup()
        composer.endNode()
        composer.endReplaceGroup()
        composer.endReplaceGroup()
    }

    /** Closes a Box as [E] does, then the group around it. */
    @JvmStatic
    fun B(composer: Composer) {
        E(composer)
        composer.endReplaceGroup()
    }
}
