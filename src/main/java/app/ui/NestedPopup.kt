/*
 * An interface with no members, so implementing it asks for nothing.
 */
package app.ui

interface NestedPopup
