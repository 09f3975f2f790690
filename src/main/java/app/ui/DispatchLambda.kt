/*
 * Routes one (Any?) -> Any? call to one of ten bodies, chosen by selector. They cover registering
 * a response observer, membership tests against an array, collection or list, and saving the
 * dark-theme flag. Others check socket channels, cancel a token, build a three-element descriptor,
 * format a type projection and match cached vary keys.
 */
package app.ui

import android.content.SharedPreferences
import com.google.android.gms.tasks.CancellationTokenSource
import com.solrabex.ui.theme.isDarkTheme
import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlin.reflect.KTypeProjection

// One Function1 shared by several call sites: [selector] picks the body, [captured] is the value it closes over.
class DispatchLambda(
    val selector: Int,
    val captured: Any
) : (Any?) -> Any? {
    /**
     * Each selector must come with a captured value and argument of the cast types, or the cast
     * throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (selector) {
        0 -> (value as ResponseObserverConfig).onResponse(captured as suspend (HttpResponse) -> Unit)
        1 -> value in (captured as Array<*>)
        2 -> value in (captured as Collection<*>)
        3 -> value in (captured as List<*>)
        4 -> {
            val dark = value as Boolean
            // The theme state is set first; apply() then persists the flag asynchronously.
            isDarkTheme().value = dark
            (captured as SharedPreferences).edit().putBoolean("dark_theme", dark).apply()
        }
        5 -> (captured as SocketBase).checkChannels()
        6 -> (captured as CancellationTokenSource).cancel()
        7 -> {
            val builder = value as ClassSerialDescriptorBuilder
            val tripleSerializer = captured as KSerializer<*>
            // Indexes 0 to 2 are read from the captured serializer's descriptor, so it needs at
            // least three elements.
            builder.element("first", tripleSerializer.descriptor.getElementDescriptor(0))
            builder.element("second", tripleSerializer.descriptor.getElementDescriptor(1))
            builder.element("third", tripleSerializer.descriptor.getElementDescriptor(2))
            Unit
        }
        8 -> (value as KTypeProjection).toString()
        else -> {
            // Matches when every captured key/value pair equals the cached entry's vary key; an
            // empty map always matches.
            val data = value as CachedResponseData
            (captured as Map<*, *>).all { (key, v) -> data.varyKeys[key] == v }
        }
    }
}
