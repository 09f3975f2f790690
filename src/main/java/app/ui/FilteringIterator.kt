package app.ui

import com.google.common.collect.Iterators

/** The elements of source that predicate accepts (Guava's filtering iterator). */
@Suppress("UNCHECKED_CAST")
class FilteringIterator(source: Iterator<*>, predicate: ElementPredicate) :
    Iterator<Any?> by Iterators.filter(source as Iterator<Any?>, predicate)
