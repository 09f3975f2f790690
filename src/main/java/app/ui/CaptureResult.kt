package app.ui

// The MediaProjection permission result (resultCode, data) that TaskRunnable kind 17 hands to the voice chat.
typealias CaptureResult = androidx.activity.result.ActivityResult
