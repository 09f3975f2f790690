/*
 * Holds a URL together with an int kind and a long delay, all final.
 */
package app.ui;

import java.net.URL;

public final class UrlResource {
    public final long delay;
    public final int kind;
    public final URL url;

    public UrlResource(int kind, URL url, long delay) {
        this.kind = kind;
        this.url = url;
        this.delay = delay;
    }
}
