/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions, grouped into account, coins and
 * rewards, friends, chat, groups and calls. A Retrofit instance builds the implementation,
 * resolving each relative path against its base URL, substituting @Path segments, appending @Query
 * values and serialising @Body objects with its configured converter. Each call suspends until the
 * response arrives and returns the decoded body; a non-2xx status surfaces as an HttpException
 * instead. Functions declared without a return type discard the response body.
 */
package com.solrabex.network

import com.solrabex.data.AiChatResponse
import com.solrabex.data.BlockedUsersResponse
import com.solrabex.data.BoostRequest
import com.solrabex.data.BoostResponse
import com.solrabex.data.BoostStatusResponse
import com.solrabex.data.BoostedChannelsResponse
import com.solrabex.data.BuySubsRequest
import com.solrabex.data.BuySubsResponse
import com.solrabex.data.CallHistoryResponse
import com.solrabex.data.ChatMessage
import com.solrabex.data.ChatMessagesResponse
import com.solrabex.data.ChatRequest
import com.solrabex.data.ChatRoom
import com.solrabex.data.ChatUser
import com.solrabex.data.CoinsEarned
import com.solrabex.data.CreateDmRequest
import com.solrabex.data.CreateDmResponse
import com.solrabex.data.CreateGroupRequest
import com.solrabex.data.CreateGroupResponse
import com.solrabex.data.DailyBonusResponse
import com.solrabex.data.DailyTasksResponse
import com.solrabex.data.DeleteMsgResponse
import com.solrabex.data.EditMsgRequest
import com.solrabex.data.EditMsgResponse
import com.solrabex.data.ForwardMessageRequest
import com.solrabex.data.FriendSearchResponse
import com.solrabex.data.FriendUser
import com.solrabex.data.FriendsResponse
import com.solrabex.data.GroupAcceptRequest
import com.solrabex.data.GroupInfoResponse
import com.solrabex.data.GroupInviteLinkResponse
import com.solrabex.data.GroupInviteRequest
import com.solrabex.data.GroupSearchResult
import com.solrabex.data.LoginRequest
import com.solrabex.data.LoginResponse
import com.solrabex.data.MatchData
import com.solrabex.data.MuteResponse
import com.solrabex.data.MyReviewResponse
import com.solrabex.data.NoticeData
import com.solrabex.data.OfflineMessagesResponse
import com.solrabex.data.OnlineStatusResponse
import com.solrabex.data.PendingRequestsResponse
import com.solrabex.data.PinRequest
import com.solrabex.data.PromoVideo
import com.solrabex.data.PushTokenRequest
import com.solrabex.data.QueueResponse
import com.solrabex.data.ReactRequest
import com.solrabex.data.ReferralApplyRequest
import com.solrabex.data.ReferralResponse
import com.solrabex.data.ReviewRequest
import com.solrabex.data.SendMessageRequest
import com.solrabex.data.StreakResponse
import com.solrabex.data.SubAdminRequest
import com.solrabex.data.TransactionData
import com.solrabex.data.UserProfile
import com.solrabex.data.VersionResponse
import com.solrabex.data.VideoOrderRequest
import com.solrabex.data.WatchRewardRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's server. The first parameter of every call but login and the version check is the
 * Authorization value: the session token, with or without "Bearer ". README "Server API" lists
 * the paths.
 */
interface ApiService {

    // ── Account ──
    @POST("api/auth/login")
    suspend fun login(@Body body: LoginRequest): LoginResponse

    @GET("api/user/profile")
    suspend fun getProfile(@Header("Authorization") token: String): UserProfile

    /**
     * Returns Unit, so success is the absence of an HttpException and any body is discarded.
     */
    @POST("api/user/push-token")
    suspend fun savePushToken(@Header("Authorization") token: String, @Body body: PushTokenRequest)

    /**
     * Sends no Authorization header, so it can run before a session exists.
     */
    @GET("api/version")
    suspend fun getVersion(): VersionResponse

    // ── Coins and rewards ──
    @POST("api/rewards/daily-bonus")
    suspend fun claimDailyBonus(@Header("Authorization") token: String): DailyBonusResponse

    @GET("api/rewards/streak")
    suspend fun getStreak(@Header("Authorization") token: String): StreakResponse

    /**
     * Posts a WatchRewardRequest and replies with CoinsEarned, the same reply type as the task,
     * channel, promo and referral claims.
     */
    @POST("api/rewards/watch")
    suspend fun submitWatchReward(@Header("Authorization") token: String, @Body body: WatchRewardRequest): CoinsEarned

    @GET("api/tasks/daily")
    suspend fun getDailyTasks(@Header("Authorization") token: String): DailyTasksResponse

