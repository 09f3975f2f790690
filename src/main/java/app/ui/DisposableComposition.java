/*
 * Contract for a composition that takes content, reports pending changes and can be disposed.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public interface DisposableComposition {
    void dispose();

    boolean hasPendingChanges();

    boolean isDisposed();

    void setContent(Function2 function2);
}
