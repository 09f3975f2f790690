/*
 * Chat message text plus a user-sent flag, reachable under two type names.
 */
package app.ui

data class BotMsg(val text: String, val isUser: Boolean)

typealias BotMessage = BotMsg
