/*
 * Request body holding a single push token under the field fcmToken.
 */
package com.solrabex.data

data class PushTokenRequest(val fcmToken: String)
