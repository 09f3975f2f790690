/*
 * An empty interface that implementers carry as a marker type.
 */
package app.ui

interface ParseRegisters
