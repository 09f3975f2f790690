/*
 * Converts MusicResponsiveListItemRenderer to and from a structure of eight elements in a fixed
 * index order. The three list elements take their serializers from
 * MusicResponsiveListItemRenderer.serializers; the other five use named serializers.
 * Deserialization accepts elements in whatever order the decoder returns them and sets one bit per
 * element read. It then passes that mask and all eight values to the renderer's constructor.
 * Serialization writes all eight elements in index order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicResponsiveListItemRendererSerializer : GeneratedSerializer<MusicResponsiveListItemRenderer> {
    /**
     * Positions 0 to 7 here must match the order in childSerializers, the index branches in
     * deserialize and the encode calls in serialize. Reordering only one of them pairs values with
     * the wrong serializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicResponsiveListItemRenderer", this, 8).apply {
            addElement("badges", false)
            addElement("fixedColumns", false)
            addElement("flexColumns", false)
            addElement("thumbnail", false)
            addElement("menu", false)
            addElement("playlistItemData", false)
            addElement("overlay", false)
            addElement("navigationEndpoint", false)
        }
    /**
     * Only index 2, flexColumns, lacks the nullable wrapper, so it is the one element whose value
     * may not be null. Every other element accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = MusicResponsiveListItemRenderer.serializers
        return arrayOf(
            lazySerializers[0].value.nullable,
            lazySerializers[1].value.nullable,
            lazySerializers[2].value,
            ThumbnailSerializer.nullable,
            MenuSerializer.nullable,
            PlaylistItemDataSerializer.nullable,
            MusicOverlaySerializer.nullable,
            NavigationEndpointSerializer.nullable,
        )
    }
    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer {
        val sD = descriptor
        val input = decoder.beginStructure(sD)
        val lazySerializers = MusicResponsiveListItemRenderer.serializers
        var badges: List<Any>? = null
        var fixedColumns: List<Any>? = null
        var flexColumns: List<Any>? = null
        var thumbnail: Thumbnail? = null
        var menu: Menu? = null
        var playlistItemData: PlaylistItemData? = null
        var overlay: ThumbnailOverlay? = null
        var navigationEndpoint: NavigationEndpoint? = null
        // bit mask of the elements that were read
        var seen = 0
        var running = true
        while (running) {
            // Indices arrive in input order, not as 0 to 7, and a key may repeat. Each branch
            // passes the value read so far as the previous value and ORs in its own bit, so the
            // mask is 1 shl index.
            val index = input.decodeElementIndex(sD)
            when (index) {
                -1 -> {
                    // The end signal clears running, and continue re-tests the loop condition,
                    // which exits.
                    running = false
                    continue
                }
                0 -> {
                    badges = input.decodeNullableSerializableElement(sD, 0, lazySerializers[0].value, badges)
                    seen = seen or 1
                    continue
                }
                1 -> {
                    fixedColumns = input.decodeNullableSerializableElement(sD, 1, lazySerializers[1].value, fixedColumns)
                    seen = seen or 2
                    continue
                }
                2 -> {
                    // flexColumns is read with the non-nullable call and the raw list serializer,
                    // matching its non-null entry in childSerializers.
                    flexColumns = input.decodeSerializableElement(sD, 2, lazySerializers[2].value, flexColumns)
                    seen = seen or 4
                    continue
                }
                3 -> {
                    thumbnail = input.decodeNullableSerializableElement(sD, 3, ThumbnailSerializer, thumbnail)
                    // Worked mask: input holding only flexColumns and thumbnail sets 4 and 0x8,
                    // giving 12. Input with all eight keys gives 0xFF.
                    seen = seen or 0x8
                    continue
                }
                4 -> {
                    menu = input.decodeNullableSerializableElement(sD, 4, MenuSerializer, menu)
                    seen = seen or 0x10
                    continue
                }
                5 -> {
                    playlistItemData = input.decodeNullableSerializableElement(sD, 5, PlaylistItemDataSerializer, playlistItemData)
                    seen = seen or 0x20
                    continue
                }
                6 -> {
                    overlay = input.decodeNullableSerializableElement(sD, 6, MusicOverlaySerializer, overlay)
                    seen = seen or 0x40
                    continue
                }
                7 -> {
                    navigationEndpoint = input.decodeNullableSerializableElement(sD, 7, NavigationEndpointSerializer, navigationEndpoint)
                    seen = seen or 0x80
                    continue
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(sD)
        // Absent elements stay null, and their bits stay clear in the mask the constructor
        // receives.
        return MusicResponsiveListItemRenderer(seen, badges, fixedColumns, flexColumns, thumbnail, menu, playlistItemData, overlay, navigationEndpoint)
    }
    /**
     * Every element is written in index order 0 to 7, including null values.
     */
    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer) {
        val sD = descriptor
        val output = encoder.beginStructure(sD)
        val lazySerializers = MusicResponsiveListItemRenderer.serializers
        output.encodeNullableSerializableElement(sD, 0, lazySerializers[0].value, value.badges)
        output.encodeNullableSerializableElement(sD, 1, lazySerializers[1].value, value.fixedColumns)
        // flexColumns is written with the non-nullable encode call, so it needs a value.
        val flexSerializer = lazySerializers[2].value
        val flexColumns = value.flexColumns
        output.encodeSerializableElement(sD, 2, flexSerializer, flexColumns)
        output.encodeNullableSerializableElement(sD, 3, ThumbnailSerializer, value.thumbnail)
        output.encodeNullableSerializableElement(sD, 4, MenuSerializer, value.menu)
        output.encodeNullableSerializableElement(sD, 5, PlaylistItemDataSerializer, value.playlistItemData)
        output.encodeNullableSerializableElement(sD, 6, MusicOverlaySerializer, value.overlay)
        output.encodeNullableSerializableElement(sD, 7, NavigationEndpointSerializer, value.navigationEndpoint)
        output.endStructure(sD)
    }
}
