/*
 * Passes decorFits straight to Window.setDecorFitsSystemWindows for the given window.
 */
package app.ui;

import android.view.Window;

public abstract class WindowCompatUtils {
    public static void setDecorFitsSystemWindows(Window window, boolean decorFits) {
        window.setDecorFitsSystemWindows(decorFits);
    }
}
