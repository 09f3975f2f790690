package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A row's menu: its items and the buttons shown beside it. */
@Serializable
data class MenuRenderer(
    val items: List<Item>?,
    val topLevelButtons: List<TopLevelButton>?,
) {
    @Serializable
    data class Item(
        val menuNavigationItemRenderer: MenuNavigationItem?,
    )
}

object MenuRendererSerializer : KSerializer<MenuRenderer> by MenuRenderer.serializer()

typealias MenuNavigationItem = MenuNavigationItemRenderer
