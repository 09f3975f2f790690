/*
 * Creates or rebinds WebRTC video renderers, choosing the path by kind. Kinds 0 and 2 build a
 * renderer from a Context, then store it and hand it to the view model as the remote or local
 * surface, returning it. Kind 1 and any other value reuse a given renderer and return Unit.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.solrabex.viewmodel.CallViewModel
import org.webrtc.SurfaceViewRenderer

class SurfaceBinder(private val surfaceState: MutableState<SurfaceViewRenderer?>, private val viewModel: CallViewModel, private val kind: Int) : Function1<Any, Any> {

    override operator fun invoke(arg: Any): Any {
        when (kind) {
            0 -> { val renderer = SurfaceViewRenderer(arg as Context); surfaceState.value = renderer; viewModel.setRemoteSurfaceView(renderer); return renderer }
            // Rebinding happens only when the renderer differs from the stored one, so repeated
            // calls with the same view keep the surface as is.
            1 -> { val renderer = arg as SurfaceViewRenderer; if (surfaceState.value != renderer) { surfaceState.value = renderer; viewModel.setRemoteSurfaceView(renderer) }; return Unit }
            2 -> { val renderer = SurfaceViewRenderer(arg as Context); surfaceState.value = renderer; viewModel.setLocalSurfaceView(renderer); viewModel.attachLocalSurface(); return renderer }
            else -> { val renderer = arg as SurfaceViewRenderer; if (surfaceState.value != renderer) { surfaceState.value = renderer; viewModel.setLocalSurfaceView(renderer); viewModel.attachLocalSurface() }; return Unit }
        }
    }
}
