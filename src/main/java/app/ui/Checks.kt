package app.ui

import com.google.common.base.Preconditions

object Checks {
    @JvmStatic fun checkNotNull(value: Any?, name: String): Any = Preconditions.checkNotNull(value, name)
}
