@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ArrayClassDesc
import kotlinx.serialization.internal.PrimitiveArrayDescriptor

/** The descriptor of an object array of elementDescriptor (the library's ArrayClassDesc). */
fun ArrayDescriptor(elementDescriptor: SerialDescriptor, kind: Int): SerialDescriptor = ArrayClassDesc(elementDescriptor)

/** The descriptor of a primitive array of elementDescriptor, named "<element>Array". */
internal fun primitiveArrayDescriptor(elementDescriptor: SerialDescriptor): SerialDescriptor = PrimitiveArrayDescriptor(elementDescriptor)
