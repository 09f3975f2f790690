/*
 * A marker interface with no members to implement.
 */
package app.ui

interface CriticalSectionGuard
