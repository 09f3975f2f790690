/*
 * Models the search response's JSON for kotlinx.serialization: tabs hold tab renderers, whose
 * content holds a section list of shelves, and shelves hold rows and the continuation token of the
 * next page. Tabs, SectionListRenderer and its Header use their own serializers. Their extra
 * constructors take the bitmask of elements read and pass it through seenOrThrow before building
 * the model. Their companions list the element serializers lazily, and the type aliases give the
 * same models the names other code uses.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** The shelves of a search result page, with the chip header and the continuation. */
@Serializable(with = SectionListRendererSerializer::class)
data class SectionListRenderer(
    val header: Header?,
    val contents: List<SectionListRendererContent>?,
    val continuations: List<Continuation>?,
) {
    /**
     * Mask 7 requires header, contents and continuations (bits 0 to 2) to have been read; for
     * example, seen 3 lacks bit 2, so 3 and 7 gives 3, not 7, and MissingFieldException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, header: Header?, contents: List<*>?, continuations: List<*>?) : this(
        seenOrThrow(seen, 7, SectionListRendererSerializer.descriptor, header),
        contents as List<SectionListRendererContent>?, continuations as List<Continuation>?,
    )

    @Serializable(with = SectionListHeaderSerializer::class)
    data class Header(
        val chipCloudRenderer: ChipCloudRenderer?,
    ) {
        // Mask 1 requires the chip cloud element to have been read.
        constructor(seen: Int, chipCloudRenderer: ChipCloudRenderer?) :
            this(seenOrThrow(seen, 1, SectionListHeaderSerializer.descriptor, chipCloudRenderer))
    }

    companion object {
        /** The elements' serializers: header, contents, continuations. */
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { SectionListHeaderSerializer },
            lazy { ListSerializer(SectionListRendererContent.serializer()) },
            lazy { ListSerializer(Continuation.serializer()) },
        )
    }
}

typealias ChipCloudHeader = SectionListRenderer.Header
typealias Chip = ChipCloudChip

/** A page's continuation: the token of the next page. */
@Serializable
data class Continuation(
    val nextContinuationData: NextContinuationData?,
) {
    @Serializable
    data class NextContinuationData(
        val continuation: String,
    )
}

typealias ShelfContinuation = Continuation

@Serializable
data class MusicShelfRenderer(
    val title: Runs?,
    val contents: List<MusicShelfRendererContent>?,
    val continuations: List<Continuation>?,
)

typealias SearchItem = MusicShelfRenderer

object MusicShelfContinuationSerializer : KSerializer<MusicShelfContinuation> by MusicShelfContinuation.serializer()

/** The tabs of a search result page (tabbedSearchResultsRenderer). */
@Serializable(with = TabsSerializer::class)
data class Tabs(
    val tabs: List<Tab>,
) {
    /**
     * Mask 1 requires the tabs element, and the unchecked cast then treats the decoded list as a
     * list of Tab.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, tabs: List<*>?) : this(seenOrThrow(seen, 1, TabsSerializer.descriptor, tabs) as List<Tab>)

    @Serializable
    data class Tab(
        val tabRenderer: TabRenderer,
    ) {
        @Serializable
        data class TabRenderer(
            val content: Content?,
        ) {
            @Serializable
            data class Content(
                val sectionListRenderer: SectionListRenderer?,
            )
        }
    }

    companion object {
        /**
         * Lazy, so the list serializer is built only when it is first asked for.
         */
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(Tab.serializer()) })
    }
}

typealias SectionContainer = Tabs
typealias SearchContents = Contents
