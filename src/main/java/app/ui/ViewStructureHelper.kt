/*
 * Thin pass-through helpers that forward each call, with its arguments unchanged, to the matching
 * method on an Android ViewStructure and return whatever that method returns.
 */
package app.ui

import android.view.ViewStructure

object ViewStructureHelper {
    fun addChildCount(structure: ViewStructure, childCount: Int): Int {
        // Returns the index of the first child added, as ViewStructure.addChildCount does.
        return structure.addChildCount(childCount)
    }

    fun newChild(structure: ViewStructure, index: Int): ViewStructure {
        return structure.newChild(index)
    }

    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int
    ) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    fun setId(
        structure: ViewStructure,
        id: Int,
        packageName: String?,
        typeName: String?,
        entryName: String?
    ) {
        structure.setId(id, packageName, typeName, entryName)
    }
}
