/*
 * Groups a colour list, a configuration and a theme's hashCode, keeping only that hash and using 0
 * for a null theme.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeKey {
	public final ColorStateList colors;
	public final Configuration configuration;
	public final int themeHash;

	public ThemeKey(ColorStateList colors, Configuration config, Resources.Theme theme) {
		this.colors = colors;
		this.configuration = config;
		this.themeHash = theme == null ? 0 : theme.hashCode();
	}
}
