/*
 * An abstract class with no members that subclasses share as a base.
 */
package app.ui

abstract class PolymorphicBase
