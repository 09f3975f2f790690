/*
 * An interface declaring no members; implementing it adds no behaviour.
 */
package app.ui

interface CallbackValue
