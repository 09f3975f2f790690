/*
 * Starts the app the way its launcher entry does: the launch intent's component class is loaded by
 * name, taken through create, start and resume, and must come up as a MainActivity that is not
 * finishing.
 */
package com.solrabex.host

import android.app.Activity
import com.solrabex.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start as a user makes it: the manifest's launcher intent resolves to MainActivity, which comes up. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherStartsMainActivity() {
        val ctx = RuntimeEnvironment.getApplication()
        val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)!!
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(cls, intent).setup()
        val activity = controller.get()
        assertTrue(activity is MainActivity && !activity.isFinishing)
        // Runs the rest of the lifecycle, so the activity is released before another test builds
        // one.
        controller.pause().stop().destroy()
    }
}
