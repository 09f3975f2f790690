/*
 * Defines the serializable context of a request body: a client, optional third-party data, and
 * request and user parts with defaults.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The context every request body carries: the client that asks, and the request's settings. */
@Serializable(with = ContextSerializer::class)
data class InnertubeContext(
    val client: Client,
    val thirdParty: ThirdParty? = null,
    val request: Request = Request(),
    val user: User = User(),
) {
    /**
     * This constructor rebuilds a context from the bitmask of fields a decoder saw. The client
     * goes through seenOrThrow with bit 1. A missing bit 4 or 8 gives a default Request or User,
     * so seen = 1 yields defaults for both.
     */
    constructor(seen: Int, client: Client?, thirdParty: ThirdParty?, request: Request?, user: User?) : this(
        seenOrThrow(seen, 1, ContextSerializer.descriptor, client) as Client, thirdParty,
        if (seen and 4 == 0) Request() else request as Request, if (seen and 8 == 0) User() else user as User,
    )
}

typealias SearchContext = InnertubeContext
typealias Request2 = Request

@Serializable
data class Client(
    val clientName: String,
    val clientVersion: String,
    val gl: String?,
    val hl: String?,
    val visitorData: String? = null,
)

@Serializable
class ThirdParty

@Serializable
class User {
    /**
     * User has no state, so all instances are equal and share hash 0.
     */
    override fun equals(other: Any?): Boolean = other is User
    override fun hashCode(): Int = 0
}

object ClientSerializer : KSerializer<Client> by Client.serializer()
object ThirdPartySerializer : KSerializer<ThirdParty> by ThirdParty.serializer()
object UserSerializer : KSerializer<User> by User.serializer()
