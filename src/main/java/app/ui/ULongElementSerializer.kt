/*
 * Exposes the built-in kotlinx.serialization ULong serializer as a top-level value.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

val ULongElementSerializer: KSerializer<ULong> = ULong.serializer()
