/*
 * Serializes object arrays through an ArrayList builder. Decoding starts from emptyBuilder, or
 * from toBuilder when there is an existing array, inserts elements by index, and then calls
 * toResult. toResult turns the list into an array whose runtime component type is kClass.
 */
package app.ui

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

// Serializes object arrays through an ArrayList builder; results are typed by [kClass].
class ObjectArraySerializer(
    val kClass: KClass<*>,
    eSerializer: KSerializer<*>,
) : ListLikeSerializer(eSerializer) {

    override val descriptor: SerialDescriptor = ArrayDescriptor(eSerializer.descriptor, 0)

    override fun builderSize(builder: Any?): Int = (builder as ArrayList<*>).size

    override fun toBuilder(toResult: Any?): ArrayList<Any?> {
        // Copies the existing array's elements into a new builder.
        val array = toResult as Array<Any?>
        return ArrayList(array.asList())
    }

    override fun emptyBuilder(): Any = ArrayList<Any?>()
    override fun iterator(collectionSize: Any?): Iterator<*> = (collectionSize as Array<*>).iterator()
    /**
     * add(index, element) shifts later elements to the right, so index must lie in 0..size.
     */
    override fun insertElement(index: Int, builder: Any?, element: Any?) {
        (builder as ArrayList<Any?>).add(index, element)
    }
    override fun collectionSize(collection: Any?): Int = (collection as Array<*>).size
    override fun toResult(builder: Any?): Any {
        builder as ArrayList<Any?>
        // newInstance gives the array the real component type, so a builder of 3 items yields a
        // length-3 array that toArray fills in place.
        val array = java.lang.reflect.Array.newInstance(kClass.java, builder.size) as Array<Any?>
        return builder.toArray(array)
    }
}
