/*
 * Lists the push providers: unknown, or Firebase on Android.
 */
package app.ui;

public enum PushProvider {
    UNKNOWN,
    ANDROID_FIREBASE
}
