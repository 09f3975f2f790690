package app.ui

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager

/** The accessibility delegate's view of the system: its manager and the services enabled now. */
interface AccessibilityOwner {
    val accessibilityManager: AccessibilityManager
    var enabledServices: List<AccessibilityServiceInfo>
}
