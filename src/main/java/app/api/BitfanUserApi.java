/*
 * Declares the Retrofit service interface for the app's backend REST API. It covers accounts and
 * OAuth tokens, owners and their content, comments, notices, chatrooms, video talks, broadcasts,
 * store purchases, tips and stats. Every method is a Kotlin suspend function as seen from Java: it
 * takes a Continuation last, returns Object, and resumes with the parsed body or fails. Retrofit
 * builds each request from the annotations, resolves the relative path against the instance's base
 * URL, substitutes path placeholders, drops null query values and serializes bodies with its
 * configured converter. The nested DefaultImpls class fills Kotlin default arguments for a few
 * list and flag parameters before delegating to the same interface methods.
 */
package app.api;

import okhttp3.RequestBody;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.dalvorix.skiyaki.bitfanUser.network.CountResponse;
import com.dalvorix.skiyaki.bitfanUser.network.address.AddressResponse;
import com.dalvorix.skiyaki.bitfanUser.network.api.SystemCriticalNoticeResponse;
import com.dalvorix.skiyaki.bitfanUser.network.auth.ActivateEmailRequest;
import com.dalvorix.skiyaki.bitfanUser.network.auth.AuthResponse;
import com.dalvorix.skiyaki.bitfanUser.network.auth.ExternalProvidersRequest;
import com.dalvorix.skiyaki.bitfanUser.network.auth.LoginTokenRequest;
import com.dalvorix.skiyaki.bitfanUser.network.auth.ReactivateEmailRequest;
import com.dalvorix.skiyaki.bitfanUser.network.auth.RefreshTokenRequest;
import com.dalvorix.skiyaki.bitfanUser.network.auth.UserRequest;
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.AgoraAccessTokenRequest;
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.AgoraAccessTokenResponse;
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastCommentsResponse;
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastEnqueteRequest;
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastEnqueteResponse;
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastFinishRequest;
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastPostCommentRequest;
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastPostCommentResponse;
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastResponse;
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastStartRequest;
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.BroadcastsResponse;
import com.dalvorix.skiyaki.bitfanUser.network.broadcast.ResultResponse;
import com.dalvorix.skiyaki.bitfanUser.network.contents.ArticleResponse;
import com.dalvorix.skiyaki.bitfanUser.network.contents.ArticlesResponse;
import com.dalvorix.skiyaki.bitfanUser.network.contents.TimeMetaArticlesResponse;
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.CommentLikeRequest;
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.CommentRequest;
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.CommentResponse;
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.CommentsResponse;
import com.dalvorix.skiyaki.bitfanUser.network.feed.contents.ArticleTipsResponse;
import com.dalvorix.skiyaki.bitfanUser.network.feed.contents.TipProductIdsResponse;
import com.dalvorix.skiyaki.bitfanUser.network.genre.GenreResponse;
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatActionResponse;
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatActionUsersResponse;
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMembersResponse;
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageContentResponse;
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageRequest;
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageResponse;
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageVideoRequest;
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessagesResponse;
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatNotificationRequest;
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatReadRequest;
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatResponse;
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatSettingsResponse;
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatUnreadCountResponse;
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatsResponse;
import com.dalvorix.skiyaki.bitfanUser.network.notice.NoticeInfoMessageResponse;
import com.dalvorix.skiyaki.bitfanUser.network.notice.NoticeInfosResponse;
import com.dalvorix.skiyaki.bitfanUser.network.notice.NoticeNewsResponse;
import com.dalvorix.skiyaki.bitfanUser.network.notice.NoticeNewssResponse;
import com.dalvorix.skiyaki.bitfanUser.network.notice.NoticeUnreadCountResponse;
import com.dalvorix.skiyaki.bitfanUser.network.notice.OwnerSpecialNoticeLatestResponse;
import com.dalvorix.skiyaki.bitfanUser.network.notice.OwnerSpecialNoticeResponse;
import com.dalvorix.skiyaki.bitfanUser.network.notification.PushTokenRequest;
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.CurrentDateResponse;
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroBanRequest;
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroBannedUsersResponse;
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroEventResponse;
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroEventsResponse;
import com.dalvorix.skiyaki.bitfanUser.network.purchase.PurchaseTransactionPaidRequest;
import com.dalvorix.skiyaki.bitfanUser.network.purchase.ShotTransactionCreateRequest;
import com.dalvorix.skiyaki.bitfanUser.network.purchase.ShotTransactionResponse;
import com.dalvorix.skiyaki.bitfanUser.network.purchase.SubscriptionTransactionCreateRequest;
import com.dalvorix.skiyaki.bitfanUser.network.purchase.SubscriptionTransactionResponse;
import com.dalvorix.skiyaki.bitfanUser.network.service.DisCordServicesResponse;
import com.dalvorix.skiyaki.bitfanUser.network.service.ServicesResponse;
import com.dalvorix.skiyaki.bitfanUser.network.settingnotification.NotificationReportRequest;
import com.dalvorix.skiyaki.bitfanUser.network.settingnotification.NotificationTestRequest;
import com.dalvorix.skiyaki.bitfanUser.network.settingnotification.SettingNotificationRequest;
import com.dalvorix.skiyaki.bitfanUser.network.subscription.SubscriptionReceiptResponse;
import com.dalvorix.skiyaki.bitfanUser.network.tag.RecommendTagResponse;
import com.dalvorix.skiyaki.bitfanUser.network.tip.TipAndCountResponse;
import com.dalvorix.skiyaki.bitfanUser.network.tip.TipHistorysResponse;
import com.dalvorix.skiyaki.bitfanUser.network.tip.TipRankingResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.CreateInformationRequest;
import com.dalvorix.skiyaki.bitfanUser.network.user.CurrentUserRequest;
import com.dalvorix.skiyaki.bitfanUser.network.user.LicenseResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.RelatedUsersResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.UserResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.email.UpdateEmailRequest;
import com.dalvorix.skiyaki.bitfanUser.network.user.lorderio.LorderioResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.lorderio.SubscriptionProductResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.language.UpdateLanguageRequest;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.AdjustWithdrawalAllowedResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.ChannelSettingRequest;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.ChannelSettingResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.ChannelSettingUpdateResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.CoursesResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.FollowerAndCountResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.FollowerResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.IdentificationResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnerArticleResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnerArticlesResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnerLorderioResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnerResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnerSnsLinkResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.OwnersResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.RelatedOwnersResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.SoftBanResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.StockResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.StockRoleResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.password.EmailRequest;
import com.dalvorix.skiyaki.bitfanUser.network.user.password.ResetPasswordRequest;
import com.dalvorix.skiyaki.bitfanUser.network.user.password.UpdatePasswordRequest;
import com.dalvorix.skiyaki.bitfanUser.network.user.profile.UpdateNicknameRequest;
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.ExternalServiceResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.InstagramOwnerLinkRequest;
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.GarreZaResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.SnsLinkResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.SnsVideoResponse;
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.YoutubeOwnerLinkRequest;
import com.dalvorix.skiyaki.bitfanUser.network.video.BitfanVideoResponse;
import com.dalvorix.skiyaki.bitfanUser.network.violation.ViolationRequest;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit implements this interface with a dynamic proxy, so it holds no state and every call is
 * an independent HTTP request. A method whose result type is a plain model resumes with the
 * deserialized body on a 2xx status and throws an HttpException otherwise. Methods typed
 * Response<...> resume normally whatever the status. Unit results discard the response body, so
 * success shows only as the call completing.
 */
public interface BitfanUserApi extends BaseApi {
   /**
    * Reads the signed-in user. The endpoint takes no parameters, so the account is identified by
    * whatever the underlying HTTP client attaches to every request.
    */
   @GET("current_user")
   Object getCurrentUser(Continuation<? super UserResponse> $completion);

   /**
    * Creates an account from UserRequest. It resolves to AuthResponse, the same type
    * loginWithToken, refreshToken and the activation calls produce, so all of them can be handled
    * by one code path.
    */
   @POST("users")
   Object createUser(
           @Body
           UserRequest request,
           Continuation<? super AuthResponse> $completion);

