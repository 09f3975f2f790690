package app.ui

/** A comparator that sorts elements (Guava's Ordering). */
abstract class ElementOrdering : Comparator<Any?>
