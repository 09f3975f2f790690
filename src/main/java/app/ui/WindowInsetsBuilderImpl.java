/*
 * Builds a WindowInsetsCompat on top of the platform WindowInsets.Builder. Each setter converts
 * its InsetsValues to the platform type and writes it into the builder, and build finishes the
 * result.
 */
package app.ui;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        this.builder = InsetsBuilderCompat.newBuilder();
    }

    @Override
    public WindowInsetsCompat build() {
        // applyInsetTypes runs before the platform build so its writes are included; afterwards
        // the insetTypes array is set as overridden insets on the result.
        applyInsetTypes();
        WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(null, this.builder.build());
        InsetsValues[] insetTypes = this.insetTypes;
        compat.impl.setOverriddenInsets(insetTypes);
        return compat;
    }

    @Override
    public void setSystemWindowInsets(InsetsValues insets) {
        InsetsBuilderCompat.setSystemWindowInsets(this.builder, insets.toPlatform());
    }

    @Override
    public void setSystemGestureInsets(InsetsValues insets) {
        InsetsBuilderCompat.setSystemGestureInsets(this.builder, insets.toPlatform());
    }

    @Override
    public void setMandatorySystemGestureInsets(InsetsValues insets) {
        InsetsBuilderCompat.setMandatorySystemGestureInsets(this.builder, insets.toPlatform());
    }

    @Override
    public void setTappableElementInsets(InsetsValues insets) {
        InsetsBuilderCompat.setTappableElementInsets(this.builder, insets.toPlatform());
    }

    @Override
    public void setStableInsets(InsetsValues insets) {
        InsetsBuilderCompat.setStableInsets(this.builder, insets.toPlatform());
    }

    public WindowInsetsBuilderImpl(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets insets = windowInsetsCompat.toWindowInsets();
        // Starts from builderFrom on the given insets when they convert to platform WindowInsets;
        // if that conversion yields null, an empty builder is used.
        this.builder = insets != null ? InsetsBuilderCompat.builderFrom(insets) : InsetsBuilderCompat.newBuilder();
    }
}
