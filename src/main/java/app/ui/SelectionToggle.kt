package app.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.solrabex.data.ChatUser

// A tap on a member row: picks the user, or drops them when already picked.
class SelectionToggle(@JvmField val isSelected: Boolean, @JvmField val selected: SnapshotStateList<String>, @JvmField val user: ChatUser) : () -> Unit {
    override fun invoke() {
        if (isSelected) selected.remove(user._id) else selected.add(user._id)
    }
}

// The member row's checkbox: checked picks the user, unchecked drops them.
class SelectionChange(@JvmField val selected: SnapshotStateList<String>, @JvmField val user: ChatUser) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            if (user._id !in selected) selected.add(user._id)
        } else {
            selected.remove(user._id)
        }
    }
}
