package com.solrabex.viewmodel

import android.media.projection.MediaProjection

// Ends the call's screen share when the system stops the projection.
class `CallViewModel$startScreenShare$1$1`(private val vm: CallViewModel) : MediaProjection.Callback() {
    override fun onStop() {
        vm.handler.post { vm.stopScreenShare() }
    }

    companion object {
        @JvmStatic fun runOnCaptureStarted(vm: CallViewModel) = CallViewModel.screenShareStarted(vm)
    }
}
