/*
 * Holds one primary and one secondary entry; the constructor takes the secondary entry first.
 */
package app.ui;

public final class TwoSlotPair {
    public final PrimaryEntry first;
    public final SecondaryEntry second;

    public TwoSlotPair(SecondaryEntry second, PrimaryEntry first) {
        this.first = first;
        this.second = second;
    }
}
