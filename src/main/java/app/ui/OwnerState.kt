/*
 * A marker interface with no members, serving as a type name.
 */
package app.ui

interface OwnerState
