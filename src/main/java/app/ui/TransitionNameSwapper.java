/*
 * Runnable that assigns transition names in matched pairs: for each index below count, the first
 * list's view takes the first name list's entry, and the second list's view takes the second name
 * list's entry.
 */
package app.ui;

import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class TransitionNameSwapper implements Runnable {
	public final int count;
	public final ArrayList firstViews;
	public final ArrayList firstNames;
	public final ArrayList secondViews;
	public final ArrayList secondNames;

	public TransitionNameSwapper(int count,
								 ArrayList firstViews,
								 ArrayList firstNames,
								 ArrayList secondViews,
								 ArrayList secondNames) {
		this.count = count;
		this.firstViews = firstViews;
		this.firstNames = firstNames;
		this.secondViews = secondViews;
		this.secondNames = secondNames;
	}

	@Override
	public final void run() {
		// Every list must hold at least count items, or get throws IndexOutOfBoundsException; a
		// count of 0 changes nothing.
		for (int i = 0; i < this.count; i++) {
			View view = (View) this.firstViews.get(i);
			String name = (String) this.firstNames.get(i);
			// reading the field makes sure ViewCompatBase is initialised
			Field cachedField = ViewCompatBase.cachedField;
			WindowInsetsHelper.setTransitionName(view, name);
			WindowInsetsHelper.setTransitionName(
					(View) this.secondViews.get(i),
					(String) this.secondNames.get(i));
		}
	}
}
