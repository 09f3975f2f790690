package app.ui

import kotlinx.serialization.Serializable

/**
 * Property names serve as serial names, so renaming one changes the encoded format.
 */
@Serializable
data class MenuNavigationItemRenderer(
    val text: TitleText,
    val icon: MenuIcon,
    val navigationEndpoint: NavigationEndpoint,
)
