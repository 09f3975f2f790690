/*
 * Connects the widgets this virtual layout holds, in a(), according to mWrapMode. Mode 0 has the
 * first WidgetsList in mHelperWidgets build a single chain, and mode 1 has every list build its
 * own chain. Mode 2 builds one horizontal chain from mHorizontalChainsArray and one vertical chain
 * from mVerticalChainsArray, then ties each visible cell to the horizontal-chain entry of its
 * column and the vertical-chain entry of its row. resolveWidth and resolveHeight turn a child's
 * settings and a maximum size into a size, calling measureChild when a percentage result differs
 * from the current one. measureChild fills the shared mMeasureParams, hands it to mMeasurer and
 * copies the results onto the child. Mode 2 reads the chain arrays, mChainSizes and cells, which
 * must be filled before a() runs.
 */
package app.ui;

import java.util.ArrayList;

/**
 * Virtual layout that places its widgets in one chain, in several wrapped chains,
 * or in an aligned grid of rows and columns.
 */
public final class ConstraintFlow extends VirtualLayout {

    public int mPaddingTop;
    public int mPaddingBottom;
    public int mHorizontalOffset;
    public int mVerticalOffset;
    public int mPaddingLeft;
    public int mPaddingRight;
    public boolean mNeedsCallFromSolver;
    public int mHorizontalWrapGap;
    public int mVerticalWrapGap;
    /**
     * Shared scratch object for measureChild: a, b, c and d are overwritten before each measurer
     * call and e, f, g and h are read right after it, so its values only hold until the next
     * measurement.
     */
    public Measure mMeasureParams;
    /**
     * When null, it is taken from I's g0 on the next measurement and then reused without another
     * lookup.
     */
    public Measurer mMeasurer;
    public int mFirstHorizontalMargin;
    public int mFirstVerticalMargin;
    public int mFirstHorizontalStyle;
    public int mFirstVerticalStyle;
    public int mHorizontalStyle;
    public int mVerticalStyle;
    public float mHorizontalBiasPercent;
    public float mVerticalBiasPercent;
    public float mHorizontalBias;
    public float mVerticalBias;
    public float mLastHorizontalBias;
    public float mLastVerticalBias;
    public int mHorizontalGap;
    public int mVerticalGap;
    public int mHorizontalAlign;
    public int mVerticalAlign;
    public int mWrapMode;
    public int mMaxElementsWrap;
    public int mOrientation;
    public ArrayList<WidgetsList> mHelperWidgets;
    /**
     * Indexed by row in mode 2: the first mChainSizes[1] entries form the vertical chain, and
     * entry j is what every cell in row j aligns to vertically.
     */
    public ConstraintWidget[] mVerticalChainsArray;
    /**
     * Indexed by column in mode 2: the first mChainSizes[0] entries form the horizontal chain, and
     * entry i is what every cell in column i aligns to horizontally.
     */
    public ConstraintWidget[] mHorizontalChainsArray;
    /**
     * In mode 2, entry 0 gives the number of columns and entry 1 the number of rows.
     */
    public int[] mChainSizes;
    /**
     * Grid cells in row-major order, or column-major when mOrientation is 1; only the first
     * cellCount get t() in a(), while the connection loop reaches any index below cells.length.
     */
    public ConstraintWidget[] cells;
    public int cellCount;

    @Override
    public final void B() {
        for (int i = 0; i < e0; i++) {
            ConstraintWidget child = d0[i];
        }
    }

    /**
     * Returns 0 for a null child; when c0[1] is 3 the result is chosen by k, and any other c0[1]
     * value or a k outside 0 to 3 falls back to child.i().
     */
    public final int resolveHeight(ConstraintWidget child, int maxSize) {
        if (child != null) {
            // 3: the vertical size is set by constraints
            if (child.c0[1] == 3) {
                switch (child.k) {
                    case 0: {
                        return 0;
                    }
                    case 2: {
                        // a percentage of maxSize
                        int height = (int) (child.r * maxSize);
                        // Re-measures only when the result differs from child.i(), passing the
                        // current c0[0] and l() so the other axis keeps its values; the computed
                        // value is returned either way.
                        if (height != child.i()) {
                            measureChild(
                                    child.c0[0],
                                    child.l(),
                                    /* vertical */ 1,
                                    height,
                                    child);
                        }
                        return height;
                    }
                    case 1: {
                        return child.i();
                    }
                    case 3: {
                        // derived from the other side and the ratio
                        int v = child.l();
                        // Adding 0.5 before the cast rounds to nearest for non-negative products:
                        // l() of 101 with L of 0.5 gives 50.5 + 0.5 = 51.
                        int h = (int) ((v * child.L) + 0.5f);
                        return h;
                    }
                }
            }
            return child.i();
        }
        return 0;
    }

