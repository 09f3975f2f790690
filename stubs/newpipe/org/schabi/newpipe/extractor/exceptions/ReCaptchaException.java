// Stands in for NewPipeExtractor's org.schabi.newpipe.extractor.exceptions.ReCaptchaException (no registry
// here serves that library): what a Downloader throws when the site asks for a captcha (HTTP 429).
package org.schabi.newpipe.extractor.exceptions;

public class ReCaptchaException extends Exception {
    private final String url;

    public ReCaptchaException(String message, String url) {
        super(message);
        this.url = url;
    }
}
