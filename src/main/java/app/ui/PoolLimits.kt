package app.ui

/** Most chars that the char-array pool keeps (the JSON pool size property, else 2M). */
object PoolLimits {
    @JvmField val maxChars: Int = System.getProperty("kotlinx.serialization.json.pool.size")?.toIntOrNull() ?: (2 * 1024 * 1024)
}
