/*
 * Passes each float it accepts, boxed as a Float, to the onDelta function of its DeltaCollector.
 */
package app.ui;

public final class FloatCallbackAdapter implements FloatReceiver {
    public final DeltaCollector callback;

    public FloatCallbackAdapter(DeltaCollector deltaCollector) {
        this.callback = deltaCollector;
    }

    @Override
    public final void accept(float value) {
        this.callback.onDelta.invoke(Float.valueOf(value));
    }
}
