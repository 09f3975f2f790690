/*
 * CancellationException subtype that takes only a message, so handlers can single out this kind of
 * cancellation by type.
 */
package app.ui;

import java.util.concurrent.CancellationException;

public final class FlowCancellationException extends CancellationException {
    public FlowCancellationException(String message) {
        super(message);
    }
}
