/*
 * Walks a graph of RunNode endpoints to find the smallest and largest positions reachable from one
 * node, recursing into dependents that belong to other runs and crossing each run between its
 * start and end by its wrap size. A node of a ReferenceRun ends the walk at the current offset.
 */
package app.ui;

import java.util.ArrayList;

public final class LayoutGraphSolver {
    public LayoutRun firstRun;
    public ArrayList runs;

    public static long minPosition(RunNode node, long offset) {
        LayoutRun run = node.run;
        if (run instanceof ReferenceRun) {
            return offset;
        }
        ArrayList dependents = node.dependents;
        int size = dependents.size();
        long result = offset;
        for (int i = 0; i < size; i++) {
            NodeDependency dependency = (NodeDependency) dependents.get(i);
            if (dependency instanceof RunNode) {
                RunNode target = (RunNode) dependency;
                if (target.run != run) {
                    // Each step into another run adds the target's margin to the offset;
                    // dependents in the same run are skipped here, and the end-to-start crossing
                    // below handles that run instead.
                    result = Math.min(result, minPosition(target, target.margin + offset));
                }
            }
        }
        if (node == run.end) {
            long wrapSize = run.wrapSize();
            RunNode other = run.start;
            long shifted = offset - wrapSize;
            // Example: at an end node with offset 0, wrap size 100, a start margin of 8 and no
            // other dependents, the start yields -100 and the result is min(0, -100, -108) = -108.
            result = Math.min(Math.min(result, minPosition(other, shifted)), shifted - other.margin);
        }
        return result;
    }

    public static long maxPosition(RunNode node, long offset) {
        LayoutRun run = node.run;
        if (run instanceof ReferenceRun) {
            return offset;
        }
        ArrayList dependents = node.dependents;
        int size = dependents.size();
        long result = offset;
        for (int i = 0; i < size; i++) {
            NodeDependency dependency = (NodeDependency) dependents.get(i);
            if (dependency instanceof RunNode) {
                RunNode target = (RunNode) dependency;
                if (target.run != run) {
                    result = Math.max(result, maxPosition(target, target.margin + offset));
                }
            }
        }
        if (node == run.start) {
            long wrapSize = run.wrapSize();
            RunNode other = run.end;
            long shifted = offset + wrapSize;
            result = Math.max(Math.max(result, maxPosition(other, shifted)), shifted - other.margin);
        }
        return result;
    }
}
