/*
 * Abstract base for color spaces: the constructor rejects an empty name or an id outside -1..63,
 * subclasses supply component ranges, conversion and luminance, and equality combines the runtime
 * class, id, name and model.
 */
package app.ui

abstract class ColorSpace(
    id: Int,
    val name: String,
    model: ColorModelUtils
) {
    val id: Int
    val model: ColorModelUtils

    init {
        this.id = id
        this.model = model
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }
        if (id < -1 || id > 63) throw IllegalArgumentException("The id must be between -1 and 63")
    }

    abstract fun minValue(component: Int): Float

    abstract fun maxValue(component: Int): Float

    abstract fun transform(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace): Long

    abstract fun toColor(r: Float, g: Float, b: Float): Long

    abstract fun luminance(r: Float, g: Float, b: Float): Float

    open fun isSupported(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two spaces with the same id, name and model are still unequal when their runtime classes
        // differ.
        return this.javaClass == other?.javaClass && id == (other as ColorSpace).id && name == other.name &&
            model == other.model
    }

    override fun hashCode(): Int = 31 * (31 * this.name.hashCode() + this.model.hashCode()) + id

    override fun toString(): String = "$name (id=$id, model=" + this.model + ')'
}
