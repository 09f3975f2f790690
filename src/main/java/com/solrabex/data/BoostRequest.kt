/*
 * Carries one duration string as the whole boost request payload.
 */
package com.solrabex.data

data class BoostRequest(val duration: String)