   /**
    * Posts CreateInformationRequest to a sub-resource of current_user and resolves to the updated
    * UserResponse rather than Unit.
    */
   @POST("current_user/create_information")
   Object createUserInformation(
           @Body
           CreateInformationRequest request,
           Continuation<? super UserResponse> $completion);

   /**
    * Although named like a read, this is a PUT that sends CurrentUserRequest and changes the
    * current user. The UserResponse it resolves to reflects the user after the update.
    */
   @PUT("current_user")
   Object getCurrentUserUpdate(
           @Body
           CurrentUserRequest request,
           Continuation<? super UserResponse> $completion);

   /**
    * Shares the oauth/token path and HTTP method with refreshToken. The request body type is the
    * only difference between the two calls, so the body content alone selects the grant.
    */
   @POST("oauth/token")
   Object loginWithToken(
           @Body
           LoginTokenRequest request,
           Continuation<? super AuthResponse> $completion);

   /**
    * Same endpoint as loginWithToken but sends RefreshTokenRequest. Both resolve to AuthResponse.
    */
   @POST("oauth/token")
   Object refreshToken(
           @Body
           RefreshTokenRequest request,
           Continuation<? super AuthResponse> $completion);

   /**
    * The two booleans are primitives, so they are always sent as "true" or "false". name, order
    * and page are nullable and left out of the URL when null. Example: (true, null, null, false,
    * null) yields owners?include_follower_count=true&exclude_own=false.
    */
   @GET("owners")
   Object getOwners(@Query("include_follower_count") boolean includeFollowerCount,
                    @Query("search[name]") String name,
                    @Query("order") String order,
                    @Query("exclude_own") boolean excludeOwn,
                    @Query("page") Integer page,
                    Continuation<? super OwnersResponse> $completion);

   /**
    * Fixed list with no paging or filter parameters; each call returns the whole pickup set.
    */
   @GET("owners/pickups")
   Object getPickupOwners(Continuation<? super OwnersResponse> $completion);

   /**
    * All four query parameters are boxed types, so any of them can be omitted by passing null.
    * Contrast getOwnerFollowers, where per is a primitive and always sent.
    */
   @GET("current_user/follows")
   Object getFollowedOwners(@Query("follower_type") String followerType,
                            @Query("page") Integer page,
                            @Query("sort") String sort,
                            @Query("per") Integer per,
                            Continuation<? super OwnersResponse> $completion);

   /**
    * The owner code is URL-encoded into the path, so "ab c" becomes
    * current_user/owners/ab%20c/follow. POST with no body sends an empty request body, since
    * Retrofit supplies one for methods that require it.
    */
   @POST("current_user/owners/{feed_owner_code}/follow")
   Object followOwner(@Path("feed_owner_code") String feedOwnerCode,
                      Continuation<? super Unit> $completion);

   /**
    * Same path as followOwner; only the HTTP method differs, so the two calls toggle the same
    * relationship.
    */
   @DELETE("current_user/owners/{feed_owner_code}/follow")
   Object unfollowOwner(@Path("feed_owner_code") String feedOwnerCode,
                        Continuation<? super Unit> $completion);

   /**
    * Each map entry becomes one multipart part named by its key, carrying that RequestBody's
    * content type and bytes. The caller decides the part names, including which one holds the
    * image.
    */
   @Multipart
   @POST("current_user/update_profile_image")
   Object updateProfileImage(@PartMap
                             Map<String, RequestBody> params,
                             Continuation<? super UserResponse> $completion);

   /**
    * PUT with UpdateNicknameRequest. It resolves to the full updated UserResponse, not just the
    * new nickname.
    */
   @PUT("current_user/update_nickname")
   Object updateNickname(
           @Body
           UpdateNicknameRequest request,
           Continuation<? super UserResponse> $completion);

   /**
    * page is nullable and dropped when null; perPage is a primitive int and always sent. Kotlin
    * callers that omit it get 20 through DefaultImpls.
    */
   @GET("current_user/owner/contents")
   Object getOwnerArticles(@Query("page") Integer page,
                           @Query("per") int perPage,
                           Continuation<? super OwnerArticlesResponse> $completion);

   /**
    * device is always a query value here; the DefaultImpls bridge supplies "app" when a Kotlin
    * caller omits it.
    */
   @GET("current_user/system_notifications/latest_critical")
   Object getSystemCriticalNotice(@Query("device") String device,
                                  Continuation<? super SystemCriticalNoticeResponse> $completion);

   /**
    * Parameterless count of unread notification messages, returned as NoticeUnreadCountResponse.
    */
   @GET("current_user/notification_messages/unread_count")
   Object getUnreadNoticeCount(Continuation<? super NoticeUnreadCountResponse> $completion);

   /**
    * Paged list of system notifications; a null page leaves the page parameter out entirely.
    */
   @GET("current_user/system_notifications")
   Object getSystemNotifications(@Query("page") Integer page,
                                 Continuation<? super NoticeNewssResponse> $completion);

   /**
    * type and page are both nullable strings or boxes, so either filter can be omitted
    * independently.
    */
   @GET("current_user/notification_messages")
   Object getNotificationMessages(@Query("type") String type,
                                  @Query("page") Integer page,
                                  Continuation<? super NoticeInfosResponse> $completion);

   /**
    * Latest owner special notice for a device; like getSystemCriticalNotice, the omitted-argument
    * default is "app".
    */
   @GET("current_user/owner_special_notifications/latest")
   Object getOwnerSpecialNoticeLatest(@Query("device") String device,
                                      Continuation<? super OwnerSpecialNoticeLatestResponse> $completion);

   /**
    * Follow statistics for the current user, in the same CountResponse shape getTipStats and
    * getPaidMemberStats use.
    */
   @GET("current_user/stats_follow")
   Object getFollowStats(Continuation<? super CountResponse> $completion);

   /**
    * Tip statistics for the current user; shares CountResponse with getFollowStats, so the same
    * parsing applies.
    */
   @GET("current_user/stats_tip")
   Object getTipStats(Continuation<? super CountResponse> $completion);

   /**
    * Sends SettingNotificationRequest as a PUT and resolves to the updated UserResponse, so the
    * push flag can be read back from the result.
    */
   @PUT("current_user/update_enable_push")
   Object updatePushSetting(
           @Body
           SettingNotificationRequest request,
           Continuation<? super UserResponse> $completion);

   /**
    * PUT of the language choice; the returned UserResponse reflects the stored value.
    */
   @PUT("current_user/update_language")
   Object updateLanguage(
           @Body
           UpdateLanguageRequest request,
           Continuation<? super UserResponse> $completion);

   /**
    * Registers a push token by POST to terminal_tokens; deletePushToken sends the same request
    * type to the same path.
    */
   @POST("current_user/terminal_tokens")
   Object registerPushToken(
           @Body
           PushTokenRequest request,
           Continuation<? super Unit> $completion);

   @HTTP(
           method = "DELETE",
           path = "current_user/terminal_tokens",
           hasBody = true
   )
   Object deletePushToken(
           @Body
           PushTokenRequest request,
           Continuation<? super Unit> $completion);

   /**
    * Asks the server for a test push described by NotificationTestRequest. Only completion or
    * failure comes back, since the result is Unit.
    */
   @POST("current_user/try_push_notification")
   Object tryPushNotification(
           @Body
           NotificationTestRequest request,
           Continuation<? super Unit> $completion);

   /**
    * Posts a trouble report built from NotificationReportRequest; the response body is ignored.
    */
   @POST("current_user/trouble_reports")
   Object reportTrouble(
           @Body
           NotificationReportRequest request,
           Continuation<? super Unit> $completion);

   /**
    * The long id is written into the path as decimal text, so 42 gives
    * current_user/system_notifications/42.
    */
   @GET("current_user/system_notifications/{news_id}")
   Object getSystemNotice(@Path("news_id") long newsId,
                          Continuation<? super NoticeNewsResponse> $completion);

   /**
    * The id goes in the path and message_type in the query. A null message_type leaves the query
    * out.
    */
   @GET("current_user/notification_messages/{notice_id}")
   Object getNoticeMessage(@Path("notice_id") long noticeId,
                           @Query("message_type") String messageType,
                           Continuation<? super NoticeInfoMessageResponse> $completion);

