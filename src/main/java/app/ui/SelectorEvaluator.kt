package app.ui

/** A selector test on an element; cheaper tests (lower cost) run first. */
abstract class SelectorEvaluator {
    abstract fun matches(root: HtmlElement, element: HtmlElement): Boolean
    abstract fun getCost(): Int
}
