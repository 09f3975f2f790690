/*
 * Grows a view by the top system inset: its height becomes minHeight plus the inset, and its top
 * padding becomes paddingTop plus the inset.
 */
package app.ui;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPaddingListener implements InsetsCallback {
	public final View view;
	public int minHeight;
	public int paddingTop;

	public WindowInsetsPaddingListener(View view) {
		this.view = view;
	}

	public WindowInsetsPaddingListener(View view, int height, int paddingTop) {
		this.minHeight = height;
		this.view = view;
		this.paddingTop = paddingTop;
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets) {
		final Insets insets = windowInsets.getInsets(7);
		int topInset = insets.top;
		View viewTarget = this.view;
		int height = minHeight;
		// Building on stored base values keeps repeated inset dispatches from stacking; with
		// minHeight 56, paddingTop 8 and inset 24, height is 80 and top padding 32. A negative
		// minHeight leaves the height alone.
		if (height >= 0) {
			viewTarget.getLayoutParams().height = height + topInset;
			viewTarget.setLayoutParams(viewTarget.getLayoutParams());
		}
		viewTarget.setPadding(viewTarget.getPaddingLeft(), paddingTop + topInset, viewTarget.getPaddingRight(),
				viewTarget.getPaddingBottom());
		return windowInsets;
	}
}