    /**
     * Mirrors resolveHeight using c0[0], j and o, with l() as the current value and i() feeding
     * the ratio case; a null child gives 0.
     */
    public final int resolveWidth(ConstraintWidget child, int maxSize) {
        if (child != null) {
            // 3: the horizontal size is set by constraints
            if (child.c0[0] == 3) {
                switch (child.j) {
                    case 0: {
                        return 0;
                    }
                    case 2: {
                        // a percentage of maxSize
                        int width = (int) (child.o * maxSize);
                        if (width != child.l()) {
                            // Only this side is changed; the other behaviour and value are passed
                            // through from c0[1] and i().
                            measureChild(
                                    /* horizontal */ 1,
                                    width,
                                    child.c0[1],
                                    child.i(),
                                    child);
                        }
                        return width;
                    }
                    case 1: {
                        return child.l();
                    }
                    case 3: {
                        // derived from the other side and the ratio
                        int h = child.i();
                        int v = (int) ((h * child.L) + 0.5f);
                        return v;
                    }
                }
            }
            return child.l();
        }
        return 0;
    }

    /**
     * Measures one child with a behaviour and a dimension per axis and writes the outcome back
     * onto the child, so callers read new values from the child rather than from mMeasureParams.
     */
    public final void measureChild(
            int horizontalBehaviour,
            int horizontalDimension,
            int verticalBehaviour,
            int verticalDimension,
            ConstraintWidget child) {
        Measurer measurer = mMeasurer;
        while (measurer == null && I != null) {
            mMeasurer = ((ConstraintWidgetContainer) I).g0;
            measurer = mMeasurer;
        }
        Measure measureParams = mMeasureParams;
        // Behaviours go into a and b and dimensions into c and d; all four are written before the
        // measurer runs because the object still carries the previous call's values.
        measureParams.a = horizontalBehaviour;
        measureParams.b = verticalBehaviour;
        measureParams.c = horizontalDimension;
        measureParams.d = verticalDimension;
        measurer.a(child, measureParams);
        // e goes to y(), f to v() and g to P, and child.w ends as whether g is greater than 0.
        child.y(measureParams.e);
        child.v(measureParams.f);
        child.w = measureParams.h;
        child.w = (child.P = measureParams.g) > 0;
    }

