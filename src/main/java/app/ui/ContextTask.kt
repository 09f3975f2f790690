package app.ui

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

// Writes the app's compilation profile, off the main thread.
class ContextTask(val context: Context, val kind: Int) : Runnable {
    override fun run() {
        Thread { ProfileInstaller.writeProfile(context) }.start()
    }
}
