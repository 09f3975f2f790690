package app.ui

/** A document element as a selector sees it: its attributes by key. */
interface HtmlElement {
    fun hasAttribute(key: String): Boolean
    fun attribute(key: String): String?
}
