/*
 * A Guava predicate over any element, null included, adding no members.
 */
package app.ui

interface ElementPredicate : com.google.common.base.Predicate<Any?>
