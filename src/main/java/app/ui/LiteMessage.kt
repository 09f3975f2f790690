/*
 * A marker type with no members, usable only as a supertype.
 */
package app.ui

interface LiteMessage
