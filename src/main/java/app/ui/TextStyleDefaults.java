/*
 * Builds fifteen fixed text styles once, when the class initializes: each numbered style N gets a
 * font family, line height, size, tracking and weight. Families and weights come from FontTokens,
 * and the lengths are packed long text units made by Coder, so the long fields hold encoded values
 * rather than plain numbers. Only two families and two weights are used across all fifteen styles.
 */
package app.ui;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class TextStyleDefaults {
    /**
     * Fields are listed in the order 1, 10 to 15, then 2 to 9; only the shared suffix ties the
     * five values of one style together, and the static block assigns them in order 1 to 15.
     */
    public static final FontFamily family1;
    public static final long lineHeight1;
    public static final long size1;
    public static final long tracking1;
    public static final FontWeight weight1;
    public static final FontFamily family10;
    public static final long lineHeight10;
    public static final long size10;
    public static final long tracking10;
    public static final FontWeight weight10;
    public static final FontFamily family11;
    public static final long lineHeight11;
    public static final long size11;
    public static final long tracking11;
    public static final FontWeight weight11;
    public static final FontFamily family12;
    public static final long lineHeight12;
    public static final long size12;
    public static final long tracking12;
    public static final FontWeight weight12;
    public static final FontFamily family13;
    public static final long lineHeight13;
    public static final long size13;
    public static final long tracking13;
    public static final FontWeight weight13;
    public static final FontFamily family14;
    public static final long lineHeight14;
    public static final long size14;
    public static final long tracking14;
    public static final FontWeight weight14;
    public static final FontFamily family15;
    public static final long lineHeight15;
    public static final long size15;
    public static final long tracking15;
    public static final FontWeight weight15;
    public static final FontFamily family2;
    public static final long lineHeight2;
    public static final long size2;
    public static final long tracking2;
    public static final FontWeight weight2;
    public static final FontFamily family3;
    public static final long lineHeight3;
    public static final long size3;
    public static final long tracking3;
    public static final FontWeight weight3;
    public static final FontFamily family4;
    public static final long lineHeight4;
    public static final long size4;
    public static final long tracking4;
    public static final FontWeight weight4;
    public static final FontFamily family5;
    public static final long lineHeight5;
    public static final long size5;
    public static final long tracking5;
    public static final FontWeight weight5;
    public static final FontFamily family6;
    public static final long lineHeight6;
    public static final long size6;
    public static final long tracking6;
    public static final FontWeight weight6;
    public static final FontFamily family7;
    public static final long lineHeight7;
    public static final long size7;
    public static final long tracking7;
    public static final FontWeight weight7;
    public static final FontFamily family8;
    public static final long lineHeight8;
    public static final long size8;
    public static final long tracking8;
    public static final FontWeight weight8;
    public static final FontFamily family9;
    public static final long lineHeight9;
    public static final long size9;
    public static final long tracking9;
    public static final FontWeight weight9;

    static {
        FontFamily plain = FontTokens.plainFamily;
        family1 = plain;
        // Line heights and tracking go through Coder.sp with a double, sizes through Coder.spInt
        // with an int; style 1 is 24 line height, 16 size, 0.5 tracking.
        long sp = Coder.sp(24.0);
        lineHeight1 = sp;
        long sp2 = Coder.spInt(16);
        size1 = sp2;
        long sp3 = Coder.sp(0.5);
        tracking1 = sp3;
        // The normal weight is shared by styles 1 to 9 and 13.
        FontWeight normal = FontTokens.normalWeight;
        weight1 = normal;


        // Style 2: 20 line height, 14 size, 0.2 tracking, plain family, normal weight.
        family2 = plain;
        long sp4 = Coder.sp(20.0);
        lineHeight2 = sp4;
        long sp5 = Coder.spInt(14);
        size2 = sp5;
        long sp6 = Coder.sp(0.2);
        tracking2 = sp6;
        weight2 = normal;



        // Style 3: 16 line height over a 12 size, tracking 0.4.
        family3 = plain;
        long sp7 = Coder.sp(16.0);
        lineHeight3 = sp7;
        long sp8 = Coder.spInt(12);
        size3 = sp8;
        long sp9 = Coder.sp(0.4);
        tracking3 = sp9;
        weight3 = normal;


        // The display family covers styles 4 to 9 and 13; every other style uses the plain family.
        FontFamily family4Font = FontTokens.displayFamily;
        family4 = family4Font;
        long sp10 = Coder.sp(64.0);
        lineHeight4 = sp10;
        long sp11 = Coder.spInt(57);
        size4 = sp11;
        // Style 4's tracking starts as positive 0.2 and is negated below, so it ends as -0.2 in
        // the same unit.
        long base = Coder.sp(0.2);
        // Negation is defined only for a specified unit; throwing here inside the static block
        // makes class initialization fail with ExceptionInInitializerError.
        if (Coder.isUnspecified(base)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
        // keeps the unit type bits and negates the value
        long sp12 = Coder.pack(base & 0xff00000000L, -TextUnits.value(base));
        tracking4 = sp12;
        weight4 = normal;



        family5 = family4Font;
        long sp13 = Coder.sp(52.0);
        lineHeight5 = sp13;
        long sp14 = Coder.spInt(45);
        size5 = sp14;
        // Styles 5 to 9 all use zero tracking; their sizes 45, 36, 32, 28 and 24 sit under line
        // heights 52, 44, 40, 36 and 32, a gap of 7 for style 5 and 8 for the rest.
        long sp15 = Coder.sp(0.0);
        tracking5 = sp15;
        weight5 = normal;



        family6 = family4Font;
        long sp16 = Coder.sp(44.0);
        lineHeight6 = sp16;
        long sp17 = Coder.spInt(36);
        size6 = sp17;
        long sp18 = Coder.sp(0.0);
        tracking6 = sp18;
        weight6 = normal;



        family7 = family4Font;
        long sp19 = Coder.sp(40.0);
        lineHeight7 = sp19;
        long sp20 = Coder.spInt(32);
        size7 = sp20;
        long sp21 = Coder.sp(0.0);
        tracking7 = sp21;
        weight7 = normal;



        family8 = family4Font;
        long sp22 = Coder.sp(36.0);
        lineHeight8 = sp22;
        long sp23 = Coder.spInt(28);
        size8 = sp23;
        long sp24 = Coder.sp(0.0);
        tracking8 = sp24;
        weight8 = normal;



        family9 = family4Font;
        long sp25 = Coder.sp(32.0);
        lineHeight9 = sp25;
        long sp26 = Coder.spInt(24);
        size9 = sp26;
        long sp27 = Coder.sp(0.0);
        tracking9 = sp27;
        weight9 = normal;



        // family3 already holds the plain family, so style 10 uses plain, the same as reading
        // plain directly.
        family10 = family3;
        long sp28 = Coder.sp(20.0);
        lineHeight10 = sp28;
        long sp29 = Coder.spInt(14);
        size10 = sp29;
        long sp30 = Coder.sp(0.1);
        tracking10 = sp30;
        // The strong weight is used by styles 10, 11, 12, 14 and 15.
        FontWeight strong = FontTokens.strongWeight;
        weight10 = strong;



        family11 = plain;
        long sp31 = Coder.sp(16.0);
        lineHeight11 = sp31;
        long sp32 = Coder.spInt(12);
        size11 = sp32;
        long sp33 = Coder.sp(0.5);
        tracking11 = sp33;
        weight11 = strong;



        // Style 12 repeats style 11's 16 line height and 0.5 tracking with size 11 instead of 12.
        family12 = plain;
        long sp34 = Coder.sp(16.0);
        lineHeight12 = sp34;
        long sp35 = Coder.spInt(11);
        size12 = sp35;
        long sp36 = Coder.sp(0.5);
        tracking12 = sp36;
        weight12 = strong;



        // Style 13 is the smallest display size, 22 under a 28 line height, with zero tracking.
        family13 = family4Font;
        long sp37 = Coder.sp(28.0);
        lineHeight13 = sp37;
        long sp38 = Coder.spInt(22);
        size13 = sp38;
        long sp39 = Coder.sp(0.0);
        tracking13 = sp39;
        weight13 = normal;



        // Style 14 matches style 1 in line height and size but uses 0.2 tracking and the strong
        // weight.
        family14 = plain;
        long sp40 = Coder.sp(24.0);
        lineHeight14 = sp40;
        long sp41 = Coder.spInt(16);
        size14 = sp41;
        long sp42 = Coder.sp(0.2);
        tracking14 = sp42;
        weight14 = strong;



        // Style 15 holds the same five values as style 10: plain family, 20 line height, 14 size,
        // 0.1 tracking, strong weight.
        family15 = plain;
        long sp43 = Coder.sp(20.0);
        lineHeight15 = sp43;
        long sp44 = Coder.spInt(14);
        size15 = sp44;
        long sp45 = Coder.sp(0.1);
        tracking15 = sp45;
        weight15 = strong;

    }
}
