/*
 * Another alias of ViewModelActionCallback, interchangeable with PairAction and the original.
 */
package app.ui

typealias PairLambda = ViewModelActionCallback
