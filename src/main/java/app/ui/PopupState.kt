/*
 * A marker interface for the state passed to popup listeners.
 */
package app.ui

interface PopupState