   /**
    * Uses the same news_id placeholder name as getSystemNotice, but under
    * owner_special_notifications, so the two ids address different collections.
    */
   @GET("current_user/owner_special_notifications/{news_id}")
   Object getOwnerSpecialNotice(@Path("news_id") long newsId,
                                Continuation<? super OwnerSpecialNoticeResponse> $completion);

   /**
    * PUT with UpdatePasswordRequest; success is signalled only by normal completion.
    */
   @PUT("current_user/update_password")
   Object updatePassword(
           @Body
           UpdatePasswordRequest request,
           Continuation<? super Unit> $completion);

   /**
    * Owner detail by code. A null lang drops the lang query parameter.
    */
   @GET("owners/{feed_owner_code}")
   Object getOwner(@Path("feed_owner_code") String feedOwnerCode,
                   @Query("lang") String lang,
                   Continuation<? super OwnerResponse> $completion);

   /**
    * Social account data for an owner, parsed into GarreZaResponse.
    */
   @GET("owners/{feed_owner_code}/sns_accounts")
   Object getSnsAccounts(@Path("feed_owner_code") String feedOwnerCode,
                         Continuation<? super GarreZaResponse> $completion);

   /**
    * External service data for an owner, parsed into ExternalServiceResponse.
    */
   @GET("owners/{feed_owner_code}/external_services")
   Object getExternalServices(@Path("feed_owner_code") String feedOwnerCode,
                              Continuation<? super ExternalServiceResponse> $completion);

   /**
    * publishedAt and id are nullable Longs and disappear from the URL when null. The exclusion
    * flag and limit are primitives and always sent. Example: (code "c", via null, null, null,
    * false, 10) gives owners/c/contents?exclude_only_web_membership_unauthorized=false&limit=10.
    */
   @GET("owners/{feed_owner_code}/contents")
   Object getOwnerContents(@Path("feed_owner_code") String feedOwnerCode,
                           @Query("search[via]") String via,
                           @Query("published_at") Long publishedAt,
                           @Query("id") Long id,
                           @Query("exclude_only_web_membership_unauthorized") boolean excludeOnlyWebMembershipUnauthorized,
                           @Query("limit") int limit,
                           Continuation<? super TimeMetaArticlesResponse> $completion);

   /**
    * Article by numeric id with optional lang, mirroring getOwner's language parameter.
    */
   @GET("contents/{feed_content_id}")
   Object getArticle(@Path("feed_content_id") long feedContentId,
                     @Query("lang") String lang,
                     Continuation<? super ArticleResponse> $completion);

   /**
    * PUT without a body, so an empty body is sent. Unlike most writes here it resolves to the
    * refreshed ArticleResponse.
    */
   @PUT("contents/{feed_content_id}/refresh")
   Object refreshArticle(@Path("feed_content_id") long feedContentId,
                         Continuation<? super ArticleResponse> $completion);

   /**
    * Comments of one article, paged; the article id is substituted into the path.
    */
   @GET("contents/{article_id}/comments")
   Object getComments(@Path("article_id") long articleId,
                      @Query("page") Integer page,
                      Continuation<? super CommentsResponse> $completion);

   /**
    * Posts CommentRequest and resolves to the created comment, which lets a caller show it without
    * refetching.
    */
   @POST("contents/{article_id}/comments")
   Object postComment(@Path("article_id") long articleId,
                      @Body
                      CommentRequest request,
                      Continuation<? super CommentResponse> $completion);

   /**
    * Both ids are path segments, so the comment is addressed inside its article:
    * contents/7/comments/9 for ids 7 and 9.
    */
   @DELETE("contents/{article_id}/comments/{comment_id}")
   Object deleteComment(@Path("article_id") long articleId, @Path("comment_id") long commentId,
                        Continuation<? super Unit> $completion);

   /**
    * Deletes via contents/{id}; deleteOwnerArticle reaches a different endpoint under
    * current_user/owner/contents.
    */
   @DELETE("contents/{article_id}")
   Object deleteArticle(@Path("article_id") long articleId,
                        Continuation<? super Unit> $completion);

   /**
    * Posts CommentLikeRequest to current_user/favorites; the body decides what is favorited, since
    * no id appears in the path.
    */
   @POST("current_user/favorites")
   Object postFavorite(
           @Body
           CommentLikeRequest request,
           Continuation<? super Unit> $completion);

   /**
    * Owner-side view of one article, typed OwnerArticleResponse rather than the public
    * ArticleResponse.
    */
   @GET("current_user/owner/contents/{article_id}")
   Object getOwnerArticle(@Path("article_id") long articleId,
                          Continuation<? super OwnerArticleResponse> $completion);

   /**
    * Deletes through the owner path; see deleteArticle for the public one.
    */
   @DELETE("current_user/owner/contents/{article_id}")
   Object deleteOwnerArticle(@Path("article_id") long articleId,
                             Continuation<? super Unit> $completion);

   /**
    * Multipart PUT; annotation order, not parameter position, decides what goes in the path and
    * what in the body, so the map coming first is harmless.
    */
   @Multipart
   @PUT("current_user/owner/contents/{article_id}")
   Object updateOwnerArticle(@PartMap
                             Map<String, RequestBody> params,
                             @Path("article_id") long articleId,
                             Continuation<? super Unit> $completion);

   /**
    * Multipart create. The result is Unit, so the new article's id is not returned by this call.
    */
   @Multipart
   @POST("current_user/owner/contents")
   Object createOwnerArticle(@PartMap
                             Map<String, RequestBody> params,
                             Continuation<? super Unit> $completion);

   /**
    * Two path placeholders filled in order of their names, not their positions, e.g.
    * current_user/stocks/s1/license/d2.
    */
   @GET("current_user/stocks/{stock_code}/license/{disclosure_scope_code}")
   Object getStockLicense(@Path("stock_code") String stockCode,
                          @Path("disclosure_scope_code") String disclosureScopeCode,
                          Continuation<? super LicenseResponse> $completion);

   /**
    * results and page are nullable and omitted when null.
    */
   @GET("current_user/mutes")
   Object getMutedUsers(@Query("results") String results,
                        @Query("page") Integer page,
                        Continuation<? super RelatedUsersResponse> $completion);

   /**
    * PUT with no body (an empty one is sent) that adds the user id to the mute list; list_out
    * reverses it.
    */
   @PUT("current_user/mutes/{user_id}/list_in")
   Object putMuteListIn(@Path("user_id") long userId,
                        Continuation<? super Unit> $completion);

   /**
    * Counterpart of putMuteListIn on the list_out segment.
    */
   @PUT("current_user/mutes/{user_id}/list_out")
   Object putMuteListOut(@Path("user_id") long userId,
                         Continuation<? super Unit> $completion);

   /**
    * Owners attached to a stock code; the only input is the path placeholder.
    */
   @GET("stocks/{stock_code}/owner_list")
   Object getRelatedOwners(@Path("stock_code") String stockCode
           ,
                           Continuation<? super RelatedOwnersResponse> $completion);

   /**
    * include_feed is a primitive boolean, so it is always present as true or false.
    */
   @GET("stocks/{stock_code}")
   Object getStock(@Path("stock_code") String stockCode,
                   @Query("include_feed") boolean includeFeed,
                   Continuation<? super StockResponse> $completion);

   /**
    * status is a primitive boolean and always sent; Kotlin callers that omit it get true via
    * DefaultImpls.
    */
   @GET("stocks/{stock_code}/services")
   Object getServices(@Path("stock_code") String stockCode,
                      @Query("status") boolean status,
                      Continuation<? super ServicesResponse> $completion);

   /**
    * Role of the current user for a stock, read from a current_user-scoped path.
    */
   @GET("current_user/stocks/{stock_code}/role")
   Object getStockRole(@Path("stock_code") String stockCode,
                       Continuation<? super StockRoleResponse> $completion);

   /**
    * Block information looked up by the code query rather than a path segment.
    */
   @GET("stocks/blocks")
   Object getStockBlocks(@Query("code") String code,
                         Continuation<? super SoftBanResponse> $completion);

   /**
    * Paged list of chatroom apps owned by the current user.
    */
   @GET("current_user/chatroom_apps")
   Object getChatroomApps(@Query("page") Integer page,
                          Continuation<? super GroupChatSettingsResponse> $completion);

