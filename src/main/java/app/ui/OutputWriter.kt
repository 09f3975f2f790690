/*
 * A marker interface that declares no members of its own.
 */
package app.ui

interface OutputWriter
