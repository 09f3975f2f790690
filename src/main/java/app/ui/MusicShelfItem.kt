/*
 * Serializable item that holds either or both of two renderer variants; toString labels it Item
 * instead of using the class name.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class MusicShelfItem(
	val musicNavigationButtonRenderer: MusicNavigationButtonRenderer?,
	val musicTwoRowItemRenderer: MusicTwoRowItemRenderer?,
) {
	override fun toString(): String =
		"Item(musicNavigationButtonRenderer=$musicNavigationButtonRenderer, musicTwoRowItemRenderer=$musicTwoRowItemRenderer)"
}
