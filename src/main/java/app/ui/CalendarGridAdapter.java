/*
 * Lays out one month as a fixed-size grid of day cells for an Android adapter view. firstDayOffset
 * counts the leading empty cells. getItem, getView and lastDayPosition measure every position
 * against that offset, so only positions from the offset up to the offset plus calendar.h minus
 * one hold days. getItem turns such a position into a Calendar time in milliseconds. getView
 * inflates or reuses a day TextView and writes the day number into it.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrabex.R;

import java.util.Calendar;

public final class CalendarGridAdapter extends BaseAdapter {
    public static final int MAX_WEEKS = op3.c(null).getMaximum(4);
    public static final int DAYS_COUNT;
    public CalendarDayStyle dayStyle;
    public final ku1 calendar;
    public final ap monthData;

    static {
        int maximum = op3.c(null).getMaximum(5);
        // The grid size is the sum of the two maxima minus one and is shared by all instances;
        // getCount returns it whatever the month.
        DAYS_COUNT = op3.c(null).getMaximum(7) + maximum - 1;
    }

    public CalendarGridAdapter(ku1 month, ap apVar) {
        this.calendar = month;
        this.monthData = apVar;
        throw null;
    }

    public final int firstDayOffset() {
        int i = this.monthData.h;
        ku1 month = this.calendar;
        int iD = month.c.get(7);
        // A non-positive h in monthData means there is no override, so the calendar's own first
        // day of week is used instead.
        if (i <= 0) {
            i = month.c.getFirstDayOfWeek();
        }
        int i2 = iD - i;
        // A negative difference wraps by adding the month's g: a day value of 2 against a start of
        // 3 gives -1, which becomes g minus 1.
        return i2 < 0 ? i2 + month.g : i2;
    }

    public final int lastDayPosition() {
        return (firstDayOffset() + this.calendar.h) - 1;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return DAYS_COUNT;
    }

    @Override // android.widget.Adapter
    public final Long getItem(int i) {
        // Padding positions before the first day or after the last one have no date and return
        // null.
        if (i < firstDayOffset() || i > lastDayPosition()) {
            return null;
        }
        // The position equal to the offset becomes day 1 and each later position adds one day.
        int iFirstDayOffset = (i - firstDayOffset()) + 1;
        Calendar calendarA = op3.a(this.calendar.c);
        calendarA.set(5, iFirstDayOffset);
        return Long.valueOf(calendarA.getTimeInMillis());
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Integer division by the month's g groups positions into rows; with a g of 7, positions 0
        // to 6 share id 0 and positions 7 to 13 share id 1.
        return i / this.calendar.g;
    }

    @Override // android.widget.Adapter
    public final boolean hasStableIds() {
        return true;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // The style is built lazily from the first parent's context and is then reused for every
        // later cell.
        if (this.dayStyle == null) {
            this.dayStyle = new CalendarDayStyle(context);
        }
        TextView textView = (TextView) view;
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day, viewGroup, false);
        }
        int iFirstDayOffset = i - firstDayOffset();
        // Cells outside the month are set GONE and disabled, so they take no space and no clicks.
        if (iFirstDayOffset < 0 || iFirstDayOffset >= this.calendar.h) {
            textView.setVisibility(8);
            textView.setEnabled(false);
        } else {
            int i2 = iFirstDayOffset + 1;
            textView.setTag(this.calendar);
            textView.setText(String.format(textView.getResources().getConfiguration().locale, "%d", Integer.valueOf(i2)));
            textView.setVisibility(0);
            textView.setEnabled(true);
        }
        Long item = getItem(i);
        if (item == null) {
            return textView;
        }
        if (textView == null) {
            return textView;
        }
        textView.getContext();
        op3.b().getTimeInMillis();
        throw null;
    }
}
