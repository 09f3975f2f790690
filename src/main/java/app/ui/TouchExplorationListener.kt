/*
 * Refreshes the owner's list of enabled accessibility services whenever touch exploration turns on
 * or off.
 */
package app.ui

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager

class TouchExplorationListener(val owner: AccessibilityOwner) :
    AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * enabled is not consulted; FEEDBACK_ALL_MASK includes services of every feedback type.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        owner.enabledServices =
            owner.accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
    }
}
