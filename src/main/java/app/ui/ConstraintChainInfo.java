/*
 * Holds the data gathered for one chain of ConstraintWidget objects that begins at first, along a
 * given orientation and direction.
 */
package app.ui;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import java.util.ArrayList;

public final class ConstraintChainInfo {
    public final ConstraintWidget first;
    public ConstraintWidget firstVisible;
    public ConstraintWidget last;
    public ConstraintWidget lastVisible;
    public ConstraintWidget head;
    public ConstraintWidget firstMatched;
    public ConstraintWidget lastMatched;
    public ArrayList weightedWidgets;
    public int widgetCount;
    public int matchedCount;
    public float totalWeight;
    public final int orientation;
    public final boolean rtl;
    public boolean undefinedWeights;
    public boolean definedWeights;
    public boolean complexWeights;
    public boolean optimizable;

    /**
     * Only first, orientation and rtl are fixed here; the other widgets, counts, weights and flags
     * keep their null, zero or false defaults until other code fills them.
     */
    public ConstraintChainInfo(ConstraintWidget constraintWidget, int orientation, boolean rtl) {
        this.totalWeight = 0.0f;
        this.first = constraintWidget;
        this.orientation = orientation;
        this.rtl = rtl;
    }
}
