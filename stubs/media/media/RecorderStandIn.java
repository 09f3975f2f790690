/*
 * Stand-in for the device's microphone: android.media.MediaRecorder under the start command's host (Robolectric),
 * whose own recorder writes no file. It counts the recorded length on the app's clock, from start to stop less the
 * paused time, and at stop writes a silent audio file of that length to the output path: PCM WAV, 8 kHz, mono,
 * 16 bit, whatever the file's name says. PlayerStandIn plays it back for that length.
 */
package media;

import android.media.MediaRecorder;
import android.os.SystemClock;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class RecorderStandIn extends ShadowMediaRecorder {
  static final int RATE = 8000;
  private long startedAt = -1;
  private long recordedMs;

  @Implementation
  @Override
  protected void start() {
    super.start();
    startedAt = SystemClock.uptimeMillis();
  }

  @Implementation
  protected void pause() {
    if (startedAt >= 0) recordedMs += SystemClock.uptimeMillis() - startedAt;
    startedAt = -1;
  }

  @Implementation
  protected void resume() {
    startedAt = SystemClock.uptimeMillis();
  }

  @Implementation
  @Override
  protected void stop() {
    super.stop();
    pause();
    int samples = (int) (recordedMs * RATE / 1000);
    try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(getOutputPath())))) {
      out.writeBytes("RIFF");
      out.writeInt(Integer.reverseBytes(36 + samples * 2));
      out.writeBytes("WAVEfmt ");
      out.writeInt(Integer.reverseBytes(16));
      out.writeShort(Short.reverseBytes((short) 1)); // PCM
      out.writeShort(Short.reverseBytes((short) 1)); // mono
      out.writeInt(Integer.reverseBytes(RATE));
      out.writeInt(Integer.reverseBytes(RATE * 2)); // bytes a second
      out.writeShort(Short.reverseBytes((short) 2));
      out.writeShort(Short.reverseBytes((short) 16));
      out.writeBytes("data");
      out.writeInt(Integer.reverseBytes(samples * 2));
      out.write(new byte[samples * 2]); // silence
    } catch (IOException e) {
      throw new IllegalStateException("can't write " + getOutputPath(), e);
    }
  }
}
