/*
 * Exposes the theme's accent colour from AppColors as a top-level read-only property.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import com.solrabex.ui.theme.AppColors

/**
 * A getter with no backing field: AppColors.Accent is re-read on each access.
 */
val accentColor: Color get() = AppColors.Accent