   /**
    * One chatroom app by numeric id.
    */
   @GET("current_user/chatroom_apps/{group_chat_id}")
   Object getChatroomApp(@Path("group_chat_id") long groupChatId,
                         Continuation<? super GroupChatResponse> $completion);

   /**
    * Multipart PUT that resolves to the updated GroupChatResponse, unlike createChatroomApp which
    * returns Unit.
    */
   @Multipart
   @PUT("current_user/chatroom_apps/{group_chat_id}")
   Object updateChatroomApp(@Path("group_chat_id") long groupChatId,
                            @PartMap
                            Map<String, RequestBody> params,
                            Continuation<? super GroupChatResponse> $completion);

   /**
    * Multipart create whose response body is discarded.
    */
   @Multipart
   @POST("current_user/chatroom_apps")
   Object createChatroomApp(@PartMap
                            Map<String, RequestBody> params,
                            Continuation<? super Unit> $completion);

   /**
    * Deletes the chatroom app addressed by the id in the path.
    */
   @DELETE("current_user/chatroom_apps/{group_chat_id}")
   Object deleteChatroomApp(@Path("group_chat_id") long groupChatId,
                            Continuation<? super Unit> $completion);

   /**
    * PUT with an empty body; the room and the content both come from path ids.
    */
   @PUT("current_user/chatroom_apps/{chatroom_id}/chat_contents/{content_id}/banning")
   Object banChatContent(@Path("chatroom_id") long chatroomId,
                         @Path("content_id") long contentId,
                         Continuation<? super Unit> $completion);

   /**
    * Paged list of chatrooms under a stock code.
    */
   @GET("stocks/{stock_code}/chatrooms")
   Object getChatrooms(@Path("stock_code") String stockCode,
                       @Query("page") Integer page,
                       Continuation<? super GroupChatsResponse> $completion);

   /**
    * From here on, calls under stocks/{stock_code}/chatroom name the room with a chatroom_id query
    * parameter instead of a path segment. As a primitive long it is always sent.
    */
   @GET("stocks/{stock_code}/chatroom")
   Object getChatroom(@Path("stock_code") String stockCode,
                      @Query("chatroom_id") long chatroomId,
                      Continuation<? super GroupChatResponse> $completion);

   /**
    * The placeholder sits inside a path segment with fixed text after it, so code "x1" produces
    * actions/x1_ followed by that suffix.
    */
   @GET("actions/{stock_code}_add_member_discord_guild")
   Object getDiscordServices(@Path("stock_code") String stockCode,
                             Continuation<? super DisCordServicesResponse> $completion);

   /**
    * Total unread count across a stock's chatrooms; no chatroom_id is involved.
    */
   @GET("stocks/{stock_code}/chatrooms/total_unread_count")
   Object getChatroomsTotalUnreadCount(@Path("stock_code") String stockCode,
                                       Continuation<? super GroupChatUnreadCountResponse> $completion);

   /**
    * max_id is a primitive long and therefore always part of the query, alongside chatroom_id.
    */
   @GET("stocks/{stock_code}/chatroom/chat_contents/latest_of_owner")
   Object getLatestOwnerChatContent(@Path("stock_code") String stockCode,
                                    @Query("chatroom_id") long chatroomId,
                                    @Query("max_id") long maxId,
                                    Continuation<? super GroupChatMessageContentResponse> $completion);

   /**
    * Reaction counts for one chat content; the content id is in the path and the room in the
    * query.
    */
   @GET("stocks/{stock_code}/chatroom/chat_contents/{content_id}/chat_reactions/reaction_counts")
   Object getChatReactionCounts(@Path("stock_code") String stockCode,
                                @Path("content_id") long contentId,
                                @Query("chatroom_id") long chatroomId,
                                Continuation<? super GroupChatActionResponse> $completion);

   /**
    * reactionType and page are nullable and may be omitted, while chatroomId is always sent.
    */
   @GET("stocks/{stock_code}/chatroom/chat_contents/{content_id}/chat_reactions")
   Object getChatReactionUsers(@Path("stock_code") String stockCode,
                               @Path("content_id") long contentId,
                               @Query("reaction_type") String reactionType,
                               @Query("chatroom_id") long chatroomId,
                               @Query("page") Integer page,
                               Continuation<? super GroupChatActionUsersResponse> $completion);

   /**
    * Unlike the post and create reaction calls, this sends no reaction_type, only the content and
    * room.
    */
   @DELETE("stocks/{stock_code}/chatroom/chat_contents/{content_id}/chat_reactions")
   Object deleteChatReaction(@Path("stock_code") String stockCode,
                             @Path("content_id") long contentId,
                             @Query("chatroom_id") long chatroomId,
                             Continuation<? super Unit> $completion);

   /**
    * PUT carrying GroupChatReadRequest as the body and the room as a query parameter.
    */
   @PUT("stocks/{stock_code}/chatroom/read")
   Object markChatroomRead(@Path("stock_code") String stockCode,
                           @Query("chatroom_id") long chatroomId,
                           @Body
                           GroupChatReadRequest request,
                           Continuation<? super Unit> $completion);

   /**
    * Same shape as markChatroomRead but on the notified segment with GroupChatNotificationRequest.
    */
   @PUT("stocks/{stock_code}/chatroom/notified")
   Object updateChatroomNotified(@Path("stock_code") String stockCode,
                                 @Query("chatroom_id") long chatroomId,
                                 @Body
                                 GroupChatNotificationRequest request,
                                 Continuation<? super Unit> $completion);

   /**
    * PUT to the same path createChatReaction POSTs to, with identical parameters; only the HTTP
    * method separates them.
    */
   @PUT("stocks/{stock_code}/chatroom/chat_contents/{content_id}/chat_reactions")
   Object postChatReaction(@Path("stock_code") String stockCode,
                           @Path("content_id") long contentId,
                           @Query("chatroom_id") long chatroomId,
                           @Query("reaction_type") String reactionType,
                           Continuation<? super Unit> $completion);

   /**
    * POST twin of postChatReaction, passing reaction_type as a query value and no body.
    */
   @POST("stocks/{stock_code}/chatroom/chat_contents/{content_id}/chat_reactions")
   Object createChatReaction(@Path("stock_code") String stockCode,
                             @Path("content_id") long contentId,
                             @Query("chatroom_id") long chatroomId,
                             @Query("reaction_type") String reactionType,
                             Continuation<? super Unit> $completion);

   /**
    * Text message sent as a serialized GroupChatMessageRequest; resolves to the stored message.
    */
   @POST("stocks/{stock_code}/chatroom/chats")
   Object postChatMessage(@Path("stock_code") String stockCode,
                          @Query("chatroom_id") long chatroomId,
                          @Body
                          GroupChatMessageRequest request,
                          Continuation<? super GroupChatMessageResponse> $completion);

   /**
    * Retrofit writes the part name into Content-Disposition as name="...". Embedding a quote here
    * closes the name and adds filename="image.xxx", giving each image part the name
    * contents[][image] plus a filename. Each list element becomes its own part with that header,
    * so three RequestBodies produce three image parts next to the map's parts.
    */
   @Multipart
   @POST("stocks/{stock_code}/chatroom/chats")
   Object postChatMessageWithImages(@Path("stock_code") String stockCode,
                                    @Query("chatroom_id") long chatroomId,
                                    @PartMap
                                    Map<String, RequestBody> params,
                                    @Part("contents[][image]\"; filename=\"image.xxx")
                                    List<RequestBody> imageData,
                                    Continuation<? super GroupChatMessageResponse> $completion);

   /**
    * Video messages go to a separate create_video endpoint and resolve to the video object, not a
    * chat message.
    */
   @POST("stocks/{stock_code}/chatroom/chats/create_video")
   Object createChatVideoMessage(@Path("stock_code") String stockCode,
                                 @Query("chatroom_id") long chatroomId,
                                 @Body
                                 GroupChatMessageVideoRequest request,
                                 Continuation<? super BitfanVideoResponse> $completion);

   /**
    * PUT with an empty body that marks one content inactive in the given room.
    */
   @PUT("stocks/{stock_code}/chatroom/chat_contents/{content_id}/inactive")
   Object deactivateChatContent(@Path("stock_code") String stockCode,
                                @Path("content_id") long contentId,
                                @Query("chatroom_id") long chatroomId,
                                Continuation<? super Unit> $completion);

