/*
 * Captures every parameter of an outlined text field at construction and replays them when the
 * field's text-field core calls back with its inner text field. Lambda arity 3 matches the
 * three-argument invoke. The untyped slot lambdas are cast to composable lambdas, and the
 * container is built from the same enabled, isError, interactionSource and colors as the
 * decoration box. This keeps the outline and the label in the same state.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.internal.Lambda

/**
 * The decoration box of an outlined text field: the real OutlinedTextFieldDefaults.DecorationBox
 * around [innerTextField], in a container of [shape]. The changed flags describe the field's own
 * parameters, so they are not passed on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class DecorationLambda(
    val text: String,
    val enabled: Boolean,
    val singleLine: Boolean,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val isError: Boolean,
    val label: Function2<Any?, Any?, Any?>?,
    val placeholder: Function2<Any?, Any?, Any?>?,
    val leadingIcon: Function2<Any?, Any?, Any?>?,
    val trailingIcon: Function2<Any?, Any?, Any?>?,
    val prefix: Function2<Any?, Any?, Any?>?,
    val suffix: Function2<Any?, Any?, Any?>?,
    val supportingText: Function2<Any?, Any?, Any?>?,
    val colors: TextFieldColors,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val shape: Shape,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    /**
     * The composer arrives untyped and is cast, and the flags are ignored. A null label, icon,
     * prefix, suffix or supportingText stays null, so DecorationBox leaves that slot out.
     */
    override fun invoke(innerTextField: Any?, composer: Any?, flags: Any?): Any? =
        ComposableCalls.call(composer as Composer) {
            // DecorationBox runs value through visualTransformation to decide whether the field
            // reads as empty, which places the label and shows the placeholder. Sharing one
            // interactionSource with Container means focus drives the label and the border
            // together.
            OutlinedTextFieldDefaults.DecorationBox(
                value = text,
                innerTextField = innerTextField as @Composable () -> Unit,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label as (@Composable () -> Unit)?,
                placeholder = placeholder as (@Composable () -> Unit)?,
                leadingIcon = leadingIcon as (@Composable () -> Unit)?,
                trailingIcon = trailingIcon as (@Composable () -> Unit)?,
                prefix = prefix as (@Composable () -> Unit)?,
                suffix = suffix as (@Composable () -> Unit)?,
                supportingText = supportingText as (@Composable () -> Unit)?,
                colors = colors,
                container = {
                    OutlinedTextFieldDefaults.Container(
                        enabled = enabled,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = colors,
                        shape = shape,
                    )
                },
            )
        }
}
