package app.ui

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/** OkHttp's authenticator that answers no challenge (kind 3 of the merged library lambdas: Authenticator.NONE). */
class ProxyAuthenticator(@JvmField val kind: Int) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? = null
}
