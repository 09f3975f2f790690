/*
 * Builds and then evaluates a graph of DependencyNode links for one ConstraintWidget. d() decides
 * how the start, end and k nodes and the dimension attach to the parent's run or to the targets of
 * the widget's F anchors. It picks a branch from c0[1] (kept in d) and from which of F[2], F[3]
 * and F[4] are connected. a() then reads the g values of the linked nodes to set the size and
 * positions. e() writes a resolved start back into the widget, and m() and f() clear node state
 * before a rebuild.
 */
package app.ui;

public final class VerticalWidgetRun extends WidgetRun {
    /**
     * The node beside start and end; d() links it from start by the widget's P when widget.w is
     * set, or to F[4]'s target at offset 0.
     */
    public DependencyNode k;
    /**
     * Assigned only in d(), and only when widget.w is set and the dimension is not yet marked j;
     * otherwise it keeps its earlier value, possibly null, when handed to addTarget.
     */
    public DependencyHelper l;

    public VerticalWidgetRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override // app.ui.WidgetRun
    public final void d() {
        ConstraintWidget constraintWidget = this.widget;
        boolean z = constraintWidget.a;
        Dimension dimension = this.dimension;
        if (z) {
            dimension.d(constraintWidget.i());
        }
        DependencyNode dependencyNode = this.end;
        DependencyNode dependencyNode2 = this.start;
        if (!dimension.j) {
            ConstraintWidget constraintWidget2 = this.widget;
            // d is refreshed only while the dimension is not marked j; on later calls the earlier
            // d stays in effect.
            this.d = constraintWidget2.c0[1];
            if (constraintWidget2.w) {
                this.l = new DependencyHelper(this);
            }
            int i = this.d;
            if (i != 3) {
                // With d of 4 and a parent whose c0[1] is 1, the size is the parent's i() minus
                // the y and A offsets (for example 500 - 16 - 24 = 460), start and end hang off
                // the parent run's nodes, and no further wiring happens.
                if (i == 4) {
                    ConstraintWidget constraintWidget3 = this.widget.I;
                    if (constraintWidget3 != null && constraintWidget3.c0[1] == 1) {
                        int i2 = constraintWidget3.i() - this.widget.y.c() - this.widget.A.c();
                        WidgetRun widgetRun = constraintWidget3.e;
                        WidgetRun.b(dependencyNode2, widgetRun.start, this.widget.y.c());
                        WidgetRun.b(dependencyNode, widgetRun.end, -this.widget.A.c());
                        dimension.d(i2);
                        return;
                    }
                }
                if (i == 1) {
                    dimension.d(this.widget.i());
                }
            }
        } else if (this.d == 4) {
            ConstraintWidget constraintWidget4 = this.widget;
            ConstraintWidget constraintWidget5 = constraintWidget4.I;
            if (constraintWidget5 != null && constraintWidget5.c0[1] == 1) {
                WidgetRun widgetRun2 = constraintWidget5.e;
                WidgetRun.b(dependencyNode2, widgetRun2.start, constraintWidget4.y.c());
                WidgetRun.b(dependencyNode, widgetRun2.end, -this.widget.A.c());
                return;
            }
        }
        boolean z2 = dimension.j;
        DependencyNode dependencyNode3 = this.k;
        // First pass, for a dimension marked j on a widget with its a flag set: each anchor case
        // below links nodes with plain offsets and returns, so the second pass never runs for it.
        if (z2) {
            ConstraintWidget constraintWidget6 = this.widget;
            if (constraintWidget6.a) {
                ConstraintAnchor[] constraintAnchorArr = constraintWidget6.F;
                ConstraintAnchor constraintAnchor = constraintAnchorArr[2];
                ConstraintAnchor constraintAnchor2 = constraintAnchor.d;
                // Both F[2] and F[3] are connected. If r() is true, only the f offsets are set.
                // Otherwise each side links to its anchor target when one exists, and both nodes
                // get b set.
                if (constraintAnchor2 != null && constraintAnchorArr[3].d != null) {
                    if (constraintWidget6.r()) {
                        dependencyNode2.f = this.widget.F[2].c();
                        dependencyNode.f = -this.widget.F[3].c();
                    } else {
                        DependencyNode target = WidgetRun.getTarget(this.widget.F[2]);
                        if (target != null) {
                            WidgetRun.b(dependencyNode2, target, this.widget.F[2].c());
                        }
                        DependencyNode target2 = WidgetRun.getTarget(this.widget.F[3]);
                        if (target2 != null) {
                            WidgetRun.b(dependencyNode, target2, -this.widget.F[3].c());
                        }
                        dependencyNode2.b = true;
                        dependencyNode.b = true;
                    }
                    ConstraintWidget constraintWidget7 = this.widget;
                    if (constraintWidget7.w) {
                        WidgetRun.b(dependencyNode3, dependencyNode2, constraintWidget7.P);
                    }
                    return;
                }
                // Only F[2] is connected: start links to its target with the F[2] offset and end
                // links from start by dimension.g.
                if (constraintAnchor2 != null) {
                    DependencyNode target3 = WidgetRun.getTarget(constraintAnchor);
                    if (target3 != null) {
                        WidgetRun.b(dependencyNode2, target3, this.widget.F[2].c());
                        WidgetRun.b(dependencyNode, dependencyNode2, dimension.g);
                        if (this.widget.w) {
                            WidgetRun.b(dependencyNode3, dependencyNode2, this.widget.P);
                            return;
                        }
                    }
                    return;
                }
                // Only F[3] is connected: the mirror case, with end linked by the negated offset
                // and start linked back from end by -dimension.g.
                ConstraintAnchor constraintAnchor3 = constraintAnchorArr[3];
                if (constraintAnchor3.d != null) {
                    DependencyNode target4 = WidgetRun.getTarget(constraintAnchor3);
                    if (target4 != null) {
                        WidgetRun.b(dependencyNode, target4, -this.widget.F[3].c());
                        WidgetRun.b(dependencyNode2, dependencyNode, -dimension.g);
                    }
                    if (this.widget.w) {
                        WidgetRun.b(dependencyNode3, dependencyNode2, this.widget.P);
                    }
                    return;
                }
                // Only F[4] is connected: the chain runs from the target to k at 0, to start at
                // -P, then to end at dimension.g.
                ConstraintAnchor constraintAnchor4 = constraintAnchorArr[4];
                if (constraintAnchor4.d != null) {
                    DependencyNode target5 = WidgetRun.getTarget(constraintAnchor4);
                    if (target5 != null) {
                        WidgetRun.b(dependencyNode3, target5, 0);
                        WidgetRun.b(dependencyNode2, dependencyNode3, -this.widget.P);
                        WidgetRun.b(dependencyNode, dependencyNode2, dimension.g);
                    }
                    return;
                }
                // No anchor is connected: start is linked to the parent run's start by n(), unless
                // the widget is an xz0, has no parent, or has g(7) connected.
                if (!(constraintWidget6 instanceof xz0) && constraintWidget6.I != null && constraintWidget6.g(7).d == null) {
                    ConstraintWidget constraintWidget8 = this.widget;
                    WidgetRun.b(dependencyNode2, constraintWidget8.I.e.start, constraintWidget8.n());
                    WidgetRun.b(dependencyNode, dependencyNode2, dimension.g);
                    if (this.widget.w) {
                        WidgetRun.b(dependencyNode3, dependencyNode2, this.widget.P);
                        return;
                    }
                }
                return;
            }
        }
        // Second pass, for an unmarked dimension with d of 3. A k of 2 ties the size to the parent
        // run's dimension, and a k of 3 ties it to the widget.d run's dimension. Each adds the
        // other node to dimension.l and this dimension to that node's k list, sets dimension.b,
        // and records start and end in dimension.k.
        if (!z2 && this.d == 3) {
            ConstraintWidget constraintWidget9 = this.widget;
            int i3 = constraintWidget9.k;
            if (i3 != 2) {
                if (i3 == 3 && !constraintWidget9.r() && this.widget.j != 3) {
                    DependencyNode dependencyNode4 = this.widget.d.dimension;
                    dimension.l.add(dependencyNode4);
                    dependencyNode4.k.add(dimension);
                    dimension.b = true;
                    dimension.k.add(dependencyNode2);
                    dimension.k.add(dependencyNode);
                }
            } else {
                ConstraintWidget constraintWidget10 = constraintWidget9.I;
                if (constraintWidget10 != null) {
                    DependencyNode dependencyNode5 = constraintWidget10.e.dimension;
                    dimension.l.add(dependencyNode5);
                    dependencyNode5.k.add(dimension);
                    dimension.b = true;
                    dimension.k.add(dependencyNode2);
                    dimension.k.add(dependencyNode);
                }
            }
        } else {
            dimension.b(this);
        }
        ConstraintWidget constraintWidget11 = this.widget;
        ConstraintAnchor[] constraintAnchorArr2 = constraintWidget11.F;
        ConstraintAnchor constraintAnchor5 = constraintAnchorArr2[2];
        ConstraintAnchor constraintAnchor6 = constraintAnchor5.d;
        // The anchor cases repeat here through addTarget, which also takes 1 or -1 and the
        // dimension or the helper l.
        if (constraintAnchor6 != null && constraintAnchorArr2[3].d != null) {
            if (constraintWidget11.r()) {
                dependencyNode2.f = this.widget.F[2].c();
                dependencyNode.f = -this.widget.F[3].c();
            } else {
                DependencyNode target6 = WidgetRun.getTarget(this.widget.F[2]);
                DependencyNode target7 = WidgetRun.getTarget(this.widget.F[3]);
                // With both anchors connected and r() false, this run registers on both targets
                // and j becomes 4, which a() later passes to kb1.D.
                target6.b(this);
                target7.b(this);
                this.j = 4;
            }
            if (this.widget.w) {
                addTarget(dependencyNode3, dependencyNode2, 1, this.l);
            }
        } else if (constraintAnchor6 != null) {
            DependencyNode target8 = WidgetRun.getTarget(constraintAnchor5);
            if (target8 != null) {
                WidgetRun.b(dependencyNode2, target8, this.widget.F[2].c());
                addTarget(dependencyNode, dependencyNode2, 1, dimension);
                if (this.widget.w) {
                    addTarget(dependencyNode3, dependencyNode2, 1, this.l);
                }
                // With d of 3, a positive L and a widget.d run whose d is also 3, the two
                // dimensions are cross-listed and dimension.a is set to this run.
                if (this.d == 3) {
                    ConstraintWidget constraintWidget12 = this.widget;
                    if (constraintWidget12.L > 0.0f) {
                        WidgetRun widgetRun4 = constraintWidget12.d;
                        if (widgetRun4.d == 3) {
                            widgetRun4.dimension.k.add(dimension);
                            dimension.l.add(this.widget.d.dimension);
                            dimension.a = this;
                        }
                    }
                }
            }
        } else {
            ConstraintAnchor constraintAnchor7 = constraintAnchorArr2[3];
            if (constraintAnchor7.d != null) {
                DependencyNode target9 = WidgetRun.getTarget(constraintAnchor7);
                if (target9 != null) {
                    WidgetRun.b(dependencyNode, target9, -this.widget.F[3].c());
                    addTarget(dependencyNode2, dependencyNode, -1, dimension);
                    if (this.widget.w) {
                        addTarget(dependencyNode3, dependencyNode2, 1, this.l);
                    }
                }
            } else {
                ConstraintAnchor constraintAnchor8 = constraintAnchorArr2[4];
                if (constraintAnchor8.d != null) {
                    DependencyNode target10 = WidgetRun.getTarget(constraintAnchor8);
                    if (target10 != null) {
                        WidgetRun.b(dependencyNode3, target10, 0);
                        addTarget(dependencyNode2, dependencyNode3, -1, this.l);
                        addTarget(dependencyNode, dependencyNode2, 1, dimension);
                    }
                } else if (!(constraintWidget11 instanceof xz0)) {
                    ConstraintWidget constraintWidget13 = constraintWidget11.I;
                    if (constraintWidget13 != null) {
                        WidgetRun.b(dependencyNode2, constraintWidget13.e.start, constraintWidget11.n());
                        addTarget(dependencyNode, dependencyNode2, 1, dimension);
                        if (this.widget.w) {
                            addTarget(dependencyNode3, dependencyNode2, 1, this.l);
                        }
                        if (this.d == 3) {
                            ConstraintWidget constraintWidget14 = this.widget;
                            if (constraintWidget14.L > 0.0f) {
                                WidgetRun widgetRun5 = constraintWidget14.d;
                                if (widgetRun5.d == 3) {
                                    widgetRun5.dimension.k.add(dimension);
                                    dimension.l.add(this.widget.d.dimension);
                                    dimension.a = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A dimension with an empty l list gets c set, and a() checks c before computing a size.
        if (dimension.l.size() == 0) {
            dimension.c = true;
        }
    }

    @Override // app.ui.WidgetRun
    public final boolean k() {
        // Any d other than 3 gives true; a d of 3 gives true only when the widget's k is 0.
        if (this.d != 3) {
            return true;
        }
        return this.widget.k == 0;
    }

    public final void m() {
        // Removes the j marks from start, end, k and the dimension and calls c() on the three
        // nodes; the dimension's c() and this.c are left untouched.
        this.resolved = false;
        DependencyNode dependencyNode = this.start;
        dependencyNode.c();
        dependencyNode.j = false;
        DependencyNode dependencyNode2 = this.end;
        dependencyNode2.c();
        dependencyNode2.j = false;
        DependencyNode dependencyNode3 = this.k;
        dependencyNode3.c();
        dependencyNode3.j = false;
        this.dimension.j = false;
    }

    @Override // app.ui.WidgetRun
    public final void f() {
        // Unlike m(), this clears this.c and also calls c() on the dimension, but it sets no j
        // flag directly.
        this.c = null;
        this.start.c();
        this.end.c();
        this.k.c();
        this.dimension.c();
        this.resolved = false;
    }

    @Override // app.ui.WidgetRun
    public final void a(we0 we0Var) {
        // When kb1.D of j returns 3, all the work goes to l() with the widget's y and A and 1, and
        // nothing else here runs.
        if (kb1.D(this.j) == 3) {
            ConstraintWidget constraintWidget = this.widget;
            l(constraintWidget.y, constraintWidget.A, 1);
            return;
        }
        Dimension dimension = this.dimension;
        // Size from a ratio, when d is 3, the dimension is marked c but not j, and k is 3. The
        // other run's resolved g is scaled by L: an M of 0 multiplies, an M of 1 or -1 divides,
        // and any other M gives 0. For example, g 200 and L 2.0 give 400 for M 0 and 100 for M 1,
        // rounded by adding 0.5 before truncating.
        if (dimension.c && !dimension.j && this.d == 3) {
            ConstraintWidget constraintWidget2 = this.widget;
            int i = constraintWidget2.k;
            if (i != 2) {
                if (i == 3) {
                    DependencyNode dependencyNode = constraintWidget2.d.dimension;
                    if (dependencyNode.j) {
                        int i2 = constraintWidget2.M;
                        float f = 0.0f;
                        if (i2 != -1) {
                            if (i2 != 0) {
                                if (i2 == 1) {
                                    f = dependencyNode.g / constraintWidget2.L;
                                }
                            } else {
                                f = dependencyNode.g * constraintWidget2.L;
                            }
                        } else {
                            f = dependencyNode.g / constraintWidget2.L;
                        }
                        dimension.d((int) (f + 0.5f));
                    }
                }
            } else {
                ConstraintWidget constraintWidget3 = constraintWidget2.I;
                if (constraintWidget3 != null) {
                    DependencyNode dependencyNode = constraintWidget3.e.dimension;
                    if (dependencyNode.j) {
                        // A k of 2 takes the share r of the parent run's g, for example 300 * 0.25
                        // + 0.5, which truncates to 75.
                        float r = constraintWidget2.r;
                        dimension.d((int) (dependencyNode.g * r + 0.5f));
                    }
                }
            }
        }
        DependencyNode dependencyNode2 = this.start;
        // Nothing below runs until start and end are both marked c, and nothing is redone once
        // start, end and the dimension are all marked j.
        if (!dependencyNode2.c) {
            return;
        }
        DependencyNode dependencyNode3 = this.end;
        if (!dependencyNode3.c) {
            return;
        }
        if (dependencyNode2.j && dependencyNode3.j && dimension.j) {
            return;
        }
        if (!dimension.j && this.d == 3) {
            ConstraintWidget constraintWidget4 = this.widget;
            // Start and end each take the first node in their l list plus their own f, and the
            // size is the difference, for example 10 + 8 = 18 and 200 - 8 = 192, giving 174.
            if (constraintWidget4.j == 0 && !constraintWidget4.r()) {
                DependencyNode dependencyNode4 = (DependencyNode) dependencyNode2.l.get(0);
                DependencyNode dependencyNode5 = (DependencyNode) dependencyNode3.l.get(0);
                int i3 = dependencyNode4.g + dependencyNode2.f;
                int i4 = dependencyNode5.g + dependencyNode3.f;
                dependencyNode2.d(i3);
                dependencyNode3.d(i4);
                dimension.d(i4 - i3);
                return;
            }
        }
        // When a is 1, the size is the smaller of the span and dimension.m, so a span of 174 with
        // an m of 150 gives 150.
        if (!dimension.j && this.d == 3 && this.a == 1 && dependencyNode2.l.size() > 0 && dependencyNode3.l.size() > 0) {
            DependencyNode dependencyNode6 = (DependencyNode) dependencyNode2.l.get(0);
            int i5 = (((DependencyNode) dependencyNode3.l.get(0)).g + dependencyNode3.f) - (dependencyNode6.g + dependencyNode2.f);
            int i6 = dimension.m;
            if (i5 < i6) {
                dimension.d(i5);
            } else {
                dimension.d(i6);
            }
        }
        // With a known size, start is placed in the span weighted by the widget's T, and end
        // follows by the size. If both sides hang on the same node, T becomes 0.5 and the raw g
        // values are used without the f offsets. For example, a span from 18 to 192 with size 100
        // and T 0.5 gives (192 - 18 - 100) * 0.5 + 18.5 = 55.5, so start is 55 and end is 155.
        if (dimension.j && dependencyNode2.l.size() > 0 && dependencyNode3.l.size() > 0) {
            DependencyNode dependencyNode7 = (DependencyNode) dependencyNode2.l.get(0);
            DependencyNode dependencyNode8 = (DependencyNode) dependencyNode3.l.get(0);
            int i7 = dependencyNode7.g;
            int i8 = dependencyNode2.f + i7;
            int i9 = dependencyNode8.g;
            int i10 = dependencyNode3.f + i9;
            float f2 = this.widget.T;
            if (dependencyNode7 == dependencyNode8) {
                f2 = 0.5f;
            } else {
                i7 = i8;
                i9 = i10;
            }
            dependencyNode2.d((int) ((i9 - i7 - dimension.g) * f2 + (i7 + 0.5f)));
            dependencyNode3.d(dependencyNode2.g + dimension.g);
        }
    }

    @Override // app.ui.WidgetRun
    public final String toString() {
        return "VerticalRun " + this.widget.W;
    }

    @Override // app.ui.WidgetRun
    public final void e() {
        DependencyNode dependencyNode = this.start;
        // Only a start marked j is copied into the widget's O; otherwise O keeps its earlier
        // value.
        if (dependencyNode.j) {
            this.widget.O = dependencyNode.g;
        }
    }
}
