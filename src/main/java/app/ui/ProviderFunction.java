/*
 * A no-argument factory whose result is chosen by kind each time invoke runs, so one class serves
 * many call sites. Kinds 0 to 28 each map to one fixed expression: a Ktor helper call, a new pe
 * built around a static instance with 0, a static b field, or Unit. This class caches nothing.
 * Each invoke repeats the expression, so the pe kinds return a new object on every call.
 */
package app.ui;

import com.solrabex.MainActivity;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.cache.HttpCacheEntryKt;
import io.ktor.client.plugins.cache.storage.HttpCacheStorage;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.forms.FormDslKt;
import io.ktor.client.utils.HeadersUtilsKt;
import io.ktor.http.HttpHeaderValueParserKt;
import io.ktor.http.MimesKt;
import io.ktor.util.date.GMTDate;
import io.ktor.util.debug.IntellijIdeaDebugDetector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderFunction implements Function0 {
    public final int kind;

    public ProviderFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FormDslKt.b();
            case 1:
                return FormDslKt.g();
            case 2:
                return FormDslKt.h();
            case 3:
                return FormDslKt.f();
            case 4:
                return FormDslKt.c();
            case 5:
                return GMTDate.b();
            case 6:
                return GMTDate.a();
            case 7:
                return new pe(nx0.a, 0);
            case 8:
                return new pe(x70.a, 0);
            case 9:
                // Kinds 9, 11, 24, 25 and 26 all return Unit; kinds 24 and 25 first read
                // MainActivity.stableFlag.
                return Unit.INSTANCE;
            case 10:
                return HeadersUtilsKt.a();
            case 11:
                return Unit.INSTANCE;
            case 12:
                return HttpCacheEntryKt.a();
            case 13:
                return HttpCacheStorage.a();
            case 14:
                return HttpClientConfig.f();
            case 15:
                return HttpHeaderValueParserKt.b();
            case 16:
                return HttpHeaderValueParserKt.a();
            case 17:
                return HttpRequestBuilder.a();
            case 18:
                return IntellijIdeaDebugDetector.a();
            case 19:
                return ta1.b;
            case 20:
                return na1.b;
            case 21:
                return la1.b;
            case 22:
                return qa1.b;
            case 23:
                return q91.b;
            case 24:
                int stableFlag = MainActivity.stableFlag;
                return Unit.INSTANCE;
            case 25:
                int stableFlag2 = MainActivity.stableFlag;
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return new pe(mr1.a, 0);
            case 28:
                return new pe(TopLevelButtonSerializer.INSTANCE, 0);
            // Any kind above 28 or below 0 gets MimesKt.b() instead of an error from the switch.
            default:
                return MimesKt.b();
        }
    }
}