   /**
    * The four window parameters are boxed, so any null one is left out. Using Boolean rather than
    * boolean lets exclude_current_chat_content be omitted instead of being forced to false.
    */
   @GET("stocks/{stock_code}/chatroom/chats")
   Object getChatMessages(@Path("stock_code") String stockCode,
                          @Query("chatroom_id") long chatroomId,
                          @Query("current_chat_content_id") Long currentChatContentId,
                          @Query("since_index") Integer sinceIndex,
                          @Query("max_index") Integer maxIndex,
                          @Query("exclude_current_chat_content") Boolean excludeCurrentChatContent,
                          Continuation<? super GroupChatMessagesResponse> $completion);

   /**
    * Tip message looked up by a string transaction id placed in the path.
    */
   @GET("stocks/{stock_code}/chatroom/chat_tips/{transaction_id}")
   Object getChatTipMessage(@Path("stock_code") String stockCode,
                            @Path("transaction_id") String transactionId,
                            @Query("chatroom_id") long chatroomId,
                            Continuation<? super GroupChatMessageResponse> $completion);

   /**
    * Chat message tied to a video id; resolves to a single GroupChatMessageResponse.
    */
   @GET("stocks/{stock_code}/chatroom/chats/get_from_video/{video_id}")
   Object getChatMessagesFromVideo(@Path("stock_code") String stockCode,
                                   @Path("video_id") long videoId,
                                   @Query("chatroom_id") long chatroomId,
                                   Continuation<? super GroupChatMessageResponse> $completion);

   /**
    * page and keyword are nullable and dropped when null, allowing an unfiltered first page.
    */
   @GET("stocks/{stock_code}/chatroom/chatroom_members")
   Object getChatroomMembers(@Path("stock_code") String stockCode,
                             @Query("chatroom_id") long chatroomId,
                             @Query("page") Integer page,
                             @Query("keyword") String keyword,
                             Continuation<? super GroupChatMembersResponse> $completion);

   /**
    * Video talk events for a subdomain, filtered by a nullable status and paged.
    */
   @GET("fanclubs/{subdomain}/video_talks")
   Object getGalvaTroEvents(@Path("subdomain") String subdomain,
                                @Query("status") String status,
                                @Query("page") Integer page,
                                Continuation<? super GalvaTroEventsResponse> $completion);

   /**
    * One video talk by numeric id under the subdomain.
    */
   @GET("fanclubs/{subdomain}/video_talks/{talk_id}")
   Object getGalvaTroEvent(@Path("subdomain") String subdomain,
                               @Path("talk_id") long talkId,
                               Continuation<? super GalvaTroEventResponse> $completion);

   /**
    * Multipart PUT of a photo for the talk identified by the token path segment.
    */
   @Multipart
   @PUT("current_user/video_talks/{token}/photo")
   Object updateVideoTalkPhoto(@Path("token") String token,
                               @PartMap
                               Map<String, RequestBody> params,
                               Continuation<? super Unit> $completion);

   /**
    * Banned users for the talk identified by token.
    */
   @GET("current_user/video_talks/{token}/ban_users")
   Object getBannedUsers(@Path("token") String token,
                         Continuation<? super GalvaTroBannedUsersResponse> $completion);

   /**
    * Ban request carried in GalvaTroBanRequest for the talk addressed by token.
    */
   @POST("current_user/video_talks/{token}/banning")
   Object banVideoTalkUser(@Path("token") String token,
                           @Body
                           GalvaTroBanRequest req,
                           Continuation<? super Unit> $completion);

   /**
    * Server time, taking no parameters, parsed into CurrentDateResponse.
    */
   @GET("current_time/now")
   Object getCurrentTime(Continuation<? super CurrentDateResponse> $completion);

   /**
    * The four enter and finish calls differ only in their final path segment. Each POSTs an empty
    * body with the token in the path and a user_id query that is always sent.
    */
   @POST("current_user/video_talks/{token}/enter_as_user")
   Object enterVideoTalkAsUser(@Path("token") String token,
                               @Query("user_id") long userId,
                               Continuation<? super Unit> $completion);

   /**
    * Owner-side entry; same parameters as enterVideoTalkAsUser.
    */
   @POST("current_user/video_talks/{token}/enter_as_owner")
   Object enterVideoTalkAsOwner(@Path("token") String token,
                                @Query("user_id") long userId,
                                Continuation<? super Unit> $completion);

   /**
    * User-side finish; pairs with enterVideoTalkAsUser.
    */
   @POST("current_user/video_talks/{token}/finish_as_user")
   Object finishVideoTalkAsUser(@Path("token") String token,
                                @Query("user_id") long userId,
                                Continuation<? super Unit> $completion);

   /**
    * Owner-side finish; pairs with enterVideoTalkAsOwner.
    */
   @POST("current_user/video_talks/{token}/finish_as_owner")
   Object finishVideoTalkAsOwner(@Path("token") String token,
                                 @Query("user_id") long userId,
                                 Continuation<? super Unit> $completion);

   /**
    * POST with an empty body keyed by upload_key; resolves to the video record, which getVideo
    * also returns for the same key.
    */
   @POST("videos/{upload_key}/complete")
   Object completeVideoUpload(@Path("upload_key") String uploadKey,
                              Continuation<? super BitfanVideoResponse> $completion);

   /**
    * Reads the video record for an upload key.
    */
   @GET("videos/{upload_key}")
   Object getVideo(@Path("upload_key") String uploadKey,
                   Continuation<? super BitfanVideoResponse> $completion);

   /**
    * Available subscription products for one disclosure scope code.
    */
   @GET("native/payment/google/bitfan/subscription_products/available/{disclosure_scope_code}")
   Object getAvailableSubscriptionProducts(@Path("disclosure_scope_code") String disclosureScopeCode,
                                           Continuation<? super SubscriptionProductResponse> $completion);

   /**
    * Lists subscription licenses with a plain result type, so a non-2xx status throws here, unlike
    * the create, finalize, checkout and delete calls.
    */
   @GET("native/payment/google/bitfan/subscription/licenses")
   Object getSubscriptionLicenses(Continuation<? super SubscriptionTransactionResponse> $completion);

   /**
    * Returns Response<...>, so the caller receives the status code, headers and error body, and a
    * non-2xx status resumes normally instead of throwing.
    */
   @POST("native/payment/google/bitfan/subscription/licenses")
   Object createSubscriptionLicense(@Body
                                        SubscriptionTransactionCreateRequest request,
                                    Continuation<? super Response<SubscriptionTransactionResponse>> $completion);

   /**
    * PUT with an empty body on the finalize segment of a license identifier; wrapped in Response
    * like its siblings.
    */
   @PUT("native/payment/google/bitfan/subscription/licenses/{identifier}/finalize")
   Object finalizeSubscriptionLicense(@Path("identifier") String identifier,
                                      Continuation<? super Response<SubscriptionTransactionResponse>> $completion);

   /**
    * checkout sends PurchaseTransactionPaidRequest, the same body type checkoutShotTransaction
    * uses.
    */
   @PUT("native/payment/google/bitfan/subscription/licenses/{identifier}/checkout")
   Object checkoutSubscriptionLicense(@Path("identifier") String identifier,
                                      @Body
                                      PurchaseTransactionPaidRequest request,
                                      Continuation<? super Response<SubscriptionTransactionResponse>> $completion);

   /**
    * DELETE of a license identifier; still parsed as SubscriptionTransactionResponse inside a
    * Response wrapper.
    */
   @DELETE("native/payment/google/bitfan/subscription/licenses/{identifier}")
   Object deleteSubscriptionLicense(@Path("identifier") String identifier,
                                    Continuation<? super Response<SubscriptionTransactionResponse>> $completion);

   /**
    * Latest receipt for a numeric license id.
    */
   @GET("current_user/licenses/{license_id}/subscription_receipts/latest")
   Object getLatestSubscriptionReceipt(@Path("license_id") long licenseId,
                                       Continuation<? super SubscriptionReceiptResponse> $completion);

   /**
    * Shot product ids, returned as TipProductIdsResponse.
    */
   @GET("native/payment/google/bitfan/shot_products")
   Object getShotProductIds(Continuation<? super TipProductIdsResponse> $completion);

