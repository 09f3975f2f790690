package app.ui

/** Checks UTF-8 bytes: validate gives 0 for a complete valid run, -1 for malformed, else the state of an unfinished trailing sequence. */
abstract class Utf8Processor {
    abstract fun validate(bytes: ByteArray, index: Int, limit: Int): Int
}
