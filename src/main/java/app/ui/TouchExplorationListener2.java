/*
 * Responds when touch exploration is switched on or off by changing whether a dropdown's end icon
 * view counts as important for accessibility. Equality and hash follow the host, so two listeners
 * built for the same host are equal.
 */
package app.ui;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import java.lang.reflect.Field;

public final class TouchExplorationListener2 implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final TouchExplorationHost host;

    public TouchExplorationListener2(TouchExplorationHost host) {
        this.host = host;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener2)) {
            return false;
        }
        return this.host.equals(((TouchExplorationListener2) obj).host);
    }

    @Override
    public final int hashCode() {
        return this.host.hashCode();
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        DropdownIconDelegate iconDelegate = (DropdownIconDelegate) ((EndIconHost) this.host).delegate;
        AutoCompleteTextView textView = iconDelegate.autoCompleteTextView;
        // Nothing changes when there is no text view or when the text view is editable; only
        // non-editable dropdowns are adjusted.
        if (textView == null || Shape.isEditable(textView)) {
            return;
        }
        // 2 = not important for accessibility, 1 = important
        int i = z ? 2 : 1;
        Field field = ViewFieldCache.reflectedField;
        AccessibilityCompat.setImportantForAccessibility(iconDelegate.endIconView, i);
    }
}
