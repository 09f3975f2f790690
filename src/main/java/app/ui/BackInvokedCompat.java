/*
 * Static wrappers over the platform back-invoked dispatcher: find one from a view, wrap a Runnable
 * as a callback, then register or unregister that callback on the dispatcher.
 */
package app.ui;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {
	public static OnBackInvokedDispatcher getDispatcher(View view) {
		return view.findOnBackInvokedDispatcher();
	}

	public static OnBackInvokedCallback createCallback(Runnable callback) {
		Objects.requireNonNull(callback);
		return new BackInvokedCallbackImpl(1, callback);
	}

	/**
	 * Both arguments are cast, so anything other than a dispatcher and a callback fails with
	 * ClassCastException; registration always uses overlay priority.
	 */
	public static void registerCallback(Object dispatcher, Object callback) {
		((OnBackInvokedDispatcher) dispatcher)
				.registerOnBackInvokedCallback(
						OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback) callback);
	}

	public static void unregisterCallback(Object dispatcher, Object callback) {
		((OnBackInvokedDispatcher) dispatcher)
				.unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
	}
}
