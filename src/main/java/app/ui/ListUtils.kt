/*
 * Returns a new list holding only the elements at even indices: 0, 2, 4 and so on.
 */
package app.ui

fun List<ListItem>.everyOtherElement(): ArrayList<ListItem> {
    val result = ArrayList<ListItem>()
    forEachIndexed { index, part -> if (index % 2 == 0) result.add(part) }
    return result
}
