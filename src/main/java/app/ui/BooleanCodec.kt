/*
 * Exposes BooleanSerializer as a KSerializer<Boolean> value named BooleanCodec.
 */
package app.ui

import kotlinx.serialization.KSerializer

val BooleanCodec: KSerializer<Boolean> = BooleanSerializer
