/*
 * Writes the display's real size into the caller's Point through Display.getRealSize.
 */
package app.ui;

import android.graphics.Point;
import android.view.Display;

public abstract class DisplayUtils {
	public static void getRealSize(Display display, Point point) {
		display.getRealSize(point);
	}
}
