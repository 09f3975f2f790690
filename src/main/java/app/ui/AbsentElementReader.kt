package app.ui

import kotlinx.serialization.descriptors.SerialDescriptor

/** Reads an element that the input left out; true when it could be read. */
typealias AbsentElementReader = (SerialDescriptor, Int) -> Boolean
