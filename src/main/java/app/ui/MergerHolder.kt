/*
 * Keeps a two-argument function cast to FunctionReferenceImpl, so any other function object throws
 * ClassCastException.
 */
package app.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class MergerHolder(merger: Function2<Any?, Any?, Any?>) {
    val merger: FunctionReferenceImpl = merger as FunctionReferenceImpl
}
