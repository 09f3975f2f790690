/*
 * Lets app.ui code refer to the theme's AppColors by a local name.
 */
package app.ui

typealias AppColors = com.solrabex.ui.theme.AppColors
