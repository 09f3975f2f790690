/*
 * ConstraintLayout base that inflates the radial view group layout into itself and uses a shape
 * drawable, whose four corners share one 0.5 fraction size, as its background. Adding or removing
 * a child reposts layoutRunnable on the view's handler, and onFinishInflate hands off to the
 * subclass's initChildren.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrabex.R;

import java.lang.reflect.Field;

public abstract class RadialViewGroup extends ConstraintLayout {
	public final IndexedRunnable layoutRunnable;
	public final ShapedDrawable shapeDrawable;
	public int dimension;

	public RadialViewGroup(Context context, AttributeSet attributeSet) {
		super(context, attributeSet, R.attr.materialClockStyle);
		LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);

		shapeDrawable = new ShapedDrawable();
		FractionCornerSize cornerSize = new FractionCornerSize(0.5f);
		ShapeModelBuilder shapeAppearanceModelBuilder = shapeDrawable.drawableState.shapeAppearance.toBuilder();
		shapeAppearanceModelBuilder.topLeftCorner = cornerSize;
		shapeAppearanceModelBuilder.topRightCorner = cornerSize;
		shapeAppearanceModelBuilder.bottomRightCorner = cornerSize;
		shapeAppearanceModelBuilder.bottomLeftCorner = cornerSize;

		shapeDrawable.setShapeAppearanceModel(shapeAppearanceModelBuilder.build());
		// setBackgroundColor later changes only this drawable's fill, so the shaped background
		// itself stays in place.
		shapeDrawable.setFillColor(ColorStateList.valueOf(-1));
		// reading the field makes sure ViewCompatBase is initialised
		Field cachedField = ViewCompatBase.cachedField;
		ViewBackgroundCompat.setBackground(this, shapeDrawable);

		final TypedArray a = context.obtainStyledAttributes(
				attributeSet, Styleables.radialViewGroup, R.attr.materialClockStyle, 0);
		// Read before recycle, since a recycled TypedArray must not be used again; gives 0 when
		// the attribute is unset.
		dimension = a.getDimensionPixelSize(0, 0);
		layoutRunnable =
				new IndexedRunnable(18, this);
		a.recycle();
	}

	@Override
	public final void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// Children added without an id receive a generated one, which ConstraintLayout needs in
		// order to reference them in constraints.
		if (child.getId() == View.NO_ID) {
			// reading the field makes sure ViewCompatBase is initialised
			Field cachedField = ViewCompatBase.cachedField;
			child.setId(ViewLayoutCompat.generateViewId());
		}
		Handler handler = getHandler();
		if (handler != null) {
			// Removing before posting keeps at most one pending run, so several quick adds or
			// removals trigger one layout pass; with no handler, before attachment, nothing is
			// posted.
			handler.removeCallbacks(layoutRunnable);
			handler.post(layoutRunnable);
		}
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		initChildren();
	}

	@Override
	public final void onViewRemoved(View child) {
		super.onViewRemoved(child);
		Handler handler = getHandler();
		if (handler != null) {
			handler.removeCallbacks(layoutRunnable);
			handler.post(layoutRunnable);
		}
	}

	@Override
	public final void setBackgroundColor(int color) {
		shapeDrawable.setFillColor(ColorStateList.valueOf(color));
	}

	public abstract void initChildren();
}
