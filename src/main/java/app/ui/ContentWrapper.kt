package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.ComposableLambda

/** An `item {}` content as the list's (scope, index) item content; the index is not passed on. */
class ContentWrapper(val kind: Int, val content: ComposableLambda) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        content.invoke(scope, composer, changed)
    }
}
