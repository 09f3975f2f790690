/*
 * Exposes its entries as an iterable whose elements may be any type.
 */
package app.ui

interface EntryCollection {
    val entries: Iterable<*>
}