   /**
    * Plain-typed list of shot tips; mirrors getSubscriptionLicenses in throwing on non-2xx.
    */
   @GET("native/payment/google/bitfan/shot/tips")
   Object getShotTransactions(Continuation<? super ShotTransactionResponse> $completion);

   /**
    * Response-wrapped create; the shot endpoints mirror the subscription license ones path for
    * path.
    */
   @POST("native/payment/google/bitfan/shot/tips")
   Object createShotTransaction(@Body
                                ShotTransactionCreateRequest request,
                                Continuation<? super Response<ShotTransactionResponse>> $completion);

   /**
    * Finalize of a shot transaction by identifier, empty PUT body.
    */
   @PUT("native/payment/google/bitfan/shot/tips/{identifier}/finalize")
   Object finalizeShotTransaction(@Path("identifier") String identifier,
                                  Continuation<? super Response<ShotTransactionResponse>> $completion);

   /**
    * Checkout of a shot transaction with the paid request body.
    */
   @PUT("native/payment/google/bitfan/shot/tips/{identifier}/checkout")
   Object checkoutShotTransaction(@Path("identifier") String identifier,
                                  @Body
                                  PurchaseTransactionPaidRequest request,
                                  Continuation<? super Response<ShotTransactionResponse>> $completion);

   /**
    * Deletes a shot transaction; status is inspected through the Response wrapper.
    */
   @DELETE("native/payment/google/bitfan/shot/tips/{identifier}")
   Object deleteShotTransaction(@Path("identifier") String identifier,
                                Continuation<? super Response<ShotTransactionResponse>> $completion);

   /**
    * Currency check by code in the path, resolving to ResultResponse.
    */
   @GET("current_user/app_product_currency_settings/verify/{currency_code}")
   Object verifyCurrency(@Path("currency_code") String currencyCode,
                         Continuation<? super ResultResponse> $completion);

   /**
    * Courses of the current user.
    */
   @GET("current_user/courses")
   Object getCurrentUserCourses(Continuation<? super CoursesResponse> $completion);

   /**
    * Courses of a stock; same CoursesResponse type as getCurrentUserCourses.
    */
   @GET("stocks/{stock_code}/courses")
   Object getStockCourses(@Path("stock_code") String stockCode,
                          Continuation<? super CoursesResponse> $completion);

   /**
    * Like via POST with no body; deleteContentLike uses the same path with DELETE.
    */
   @POST("current_user/contents/{content_id}/content_like")
   Object postContentLike(@Path("content_id") long contentId,
                          Continuation<? super Unit> $completion);

   /**
    * Removes the like set by postContentLike.
    */
   @DELETE("current_user/contents/{content_id}/content_like")
   Object deleteContentLike(@Path("content_id") long contentId,
                            Continuation<? super Unit> $completion);

   /**
    * The query value is URL-encoded by Retrofit, so a full URL with "?" and "&" can be passed as
    * movieUrl without breaking the request.
    */
   @GET("sns_informations/ogp_image")
   Object getSnsVideoInformation(@Query("movie_url") String movieUrl,
                                 Continuation<? super SnsVideoResponse> $completion);

   /**
    * Address lookup with the code as a path segment.
    */
   @GET("zipcode/{code}")
   Object getAddressByZipcode(@Path("code") String code,
                              Continuation<? super AddressResponse> $completion);

   /**
    * Owner-side fanclub data, parsed into OwnerLorderioResponse.
    */
   @GET("current_user/owner/fanclubs")
   Object getOwnerFanclubs(Continuation<? super OwnerLorderioResponse> $completion);

   /**
    * Multipart PUT to the fixed dummy segment; no id is supplied.
    */
   @Multipart
   @PUT("current_user/owner/fanclubs/dummy")
   Object updateOwnerLorderioDummy(@PartMap
                                  Map<String, RequestBody> params,
                                  Continuation<? super Unit> $completion);

   /**
    * Recommended tags for the current owner.
    */
   @GET("current_user/owner/recommend_tag_lists")
   Object getRecommendTags(Continuation<? super RecommendTagResponse> $completion);

   /**
    * Read-only query of the withdrawal adjustment flag.
    */
   @GET("current_user/irregular_contracts/get_adjust_withdrawal_allowed")
   Object getAdjustWithdrawalAllowed(Continuation<? super AdjustWithdrawalAllowedResponse> $completion);

   /**
    * Follower stats by owner code, typed FollowerAndCountResponse.
    */
   @GET("owners/{feed_owner_code}/stats/follower")
   Object getFollowerStats(@Path("feed_owner_code") String feedOwnerCode,
                           Continuation<? super FollowerAndCountResponse> $completion);

   /**
    * Paid member count, using the same CountResponse type as the current-user stats.
    */
   @GET("owners/{feed_owner_code}/stats/paid_member")
   Object getPaidMemberStats(@Path("feed_owner_code") String feedOwnerCode,
                             Continuation<? super CountResponse> $completion);

   /**
    * Tip stats for an owner, typed TipAndCountResponse.
    */
   @GET("owners/{feed_owner_code}/stats/tip")
   Object getOwnerTipStats(@Path("feed_owner_code") String feedOwnerCode,
                           Continuation<? super TipAndCountResponse> $completion);

   /**
    * per is a primitive always sent; DefaultImpls supplies 20 when omitted. followerType and page
    * are nullable.
    */
   @GET("owners/{feed_owner_code}/user_stock_points")
   Object getOwnerFollowers(@Path("feed_owner_code") String feedOwnerCode,
                            @Query("follower_type") String followerType,
                            @Query("page") Integer page,
                            @Query("per") int per,
                            Continuation<? super FollowerResponse> $completion);

   /**
    * Multipart POST of a link; part names come from the caller's map.
    */
   @Multipart
   @POST("current_user/owner/contents/post_sns_link")
   Object postSnsLink(@PartMap
                      Map<String, RequestBody> params,
                      Continuation<? super Unit> $completion);

   /**
    * Per-stock lorderio data for the current user.
    */
   @GET("current_user/stocks/{stock_code}/lorderio")
   Object getStockLorderio(@Path("stock_code") String stockCode,
                          Continuation<? super LorderioResponse> $completion);

   /**
    * Shares its path with getTipUserHistorys; this variant sends no bitfan_id.
    */
   @GET("feed_owners/{feed_owner_code}/tip_histories")
   Object getTipHistorys(@Path("feed_owner_code") String feedOwnerCode,
                         @Query("page") Integer page,
                         @Query("per") int per,
                         Continuation<? super TipHistorysResponse> $completion);

   /**
    * timescope and page are nullable and may be left out; per defaults to 20 through DefaultImpls.
    */
   @GET("feed_owners/{feed_owner_code}/tip_ranking")
   Object getTipRankings(@Path("feed_owner_code") String feedOwnerCode,
                         @Query("timescope") String timescope,
                         @Query("page") Integer page,
                         @Query("per") int per,
                         Continuation<? super TipRankingResponse> $completion);

   /**
    * Same endpoint as getTipHistorys plus a bitfan_id query, always present because it is a
    * primitive long.
    */
   @GET("feed_owners/{feed_owner_code}/tip_histories")
   Object getTipUserHistorys(@Path("feed_owner_code") String feedOwnerCode,
                             @Query("bitfan_id") long bitfanId,
                             @Query("page") Integer page,
                             @Query("per") int per,
                             Continuation<? super TipHistorysResponse> $completion);

   /**
    * Tips of one content under feed_contents, paged.
    */
   @GET("feed_contents/{feed_content_id}/tip_histories")
   Object getArticleTips(@Path("feed_content_id") long feedContentId,
                         @Query("page") Integer page,
                         Continuation<? super ArticleTipsResponse> $completion);

   /**
    * Tip ranking for one content; same response type as the owner-level getTipRankings.
    */
   @GET("feed_contents/{article_id}/tip_ranking")
   Object getArticleTipRankings(@Path("article_id") long articleId,
                                @Query("page") Integer page,
                                Continuation<? super TipRankingResponse> $completion);

   /**
    * The exclusion flag is a primitive and always sent, while status and page may be omitted.
    */
   @GET("fanclubs/{subdomain}/broadcastings")
   Object getLorderioBroadcasts(@Path("subdomain") String subdomain,
                               @Query("search[status]") String status,
                               @Query("page") Integer page,
                               @Query("exclude_only_web_membership_unauthorized") boolean excludeOnlyWebMembershipUnauthorized,
                               Continuation<? super BroadcastsResponse> $completion);

