/*
 * Reports whether the view has any click listener set.
 */
package app.ui;

import android.view.View;

public abstract class ViewClickUtils {
	public static boolean hasClickListeners(View view) {
		return view.hasOnClickListeners();
	}
}
