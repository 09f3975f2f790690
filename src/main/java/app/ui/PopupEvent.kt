/*
 * A marker interface for the event passed to popup listeners.
 */
package app.ui

interface PopupEvent
