package com.solrabex.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import media.PlayerStandIn;
import media.RecorderStandIn;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the program" under Robolectric as the host, like a user tapping the launcher icon:
 * resolves the LAUNCHER activity from the manifest, starts it, then runs commands:
 *   tree            print the Compose semantics tree
 *   tap:TEXT        tap (touch down/up) the node that shows TEXT
 *   hold:TEXT       long-press the node that shows TEXT
 *   swipe:DX,DY     drag a finger from the window's middle by DX,DY pixels
 *   swipe:DX,DY@X,Y the same from the screen's point X,Y, in the topmost window there
 *   type:LABEL=TEXT type TEXT into the field that shows LABEL (type:=TEXT: the first field)
 *   ime:LABEL       press the keyboard's action key (Search, Send...) of the field that shows LABEL
 *   allow           answer the pending permission request with Allow
 *   pick:FILE       answer the open file picker with FILE
 *   sleep:N         let N seconds pass with the UI running
 *   back            press the back key
 *   shot:FILE.png   screenshot of the window(s)
 * A command that fails prints its error, and the run goes on.
 * The backend stand-in (see Backend) is started first, on a free loopback port, and the app pointed at it;
 * so is the music API stand-in (see MusicApi). The screen is a phone's, 360x800 dp; the microphone and the audio
 * player are the stand-ins in stubs/media.
 * Commands come from the command line, or from stdin (one per line) when the only argument is "-".
 * Run: mvn -q test-compile exec:exec@run-app [-Dapp.args="tree tap:Click%20me shot:target/app.png"]
 * (Robolectric only hosts code inside its JUnit runner, so main() hands itself to JUnitCore.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp", shadows = RecorderStandIn.class)
public class RunApp {
  // Robolectric loads this class again in its sandbox class loader: pass state through system properties.
  private static final String COMMANDS = "runapp.commands";

  public static void main(String[] args) throws Exception {
    System.out.println("backend stand-in at " + Backend.start()); // where a second party (a script) signs in
    MusicApi.start();
    System.setProperty(COMMANDS, String.join("\n", args.length > 0 ? args : new String[] {"tree", "shot:target/app.png"}));
    Result r = JUnitCore.runClasses(RunApp.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void launch() throws Exception {
    PlayerStandIn.install();
    Context context = RuntimeEnvironment.getApplication();
    Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (launcher == null) throw new IllegalStateException("no LAUNCHER activity in the manifest");
    System.out.println("launching " + launcher.getComponent().flattenToShortString());
    Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
    AppDriver app = new AppDriver(activity);

    List<String> commands = Arrays.asList(System.getProperty(COMMANDS, "tree").split("\n"));
    BufferedReader in = commands.equals(List.of("-")) ? new BufferedReader(new InputStreamReader(System.in)) : null;
    for (int i = 0; ; i++) {
      String cmd;
      if (in != null) { System.out.print("> "); System.out.flush(); cmd = in.readLine(); if (cmd == null) break; }
      else { if (i >= commands.size()) break; cmd = commands.get(i); }
      cmd = cmd.trim().replace("%20", " ");
      if (cmd.isEmpty()) continue;
      if (cmd.equals("quit")) break;
      try {
        if (cmd.equals("tree")) System.out.print(app.dumpTree());
        else if (cmd.startsWith("tap:")) { app.tap(cmd.substring(4)); System.out.println("tapped " + cmd.substring(4)); }
        else if (cmd.startsWith("hold:")) { app.hold(cmd.substring(5)); System.out.println("held " + cmd.substring(5)); }
        else if (cmd.startsWith("swipe:")) { String[] d = cmd.substring(6).split("[,@]"); app.swipe(Float.parseFloat(d[0]), Float.parseFloat(d[1]), d.length > 3 ? new float[] {Float.parseFloat(d[2]), Float.parseFloat(d[3])} : null); System.out.println("swiped " + cmd.substring(6)); }
        else if (cmd.startsWith("type:")) { String[] kv = cmd.substring(5).split("=", 2); app.type(kv[0], kv.length > 1 ? kv[1] : ""); System.out.println("typed " + cmd.substring(5)); }
        else if (cmd.startsWith("ime:")) { app.ime(cmd.substring(4)); System.out.println("pressed the action key of " + cmd.substring(4)); }
        else if (cmd.equals("allow")) { app.allow(); System.out.println("allowed"); }
        else if (cmd.startsWith("pick:")) { app.pick(new File(cmd.substring(5))); System.out.println("picked " + cmd.substring(5)); }
        else if (cmd.startsWith("sleep:")) { app.sleep(Double.parseDouble(cmd.substring(6))); System.out.println("slept " + cmd.substring(6)); }
        else if (cmd.equals("back")) { app.back(); System.out.println("back"); }
        else if (cmd.startsWith("shot:")) System.out.println("screenshot " + app.screenshot(new File(cmd.substring(5))).getAbsolutePath());
        else System.out.println("unknown command: " + cmd);
      } catch (Exception | AssertionError e) {
        System.out.println(cmd + " failed: " + e);
      }
    }
  }
}