   /**
    * Channel settings for a stock code given as a query value.
    */
   @GET("current_user/owner/channel_settings")
   Object getChannelSettings(@Query("stock_code") String stockCode,
                             Continuation<? super ChannelSettingResponse> $completion);

   /**
    * POST and putChannelSettings below share path, query and body type; only the HTTP method
    * differs.
    */
   @POST("current_user/owner/channel_settings")
   Object updateChannelSettings(@Query("stock_code") String stockCode,
                                @Body
                                ChannelSettingRequest params,
                                Continuation<? super ChannelSettingUpdateResponse> $completion);

   /**
    * PUT twin of updateChannelSettings with the same response type.
    */
   @PUT("current_user/owner/channel_settings")
   Object putChannelSettings(@Query("stock_code") String stockCode,
                             @Body
                             ChannelSettingRequest params,
                             Continuation<? super ChannelSettingUpdateResponse> $completion);

   /**
    * Genre list, no parameters.
    */
   @GET("stocks/genre_list")
   Object getGenreList(Continuation<? super GenreResponse> $completion);

   /**
    * One broadcast by url token under a subdomain.
    */
   @GET("fanclubs/{subdomain}/broadcastings/{url_token}")
   Object getLorderioBroadcast(@Path("subdomain") String subdomain,
                              @Path("url_token") String urlToken,
                              Continuation<? super BroadcastResponse> $completion);

   /**
    * now_on_air is a literal segment at the same depth as {url_token} in getLorderioBroadcast.
    */
   @GET("fanclubs/{subdomain}/broadcastings/now_on_air")
   Object getNowOnAirBroadcast(@Path("subdomain") String subdomain,
                               Continuation<? super BroadcastResponse> $completion);

   /**
    * onlyTip is a boxed Boolean, so null leaves only_tip out rather than sending false.
    */
   @GET("fanclubs/{subdomain}/broadcastings/{url_token}/broadcasting_comments")
   Object getBroadcastComments(@Path("subdomain") String subdomain,
                               @Path("url_token") String urlToken,
                               @Query("order") String order,
                               @Query("only_tip") Boolean onlyTip,
                               @Query("page") Integer page,
                               Continuation<? super BroadcastCommentsResponse> $completion);

   /**
    * Posts a broadcast comment and resolves to BroadcastPostCommentResponse.
    */
   @POST("fanclubs/{subdomain}/broadcastings/{url_token}/broadcasting_comments")
   Object postBroadcastComment(@Path("subdomain") String subdomain,
                               @Path("url_token") String urlToken,
                               @Body
                               BroadcastPostCommentRequest body,
                               Continuation<? super BroadcastPostCommentResponse> $completion);

   /**
    * Owner-side broadcast lookup by url token, without a subdomain.
    */
   @GET("current_user/broadcastings/{url_token}")
   Object getBroadcasting(@Path("url_token") String urlToken,
                          Continuation<? super BroadcastResponse> $completion);

   /**
    * Most recent questionnaire for a broadcast.
    */
   @GET("fanclubs/{subdomain}/broadcastings/{url_token}/questionnaires/recent")
   Object getRecentBroadcastEnquete(@Path("subdomain") String subdomain,
                                    @Path("url_token") String urlToken,
                                    Continuation<? super BroadcastEnqueteResponse> $completion);

   /**
    * Three path placeholders, the last a numeric questionnaire id; the answer travels in the body.
    */
   @POST("fanclubs/{subdomain}/broadcastings/{url_token}/questionnaires/{enquete_id}/answers")
   Object postBroadcastEnqueteAnswer(@Path("subdomain") String subdomain,
                                     @Path("url_token") String urlToken,
                                     @Path("enquete_id") long enqueteId,
                                     @Body
                                     BroadcastEnqueteRequest body,
                                     Continuation<? super Unit> $completion);

   /**
    * Parameterless check resolving to ResultResponse.
    */
   @GET("current_user/broadcastings/in_channel")
   Object getBroadcastsInChannel(Continuation<? super ResultResponse> $completion);

   /**
    * Recording status for a url token, also a ResultResponse.
    */
   @GET("current_user/broadcastings/{url_token}/recording_status")
   Object getRecordingStatus(@Path("url_token") String urlToken,
                             Continuation<? super ResultResponse> $completion);

   /**
    * Same path as startBroadcast; this overload sends an empty body while startBroadcast sends
    * BroadcastStartRequest.
    */
   @POST("current_user/broadcastings/{url_token}/play")
   Object playBroadcast(@Path("url_token") String urlToken,
                        Continuation<? super Unit> $completion);

   /**
    * Body-carrying variant of the play endpoint.
    */
   @POST("current_user/broadcastings/{url_token}/play")
   Object startBroadcast(@Path("url_token") String urlToken,
                         @Body
                         BroadcastStartRequest body,
                         Continuation<? super Unit> $completion);

   /**
    * Finish with BroadcastFinishRequest as the body.
    */
   @POST("current_user/broadcastings/{url_token}/finish")
   Object finishBroadcast(@Path("url_token") String urlToken,
                          @Body
                          BroadcastFinishRequest body,
                          Continuation<? super Unit> $completion);

   /**
    * Deletes a broadcast by url token.
    */
   @DELETE("current_user/broadcastings/{url_token}")
   Object deleteBroadcasting(@Path("url_token") String urlToken,
                             Continuation<? super Unit> $completion);

   /**
    * search[status][] takes a single String, so at most one status is sent. The list yields one
    * repeated pair per element, e.g. ["a","b"] gives
    * search[permitted_platform][]=a&search[permitted_platform][]=b. A null list is omitted, and
    * includeHasTicket defaults to true through DefaultImpls.
    */
   @GET("current_user/broadcastings")
   Object getOwnerBroadcasts(@Query("page") Integer page,
                             @Query("search[status][]") String statuses,
                             @Query("search[permitted_platform][]") List<String> permittedPlatforms,
                             @Query("search[scheduled_start_datetime_round]") Long scheduledStartDateTimeRound,
                             @Query("order") String order,
                             @Query("include_has_ticket") boolean includeHasTicket,
                             Continuation<? super BroadcastsResponse> $completion);

   /**
    * Multipart create that resolves to the new BroadcastResponse.
    */
   @Multipart
   @POST("current_user/broadcastings")
   Object createBroadcast(@PartMap
                          Map<String, RequestBody> body,
                          Continuation<? super BroadcastResponse> $completion);

   /**
    * Multipart update by url token, resolving to the updated broadcast.
    */
   @Multipart
   @PUT("current_user/broadcastings/{url_token}")
   Object updateBroadcast(@Path("url_token") String urlToken,
                          @PartMap
                          Map<String, RequestBody> body,
                          Continuation<? super BroadcastResponse> $completion);

   /**
    * Java overload of resumeBroadcastRecording that sends BroadcastStartRequest; the overload
    * below posts an empty body to the same path.
    */
   @POST("current_user/broadcastings/{url_token}/resume_recording")
   Object resumeBroadcastRecording(@Path("url_token") String urlToken,
                                   @Body
                                   BroadcastStartRequest request,
                                   Continuation<? super Unit> $completion);

   /**
    * Body-less overload; Java picks it by the shorter parameter list.
    */
   @POST("current_user/broadcastings/{url_token}/resume_recording")
   Object resumeBroadcastRecording(@Path("url_token") String urlToken,
                                   Continuation<? super Unit> $completion);

   /**
    * Posts AgoraAccessTokenRequest to current_user/agora/authorize and resolves to the token
    * response.
    */
   @POST("current_user/agora/authorize")
   Object authorizeAgora(
           @Body
           AgoraAccessTokenRequest request,
           Continuation<? super AgoraAccessTokenResponse> $completion);

   /**
    * Linked connections of the current owner.
    */
   @GET("current_user/owner/connections")
   Object getOwnerSnsLinks(Continuation<? super OwnerSnsLinkResponse> $completion);

   /**
    * The connection id is in the path and provider in the query; a null provider leaves it out.
    */
   @DELETE("current_user/owner/connections/{id}")
   Object deleteOwnerConnection(@Path("id") long id,
                                @Query("provider") String provider,
                                Continuation<? super Unit> $completion);

