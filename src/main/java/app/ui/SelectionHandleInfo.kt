package app.ui

import androidx.compose.ui.geometry.Offset

class SelectionHandleInfo(
    val handle: Handle,
    val position: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionHandleInfo) return false

        if (handle != other.handle) return false
        // position is a packed Long and is compared through Offset.isEqual rather than ==.
        if (!Offset.isEqual(position, other.position)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = handle.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        // position is printed through Offset.toText, not as the raw Long.
        return "SelectionHandleInfo(handle=$handle, position=${Offset.toText(position)})"
    }
}
