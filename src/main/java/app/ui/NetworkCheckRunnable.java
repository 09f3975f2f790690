/*
 * Performs one upload attempt for a transport target: a first task runs on the event store inside
 * the guard's critical section, then connectivity decides between uploading now and running an
 * UploadSection of variant 2 inside the critical section. A SynchronizationFailure reschedules the
 * target with the next attempt number, and onDone runs in every case.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class NetworkCheckRunnable implements Runnable {
    public final EventUploader uploader;
    public final TransportTarget target;
    public final int attempt;
    public final Runnable onDone;

    public NetworkCheckRunnable(EventUploader uploader, TransportTarget target, int attempt, Runnable onDone) {
        this.uploader = uploader;
        this.target = target;
        this.attempt = attempt;
        this.onDone = onDone;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TransportTarget target = this.target;
        int attempt = this.attempt;
        Runnable onDone = this.onDone;
        EventUploader uploader = this.uploader;
        CriticalSectionGuard guard = uploader.guard;
        try {
            StoredEvents eventStore = uploader.eventStore;
            // Fails with NullPointerException before any critical section runs if the store is
            // missing.
            Objects.requireNonNull(eventStore);
            ((EventDatabase) guard).runCriticalSection(new v4(23, eventStore));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null NetworkInfo counts the same as having no connection.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                ((EventDatabase) guard).runCriticalSection(new UploadSection(uploader, target, attempt, 2));
            } else {
                uploader.upload(target, attempt);
            }
        } catch (SynchronizationFailure e) {
            uploader.scheduler.schedule(target, attempt + 1, false);
        } finally {
            onDone.run();
        }
    }
}
