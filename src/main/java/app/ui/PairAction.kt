/*
 * Gives ViewModelActionCallback a second name; both denote the same type.
 */
package app.ui

typealias PairAction = ViewModelActionCallback
