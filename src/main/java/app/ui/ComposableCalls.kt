/*
 * Turns flattened argument lists back into real library calls. Each public function builds its
 * composable body inside call, which runs it with the caller's composer, and the private helpers
 * decode packed units and Int codes on the way. Many object parameters also fall back to the
 * library default when they are null, whatever the mask says. Slot content typed Any reaches the
 * library either by a direct cast to a no-receiver composable lambda or, for slots with a
 * receiver, through scoped. The object keeps no state, so calls may come in any order.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

/**
 * The real composables behind the names that decompiled bodies call with an explicit composer.
 * Each call builds a composable lambda with the source-level arguments and runs it in the caller's
 * composition, as the runtime's invokeComposable does. The caller's changed flags describe the real
 * callee's parameters, so they are not passed on; a set bit in default picks the library default.
 * Colours and text units arrive packed in a Long, Dp as Float, TextOverflow and StrokeCap as Int.
 */
object ComposableCalls {

    /**
     * A composable () -> T compiles to a function that takes the composer and a changed int, which
     * is why this cast works; the content runs with changed flags 0. Content of another arity
     * fails the cast with ClassCastException, and whatever the content returns is passed back
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> call(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer, 0)

    /** Content with a receiver, run through a plain call: a ComposableLambda is no Kotlin lambda of arity 3. */
    private fun <S> scoped(content: Any): @Composable S.() -> Unit = {
        ComposeRuntimeAccess.materialize(content, this, currentComposer, 0)
    }

    /**
     * Infix and binds tighter than !=, so this is a single-bit test: for 0b101100 (44), bits 2, 3
     * and 5 are true and bit 4 is false.
     */
    private fun Int.bit(index: Int) = this and (1 shl index) != 0

    /**
     * Reads the Long as Compose's packed colour bits, not as ARGB, so callers pass values taken
     * from Color.value.
     */
    private fun color(packed: Long) = Color(packed.toULong())

