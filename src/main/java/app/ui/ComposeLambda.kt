/*
 * Bundles many small three-argument functions into one class: each instance holds a fixed case
 * index, and invoke casts its three untyped arguments to the types that case expects and runs only
 * that branch. Some branches build modifiers inside a Composer, reusing an object from I() unless
 * it is Composer.Empty or the checked value changed. Cases 1 and 2 measure one child with an
 * inset. Cases 3 to 7 run content under an int bit mask, cases 8 to 14 act on an applier, a
 * SlotWriter and a RememberManager, and cases 16 to 23 forward to RowColumnMeasure.intrinsicSize.
 * An argument of the wrong type fails with ClassCastException at its cast.
 */
package app.ui

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * caseIndex is fixed at construction and picks the when branch on every call; arity is only handed
 * to Lambda, and invoke takes exactly three arguments.
 */
class ComposeLambda(
    arity: Int,
    private val caseIndex: Int,
) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // A result from composer.I() that is identical to Composer.Empty forces a new object to be
        // built in the remembering branches below.
        val empty = Composer.Empty
        when (caseIndex) {
            // Reads LocalElevationOverlay through composer.l and takes its color. A new
            // ColorModifierFactory is built and given to q0 only when f(color) returns true or I()
            // returns Composer.Empty; otherwise the object from I() is reused. The third argument
            // is cast to Number and otherwise ignored, and the result is chained after the
            // incoming modifier.
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer as Composer
                composer.d0(-2126899193)
                val value = (composer.l(LocalElevationOverlay) as OverlayColors).color
                val color = Color(value)
                composer.d0(1157296644)
                val changed = composer.f(color)
                var it = composer.I()
                if (changed || it === empty) {
                    // The factory gets the raw color value, while the change check above uses the
                    // Color wrapper built from it.
                    it = ColorModifierFactory(value, 0)
                    composer.q0(it)
                }
                composer.u(false)
                // The cached object must be a Function1, or this cast throws before
                // androidx.compose.ui.draw.a.b is reached.
                val drawModifier = androidx.compose.ui.draw.a.b(it as Function1<Any?, Any?>)
                composer.u(false)
                return modifier.then(drawModifier)
            }
            // Measures the single child with the given constraints, then reports T() and S() each
            // reduced by the inset. Example: T() of 100 and an inset of 16 give a width of 84. The
            // subtraction is not clamped, so an inset larger than the child gives a value below
            // zero.
            1 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = (p3 as Constraints).a
                val placeable = measurable.w(constraints)
                // ItemSpacing is doubled before a0 converts it, and the same inset goes to
                // InsetPlacement so that measuring and placing use one figure.
                val inset = scope.a0(ListLayoutDefaults.ItemSpacing * 2)
                return MeasureScope.Q(
                    scope,
                    placeable.T() - inset,
                    placeable.S() - inset,
                    InsetPlacement(placeable, inset, 0),
                )
            }
            // Follows case 1, but it reads the child's c and e fields and adds the inset, so c of
            // 100 with an inset of 16 reports 116. InsetPlacement gets 1 as its third argument
            // instead of 0.
            2 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = (p3 as Constraints).a
                val placeable = measurable.w(constraints)
                val inset = scope.a0(ListLayoutDefaults.ItemSpacing * 2)
                return MeasureScope.Q(
                    scope,
                    placeable.c + inset,
                    placeable.e + inset,
                    InsetPlacement(placeable, inset, 1),
                )
            }
            // Cases 3 to 6 are identical. If the 0x0E bits are all clear, 0x04 or 0x02 is set
            // depending on h(innerTextField). When bits masked with 0x5B equal 0x12 and G() is
            // true, Y() is called instead of the lambda. Example: bits 0 with h true becomes 4,
            // and 4 and 0x5B is 0, so the lambda runs with 4. Bits 0x12 already has 0x02 set,
            // stays 0x12 and takes the Y() path when G() is true.
            3 -> {
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var bits = (p3 as Number).toInt()
                if (bits and 0x0E == 0) {
                    bits = bits or if ((composer as Composer).h(innerTextField)) 0x04 else 0x02
                }
                if (bits and 0x5B == 0x12 && (composer as Composer).G()) {
                    composer.Y()
                } else {
                    // Only the 0x0E bits are passed on, so higher bits of the incoming value never
                    // reach innerTextField.
                    innerTextField.invoke(composer, bits and 0x0E)
                }
                return Unit
            }
            // Same steps as case 3.
            4 -> {
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var bits = (p3 as Number).toInt()
                if (bits and 0x0E == 0) {
                    bits = bits or if ((composer as Composer).h(innerTextField)) 0x04 else 0x02
                }
                if (bits and 0x5B == 0x12 && (composer as Composer).G()) {
                    composer.Y()
                } else {
                    innerTextField.invoke(composer, bits and 0x0E)
                }
                return Unit
            }
            // Same steps as case 3.
            5 -> {
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var bits = (p3 as Number).toInt()
                if (bits and 0x0E == 0) {
                    bits = bits or if ((composer as Composer).h(innerTextField)) 0x04 else 0x02
                }
                if (bits and 0x5B == 0x12 && (composer as Composer).G()) {
                    composer.Y()
                } else {
                    innerTextField.invoke(composer, bits and 0x0E)
                }
                return Unit
            }
            // Same steps as case 3.
            6 -> {
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var bits = (p3 as Number).toInt()
                if (bits and 0x0E == 0) {
                    bits = bits or if ((composer as Composer).h(innerTextField)) 0x04 else 0x02
                }
                if (bits and 0x5B == 0x12 && (composer as Composer).G()) {
                    composer.Y()
                } else {
                    innerTextField.invoke(composer, bits and 0x0E)
                }
                return Unit
            }
            // Uses the case 3 bit rules but tests the ActiveRequest with f instead of h. It then
            // calls ActiveRequestHelper.render with that request, fixed null, false and zero
            // arguments, and the masked bits.
            7 -> {
                val context = p1 as ActiveRequest
                val composer = p2 as Composer
                var bits = (p3 as Number).toInt()
                if (bits and 0x0E == 0) {
                    bits = bits or if ((composer as Composer).f(context)) 0x04 else 0x02
                }
                if (bits and 0x5B == 0x12 && (composer as Composer).G()) {
                    composer.Y()
                } else {
                    ActiveRequestHelper.render(
                        context,
                        null,
                        false,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        composer,
                        bits and 0x0E,
                    )
                }
                return Unit
            }
            // Walks the writer until s is zero, or until s is negative while g is positive. Each
            // step calls C(), calls applier.up() when SlotGroups.isNode accepts the group at p(s),
            // then calls j(). One more j() follows the loop, so if the stop condition already
            // holds, only that single j() runs.
            8 -> {
                val applier = p1 as AbstractApplier
                val slots = p2 as SlotWriter
                val rememberManager = p3 as RememberManager
                while (true) {
                    if (slots.s < 0 && slots.g > 0 || slots.s == 0) break
                    slots.C()
                    // Applier.up moves the applier's current node to its parent, so the applier
                    // climbs once for each node group passed.
                    if (SlotGroups.isNode(slots.b, slots.p(slots.s))) applier.up()
                    slots.j()
                }
                slots.j()
                return Unit
            }
            // Calls i() on the applier's current node; a current node that is not a
            // ComposeNodeLifecycleCallback throws ClassCastException here.
            9 -> {
                val applier = p1 as AbstractApplier
                val writer = p2 as SlotWriter
                val rememberManager = p3 as RememberManager
                (applier.current as ComposeNodeLifecycleCallback).i()
                return Unit
            }
            // Only the second argument is read; the first and third are never cast, so they may
            // hold anything, including null.
            10 -> {
                val slots = p2 as SlotWriter
                slots.j()
                return Unit
            }
            // Removes the writer's current group with the given RememberManager; the first
            // argument is not read.
            11 -> {
                val slots = p2 as SlotWriter
                val rememberManager = p3 as RememberManager
                slots.removeCurrentGroup(rememberManager)
                return Unit
            }
            // composeRuntimeError throws when m is nonzero, so nothing below runs in that state.
            // After x(), r, h, i and n are set to zero and g becomes n() minus f. Example: n() of
            // 40 and f of 10 give g 30.
            12 -> {
                val slots = p2 as SlotWriter
                if (slots.m != 0) {
                    composeRuntimeError("Cannot reset when inserting")
                }
                slots.x()
                slots.r = 0
                slots.g = slots.n() - slots.f
                slots.h = 0
                slots.i = 0
                slots.n = 0
                return Unit
            }
            // Calls C() on the writer; the other two arguments are not read.
            13 -> {
                val slots = p2 as SlotWriter
                slots.C()
                return Unit
            }
            // Calls l(0) on the writer; the other two arguments are not read.
            14 -> {
                val slots = p2 as SlotWriter
                slots.l(0)
                return Unit
            }
            // Returns a UiModifierSize built from MinimumSizeDefaults.Size when composer.l gives
            // true for LocalEnforced, and EmptyModifier.instance otherwise. A non-Boolean value
            // fails the cast. Unlike case 0, the incoming modifier is not chained into the result.
            15 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer as Composer
                composer.d0(279503903)
                val result: Any = if (composer.l(MinimumSizeDefaults.LocalEnforced) as Boolean) {
                    UiModifierSize(MinimumSizeDefaults.Size)
                } else {
                    EmptyModifier.instance
                }
                composer.u(false)
                return result
            }
            // Cases 16 to 23 each call RowColumnMeasure.intrinsicSize with their own setter pair.
            // The first orientation is Horizontal for 16 to 19 and Vertical for 20 to 23. The
            // second is Vertical for the height cases and Horizontal for the width cases. The
            // second and third arguments must be Numbers and are converted with toInt.
            16 -> {
                val measurables = p1 as List<*>
                val constraints = (p2 as Number).toInt()
                val layoutDirection = (p3 as Number).toInt()
                return RowColumnMeasure.intrinsicSize(
                    measurables,
                    ComposeSetter.horizontalMinHeightMain,
                    ComposeSetter.horizontalMinHeightCross,
                    constraints,
                    layoutDirection,
                    Orientation.Horizontal,
                    Orientation.Vertical,
                )
            }
            17 -> {
                val measurables = p1 as List<*>
                val constraints = (p2 as Number).toInt()
                val layoutDirection = (p3 as Number).toInt()
                return RowColumnMeasure.intrinsicSize(
                    measurables,
                    ComposeSetter.horizontalMinWidthMain,
                    ComposeSetter.horizontalMinWidthCross,
                    constraints,
                    layoutDirection,
                    Orientation.Horizontal,
                    Orientation.Horizontal,
                )
            }
            18 -> {
                val measurables = p1 as List<*>
                val constraints = (p2 as Number).toInt()
                val layoutDirection = (p3 as Number).toInt()
                return RowColumnMeasure.intrinsicSize(
                    measurables,
                    ComposeSetter.horizontalMaxHeightMain,
                    ComposeSetter.horizontalMaxHeightCross,
                    constraints,
                    layoutDirection,
                    Orientation.Horizontal,
                    Orientation.Vertical,
                )
            }
            // Here the main setter comes from ComposeSetter but the cross setter from
            // AlignmentDefaults.
            19 -> {
                val measurables = p1 as List<*>
                val constraints = (p2 as Number).toInt()
                val layoutDirection = (p3 as Number).toInt()
                return RowColumnMeasure.intrinsicSize(
                    measurables,
                    ComposeSetter.horizontalMaxWidthMain,
                    AlignmentDefaults.horizontalMaxWidthCross,
                    constraints,
                    layoutDirection,
                    Orientation.Horizontal,
                    Orientation.Horizontal,
                )
            }
            // From this case on, both setters come from AlignmentDefaults.
            20 -> {
                val measurables = p1 as List<*>
                val constraints = (p2 as Number).toInt()
                val layoutDirection = (p3 as Number).toInt()
                return RowColumnMeasure.intrinsicSize(
                    measurables,
                    AlignmentDefaults.verticalMinHeightMain,
                    AlignmentDefaults.verticalMinHeightCross,
                    constraints,
                    layoutDirection,
                    Orientation.Vertical,
                    Orientation.Vertical,
                )
            }
            21 -> {
                val measurables = p1 as List<*>
                val constraints = (p2 as Number).toInt()
                val layoutDirection = (p3 as Number).toInt()
                return RowColumnMeasure.intrinsicSize(
                    measurables,
                    AlignmentDefaults.verticalMinWidthMain,
                    AlignmentDefaults.verticalMinWidthCross,
                    constraints,
                    layoutDirection,
                    Orientation.Vertical,
                    Orientation.Horizontal,
                )
            }
            22 -> {
                val measurables = p1 as List<*>
                val constraints = (p2 as Number).toInt()
                val layoutDirection = (p3 as Number).toInt()
                return RowColumnMeasure.intrinsicSize(
                    measurables,
                    AlignmentDefaults.verticalMaxHeightMain,
                    AlignmentDefaults.verticalMaxHeightCross,
                    constraints,
                    layoutDirection,
                    Orientation.Vertical,
                    Orientation.Vertical,
                )
            }
            23 -> {
                val measurables = p1 as List<*>
                val constraints = (p2 as Number).toInt()
                val layoutDirection = (p3 as Number).toInt()
                return RowColumnMeasure.intrinsicSize(
                    measurables,
                    AlignmentDefaults.verticalMaxWidthMain,
                    AlignmentDefaults.verticalMaxWidthCross,
                    constraints,
                    layoutDirection,
                    Orientation.Vertical,
                    Orientation.Horizontal,
                )
            }
            // Cases 24 to 26 and the else branch differ only in which field of the
            // rememberWindowInsets value, c, e, f or g, is wrapped in InsetsModifier. A new one is
            // built only when f(value) returns true or I() returns Composer.Empty. The remembered
            // modifier is returned alone, without the incoming one.
            24 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer as Composer
                composer.d0(359872873)
                val value = rememberWindowInsets(composer)
                composer.d0(1157296644)
                val changed = composer.f(value)
                var it = composer.I()
                if (changed || it === empty) {
                    it = InsetsModifier(value.c)
                    composer.q0(it)
                }
                composer.u(false)
                // The cast fails if I() returned an object of another type.
                val insets = it as InsetsModifier
                composer.u(false)
                return insets
            }
            25 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer as Composer
                composer.d0(359872873)
                val value = rememberWindowInsets(composer)
                composer.d0(1157296644)
                val changed = composer.f(value)
                var it = composer.I()
                if (changed || it === empty) {
                    it = InsetsModifier(value.e)
                    composer.q0(it)
                }
                composer.u(false)
                val insets = it as InsetsModifier
                composer.u(false)
                return insets
            }
            26 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer as Composer
                composer.d0(359872873)
                val value = rememberWindowInsets(composer)
                composer.d0(1157296644)
                val changed = composer.f(value)
                var it = composer.I()
                if (changed || it === empty) {
                    it = InsetsModifier(value.f)
                    composer.q0(it)
                }
                composer.u(false)
                val insets = it as InsetsModifier
                composer.u(false)
                return insets
            }
            else -> {
                // The else branch takes every index other than 0 to 26, negative ones included,
                // and wraps field g.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer as Composer
                composer.d0(359872873)
                val value = rememberWindowInsets(composer)
                composer.d0(1157296644)
                val changed = composer.f(value)
                var it = composer.I()
                if (changed || it === empty) {
                    it = InsetsModifier(value.g)
                    composer.q0(it)
                }
                composer.u(false)
                val insets = it as InsetsModifier
                composer.u(false)
                return insets
            }
        }
    }

    /**
     * Shared instances for indexes 0 to 23, each with arity 3; any other index needs its own
     * ComposeLambda.
     */
    companion object {
        @JvmField val singleton0 = ComposeLambda(3, 0)
        @JvmField val singleton1 = ComposeLambda(3, 1)
        @JvmField val singleton2 = ComposeLambda(3, 2)
        @JvmField val singleton3 = ComposeLambda(3, 3)
        @JvmField val singleton4 = ComposeLambda(3, 4)
        @JvmField val singleton5 = ComposeLambda(3, 5)
        @JvmField val singleton6 = ComposeLambda(3, 6)
        @JvmField val singleton7 = ComposeLambda(3, 7)
        @JvmField val singleton8 = ComposeLambda(3, 8)
        @JvmField val singleton9 = ComposeLambda(3, 9)
        @JvmField val singleton10 = ComposeLambda(3, 10)
        @JvmField val singleton11 = ComposeLambda(3, 11)
        @JvmField val singleton12 = ComposeLambda(3, 12)
        @JvmField val singleton13 = ComposeLambda(3, 13)
        @JvmField val singleton14 = ComposeLambda(3, 14)
        @JvmField val singleton15 = ComposeLambda(3, 15)
        @JvmField val singleton16 = ComposeLambda(3, 16)
        @JvmField val singleton17 = ComposeLambda(3, 17)
        @JvmField val singleton18 = ComposeLambda(3, 18)
        @JvmField val singleton19 = ComposeLambda(3, 19)
        @JvmField val singleton20 = ComposeLambda(3, 20)
        @JvmField val singleton21 = ComposeLambda(3, 21)
        @JvmField val singleton22 = ComposeLambda(3, 22)
        @JvmField val singleton23 = ComposeLambda(3, 23)
    }
}
