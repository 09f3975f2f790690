@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

typealias InlineSerializer = kotlinx.serialization.internal.GeneratedSerializer<*>
