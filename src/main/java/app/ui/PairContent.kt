/*
 * Gives ComposeLambdaBlock a second name; both denote one type.
 */
package app.ui

typealias PairContent = ComposeLambdaBlock
