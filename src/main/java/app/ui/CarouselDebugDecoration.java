/*
 * Draws debug lines over a carousel RecyclerView, one pass per entry in its items list. Each pass
 * recolours the shared paint, then reads the CarouselAxis in the CarouselLayoutManager's field p
 * and draws either a vertical line at x = 0 or a horizontal line at y = 0 across the padded
 * extent.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.solrabex.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends ItemDecorationBase {
	public final Paint paint;
	public final List items;

	public CarouselDebugDecoration() {
		Paint paint = new Paint();
		this.paint = paint;
		this.items = Collections.unmodifiableList(new ArrayList());
		// drawOver replaces this width with the keyline width dimension before drawing anything.
		paint.setStrokeWidth(5.0f);
		paint.setColor(-65281);
	}

	@Override
	public final void drawOver(Canvas canvas, RecyclerView recyclerView) {
		Paint paint = this.paint;
		paint.setStrokeWidth(
				recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
		for (KeylineEntry keyline : (List<KeylineEntry>) this.items) {
			keyline.getClass();
			ThreadLocal threadLocal = ColorBlendUtils.tempValues;
			// blends magenta towards blue with a blend weight of zero
			float f = 1.0f - 0.0f;
			// With weight 0 each channel is first * 1 + second * 0, so the paint keeps the first
			// colour's channels unchanged.
			float alpha = Color.alpha(-65281) * f;
			float blendedAlpha = Color.alpha(-16776961) * 0.0f + alpha;
			float red = Color.red(-65281) * f;
			float blendedRed = Color.red(-16776961) * 0.0f + red;
			float green = Color.green(-65281) * f;
			float blendedGreen = Color.green(-16776961) * 0.0f + green;
			float blue = Color.blue(-65281) * f;
			paint.setColor(
					Color.argb(
							(int) blendedAlpha,
							(int) blendedRed,
							(int) blendedGreen,
							(int) (Color.blue(-16776961) * 0.0f + blue)));
			// When y0() is true the line runs from top padding to height minus bottom padding if
			// orientation is nonzero, otherwise from 0 to the full height.
			if (((CarouselLayoutManager) recyclerView.getLayoutManager()).y0()) {
				CarouselAxis axis = ((CarouselLayoutManager) recyclerView.getLayoutManager()).p;
				int top = axis.orientation != 0 ? axis.layoutManager.getTopPadding() : 0;
				CarouselAxis axis2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).p;
				canvas.drawLine(
						0.0f,
						top,
						0.0f,
						axis2.orientation != 0
								? axis2.layoutManager.height - axis2.layoutManager.getBottomPadding()
								: axis2.layoutManager.height,
						this.paint);
			} else {
				CarouselAxis axis3 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).p;
				// Here a nonzero orientation spans 0 to the full width; orientation 0 spans left
				// padding to width minus right padding.
				float left = axis3.orientation != 0 ? 0 : axis3.layoutManager.getLeftPadding();
				CarouselAxis axis4 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).p;
				canvas.drawLine(
						left,
						0.0f,
						axis4.orientation != 0
								? axis4.layoutManager.width
								: axis4.layoutManager.width - axis4.layoutManager.getRightPadding(),
						0.0f,
						this.paint);
			}
		}
	}
}
