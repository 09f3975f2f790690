/*
 * Runs one of two static FirebaseInstallations methods with the stored instance and flag, so
 * either call can be handed on as a plain Runnable.
 */
package app.ui;

import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseInstallationsTask implements Runnable {
    public final int variant;

    public FirebaseInstallationsTask(FirebaseInstallations installations, boolean flag, int variant) {
        this.variant = variant;
        this.installations = installations;
        this.flag = flag;
    }
    public final FirebaseInstallations installations;
    public final boolean flag;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            // Variant 0 selects c; every other value falls through to b.
            case 0:
                FirebaseInstallations.c(this.installations, this.flag);
                return;
            default:
                FirebaseInstallations.b(this.installations, this.flag);
                return;
        }
    }
}
