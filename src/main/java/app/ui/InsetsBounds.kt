/*
 * Declares no members and serves only as a type.
 */
package app.ui

interface InsetsBounds
