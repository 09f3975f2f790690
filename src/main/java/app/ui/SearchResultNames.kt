package app.ui

/*
 * The names under which YouTubeRepository walks a search response, handed on to the models' own fields:
 * tabs -> tab renderer -> content -> section list -> music shelves -> rows, and a shelf's continuation token.
 */

val Tabs.contents: List<Tabs.Tab> get() = tabs

val Tabs.Tab.itemRenderer: Tabs.Tab.TabRenderer get() = tabRenderer

val Tabs.Tab.TabRenderer.musicItemWrapper: Tabs.Tab.TabRenderer.Content? get() = content

val SectionListRendererContent.searchItem: MusicShelfRenderer? get() = musicShelfRenderer

val MusicShelfRenderer.items: List<MusicShelfRendererContent>? get() = contents

val MusicShelfRenderer.runs: List<Continuation>? get() = continuations

val MusicShelfRendererContent.renderer: MusicResponsiveListItemRenderer? get() = musicResponsiveListItemRenderer

val MusicShelfContent.renderer: MusicResponsiveListItemRenderer? get() = musicResponsiveListItemRenderer

val Continuation.textContent: Continuation.NextContinuationData? get() = nextContinuationData

val Continuation.NextContinuationData.text: String get() = continuation
