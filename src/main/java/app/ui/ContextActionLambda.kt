/*
 * Gives ActionLambda a second name; both denote one type.
 */
package app.ui

typealias ContextActionLambda = ActionLambda