    @Override
    public final void a(LayoutInput layoutInput) {
        super.a(layoutInput);
        // let's first check if we're RTL
        boolean isRtl = false;
        if (I != null) {
            isRtl = ((ConstraintWidgetContainer) I).h0;
        }
        // Values of mWrapMode other than 0, 1 and 2 add no connections but still reach the reset
        // of mNeedsCallFromSolver.
        switch (mWrapMode) {
            case 0:
                // a single chain
                if (mHelperWidgets.size() > 0) {
                    WidgetsList flow = mHelperWidgets.get(0);
                    flow.b(0, isRtl, true);
                }
                break;
            case 1:
                // one chain per line
                int count = mHelperWidgets.size();
                for (int i = 0; i < count; i++) {
                    WidgetsList flow = mHelperWidgets.get(i);
                    // Only the last list gets true as the third argument: with three lists the
                    // calls pass false, false, true.
                    flow.b(i, isRtl, (i == count - 1));
                }
                break;
            case 2:
                // aligned rows and columns
                if (
                        (mChainSizes == null) || (mHorizontalChainsArray == null) || (mVerticalChainsArray == null)) {
                    // nothing to do!
                    break;
                }
                // clean up
                for (int i = 0; i < cellCount; i++) {
                    ConstraintWidget child = cells[i];
                    child.t();
                }

                // These two counts set the loop lengths, so each chain array must hold at least
                // that many entries; 3 columns and 2 rows make six grid positions.
                int maxHorizontalElementsInLine = mChainSizes[0];
                int maxVerticalElementsInLine = mChainSizes[1];

                // We first build the needed horizontal and vertical chains...
                ConstraintWidget previous = null;
                for (int i = 0; i < maxHorizontalElementsInLine; i++) {
                    int column = i;
                    if (isRtl) {
                        // Under RTL the horizontal chain is walked from the end of the array: with
                        // 4 columns, i of 0 takes column 3 and i of 3 takes column 0, so the last
                        // entry gets the connection with mPaddingLeft.
                        column = maxHorizontalElementsInLine - i - 1;
                    }
                    ConstraintWidget child = mHorizontalChainsArray[column];
                    if (child != null) {
                        // visibility 8 means gone
                        if (child.V != 8) {
                            ConstraintAnchor left = child.x_3;
                            // Only the child at loop index 0 gets mFirstHorizontalMargin and
                            // mHorizontalBiasPercent, and only the child at the last index gets
                            // the connection with mPaddingRight.
                            if (i == 0) {
                                child.e(left, this.x_3, mPaddingLeft);
                                child.X = mFirstHorizontalMargin;
                                child.S = mHorizontalBiasPercent;
                            }
                            if (i == maxHorizontalElementsInLine - 1) {
                                child.e(child.z, this.z, mPaddingRight);
                            }
                            if (i > 0 && previous != null) {
                                // The two e() calls tie child and previous to each other in both
                                // directions, with mHorizontalGap on the child's call and 0 on the
                                // other.
                                child.e(left, previous.z, mHorizontalGap);
                                previous.e(previous.z, left, 0);
                            }
                            previous = child;
                        }
                    }
                }

                previous = null;
                // The vertical chain follows the same steps over mVerticalChainsArray with no RTL
                // mirroring, using mPaddingTop, mPaddingBottom and mVerticalGap.
                for (int i = 0; i < maxVerticalElementsInLine; i++) {
                    ConstraintWidget child = mVerticalChainsArray[i];
                    if (child != null) {
                        if (child.V != 8) {
                            ConstraintAnchor top = child.y;
                            if (i == 0) {
                                child.e(top, this.y, mPaddingTop);
                                child.Y = mFirstVerticalMargin;
                                child.T = mVerticalBiasPercent;
                            }
                            if (i == maxVerticalElementsInLine - 1) {
                                child.e(child.A, this.A, mPaddingBottom);
                            }
                            if (i > 0 && previous != null) {
                                child.e(top, previous.A, mVerticalGap);
                                previous.e(previous.A, top, 0);
                            }
                            previous = child;
                        }
                    }
                }

                // Then let's connect each cell to its chain (basically the 1st row
                // and 1st column)
                for (int i = 0; i < maxHorizontalElementsInLine; i++) {
                    for (int j = 0; j < maxVerticalElementsInLine; j++) {
                        // Row-major by default: with 3 columns, column 1 of row 2 is 1 + 2 × 3 =
                        // 7; with mOrientation 1 it is column-major, so with 4 rows the same cell
                        // is 2 + 1 × 4 = 6.
                        int cellIndex = i + j * maxHorizontalElementsInLine;

                        if (mOrientation == 1) {
                            cellIndex = j + i * maxVerticalElementsInLine;
                        }

                        // Grid positions past the end of cells are skipped, as are null and gone
                        // cells.
                        if (cellIndex < cells.length) {
                            ConstraintWidget child = cells[cellIndex];
                            if (child != null && child.V != 8) {
                                // Despite its name, firstInRow is the horizontal-chain entry for
                                // column i, read without RTL mirroring, and firstInColumn is the
                                // vertical-chain entry for row j.
                                ConstraintWidget firstInRow = mHorizontalChainsArray[i];
                                ConstraintWidget firstInColumn = mVerticalChainsArray[j];
                                // A cell that is itself the chain entry is not connected to
                                // itself; any other cell takes x_3 and z from its column's entry
                                // and y and A from its row's entry, each with margin 0.
                                if (child != firstInRow) {
                                    child.e(
                                            child.x_3,
                                            firstInRow.x_3,
                                            0);
                                    child.e(child.z, firstInRow.z, 0);
                                }
                                if (child != firstInColumn) {
                                    child.e(child.y, firstInColumn.y, 0);
                                    child.e(child.A, firstInColumn.A, 0);
                                }
                            }
                        }
                    }
                }
                break;
        }
        // Cleared on every path out of a(), including the early exit when the mode 2 arrays are
        // null.
        mNeedsCallFromSolver = false;
    }
}
