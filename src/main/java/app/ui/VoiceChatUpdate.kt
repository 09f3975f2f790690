package app.ui

// One change to a voice-chat participant from the socket: kind "left", "muted", "speaking", "hand" or "screen".
data class VoiceChatUpdate(val userId: String, val kind: String, val value: Boolean)
