package app.ui

object qy3 {
    @JvmStatic
    fun E(composer: Composer): Int = composer.compoundKeyHash
}