    /**
     * taskId is URL-encoded into the path, so a slash in it becomes %2F rather than a new segment.
     */
    @POST("api/tasks/{taskId}/claim")
    suspend fun claimTask(@Header("Authorization") token: String, @Path("taskId") taskId: String): CoinsEarned

    @POST("api/queue/join")
    suspend fun joinQueue(@Header("Authorization") token: String): QueueResponse

    @POST("api/queue/leave")
    suspend fun leaveQueue(@Header("Authorization") token: String): QueueResponse

    @POST("api/queue/skip")
    suspend fun skipMatch(@Header("Authorization") token: String): QueueResponse

    /**
     * Uses the same QueueResponse type as join, leave and skip, keyed here by the match id in the
     * path.
     */
    @POST("api/queue/{matchId}/confirm")
    suspend fun confirmSubscribe(@Header("Authorization") token: String, @Path("matchId") matchId: String): QueueResponse

    /**
     * Decoded from a top-level array into a list of MatchData rather than into a response object.
     */
    @GET("api/channels")
    suspend fun getChannelCards(@Header("Authorization") token: String): List<MatchData>

    @POST("api/channels/{matchId}/subscribe")
    suspend fun subscribeChannel(@Header("Authorization") token: String, @Path("matchId") matchId: String): CoinsEarned

    @GET("api/promo/videos")
    suspend fun getPromoVideos(@Header("Authorization") token: String): List<PromoVideo>

    @POST("api/promo/{videoId}/claim")
    suspend fun claimPromoVideo(@Header("Authorization") token: String, @Path("videoId") videoId: String): CoinsEarned

    /**
     * A video order and a subscriber purchase share BuySubsResponse as their reply type.
     */
    @POST("api/videos/order")
    suspend fun submitVideoOrder(@Header("Authorization") token: String, @Body body: VideoOrderRequest): BuySubsResponse

    @POST("api/subscribers/buy")
    suspend fun buySubscribers(@Header("Authorization") token: String, @Body body: BuySubsRequest): BuySubsResponse

    /**
     * Status and boosting are separate calls; boostChannel sends a BoostRequest body while the
     * status call takes only the token.
     */
    @GET("api/boost/status")
    suspend fun getBoostStatus(@Header("Authorization") token: String): BoostStatusResponse

    @POST("api/boost")
    suspend fun boostChannel(@Header("Authorization") token: String, @Body body: BoostRequest): BoostResponse

    @GET("api/boost/channels")
    suspend fun getBoostedChannels(@Header("Authorization") token: String): BoostedChannelsResponse

    @GET("api/referral")
    suspend fun getReferral(@Header("Authorization") token: String): ReferralResponse

    @POST("api/referral/apply")
    suspend fun applyReferral(@Header("Authorization") token: String, @Body body: ReferralApplyRequest): CoinsEarned

    /**
     * getMyReview and submitReview share the reviews area; submitting returns Unit.
     */
    @GET("api/reviews/me")
    suspend fun getMyReview(@Header("Authorization") token: String): MyReviewResponse

    @POST("api/reviews")
    suspend fun submitReview(@Header("Authorization") token: String, @Body body: ReviewRequest)

    /**
     * Leaderboard entries reuse FriendUser as their element type.
     */
    @GET("api/leaderboard")
    suspend fun getLeaderboard(@Header("Authorization") token: String): List<FriendUser>

    @GET("api/transactions")
    suspend fun getTransactions(@Header("Authorization") token: String): List<TransactionData>

    @GET("api/notices")
    suspend fun getNotices(@Header("Authorization") token: String): List<NoticeData>

    @POST("api/ai/chat")
    suspend fun aiChat(@Header("Authorization") token: String, @Body body: Map<String, @JvmSuppressWildcards Any>): AiChatResponse

    // ── Friends ──
    @GET("api/friends")
    suspend fun getFriends(@Header("Authorization") token: String): FriendsResponse

    /**
     * Requests come back in the same FriendsResponse shape as the friend list.
     */
    @GET("api/friends/requests")
    suspend fun getFriendRequests(@Header("Authorization") token: String): FriendsResponse

    /**
     * The text is sent as the q query parameter, URL-encoded; the results use
     * FriendSearchResponse, not FriendsResponse.
     */
    @GET("api/friends/search")
    suspend fun searchFriends(@Header("Authorization") token: String, @Query("q") query: String): FriendSearchResponse

    /**
     * Adding and removing share one path and differ only by method, POST versus DELETE.
     */
    @POST("api/friends/{friendId}")
    suspend fun addFriend(@Header("Authorization") token: String, @Path("friendId") friendId: String)

