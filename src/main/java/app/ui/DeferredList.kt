/*
 * Declares a marker interface with no members, so implementers owe nothing.
 */
package app.ui

interface DeferredList
