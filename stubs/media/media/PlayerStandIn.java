/*
 * Stand-in for the device's audio player: android.media.MediaPlayer under the start command's host (Robolectric),
 * whose own player refuses any source that it wasn't told of. This tells it of each source as it is set: it reads the
 * source (a file path, a file:, content: or http: URI) and takes its length from a WAV header, else from its size at
 * 128 kbit/s. The player then prepares, plays for that length on the app's clock, and completes. A source that can't
 * be read is refused, as a device refuses it.
 */
package media;

import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

public final class PlayerStandIn implements ShadowMediaPlayer.MediaInfoProvider {

  /** From now on (until Robolectric resets its player), every player of the app plays through this. */
  public static void install() {
    ShadowMediaPlayer.setMediaInfoProvider(new PlayerStandIn());
  }

  @Override
  public MediaInfo get(DataSource source) {
    try {
      Field f = DataSource.class.getDeclaredField("dataSource");
      f.setAccessible(true);
      String s = (String) f.get(source);
      byte[] bytes;
      try (InputStream in = open(s)) {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        in.transferTo(all);
        bytes = all.toByteArray();
      }
      return new MediaInfo(lengthMs(bytes), 0);
    } catch (IOException | ReflectiveOperationException e) {
      return null;
    }
  }

  private static InputStream open(String s) throws IOException {
    if (s.startsWith("http:") || s.startsWith("https:")) return new URL(s).openStream();
    if (s.startsWith("content:") || s.startsWith("file:")) {
      InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(Uri.parse(s));
      if (in == null) throw new IOException("no stream for " + s);
      return in;
    }
    return new FileInputStream(s);
  }

  private static int lengthMs(byte[] b) {
    ByteBuffer le = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
    if (b.length >= 44 && new String(b, 0, 4).equals("RIFF") && new String(b, 8, 4).equals("WAVE")) {
      int byteRate = le.getInt(28);
      if (byteRate > 0) return (int) ((b.length - 44) * 1000L / byteRate);
    }
    return (int) Math.max(1000, b.length * 1000L / 16000);
  }
}