    @DELETE("api/friends/{friendId}")
    suspend fun removeFriend(@Header("Authorization") token: String, @Path("friendId") friendId: String)

    // ── Chat rooms and messages ──
    @GET("api/chat/rooms")
    suspend fun getRooms(@Header("Authorization") token: String): List<ChatRoom>

    @GET("api/chat/rooms/{roomId}/messages")
    suspend fun getMessages(@Header("Authorization") token: String, @Path("roomId") roomId: String): ChatMessagesResponse

    @POST("api/chat/messages")
    suspend fun sendMessage(@Header("Authorization") token: String, @Body body: SendMessageRequest): ChatMessage

    /**
     * Sent as multipart/form-data: file is a prebuilt part carrying its own name and filename,
     * while roomId is a text part named roomId, so callers wrap the id in a RequestBody.
     */
    @Multipart
    @POST("api/chat/upload")
    suspend fun uploadChatFile(
        @Header("Authorization") token: String,
        @Part file: MultipartBody.Part,
        @Part("roomId") roomId: RequestBody
    ): ChatMessage

    /**
     * The only PUT in the interface; the message id is in the path and the change in
     * EditMsgRequest.
     */
    @PUT("api/chat/messages/{msgId}")
    suspend fun editMessage(@Header("Authorization") token: String, @Path("msgId") msgId: String, @Body body: EditMsgRequest): EditMsgResponse

    @DELETE("api/chat/messages/{msgId}")
    suspend fun deleteMessage(@Header("Authorization") token: String, @Path("msgId") msgId: String): DeleteMsgResponse

    /**
     * Unlike star and react, pinning names the message in the PinRequest body rather than in the
     * path.
     */
    @POST("api/chat/messages/pin")
    suspend fun pinMessage(@Header("Authorization") token: String, @Body body: PinRequest): ChatMessage

    /**
     * Replies with a list of ChatMessage rather than a single message, the same type
     * getStarredMessages returns.
     */
    @POST("api/chat/messages/{msgId}/star")
    suspend fun starMessage(@Header("Authorization") token: String, @Path("msgId") msgId: String): List<ChatMessage>

    @GET("api/chat/starred")
    suspend fun getStarredMessages(@Header("Authorization") token: String): List<ChatMessage>

    @POST("api/chat/messages/{msgId}/react")
    suspend fun reactToMessage(@Header("Authorization") token: String, @Path("msgId") msgId: String, @Body body: ReactRequest): ChatMessage

    @POST("api/chat/forward")
    suspend fun forwardMessage(@Header("Authorization") token: String, @Body body: ForwardMessageRequest)

    /**
     * DELETE on the room's messages collection, the same path getMessages reads; the reply reuses
     * DeleteMsgResponse.
     */
    @DELETE("api/chat/rooms/{roomId}/messages")
    suspend fun clearChat(@Header("Authorization") token: String, @Path("roomId") roomId: String): DeleteMsgResponse

    /**
     * option travels as a query parameter written as its decimal text, for example option=2; the
     * reply is a ChatRoom.
     */
    @POST("api/chat/rooms/{roomId}/disappearing")
    suspend fun setDisappearing(@Header("Authorization") token: String, @Path("roomId") roomId: String, @Query("option") option: Int): ChatRoom

    @POST("api/chat/rooms/{roomId}/mute")
    suspend fun toggleMute(@Header("Authorization") token: String, @Path("roomId") roomId: String): MuteResponse

    /**
     * Offline messages and online users are plain GETs that send only the token.
     */
    @GET("api/chat/offline")
    suspend fun getOfflineMessages(@Header("Authorization") token: String): OfflineMessagesResponse

    @GET("api/chat/online")
    suspend fun getOnlineUsers(@Header("Authorization") token: String): OnlineStatusResponse

    /**
     * Searches users by the q query parameter, returning a bare list of ChatUser.
     */
    @GET("api/users/search")
    suspend fun searchUsers(@Header("Authorization") token: String, @Query("q") query: String): List<ChatUser>

    @POST("api/chat/dm")
    suspend fun createDm(@Header("Authorization") token: String, @Body body: CreateDmRequest): CreateDmResponse

    /**
     * Takes the same CreateDmRequest as createDm but replies with a ChatRequest instead of a
     * CreateDmResponse.
     */
    @POST("api/chat/requests")
    suspend fun sendChatRequest(@Header("Authorization") token: String, @Body body: CreateDmRequest): ChatRequest

    @GET("api/chat/requests")
    suspend fun getPendingRequests(@Header("Authorization") token: String): PendingRequestsResponse

    @GET("api/chat/requests/sent")
    suspend fun getSentRequests(@Header("Authorization") token: String): PendingRequestsResponse

