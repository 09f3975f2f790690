/*
 * Builds the semantics block for a slider. Unless childOnly is set, it marks the node disabled. It
 * then registers a progress accessibility action built from the value range, the step count, the
 * current value and the two callbacks.
 */
package app.ui

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.reflect.KProperty

public class SliderSemanticsLambda(
  public val childOnly: Boolean,
  public val valueRange: ClosedFloatingPointRange<Float>,
  public val steps: Int,
  public val argument: Float,
  public val average: Function1<Float, Unit>,
  public val variance: Function0<Unit>
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(scope: SemanticsPropertyReceiver): Unit {
    // Disabled is applied only when childOnly is false, and the progress action below is set in
    // both cases.
    if (!childOnly) SettingsKeys.disabled(scope)
    val onChange: Function1<Float, Unit> = average
    val onFinished: Function0<Unit> = variance
    val action: SliderSemantics = SliderSemantics(valueRange,
        steps, argument, onChange, onFinished)
    val properties: Array<KProperty<*>> = SettingsKeys.properties
    val key: SemanticsPropertyKey<AccessibilityAction<Function1<Float, Boolean>>> = PreferenceDefaults.progressKey
    // A null label leaves the action without a custom description.
    val wrapped: AccessibilityAction<Function1<Float, Boolean>> = AccessibilityAction(null, action)
    scope.set(key, wrapped)
    return Unit
  }
}
