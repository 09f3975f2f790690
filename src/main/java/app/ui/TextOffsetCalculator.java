/*
 * Computes height bounds for text laid out over a given number of lines. On first use, lineOffset
 * lays out a one-line sample and a two-line sample to learn the one-line height and the extra
 * height each added line needs. It caches both values, then turns a line count into a new height
 * bound inside the incoming constraints.
 */
package app.ui;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class TextOffsetCalculator {
    public static TextOffsetCalculator sharedInstance;
    public float firstBaseline;
    public final LayoutDirection density;
    public final FontFamily.Resolver measurer;
    public float lineHeight;
    public final TextStyle fontResolver;
    public final Density textStyle;
    public final TextStyle resolvedStyle;

    public TextOffsetCalculator(LayoutDirection density, TextStyle fontResolver, Density textStyle, FontFamily.Resolver measurer) {
        this.density = density;
        this.fontResolver = fontResolver;
        this.textStyle = textStyle;
        this.measurer = measurer;
        this.resolvedStyle = SpacerComposable.resolveStyle(fontResolver, density);
        // NaN marks both heights as not yet measured; the first call to lineOffset fills them in.
        this.lineHeight = Float.NaN;
        this.firstBaseline = Float.NaN;
    }

    public final long lineOffset(int line, long constraints) {
        float firstBaseline = this.firstBaseline;
        float lineHeight = this.lineHeight;
        if (Float.isNaN(firstBaseline) || Float.isNaN(lineHeight)) {
            // Measure one- and two-line sample texts once and cache the heights.
            String singleLine = TextSamples.singleLine;
            long singleLineConstraints = PaddingFactory.defaultConstraints(0, 0, 15);
            firstBaseline = SharedUtils.layoutParagraph(singleLine, this.resolvedStyle, singleLineConstraints, this.textStyle, this.measurer, null, 1, 96).getHeight();
            String doubleLine = TextSamples.doubleLine;
            long doubleLineConstraints = PaddingFactory.defaultConstraints(0, 0, 15);
            // The per-line increment is the two-line height minus the one-line height that
            // firstBaseline now holds.
            lineHeight = SharedUtils.layoutParagraph(doubleLine, this.resolvedStyle, doubleLineConstraints, this.textStyle, this.measurer, null, 2, 96).getHeight() - firstBaseline;
            this.firstBaseline = firstBaseline;
            this.lineHeight = lineHeight;
        }
        int round = line != 1
                ? RangesKt.coerceAtMost(RangesKt.coerceAtLeast(MathKt.roundToInt(lineHeight * (line - 1) + firstBaseline), 0), ConstraintValues.maxHeight(constraints))
                : ConstraintValues.minHeight(constraints);
        int maxHeight = ConstraintValues.maxHeight(constraints);
        // Both widths and the maximum height pass through unchanged; only the computed height is
        // new.
        return PaddingFactory.constraints(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints), round, maxHeight);
    }
}