    /**
     * Accepting replies with CreateDmResponse, the type createDm returns; rejecting at the sibling
     * path returns nothing.
     */
    @POST("api/chat/requests/{requestId}/accept")
    suspend fun acceptChatRequest(@Header("Authorization") token: String, @Path("requestId") requestId: String): CreateDmResponse

    @POST("api/chat/requests/{requestId}/reject")
    suspend fun rejectChatRequest(@Header("Authorization") token: String, @Path("requestId") requestId: String)

    @GET("api/chat/blocked")
    suspend fun getBlockedUsers(@Header("Authorization") token: String): BlockedUsersResponse

    /**
     * Blocking and unblocking share one path and differ only by POST versus DELETE; neither reads
     * a body.
     */
    @POST("api/chat/block/{userId}")
    suspend fun blockUser(@Header("Authorization") token: String, @Path("userId") userId: String)

    @DELETE("api/chat/block/{userId}")
    suspend fun unblockUser(@Header("Authorization") token: String, @Path("userId") userId: String)

    // ── Groups ──
    @POST("api/groups")
    suspend fun createGroup(@Header("Authorization") token: String, @Body body: CreateGroupRequest): CreateGroupResponse

    @GET("api/groups/search")
    suspend fun searchGroups(@Header("Authorization") token: String, @Query("q") query: String): List<GroupSearchResult>

    @GET("api/groups/{roomId}")
    suspend fun getGroupInfo(@Header("Authorization") token: String, @Path("roomId") roomId: String): GroupInfoResponse

    /**
     * Every part but roomId is optional: arguments left out default to null and Retrofit omits
     * null parts, so a call may send only roomId plus whichever fields change.
     */
    @Multipart
    @POST("api/groups/settings")
    suspend fun updateGroupSettings(
        @Header("Authorization") token: String,
        @Part("roomId") roomId: RequestBody,
        @Part("name") name: RequestBody? = null,
        @Part("description") description: RequestBody? = null,
        @Part pic: MultipartBody.Part? = null
    )

    @POST("api/groups/{roomId}/invite-link")
    suspend fun getGroupInviteLink(@Header("Authorization") token: String, @Path("roomId") roomId: String): GroupInviteLinkResponse

    /**
     * Joining by invite token and joining by room id both reply with CreateGroupResponse; the
     * token goes into the path URL-encoded.
     */
    @POST("api/groups/join/{inviteToken}")
    suspend fun joinGroupByLink(@Header("Authorization") token: String, @Path("inviteToken") inviteToken: String): CreateGroupResponse

    @POST("api/groups/{roomId}/join")
    suspend fun joinGroup(@Header("Authorization") token: String, @Path("roomId") roomId: String): CreateGroupResponse

    @POST("api/groups/invite")
    suspend fun inviteMember(@Header("Authorization") token: String, @Body body: GroupInviteRequest)

    /**
     * Accept and reject send the same GroupAcceptRequest body; only accept reads a reply.
     */
    @POST("api/groups/invite/accept")
    suspend fun acceptGroupInvite(@Header("Authorization") token: String, @Body body: GroupAcceptRequest): CreateGroupResponse

    @POST("api/groups/invite/reject")
    suspend fun rejectGroupInvite(@Header("Authorization") token: String, @Body body: GroupAcceptRequest)

    /**
     * Sub-admin changes, member removal and member blocking all reply with GroupInfoResponse.
     */
    @POST("api/groups/{roomId}/admins")
    suspend fun manageSubAdmin(@Header("Authorization") token: String, @Path("roomId") roomId: String, @Body body: SubAdminRequest): GroupInfoResponse

    /**
     * Two path segments are substituted, room then member, each URL-encoded separately.
     */
    @DELETE("api/groups/{roomId}/members/{member}")
    suspend fun removeMember(@Header("Authorization") token: String, @Path("roomId") roomId: String, @Path("member") member: String): GroupInfoResponse

    @POST("api/groups/{roomId}/members/{member}/block")
    suspend fun blockMember(@Header("Authorization") token: String, @Path("roomId") roomId: String, @Path("member") member: String): GroupInfoResponse

    @POST("api/groups/{roomId}/leave")
    suspend fun leaveGroup(@Header("Authorization") token: String, @Path("roomId") roomId: String)

    /**
     * Same path as getGroupInfo with DELETE; like leaveGroup it returns Unit, so success shows
     * only as no HttpException.
     */
    @DELETE("api/groups/{roomId}")
    suspend fun deleteGroup(@Header("Authorization") token: String, @Path("roomId") roomId: String)

    // ── Calls ──
    @GET("api/calls/history")
    suspend fun getCallHistory(@Header("Authorization") token: String): CallHistoryResponse
}
