package app.ui

/** An unpaired surrogate at index of a string of length total. */
class MalformedUtf8Exception(index: Int, total: Int) : IllegalArgumentException("Unpaired surrogate at index $index of $total")
