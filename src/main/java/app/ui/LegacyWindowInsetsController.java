/*
 * Switches the status bar between light and dark content through window flags and decor-view
 * system UI visibility bits.
 */
package app.ui;

import android.view.View;
import android.view.Window;

public class LegacyWindowInsetsController extends WindowInsetsControllerBase {
    public final Window window;

    public LegacyWindowInsetsController(Window window, Shape2 shape2) {
        super(0);
        this.window = window;
    }

    @Override // WindowInsetsControllerBase
    public final void setLightStatusBars(boolean light) {
        if (light) {
            Window window = this.window;
            // The light path clears window flag 67108864, adds the flag at Integer.MIN_VALUE and
            // ORs bit 8192 into the visibility; the dark path clears only bit 8192 and leaves the
            // window flags as they are.
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            return;
        }
        clearSystemUiFlags(8192);
    }

    public final void clearSystemUiFlags(int flags) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
    }
}
