// Stands in for NewPipeExtractor's org.schabi.newpipe.extractor.downloader.Downloader (no registry here
// serves that library): the HTTP hook the app implements (app.ui.OkHttpDownloader).
package org.schabi.newpipe.extractor.downloader;

import java.io.IOException;
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;

public abstract class Downloader {
    public abstract Response execute(Request request) throws IOException, ReCaptchaException;
}
