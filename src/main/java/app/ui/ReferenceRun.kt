/*
 * An abstract LayoutRun subtype that adds no members of its own.
 */
package app.ui

abstract class ReferenceRun : LayoutRun()
