/*
 * A function type that produces a possibly null value from lifecycle CreationExtras.
 */
package app.ui

typealias ClassInitializerFunction = (androidx.lifecycle.viewmodel.CreationExtras) -> Any?
