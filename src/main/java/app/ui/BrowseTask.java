/*
 * Runs one media-browser request against a registered client connection as a Runnable. Each kind
 * takes the binder of the Messenger in target, looks up its BinderDeathWatcher in the
 * BrowserService held by holder, and does nothing if that binder has no connection. Kind 0 runs a
 * search, kind 1 runs a custom action, and any other kind adds a subscription whose parent id is
 * the query field.
 */
package app.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;

import java.util.Objects;

public final class BrowseTask implements Runnable {
    public final int kind;
    public final ServiceHolder holder;
    public final ServiceHolder target;
    public final String query;
    public final Bundle options;
    public final Object callback;

    /**
     * Used for kinds 0 and 1, where callback holds a ResultCallback.
     */
    public BrowseTask(ServiceHolder holder, ServiceHolder target, String query, Bundle options, ResultCallback callback, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
        this.query = query;
        this.options = options;
        this.callback = callback;
    }

    /**
     * Fixes kind 2, which reaches the default branch, and stores the subscription token in
     * callback, so that field holds an IBinder here rather than a ResultCallback.
     */
    public BrowseTask(ServiceHolder holder, ServiceHolder target, String query, IBinder token, Bundle options) {
        this.kind = 2;
        this.holder = holder;
        this.target = target;
        this.query = query;
        this.callback = token;
        this.options = options;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ServiceHolder serviceHolder = this.holder;
                IBinder binder = ((Messenger) this.target.value).getBinder();
                BrowserService browserService = (BrowserService) serviceHolder.value;
                // The connection map is keyed by the client's binder, so a client that isn't
                // registered finds no entry and the search is skipped.
                BinderDeathWatcher connection = (BinderDeathWatcher) browserService.mConnections.get(binder);
                if (connection != null) {
                    browserService.performSearch(this.query, this.options, connection, (ResultCallback) this.callback);
                    return;
                }
                return;
            case 1:
                ServiceHolder serviceHolder2 = this.holder;
                IBinder binder2 = ((Messenger) this.target.value).getBinder();
                BrowserService browserService2 = (BrowserService) serviceHolder2.value;
                BinderDeathWatcher connection2 = (BinderDeathWatcher) browserService2.mConnections.get(binder2);
                Bundle options = this.options;
                // With no connection for this binder the custom action is dropped and the callback
                // is never called.
                if (connection2 == null) {
                    Objects.toString(options);
                    return;
                }
                ResultCallback callback = (ResultCallback) this.callback;
                browserService2.performCustomAction(this.query, options, connection2, callback);
                return;
            default:
                ServiceHolder serviceHolder3 = this.holder;
                IBinder binder3 = ((Messenger) this.target.value).getBinder();
                BrowserService browserService3 = (BrowserService) serviceHolder3.value;
                BinderDeathWatcher connection3 = (BinderDeathWatcher) browserService3.mConnections.get(binder3);
                if (connection3 != null) {
                    IBinder token = (IBinder) this.callback;
                    Bundle options2 = this.options;
                    String parentId = this.query;
                    // query is used as the parent id, and the token is passed so the subscription
                    // can be tied to that caller.
                    browserService3.addSubscription(parentId, connection3, token, options2);
                    return;
                }
                return;
        }
    }
}
