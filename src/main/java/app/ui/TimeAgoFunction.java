/*
 * Function that turns a JsonItem into a result through a static extractor helper that also
 * receives the stored TimeAgoParser; variant 0 uses YoutubeMixPlaylistExtractor.a and every other
 * value uses YoutubeStreamExtractor.j.
 */
package app.ui;

import java.util.function.Function;

import org.schabi.newpipe.extractor.localization.TimeAgoParser;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMixPlaylistExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;

public final class TimeAgoFunction implements Function {
    public final int variant;
    public final TimeAgoParser parser;

    public TimeAgoFunction(TimeAgoParser parser, int variant) {
        this.variant = variant;
        this.parser = parser;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // The input must be a JsonItem, otherwise the cast throws ClassCastException.
                return YoutubeMixPlaylistExtractor.a(this.parser, (JsonItem) obj);
            default:
                return YoutubeStreamExtractor.j(this.parser, (JsonItem) obj);
        }
    }
}
