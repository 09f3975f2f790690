/*
 * Consumer that feeds items into one MultiInfoItemsCollector along a path chosen by mode. Modes 0
 * and 1 pass a JsonObjectData with the collector to static extractor helpers; any other mode
 * commits the object directly as an InfoItemExtractor.
 */
package app.ui;

import java.util.function.Consumer;

import org.schabi.newpipe.extractor.InfoItemExtractor;
import org.schabi.newpipe.extractor.MultiInfoItemsCollector;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCChannelTabExtractor;
import org.schabi.newpipe.extractor.services.soundcloud.SoundcloudParsingHelper;

public final class CollectorConsumer implements Consumer {
	public final int mode;
	public final MultiInfoItemsCollector collector;

	public CollectorConsumer(MultiInfoItemsCollector collector, int mode) {
		this.mode = mode;
		this.collector = collector;
	}

	@Override
	public final void accept(Object obj) {
		// An argument of the wrong type for the mode fails with ClassCastException at its cast.
		switch (this.mode) {
			case 0:
				MediaCCCChannelTabExtractor.a(this.collector, (JsonObjectData) obj);
				return;
			case 1:
				SoundcloudParsingHelper.b(this.collector, (JsonObjectData) obj);
				return;
			default:
				this.collector.commit((InfoItemExtractor) obj);
				return;
		}
	}
}
