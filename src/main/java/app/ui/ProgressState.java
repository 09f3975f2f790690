/*
 * Mutable holder for a float progress value and an active flag.
 */
package app.ui;

public final class ProgressState {
    public float progress;
    public boolean isActive;
}
