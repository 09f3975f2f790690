/*
 * Defines a theme's color roles as long constants, each copied from a PaletteTones value when the
 * class is initialized. Most roles map to the tone of the same name. surface shares the background
 * tone and onSurface shares the onBackground tone, so each of those pairs always holds equal
 * values.
 */
package app.ui;

public abstract class ThemeColors {
    public static final long background;
    public static final long error;
    public static final long errorContainer;
    public static final long inverseOnSurface;
    public static final long inversePrimary;
    public static final long inverseSurface;
    public static final long onBackground;
    public static final long onError;
    public static final long onErrorContainer;
    public static final long onPrimary;
    public static final long onPrimaryContainer;
    public static final long onSecondary;
    public static final long onSecondaryContainer;
    public static final long onSurface;
    public static final long onSurfaceVariant;
    public static final long onTertiary;
    public static final long onTertiaryContainer;
    public static final long outline;
    public static final long outlineVariant;
    public static final long primary;
    public static final long primaryContainer;
    public static final long scrim;
    public static final long secondary;
    public static final long secondaryContainer;
    public static final long surface;
    public static final long surfaceVariant;
    public static final long tertiary;
    public static final long tertiaryContainer;

    static {
        // Read once into a local so that background and surface below get the same value.
        long backgroundValue = PaletteTones.backgroundTone;
        background = backgroundValue;
        error = PaletteTones.errorTone;
        errorContainer = PaletteTones.errorContainerTone;
        inverseOnSurface = PaletteTones.inverseOnSurfaceTone;
        inversePrimary = PaletteTones.inversePrimaryTone;
        inverseSurface = PaletteTones.inverseSurfaceTone;
        // Also used for onSurface, so changing this tone changes both roles.
        long onBackgroundValue = PaletteTones.onBackgroundTone;
        onBackground = onBackgroundValue;
        onError = PaletteTones.onErrorTone;
        onErrorContainer = PaletteTones.onErrorContainerTone;
        onPrimary = PaletteTones.onPrimaryTone;
        onPrimaryContainer = PaletteTones.onPrimaryContainerTone;
        onSecondary = PaletteTones.onSecondaryTone;
        onSecondaryContainer = PaletteTones.onSecondaryContainerTone;
        // No separate onSurface tone is read; this role reuses the onBackground value.
        onSurface = onBackgroundValue;
        onSurfaceVariant = PaletteTones.onSurfaceVariantTone;
        onTertiary = PaletteTones.onTertiaryTone;
        onTertiaryContainer = PaletteTones.onTertiaryContainerTone;
        outline = PaletteTones.outlineTone;
        outlineVariant = PaletteTones.outlineVariantTone;
        primary = PaletteTones.primaryTone;
        primaryContainer = PaletteTones.primaryContainerTone;
        scrim = PaletteTones.scrimTone;
        secondary = PaletteTones.secondaryTone;
        secondaryContainer = PaletteTones.secondaryContainerTone;
        // surface reuses the background value instead of having a tone of its own.
        surface = backgroundValue;
        surfaceVariant = PaletteTones.surfaceVariantTone;
        tertiary = PaletteTones.tertiaryTone;
        tertiaryContainer = PaletteTones.tertiaryContainerTone;
    }
}
