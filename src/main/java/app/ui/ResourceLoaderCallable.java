/*
 * Callable that runs a synchronous font request for the given context, spec and flags. Mode 0 lets
 * any failure propagate to the caller; any other mode catches every Throwable and returns
 * LoadResult(-3) instead.
 */
package app.ui;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ResourceLoaderCallable implements Callable {
	public final int mode;
	public final String request;
	public final Context context;
	public final FontRequestSpec callback;
	public final int flags;

	public ResourceLoaderCallable(String request, Context context, FontRequestSpec callback, int flags, int mode) {
		this.mode = mode;
		this.request = request;
		this.context = context;
		this.callback = callback;
		this.flags = flags;
	}

	@Override
	public final Object call() {
		switch (this.mode) {
			case 0:
				return FontRequestRunner.loadSync(this.request, this.context, this.callback, this.flags);
			default:
				try {
					return FontRequestRunner.loadSync(this.request, this.context, this.callback, this.flags);
				} catch (Throwable unused) {
					return new LoadResult(-3);
				}
		}
	}
}
