/*
 * Reads material3's default light colour scheme once, when the object is first initialised, and
 * exposes each role's colour as a packed Long. Every field takes the same route: a role of the
 * scheme, its ULong value, then toLong, which keeps the bits unchanged.
 */
package app.ui

import androidx.compose.material3.lightColorScheme

/** The light colour roles' tones, as packed colours: the ones of material3's default light scheme. */
object PaletteTones {
    /**
     * Declared before the tone fields because object properties initialise in textual order;
     * placed after them, scheme would still be null when they read it.
     */
    private val scheme = lightColorScheme()

    /**
     * For an sRGB colour the ARGB int sits in the high 32 bits, so an opaque colour with alpha
     * 0xFF gives a negative Long; compare tones by their bits, not by sign.
     */
    @JvmField val backgroundTone: Long = scheme.background.value.toLong()
    @JvmField val errorTone: Long = scheme.error.value.toLong()
    @JvmField val errorContainerTone: Long = scheme.errorContainer.value.toLong()
    @JvmField val inverseOnSurfaceTone: Long = scheme.inverseOnSurface.value.toLong()
    @JvmField val inversePrimaryTone: Long = scheme.inversePrimary.value.toLong()
    @JvmField val inverseSurfaceTone: Long = scheme.inverseSurface.value.toLong()
    @JvmField val onBackgroundTone: Long = scheme.onBackground.value.toLong()
    @JvmField val onErrorContainerTone: Long = scheme.onErrorContainer.value.toLong()
    @JvmField val onErrorTone: Long = scheme.onError.value.toLong()
    @JvmField val onPrimaryContainerTone: Long = scheme.onPrimaryContainer.value.toLong()
    @JvmField val onPrimaryTone: Long = scheme.onPrimary.value.toLong()
    @JvmField val onSecondaryContainerTone: Long = scheme.onSecondaryContainer.value.toLong()
    @JvmField val onSecondaryTone: Long = scheme.onSecondary.value.toLong()
    @JvmField val onSurfaceVariantTone: Long = scheme.onSurfaceVariant.value.toLong()
    @JvmField val onTertiaryContainerTone: Long = scheme.onTertiaryContainer.value.toLong()
    @JvmField val onTertiaryTone: Long = scheme.onTertiary.value.toLong()
    @JvmField val outlineTone: Long = scheme.outline.value.toLong()
    @JvmField val outlineVariantTone: Long = scheme.outlineVariant.value.toLong()
    @JvmField val primaryContainerTone: Long = scheme.primaryContainer.value.toLong()
    @JvmField val primaryTone: Long = scheme.primary.value.toLong()
    @JvmField val scrimTone: Long = scheme.scrim.value.toLong()
    @JvmField val secondaryContainerTone: Long = scheme.secondaryContainer.value.toLong()
    @JvmField val secondaryTone: Long = scheme.secondary.value.toLong()
    @JvmField val surfaceVariantTone: Long = scheme.surfaceVariant.value.toLong()
    @JvmField val tertiaryContainerTone: Long = scheme.tertiaryContainer.value.toLong()
    @JvmField val tertiaryTone: Long = scheme.tertiary.value.toLong()
}
