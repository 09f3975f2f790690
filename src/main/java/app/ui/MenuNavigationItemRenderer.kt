/*
 * Holds a menu entry's text, icon and navigation endpoint, serialized with
 * MenuNavigationItemSerializer.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable(with = MenuNavigationItemSerializer::class)
data class MenuNavigationItemRenderer(
    val text: TitleText,
    val icon: MenuIcon,
    val navigationEndpoint: NavigationEndpoint,
) {
    /**
     * Each nullable argument is cast to its non-null type, so a null icon or endpoint throws here.
     */
    constructor(seen: Int, text: TitleText?, icon: MenuIcon?, navigationEndpoint: NavigationEndpoint?) :
        this(seenOrThrow(seen, 7, MenuNavigationItemSerializer.descriptor, text) as TitleText, icon as MenuIcon, navigationEndpoint as NavigationEndpoint)
}
