/*
 * Holds a shared coroutine exception-handler key built once from CoroutineExceptionHandler.Key,
 * plus a coroutine scope field that callers set themselves.
 */
package app.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineHolder {
    public static final ExceptionHandlerKey errorHandler;
    public CoroutineScope scope;

    static {
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        errorHandler = new ExceptionHandlerKey(key);
    }
}
