/*
 * Tests whether a child's start and end positions stand in the required order to an anchor's start
 * and end. Each comparison turns into one code, and a group that is set must include that code.
 * flags can be set directly, and isSatisfied checks the current fields each time it is called.
 */
package app.ui;

public final class ConstraintSpec {
    public int anchorEnd;
    public int anchorStart;
    public int childEnd;
    public int childStart;
    public int flags;

    // Each 3-bit group of flags allows greater (1), equal (2) or less (4) for one child/anchor pair
    public final boolean isSatisfied() {
        int childStart = this.childStart;
        int anchorStart = this.anchorStart;
        // For example flags 16386 sets group 0 to equal (2) and group 3 to less (4 << 12), so a
        // child starting at 10 and ending at 30 passes against an anchor from 10 to 50.
        int startToStart = childStart > anchorStart ? 1 : childStart == anchorStart ? 2 : 4;
        // A group with no bits set puts no limit on its comparison.
        if ((this.flags & 7) != 0 && (startToStart & this.flags) == 0) {
            return false;
        }
        int flags = this.flags;
        int anchorEnd = this.anchorEnd;
        int startToEnd = childStart > anchorEnd ? 1 : childStart == anchorEnd ? 2 : 4;
        if ((flags & 112) != 0 && ((startToEnd << 4) & flags) == 0) {
            return false;
        }
        int childEnd = this.childEnd;
        int endToStart = childEnd > anchorStart ? 1 : childEnd == anchorStart ? 2 : 4;
        if ((flags & 1792) != 0 && ((endToStart << 8) & flags) == 0) {
            return false;
        }
        int endToEnd = childEnd > anchorEnd ? 1 : childEnd == anchorEnd ? 2 : 4;
        return (flags & 28672) == 0 || ((endToEnd << 12) & flags) != 0;
    }
}
