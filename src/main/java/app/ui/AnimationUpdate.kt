/*
 * Names a two-argument callback whose result is discarded.
 */
package app.ui

typealias AnimationUpdate = (Any?, Any?) -> Unit
