/*
 * Exposes a descriptor's element count as a function.
 */
package app.ui

import kotlinx.serialization.descriptors.SerialDescriptor

fun SerialDescriptor.elementCount(): Int = elementsCount
