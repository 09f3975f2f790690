package app.ui

import androidx.compose.runtime.Composer
import com.solrabex.ui.screens.DetailsScreen
import com.solrabex.viewmodel.MainViewModel

/** The Details page (its restart lambda is SwitchableComposeLambda variant 1). */
object SectionContent {
    @JvmStatic
    fun render(vm: MainViewModel, onClose: Function0<*>, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { DetailsScreen(vm) { onClose() } }
}
