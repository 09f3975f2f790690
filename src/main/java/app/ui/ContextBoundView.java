/*
 * A MediaControlPermissionChecker subclass that only forwards its Context to the superclass.
 */
package app.ui;

import android.content.Context;

public final class ContextBoundView extends MediaControlPermissionChecker {
    public ContextBoundView(Context context) {
        super(context);
    }
}
