/*
 * Declares an interface with no members.
 */
package app.ui

interface SessionCallback