    /**
     * For example, 0x141800000 has unit type 1 and float bits 0x41800000, so it decodes to 16.sp;
     * the same float under type 2 decodes to 16.em.
     */
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        // Only the unit byte is compared, so any other type, including a zero Long, yields
        // TextUnit.Unspecified and the float part is ignored.
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /**
     * Codes 2 and 3 give Ellipsis and Visible; 0, 1 and every other code fall back to Clip.
     */
    private fun overflow(value: Int) = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /**
     * Each tested default bit sits at its parameter's position, counting text as 0: 1 modifier, 2
     * color, 3 fontSize, 7 letterSpacing, 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines, 14
     * minLines, 16 style. fontStyle, fontWeight, fontFamily, textDecoration, textAlign and
     * onTextLayout have no bit and pass through as given, null included; changed and changed1 are
     * not read.
     */
    @Suppress("UNCHECKED_CAST")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = call(composer) {
        // A size whose default bit is clear but whose packed unit byte is 0 still becomes
        // Unspecified through textUnit. A null style, like a set bit 16, reads LocalTextStyle at
        // this point in the composition.
        Text(
            text,
            if (default.bit(1) || modifier == null) Modifier else modifier,
            if (default.bit(2)) Color.Unspecified else color(color),
            if (default.bit(3)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle, fontWeight, fontFamily,
            if (default.bit(7)) TextUnit.Unspecified else textUnit(letterSpacing),
            textDecoration, textAlign,
            if (default.bit(10)) TextUnit.Unspecified else textUnit(lineHeight),
            if (default.bit(11)) TextOverflow.Clip else overflow(overflow),
            if (default.bit(12)) true else softWrap,
            if (default.bit(13)) Int.MAX_VALUE else maxLines,
            if (default.bit(14)) 1 else minLines,
            onTextLayout as ((TextLayoutResult) -> Unit)?,
            if (default.bit(16) || style == null) LocalTextStyle.current else style,
        )
    }

    /** The first argument is an ImageVector, a Painter or an ImageBitmap; each has its own Icon. */
    fun icon(image: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
             changed: Int, default: Int) = call(composer) {
        // Bit positions count image as 0, so bit 2 is modifier and bit 3 is tint.
        val m = if (default.bit(2) || modifier == null) Modifier else modifier
        // The default tint is the LocalContentColor in effect where this call runs, so it follows
        // the surrounding content colour.
        val t = if (default.bit(3)) LocalContentColor.current else color(tint)
        // ImageVector is tested before Painter; any other object is cast to ImageBitmap, so an
        // unsupported type throws ClassCastException.
        when (image) {
            is ImageVector -> Icon(image, contentDescription, m, t)
            is Painter -> Icon(image, contentDescription, m, t)
            else -> Icon(image as ImageBitmap, contentDescription, m, t)
        }
    }

    /** Button, OutlinedButton and TextButton share one shape of arguments; kind picks which. */
    @Suppress("UNCHECKED_CAST")
    fun button(kind: Int, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?,
               colors: ButtonColors?, elevation: ButtonElevation?, border: BorderStroke?,
               contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any,
               composer: Composer, default: Int) = call(composer) {
        // Bits count onClick as 0: 1 modifier, 2 enabled, 3 shape, 4 colors, 5 elevation, 6
        // border, 7 contentPadding; kind and content have none.
        val m = if (default.bit(1) || modifier == null) Modifier else modifier
        // A set bit 2 forces true; the resolved value also feeds the outlined button's default
        // border, so the border matches the enabled state.
        val e = default.bit(2) || enabled
        // Wrapped once before the branch, so all three kinds receive the same RowScope content.
        val rowContent = scoped<RowScope>(content)
        // Any kind other than OUTLINED or TEXT, FILLED included, draws a filled Button.
        when (kind) {
            // For this kind elevation passes as given with no bit check, and only the border takes
            // a default, when bit 6 is set.
            OUTLINED -> OutlinedButton(
                onClick, m, e,
                if (default.bit(3) || shape == null) ButtonDefaults.outlinedShape else shape,
                if (default.bit(4) || colors == null) ButtonDefaults.outlinedButtonColors() else colors,
                elevation,
                if (default.bit(6)) ButtonDefaults.outlinedButtonBorder(e) else border,
                if (default.bit(7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                interactionSource, rowContent,
            )
            // TextButton reads no bit 5 or 6: elevation and border go through as given, and bit 7
            // picks the text-button padding instead of the filled one.
            TEXT -> TextButton(
                onClick, m, e,
                if (default.bit(3) || shape == null) ButtonDefaults.textShape else shape,
                if (default.bit(4) || colors == null) ButtonDefaults.textButtonColors() else colors,
                elevation, border,
                if (default.bit(7) || contentPadding == null) ButtonDefaults.TextButtonContentPadding else contentPadding,
                interactionSource, rowContent,
            )
            else -> Button(
                onClick, m, e,
                if (default.bit(3) || shape == null) ButtonDefaults.shape else shape,
                if (default.bit(4) || colors == null) ButtonDefaults.buttonColors() else colors,
                if (default.bit(5)) ButtonDefaults.buttonElevation() else elevation,
                border,
                if (default.bit(7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                interactionSource, rowContent,
            )
        }
    }

    /**
     * Values for the kind argument of button and buttonColors.
     */
    const val FILLED = 0
    const val OUTLINED = 1
    const val TEXT = 2

    /** ButtonDefaults.buttonColors (kind FILLED) or outlinedButtonColors (kind OUTLINED). */
    fun buttonColors(kind: Int, containerColor: Long, contentColor: Long, composer: Composer, default: Int) =
        call(composer) {
            // A set bit skips decoding and hands the library Color.Unspecified for that colour.
            val container = if (default.bit(0)) Color.Unspecified else color(containerColor)
            val content = if (default.bit(1)) Color.Unspecified else color(contentColor)
            // Only OUTLINED selects outlined colours; TEXT and any other kind get filled-button
            // colours.
            if (kind == OUTLINED) ButtonDefaults.outlinedButtonColors(container, content)
            else ButtonDefaults.buttonColors(container, content)
        }

    /**
     * Bits count modifier as 0: 1 shape, 2 colors, 3 elevation; border has no bit, and the content
     * is wrapped with a ColumnScope receiver.
     */
    @Suppress("UNCHECKED_CAST")
    fun card(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
             content: Any, composer: Composer, default: Int) = call(composer) {
        Card(
            if (default.bit(0) || modifier == null) Modifier else modifier,
            if (default.bit(1) || shape == null) CardDefaults.shape else shape,
            if (default.bit(2) || colors == null) CardDefaults.cardColors() else colors,
            if (default.bit(3) || elevation == null) CardDefaults.cardElevation() else elevation,
            border,
            scoped<ColumnScope>(content),
        )
    }

    /**
     * Only the container colour is passed on; bit 0 sends Color.Unspecified instead of the decoded
     * Long.
     */
    fun cardColors(containerColor: Long, composer: Composer, default: Int) = call(composer) {
        CardDefaults.cardColors(if (default.bit(0)) Color.Unspecified else color(containerColor))
    }

    /**
     * Bits count checked as 0: 2 modifier, 3 enabled, 4 colors. CheckboxView's mask 0b101100 sets
     * bits 2, 3 and 5, so modifier and enabled take their defaults, bit 5 is not read, and colors
     * is used unless it is null.
     */
    fun checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
                 colors: CheckboxColors?, interactionSource: MutableInteractionSource?, composer: Composer,
                 default: Int) = call(composer) {
        Checkbox(
            checked, onCheckedChange,
            if (default.bit(2) || modifier == null) Modifier else modifier,
            default.bit(3) || enabled,
            if (default.bit(4) || colors == null) CheckboxDefaults.colors() else colors,
            interactionSource,
        )
    }

    /**
     * Bits 0 and 1 send Color.Unspecified for the checked and unchecked colours respectively.
     */
    fun checkboxColors(checkedColor: Long, uncheckedColor: Long, composer: Composer, default: Int) =
        call(composer) {
            CheckboxDefaults.colors(
                if (default.bit(0)) Color.Unspecified else color(checkedColor),
                if (default.bit(1)) Color.Unspecified else color(uncheckedColor),
            )
        }

    /**
     * With no progress argument this is the indeterminate spinner; strokeWidth arrives as a dp
     * Float, and strokeCap codes 1 and 2 mean Round and Square, any other Butt.
     */
    fun circularProgressIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long,
                                  strokeCap: Int, composer: Composer, default: Int) = call(composer) {
        CircularProgressIndicator(
            if (default.bit(0) || modifier == null) Modifier else modifier,
            if (default.bit(1)) ProgressIndicatorDefaults.circularColor else color(color),
            if (default.bit(2)) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
            if (default.bit(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else color(trackColor),
            if (default.bit(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
            else when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
        )
    }

    /**
     * text and both icons are cast straight to no-receiver composable lambdas rather than going
     * through scoped, and a null icon stays null. Bits count text as 0: 2 modifier, 5 enabled, 6
     * colors, 7 contentPadding.
     */
    @Suppress("UNCHECKED_CAST")
    fun dropdownMenuItem(text: Any, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?,
                         enabled: Boolean, colors: MenuItemColors?, contentPadding: PaddingValues?,
                         interactionSource: MutableInteractionSource?, composer: Composer, default: Int) =
        call(composer) {
            DropdownMenuItem(
                text as @Composable () -> Unit, onClick,
                if (default.bit(2) || modifier == null) Modifier else modifier,
                leadingIcon as (@Composable () -> Unit)?, trailingIcon as (@Composable () -> Unit)?,
                default.bit(5) || enabled,
                if (default.bit(6) || colors == null) MenuDefaults.itemColors() else colors,
                if (default.bit(7) || contentPadding == null) MenuDefaults.DropdownMenuItemContentPadding
                else contentPadding,
                interactionSource,
            )
        }

    /**
     * Bits 0 to 2 cover modifier, thickness and colour; thickness is a raw dp Float.
     */
    fun horizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, default: Int) =
        call(composer) {
            HorizontalDivider(
                if (default.bit(0) || modifier == null) Modifier else modifier,
                if (default.bit(1)) DividerDefaults.Thickness else Dp(thickness),
                if (default.bit(2)) DividerDefaults.color else color(color),
            )
        }

    /**
     * There is no default mask: both arguments are required, and content must already be a
     * no-argument composable lambda.
     */
    @Suppress("UNCHECKED_CAST")
    fun provideTextStyle(value: TextStyle, content: Any, composer: Composer) = call(composer) {
        ProvideTextStyle(value, content as @Composable () -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun surface(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
                shadowElevation: Float, border: BorderStroke?, content: Any, composer: Composer, default: Int) =
        call(composer) {
            // The container is resolved first because the default content colour, bit 3, is
            // derived from it by contentColorFor.
            val container = if (default.bit(2)) MaterialTheme.colorScheme.surface
            else color(color)
            // Shape defaults to RectangleShape and both elevations to 0 dp; border has no bit, and
            // content is cast without a receiver.
            Surface(
                if (default.bit(0) || modifier == null) Modifier else modifier,
                if (default.bit(1) || shape == null) RectangleShape else shape,
                container,
                if (default.bit(3)) contentColorFor(container) else color(contentColor),
                if (default.bit(4)) Dp(0f) else Dp(tonalElevation),
                if (default.bit(5)) Dp(0f) else Dp(shadowElevation),
                border,
                content as @Composable () -> Unit,
            )
        }

    /** rememberRipple is deprecated at error level; material3's ripple is what its Menu now uses. */
    fun rememberRipple(bounded: Boolean, radius: Float, default: Int): Indication =
        ripple(default.bit(0) || bounded, if (default.bit(1)) Dp.Unspecified else Dp(radius))

    /**
     * Bits count model as 0: 2 modifier, 3 transform, 5 alignment, 6 contentScale, 7 alpha, 9
     * filterQuality; onState and colorFilter pass through as given.
     */
    @Suppress("UNCHECKED_CAST")
    fun asyncImage(model: Any?, contentDescription: String?, modifier: Modifier?,
                   transform: ((AsyncImagePainter.State) -> AsyncImagePainter.State)?,
                   onState: ((AsyncImagePainter.State) -> Unit)?, alignment: Alignment?, contentScale: ContentScale?,
                   alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, composer: Composer, default: Int) =
        call(composer) {
            AsyncImage(
                model, contentDescription,
                if (default.bit(2) || modifier == null) Modifier else modifier,
                if (default.bit(3) || transform == null) AsyncImagePainter.DefaultTransform else transform,
                onState,
                if (default.bit(5) || alignment == null) Alignment.Center else alignment,
                if (default.bit(6) || contentScale == null) ContentScale.Fit else contentScale,
                if (default.bit(7)) DefaultAlpha else alpha,
                colorFilter,
                if (default.bit(9)) FilterQuality.Low
                else when (filterQuality) {
                    // Codes 0, 2 and 3 pick None, Medium and High; any other code, 1 included,
                    // gives Low.
                    0 -> FilterQuality.None; 2 -> FilterQuality.Medium; 3 -> FilterQuality.High
                    else -> FilterQuality.Low
                },
            )
        }

    /**
     * Bits count value as 0. Bit 3 forces enabled true, while bits 4 and 8 force readOnly and
     * singleLine false.
     */
    @Suppress("UNCHECKED_CAST")
    fun basicTextField(value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean,
                       readOnly: Boolean, textStyle: TextStyle?, keyboardOptions: KeyboardOptions?,
                       keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
                       visualTransformation: VisualTransformation?, onTextLayout: Function1<*, *>?,
                       interactionSource: MutableInteractionSource?, cursorBrush: Brush?, decorationBox: Any?,
                       composer: Composer, default: Int) = call(composer) {
        // With bit 9 set, maxLines follows the singleLine argument: 1 when it is true, otherwise
        // unlimited. Without a decorationBox the inner field is drawn bare; with one, the
        // decorationBox is materialized with the inner field as its single argument.
        BasicTextField(
            value, onValueChange as (String) -> Unit,
            if (default.bit(2) || modifier == null) Modifier else modifier,
            default.bit(3) || enabled,
            !default.bit(4) && readOnly,
            if (default.bit(5) || textStyle == null) TextStyle.Default else textStyle,
            if (default.bit(6) || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions,
            if (default.bit(7) || keyboardActions == null) KeyboardActions.Default else keyboardActions,
            !default.bit(8) && singleLine,
            if (default.bit(9)) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines,
            if (default.bit(10)) 1 else minLines,
            if (default.bit(11) || visualTransformation == null) VisualTransformation.None else visualTransformation,
            if (default.bit(12) || onTextLayout == null) ({}) else onTextLayout as (TextLayoutResult) -> Unit,
            interactionSource,
            if (default.bit(14) || cursorBrush == null) SolidColor(Color.Black)
            else cursorBrush,
            if (default.bit(15) || decorationBox == null) ({ inner -> inner() })
            else ({ inner -> ComposeRuntimeAccess.materialize(decorationBox, inner, currentComposer, 0) }),
        )
    }

    /**
     * Uses Box's modifier-only form, which has no content.
     */
    fun box(modifier: Modifier, composer: Composer) = call(composer) { Box(modifier) }

    /**
     * Composer comes before modifier here, the reverse of box.
     */
    fun spacer(composer: Composer, modifier: Modifier) = call(composer) { Spacer(modifier) }

    /**
     * Bit 0 forces enabled true, so with the default taken, onBack receives back presses while
     * this call stays composed.
     */
    @Suppress("UNCHECKED_CAST")
    fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, default: Int) = call(composer) {
        BackHandler(default.bit(0) || enabled, onBack as () -> Unit)
    }

    /**
     * Counting onDismissRequest as 0, bit 1 swaps properties for a default DialogProperties();
     * content is cast without a receiver.
     */
    @Suppress("UNCHECKED_CAST")
    fun dialog(onDismissRequest: Function0<*>, properties: DialogProperties?, content: Any, composer: Composer,
               default: Int) = call(composer) {
        Dialog(
            onDismissRequest as () -> Unit,
            if (default.bit(1) || properties == null) DialogProperties() else properties,
            content as @Composable () -> Unit,
        )
    }

    /**
     * There is no mask here: a null modifier or label falls back in place, and content gets an
     * AnimatedVisibilityScope receiver through scoped.
     */
    @Suppress("UNCHECKED_CAST")
    fun animatedVisibility(visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition,
                           label: String?, content: Any, composer: Composer) = call(composer) {
        AnimatedVisibility(
            visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility",
            scoped<AnimatedVisibilityScope>(content),
        )
    }
}
