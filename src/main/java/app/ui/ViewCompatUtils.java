package app.ui;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

public abstract class ViewCompatUtils {
	/**
	 * True on API 27 and later. Despite the name, it does not reflect layout direction.
	 */
	public static final boolean isRtl;

	static {
		isRtl = Build.VERSION.SDK_INT >= 27;

		// makes the hidden computeFitSystemWindows method accessible for reflective calls
		try {
			AccessibleObject method =
					View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
			if (!method.isAccessible()) {
				method.setAccessible(true);
			}
		} catch (NoSuchMethodException ignored) {
		}
	}

	/**
	 * Return whether the view hierarchy is using a right-to-left layout.
	 *
	 * @param view the view to check for direction.
	 * @return {@code true} if the view hierarchy's resolved layout direction is RTL.
	 */
	public static boolean isLayoutRtl(View view) {
		// reading the field makes sure ViewCompatBase is initialised
		Field cachedField = ViewCompatBase.cachedField;
		// 1 is View.LAYOUT_DIRECTION_RTL.
		return ViewLayoutCompat.getLayoutDirection(view) == 1;
	}
}