   /**
    * linkYoutubeOwner and linkInstagramOwner POST to the same path; the body type is the only
    * difference.
    */
   @POST("current_user/owner/connections")
   Object linkYoutubeOwner(
           @Body
           YoutubeOwnerLinkRequest params,
           Continuation<? super Unit> $completion);

   /**
    * Second link call on the connections path, with InstagramOwnerLinkRequest as the body.
    */
   @POST("current_user/owner/connections")
   Object linkInstagramOwner(
           @Body
           InstagramOwnerLinkRequest params,
           Continuation<? super Unit> $completion);

   /**
    * Feed contents filtered by a nullable type and paged.
    */
   @GET("current_user/feed/contents")
   Object getFeedContents(@Query("type") String type,
                          @Query("page") Integer page,
                          Continuation<? super ArticlesResponse> $completion);

   /**
    * External providers for the current user's stocks, typed SnsLinkResponse.
    */
   @GET("current_user/stock_external_providers")
   Object getStockExternalProviders(Continuation<? super SnsLinkResponse> $completion);

   /**
    * Links external providers and, like login, resolves to AuthResponse.
    */
   @POST("users/external_providers")
   Object linkExternalProviders(
           @Body
           ExternalProvidersRequest request,
           Continuation<? super AuthResponse> $completion);

   /**
    * Activation with ActivateEmailRequest, resolving to AuthResponse.
    */
   @POST("users/activate")
   Object activateEmail(
           @Body
           ActivateEmailRequest request,
           Continuation<? super AuthResponse> $completion);

   /**
    * PUT on users/password completes a reset with ResetPasswordRequest; requestPasswordReset POSTs
    * to the same path.
    */
   @PUT("users/password")
   Object resetPassword(
           @Body
           ResetPasswordRequest request,
           Continuation<? super Unit> $completion);

   /**
    * POST twin on users/password that sends only EmailRequest.
    */
   @POST("users/password")
   Object requestPasswordReset(
           @Body
           EmailRequest request,
           Continuation<? super Unit> $completion);

   /**
    * Reactivation resolving to AuthResponse like activateEmail.
    */
   @POST("users/reactivate")
   Object reactivateEmail(
           @Body
           ReactivateEmailRequest request,
           Continuation<? super AuthResponse> $completion);

   /**
    * Sends EmailRequest to users/confirmation; shares the body type with requestPasswordReset.
    */
   @POST("users/confirmation")
   Object requestEmailConfirmation(
           @Body
           EmailRequest request,
           Continuation<? super Unit> $completion);

   /**
    * PUT with UpdateEmailRequest; completes without a body.
    */
   @PUT("current_user/update_email")
   Object updateEmail(
           @Body
           UpdateEmailRequest request,
           Continuation<? super Unit> $completion);

   /**
    * Posts a violation report from ViolationRequest.
    */
   @POST("violations")
   Object postViolation(
           @Body
           ViolationRequest request,
           Continuation<? super Unit> $completion);

   /**
    * Multipart identification upload that, unlike most multipart calls here, resolves to a
    * response body.
    */
   @Multipart
   @POST("current_user/identifications")
   Object postIdentification(@PartMap
                             Map<String, RequestBody> params,
                             Continuation<? super IdentificationResponse> $completion);

   // Static helpers that fill in the default argument values for Kotlin callers.
   abstract class DefaultImpls {
      /**
       * In each helper, bit n of mask is set when the Kotlin caller omitted parameter n, counting
       * from zero after the receiver. perPage is parameter 1, so bit 2 selects 20; mask 0 passes
       * the caller's value. page has no default, so bit 1 is not tested.
       */
      public static Object getOwnerArticles$default(BitfanUserApi api, Integer page, int perPage, Continuation continuation,
                                                    int mask, Object handler) {
         // A non-null handler makes the call fail instead of applying defaults; ordinary calls
         // pass null.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOwnerArticles");
         }
         // Only perPage is replaced; page and the continuation pass through unchanged.
         return api.getOwnerArticles(page, (mask & 2) != 0 ? 20 : perPage, continuation);
      }

      /**
       * includeHasTicket is parameter 5 (page, statuses, permittedPlatforms,
       * scheduledStartDateTimeRound, order precede it), so its bit is 0x20.
       */
      public static Object getOwnerBroadcasts$default(BitfanUserApi api, Integer page, String statuses, List permittedPlatforms,
                                                      Long scheduledStartDateTimeRound, String order, boolean includeHasTicket,
                                                      Continuation continuation, int mask, Object handler) {
         // Same handler rejection as every other helper here.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOwnerBroadcasts");
         }
         // Example: mask 0x20 with includeHasTicket false still sends true; all other arguments
         // are forwarded as given.
         return api.getOwnerBroadcasts(page, statuses, permittedPlatforms, scheduledStartDateTimeRound, order,
                 (mask & 0x20) != 0 ? true : includeHasTicket, continuation);
      }

      /**
       * per is parameter 3 after feedOwnerCode, followerType and page, hence bit 8.
       */
      public static Object getOwnerFollowers$default(BitfanUserApi api, String feedOwnerCode, String followerType, Integer page,
                                                     int per, Continuation continuation, int mask, Object handler) {
         // Rejects a non-null handler before any default is chosen.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOwnerFollowers");
         }
         // Example: mask 8 sends per 20 whatever per holds.
         return api.getOwnerFollowers(feedOwnerCode, followerType, page, (mask & 8) != 0 ? 20 : per, continuation);
      }

      /**
       * device is parameter 0, so bit 1 selects the default "app".
       */
      public static Object getOwnerSpecialNoticeLatest$default(BitfanUserApi api, String device, Continuation continuation,
                                                               int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOwnerSpecialNoticeLatest");
         }
         // mask 1 sends device=app; otherwise the caller's device, which may be null and is then
         // dropped from the query.
         return api.getOwnerSpecialNoticeLatest((mask & 1) != 0 ? "app" : device, continuation);
      }

      /**
       * status is parameter 1 after stockCode, so bit 2 selects true.
       */
      public static Object getServices$default(BitfanUserApi api, String stockCode, boolean status, Continuation continuation,
                                               int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getServices");
         }
         // mask 2 sends status=true even when status is false.
         return api.getServices(stockCode, (mask & 2) != 0 ? true : status, continuation);
      }

      /**
       * Same layout as getOwnerSpecialNoticeLatest$default: bit 1 for device, default "app".
       */
      public static Object getSystemCriticalNotice$default(BitfanUserApi api, String device, Continuation continuation,
                                                           int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSystemCriticalNotice");
         }
         // mask 1 replaces device with "app"; mask 0 forwards it.
         return api.getSystemCriticalNotice((mask & 1) != 0 ? "app" : device, continuation);
      }

      /**
       * per is parameter 2 after feedOwnerCode and page, so bit 4 selects 20.
       */
      public static Object getTipHistorys$default(BitfanUserApi api, String feedOwnerCode, Integer page, int per,
                                                  Continuation continuation, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTipHistorys");
         }
         // Example: mask 4 sends per 20; page is forwarded untouched.
         return api.getTipHistorys(feedOwnerCode, page, (mask & 4) != 0 ? 20 : per, continuation);
      }

      /**
       * per is parameter 3 after feedOwnerCode, timescope and page, giving bit 8.
       */
      public static Object getTipRankings$default(BitfanUserApi api, String feedOwnerCode, String timescope, Integer page,
                                                  int per, Continuation continuation, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTipRankings");
         }
         // mask 8 sends per 20; other arguments pass through.
         return api.getTipRankings(feedOwnerCode, timescope, page, (mask & 8) != 0 ? 20 : per, continuation);
      }

      /**
       * bitfanId is a long but still counts as one parameter for the mask, so per is parameter 3
       * and uses bit 8, not 16.
       */
      public static Object getTipUserHistorys$default(BitfanUserApi api, String feedOwnerCode, long bitfanId, Integer page,
                                                      int per, Continuation continuation, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTipUserHistorys");
         }
         // mask 8 sends per 20; bitfanId is always forwarded as given.
         return api.getTipUserHistorys(feedOwnerCode, bitfanId, page, (mask & 8) != 0 ? 20 : per, continuation);
      }
   }
}
