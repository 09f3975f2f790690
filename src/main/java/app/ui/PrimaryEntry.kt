/*
 * Declares a member-less interface, so it serves as a type only.
 */
package app.ui

interface PrimaryEntry
