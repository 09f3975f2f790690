/*
 * Packs sixteen single-argument bodies into one function class. caseId, fixed at construction,
 * selects the body, and target and argument carry two captured values that the body casts to its
 * own types. Cases 0, 8, 10, 11, 12 and the final case run as disposable effects: each does its
 * setup and returns a DisposeAction whose numeric code and pair of values match the case's
 * captures. The other cases handle touch and key events, shut down a worker under its lock, flip
 * scroll offsets, place a layer, report animation frames, complete typeface requests and drain an
 * accumulated float.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import java.lang.reflect.Field
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

// One lambda class shared by several call sites; [caseId] selects the body.
class SwitchLambda(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any caseId above 14, or a negative one, runs the final insets body.
        return when (caseId) {
            0 -> {
                p1 as DisposableEffectScope
                val registry = target as ItemRegistry
                val items = registry.items
                // Case 0 adds the item at once; the returned DisposeAction carries the same
                // registry and item.
                items.add(argument)
                DisposeAction(3, registry, argument)
            }
            1 -> {
                val event = p1 as MotionEvent
                val fatController = argument as GestureDetector
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // On ACTION_DOWN the detector's verdict is stored as 2 when its handler
                        // returned true and 3 otherwise. Other actions are only forwarded, and
                        // their result is dropped.
                        val i1 = if (fatController.onTouchEvent.invoke(event) as Boolean) 2 else 3
                        (target as TouchState).gestureState = i1
                    }
                    else -> {
                        fatController.onTouchEvent.invoke(event)
                    }
                }
                Unit
            }
            2 -> {
                val cause = p1 as Throwable?
                val worker = target as WorkerManager
                val exception = argument as Throwable?
                synchronized(worker.lock) {
                    // The pending exception becomes the argument. A cause that is not a
                    // CancellationException is attached to it as suppressed, a cancellation cause
                    // is dropped, and a null argument clears the pending exception.
                    worker.pendingException = exception?.let { e ->
                        cause?.let { cause ->
                            if (cause !is CancellationException) {
                                cause
                            } else {
                                null
                            }
                        }?.let { e.addSuppressed(it) }
                        e
                    }

                    // Both the exception and the ShutDown state are written while worker.lock is
                    // held.
                    worker.stateFlow.value = Recomposer.State.ShutDown
                }
                Unit
            }
            3 -> {
                val value = p1
                val deferredList = target as DeferredList
                (deferredList as ListRecorder).record(value)
                val remoteProxyCreation = argument as RemoteProxyCreation?
                remoteProxyCreation?.add(value)
                Unit
            }
            4 -> {
                val remote = (p1 as Offset).packedValue
                val deferredList = target as ScrollDispatcher
                // When isTail is set, the delta is negated before resumeTimeoutMS and the result
                // is negated back, so an input of (3, -4) goes in as (-3, 4).
                val l2 = if (deferredList.isTail) Offset.scale(remote, -1.0f) else remote
                val l1 = deferredList.resumeTimeoutMS(argument as FadeConfig, l2, 2)
                val l = if (deferredList.isTail) Offset.scale(l1, -1.0f) else l1
                Offset(l)
            }
            5 -> {
                val scrollLocation = p1 as Placeable.PlacementScope
                val layer = (argument as LayerOwner).layerBlock
                // Places the Placeable at (0, 0) with zIndex 0, using the owner's layer block.
                with(scrollLocation) { (target as Placeable).placeWithLayer(0, 0, 0f, layer) }
                Unit
            }
            6 -> {
                val currentValue = p1 as AnimationFrame
                val value2 = currentValue.valueState.value
                val animationSpec = argument as TwoWayConverter<Any?, androidx.compose.animation.core.AnimationVector>
                val f = currentValue.velocityVector
                // The frame's velocity vector is converted back into a value and reported together
                // with the frame's current value.
                val run = animationSpec.convertFromVector.invoke(f)
                (target as AnimationUpdate).invoke(value2, run)
                Unit
            }
            7 -> {
                val event = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                val device = event.device
                // Only key events from a non-virtual device that supports the D-pad source, and
                // whose type passes hasType with 2, are handled; all other events return false.
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) && !device.isVirtual &&
                    StreamHandler.hasType(KeyEventTypes.typeOf(event), 2)
                ) {
                    val keyInput = target as KeyInput
                    when {
                        // Up, down, left and right map to scrollWheel codes 5, 6, 3 and 4, and the
                        // call's result becomes this case's return value.
                        KeyCodes.matches(KeyEvent.KEYCODE_DPAD_UP, event) -> (keyInput as KeyInputImpl).scrollWheel(5)
                        KeyCodes.matches(KeyEvent.KEYCODE_DPAD_DOWN, event) -> (keyInput as KeyInputImpl).scrollWheel(6)
                        KeyCodes.matches(KeyEvent.KEYCODE_DPAD_LEFT, event) -> (keyInput as KeyInputImpl).scrollWheel(3)
                        KeyCodes.matches(KeyEvent.KEYCODE_DPAD_RIGHT, event) -> (keyInput as KeyInputImpl).scrollWheel(4)
                        KeyCodes.matches(KeyEvent.KEYCODE_DPAD_CENTER, event) -> {
                            val windowInfo = (argument as TextInputHost).windowInfo
                            // Center asks for the keyboard only while the window is focused, but
                            // it returns true either way.
                            if (windowInfo != null && windowInfo.isWindowFocused()) {
                                windowInfo.keyboardModifiers.request(KeyboardCommand.ShowKeyboard)
                            }
                            true
                        }
                        else -> false
                    }
                } else {
                    false
                }
            }
            8 -> {
                p1 as DisposableEffectScope
                val rowCount = target as EventCoordinator
                val alignment = argument as CoordinatorEntry
                // Cases 8 and 11 do no setup and only build their DisposeAction.
                DisposeAction(4, rowCount, alignment)
            }
            9 -> {
                // Indexing throws IndexOutOfBoundsException when num is outside the list's range;
                // otherwise the case returns null.
                val num = (p1 as Number).toInt()
                (argument as List<*>)[num]
                target as RowBinder
                null
            }
            10 -> {
                p1 as DisposableEffectScope
                val animationEf = target as AnimationEf
                val animationEf1 = argument as AnimationEf
                // Case 10 links the child transition now, and case 12 does the same with an
                // animation handler.
                animationEf.childTransitions.add(animationEf1)
                DisposeAction(5, animationEf, animationEf1)
            }
            11 -> {
                p1 as DisposableEffectScope
                val animatable = target as AnimationEf
                val animationExternalDelegate = argument as AnimationExternalDelegate
                DisposeAction(6, animatable, animationExternalDelegate)
            }
            12 -> {
                p1 as DisposableEffectScope
                val lcoallyItemList = target as AnimationEf
                val animationHandler = argument as AnimationHandler
                lcoallyItemList.animations.add(animationHandler)
                DisposeAction(7, lcoallyItemList, animationHandler)
            }
            13 -> {
                val conversion = p1 as TypefaceResult
                val asyncLayout = target as TypefaceCache
                val lock = asyncLayout.typefaceCache as CacheLock
                val resolver = argument as TypefaceRequest
                synchronized(lock) {
                    // When the result's conversion flag is true, the request is completed in the
                    // store; otherwise it is completed exceptionally. Both paths run under the
                    // cache lock.
                    if (conversion.conversion) {
                        (asyncLayout.viewTimeoutAStar as LruStore).complete(resolver, conversion)
                    } else {
                        (asyncLayout.viewTimeoutAStar as LruStore).completeExceptionally(resolver)
                    }
                }
                Unit
            }
            14 -> {
                (p1 as Number).toLong()
                val vulnerability = target as Vulnerability
                val vulnerability2 = vulnerability.vulnerability
                // The stored value is read and then reset to 0 before it is handed on, so the next
                // call starts from zero.
                vulnerability.vulnerability = 0.0f
                (argument as Function1<Any?, Any?>).invoke(vulnerability2)
                Unit
            }
            else -> {
                p1 as DisposableEffectScope
                val rearchMviView = target as RearchMviView
                val apkView = argument as View
                // Listeners are installed only when no reference exists yet. A count of 0 installs
                // the apply-insets listener, requests insets if the view is attached, and adds the
                // attach listener and animation callback. A count of 1 only rises to 2.
                if (rearchMviView.viewRefCount == 0) {
                    val accessor: Field = InsetsCompat.accessor
                    val listener = rearchMviView.windowAttachListener
                    InsetsListeners.setApplyListener(apkView, listener)
                    if (apkView.isAttachedToWindow) {
                        apkView.requestApplyInsets()
                    }
                    apkView.addOnAttachStateChangeListener(listener)
                    InsetsCompat.setAnimationCallback(apkView, listener)
                }
                rearchMviView.viewRefCount += 1
                // DisposeAction code 8 holds the same owner and view.
                DisposeAction(8, rearchMviView, apkView)
            }
        }
    }
}
