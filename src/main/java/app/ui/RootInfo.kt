/*
 * An interface with no members; implementers need provide nothing.
 */
package app.ui

interface RootInfo
