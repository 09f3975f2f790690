package app.ui

import com.solrabex.MainActivity

import kotlin.jvm.internal.Lambda

/** Supplies the activity's view model factory, store or creation extras, depending on [variant]. */
class ActivityStoreLambda(
    @JvmField val variant: Int,
    @JvmField val activity: MainActivity,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Variants 0..14 follow the remainder by 3: 0 factory, 1 store, 2 extras. Every other value
     * returns extras.
     */
    override fun invoke(): Any? = when (variant) {
        0, 3, 6, 9, 12 -> activity.viewModelFactory()
        1, 4, 7, 10, 13 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
