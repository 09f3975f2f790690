/*
 * Keeps the identity of one remote client of a BrowserService (package, pid, uid, extras and
 * holder) and, when that client's binder dies, hands the cleanup to the service's handler as a
 * RecordRunnable of variant 0.
 */
package app.ui;

import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;

public final class BinderDeathWatcher implements IBinder.DeathRecipient {
    public final Bundle extras;
    public final ServiceHolder holder;

    public BinderDeathWatcher(BrowserService service, String packageName, int pid, int uid, Bundle extras, ServiceHolder holder) {
        this.service = service;
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
        this.clientInfo = new RemoteClientInfo(packageName, pid, uid);
        this.extras = extras;
        this.holder = holder;
    }
    public final BrowserService service;
    public final String packageName;
    public final int pid;
    public final int uid;
    public final HashMap subscriptions = new HashMap();
    public RootInfo callbacks;
    public final RemoteClientInfo clientInfo;

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        // binderDied is called on a binder thread, so the work is posted to mHandler rather than
        // touching service state here.
        this.service.mHandler.post(new RecordRunnable(0, this));
    }
}
