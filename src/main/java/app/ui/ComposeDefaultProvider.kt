/*
 * Bundles thirty zero-argument providers into one Lambda class whose index picks the value invoke
 * returns. The companion holds one shared instance per index, 0 through 29, and each call of
 * invoke evaluates its branch afresh, so the UUID branches give a new id per call and the
 * Choreographer branch builds a new dispatcher each time. Branches either compute a value, return
 * a constant, or hand a local's name to AndroidLocals or UiLocals.missingLocal.
 */
package app.ui

import android.os.Looper
import android.view.Choreographer
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ComposeDefaultProvider(arity: Int, @JvmField val index: Int) : Lambda<Any?>(arity), () -> Any? {
    /**
     * Every constant is built with arity 0 to match the () -> Any? signature; its second argument
     * is the branch index used by invoke.
     */
    companion object {
        @JvmField val UUID_RANDOM_SOURCE = ComposeDefaultProvider(0, 0)
        @JvmField val MAIN_LOOPER_ACCESSOR = ComposeDefaultProvider(0, 1)
        @JvmField val LOCAL_CONFIGURATION = ComposeDefaultProvider(0, 2)
        @JvmField val LOCAL_CONTEXT = ComposeDefaultProvider(0, 3)
        @JvmField val LOCAL_IMAGE_VECTOR_CACHE = ComposeDefaultProvider(0, 4)
        @JvmField val LOCAL_LIFECYCLE_OWNER = ComposeDefaultProvider(0, 5)
        @JvmField val LOCAL_SAVED_STATE_OWNER = ComposeDefaultProvider(0, 6)
        @JvmField val LOCAL_VIEW = ComposeDefaultProvider(0, 7)
        @JvmField val UUID_FACTORY = ComposeDefaultProvider(0, 8)
        @JvmField val TEST_TAG_DEFAULT = ComposeDefaultProvider(0, 9)
        @JvmField val UUID_FACTORY_ALT = ComposeDefaultProvider(0, 10)
        @JvmField val CHOREOGRAPHER_PROVIDER = ComposeDefaultProvider(0, 11)
        @JvmField val UNIT_A = ComposeDefaultProvider(0, 12)
        @JvmField val UNIT_B = ComposeDefaultProvider(0, 13)
        @JvmField val UNIT_C = ComposeDefaultProvider(0, 14)
        @JvmField val NULL_PROVIDER_A = ComposeDefaultProvider(0, 15)
        @JvmField val NULL_PROVIDER_B = ComposeDefaultProvider(0, 16)
        @JvmField val FALSE_PROVIDER = ComposeDefaultProvider(0, 17)
        @JvmField val THEME_COLORS_PROVIDER = ComposeDefaultProvider(0, 18)
        @JvmField val NULL_PROVIDER_C = ComposeDefaultProvider(0, 19)
        @JvmField val NULL_PROVIDER_D = ComposeDefaultProvider(0, 20)
        @JvmField val LOCAL_AUTOFILL_TREE = ComposeDefaultProvider(0, 21)
        @JvmField val LOCAL_CLIPBOARD_MANAGER = ComposeDefaultProvider(0, 22)
        @JvmField val LOCAL_DENSITY = ComposeDefaultProvider(0, 23)
        @JvmField val LOCAL_FOCUS_MANAGER = ComposeDefaultProvider(0, 24)
        @JvmField val LOCAL_FONT_FAMILY_RESOLVER = ComposeDefaultProvider(0, 25)
        @JvmField val LOCAL_FONT_LOADER = ComposeDefaultProvider(0, 26)
        @JvmField val LOCAL_HAPTIC_FEEDBACK = ComposeDefaultProvider(0, 27)
        @JvmField val LOCAL_INPUT_MANAGER = ComposeDefaultProvider(0, 28)
        @JvmField val LOCAL_LAYOUT_DIRECTION = ComposeDefaultProvider(0, 29)
    }

    override fun invoke(): Any? = when (index) {
        // Index 0 yields the UUID as a String, while indices 8 and 10 return the UUID object
        // itself.
        0 -> UUID.randomUUID().toString()
        // The frame clock choice depends only on whether a main Looper has been prepared in this
        // process.
        1 -> if (Looper.getMainLooper() != null) ChoreographerFrameClock.INSTANCE else FallbackFrameClock.INSTANCE
        // Indices 2 to 7 pass the name of an Android local to AndroidLocals.missingLocal and
        // return whatever it returns.
        2 -> AndroidLocals.missingLocal("LocalConfiguration")
        3 -> AndroidLocals.missingLocal("LocalContext")
        4 -> AndroidLocals.missingLocal("LocalImageVectorCache")
        5 -> AndroidLocals.missingLocal("LocalLifecycleOwner")
        6 -> AndroidLocals.missingLocal("LocalSavedStateRegistryOwner")
        7 -> AndroidLocals.missingLocal("LocalView")
        8 -> UUID.randomUUID()
        9 -> "DEFAULT_TEST_TAG"
        10 -> UUID.randomUUID()
        11 -> {
            // Choreographer.getInstance is per-thread, so off the main thread the call runs on
            // Dispatchers.Main and the caller blocks until it completes, which yields the main
            // thread's Choreographer.
            val choreographer = if (Looper.myLooper() == Looper.getMainLooper()) Choreographer.getInstance()
            else runBlocking(Dispatchers.Main) { Choreographer.getInstance() }
            // The Handler is created for the main Looper regardless of which thread calls invoke.
            val handler = HandlerUtils.createAsync(Looper.getMainLooper())
            val dispatcher = UiDispatcher(choreographer, handler)
            dispatcher.plus(dispatcher.frameClock)
        }
        // Indices 12 to 17 and 19 to 20 are fixed constants: Unit, null or false.
        12 -> Unit
        13 -> Unit
        14 -> Unit
        15 -> null
        16 -> null
        17 -> false
        // Builds the palette from LightColorTokens; LightColorTokens.primary fills both the first
        // argument and the twentieth.
        18 -> ThemeColors(
            LightColorTokens.primary, LightColorTokens.onPrimary, LightColorTokens.primaryContainer,
            LightColorTokens.onPrimaryContainer, LightColorTokens.inversePrimary, LightColorTokens.secondary,
            LightColorTokens.onSecondary, LightColorTokens.secondaryContainer, LightColorTokens.onSecondaryContainer,
            LightColorTokens.tertiary, LightColorTokens.onTertiary, LightColorTokens.tertiaryContainer,
            LightColorTokens.onTertiaryContainer, LightColorTokens.background, LightColorTokens.onBackground,
            LightColorTokens.surface, LightColorTokens.onSurface, LightColorTokens.surfaceVariant,
            LightColorTokens.onSurfaceVariant, LightColorTokens.primary, LightColorTokens.inverseSurface,
            LightColorTokens.inverseOnSurface, LightColorTokens.error, LightColorTokens.onError,
            LightColorTokens.errorContainer, LightColorTokens.onErrorContainer, LightColorTokens.outline,
            LightColorTokens.outlineVariant, LightColorTokens.scrim
        )
        19 -> null
        20 -> null
        // Indices 21 to 28 name Compose UI locals for UiLocals.missingLocal; any other index falls
        // to LocalLayoutDirection.
        21 -> UiLocals.missingLocal("LocalAutofillTree")
        22 -> UiLocals.missingLocal("LocalClipboardManager")
        23 -> UiLocals.missingLocal("LocalDensity")
        24 -> UiLocals.missingLocal("LocalFocusManager")
        25 -> UiLocals.missingLocal("LocalFontFamilyResolver")
        26 -> UiLocals.missingLocal("LocalFontLoader")
        27 -> UiLocals.missingLocal("LocalHapticFeedback")
        28 -> UiLocals.missingLocal("LocalInputManager")
        else -> UiLocals.missingLocal("LocalLayoutDirection")
    }
}
