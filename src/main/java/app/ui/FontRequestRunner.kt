/*
 * Fetches a downloadable font synchronously through FontsContractCompat and builds a typeface from
 * it, turning each failure into a FontRequestCallback reason code. An LRU cache keyed by cache id
 * answers repeat requests without fetching. Only successful typefaces are stored, so a failed id
 * is fetched again next time.
 */
package app.ui

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import androidx.collection.LruCache
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat
import androidx.core.provider.FontsContractCompat.FontFamilyResult
import androidx.core.provider.FontsContractCompat.FontRequestCallback

/** Loads a downloadable font on the calling thread, keeping loaded typefaces by cache id. */
object FontRequestRunner {
    /**
     * Holds at most 16 typefaces; beyond that the least recently used one is evicted.
     */
    private val typefaces = LruCache<String, Typeface>(16)

    @JvmStatic
    fun loadSync(cacheId: String, context: Context, spec: FontRequestSpec, style: Int): LoadResult {
        // A hit returns before any fetch, whatever the context, spec or style.
        typefaces.get(cacheId)?.let { return LoadResult(it) }
        val result = try {
            FontsContractCompat.fetchFonts(context, null, spec.request)
        } catch (e: PackageManager.NameNotFoundException) {
            return LoadResult(FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND)
        }
        if (result.statusCode != FontFamilyResult.STATUS_OK) {
            return LoadResult(
                if (result.statusCode == FontFamilyResult.STATUS_WRONG_CERTIFICATES) FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES
                else FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR
            )
        }
        val fonts = result.fonts
        // A successful fetch that lists no fonts counts as font not found.
        if (fonts.isEmpty()) return LoadResult(FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND)
        for (font in fonts) {
            val code = font.resultCode
            if (code != FontsContractCompat.Columns.RESULT_CODE_OK) {
                // A negative per-font code becomes a load error, while a positive one is passed on
                // as the reason itself.
                return LoadResult(if (code < 0) FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR else code)
            }
        }
        val typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, style)
            ?: return LoadResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR)
        typefaces.put(cacheId, typeface)
        return LoadResult(typeface)
    }
}
