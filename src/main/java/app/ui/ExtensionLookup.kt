/*
 * Declares an empty marker interface, with no methods or properties to implement.
 */
package app.ui

interface ExtensionLookup
