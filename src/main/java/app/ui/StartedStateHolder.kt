/*
 * Lets an implementer expose one readable and writable started flag.
 */
package app.ui

interface StartedStateHolder {
    var isStarted: Boolean
}
