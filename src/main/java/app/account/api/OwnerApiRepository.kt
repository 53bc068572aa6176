package app.account.api

import android.content.Context
import android.net.Uri
import app.api.BitfanUserApi
import app.article2.ChannelSetting
import app.article2.OwnerSnsLink
import app.article2.ServiceMapping
import app.core.MultipartBuilder
import app.locale.AppLanguage
import app.mapper.toChannelSetting
import app.mapper.toGenre
import app.sns.InstagramAuthResult
import app.sns.YoutubeLinkInput
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Genre
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.ChannelSettingRequest
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.InstagramOwnerLinkRequest
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.YoutubeOwnerLinkRequest

class OwnerApiRepository(
    private val api: BitfanUserApi
) {
    suspend fun fetchChannelSettings(channelId: String): List<ChannelSetting> {
        return api.getChannelSettings(channelId)
            .channelSettings
            .map { it.toChannelSetting() }
            .filter { !it.isChannelNone() }
    }

    suspend fun updateChannelSetting(
        channelId: String,
        service: ServiceMapping,
        notify: Boolean,
        keyword: String
    ): ChannelSetting {
        val request = ChannelSettingRequest(
            providerType = service.apiTo,
            keyword = keyword
        )

        // An enabled setting is replaced with the PUT call and any other one is posted, with the
        // same request body.
        val wrapper = if (notify) {
            api.putChannelSettings(channelId, request)
        } else {
            api.updateChannelSettings(channelId, request)
        }

        return wrapper.channelSetting.toChannelSetting()
    }

    suspend fun createChannelWithImages(
        context: Context,
        coverUri: Uri?,
        iconUri: Uri?,
        name: String,
        description: String,
        subdomain: String,
        genre: Genre,
        isBitfanTipEnabled: Boolean,
        isTipEnabled: Boolean,
        isFollowerEnabled: Boolean,
        language: AppLanguage
    ) {
        // Null images are dropped before the body is built, so a missing image is not sent.
        val fields = buildMap<String, Any?> {
            put("icon_image", iconUri)
            put("cover_image_via_app", coverUri)
            put("name", name)
            put("description", description)
            put("subdomain_name", subdomain)
            put("genre", genre.key)
            put("bitfan_tip_flag", isBitfanTipEnabled)
            put("is_displayed_tip", isTipEnabled)
            put("is_displayed_follower", isFollowerEnabled)
            put("language", language.key)
        }

        // Builds the multipart body and the temporary files it was written from
        val (datas, tmpFiles) = MultipartBuilder.buildMultipart(context, fields.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
        // If the upload throws, the loop below is skipped and the temporary files stay on disk.
        api.updateOwnerLorderioDummy(datas)
        // Runs only after the request returns, because the multipart body is read from these
        // files.
        tmpFiles.forEach { it.delete() }
    }

    suspend fun updateProfile(link: OwnerSnsLink) {
        // Only the owner connection for this provider is deleted; no profile fields are sent.
        api.deleteOwnerConnection(link.id, link.provider)
    }

    suspend fun fetchRecommendTags(): List<String> {
        return api.getRecommendTags().recommendTagList
    }

    suspend fun linkInstagram(link: InstagramAuthResult) {
        // The Instagram user's id is passed as both the uid and the account id.
        val request = InstagramOwnerLinkRequest.createLinkRequest(
            uid = link.igUserId,
            refreshToken = link.longLivedToken,
            expiresIn = link.expiresIn,
            accountId = link.igUserId,
            userName = link.username
        )
        api.linkInstagramOwner(request)
    }

    suspend fun fetchGenres(): List<Genre> {
        return api.getGenreList()
            .stock
            .genres
            .map { toGenre(it) }
    }

    suspend fun linkYoutube(input: YoutubeLinkInput) {
        // The channel title goes in as the screen name and the URL as the channel code; the
        // input's id fills both the uid and the account id.
        val request = YoutubeOwnerLinkRequest.createGoogleOwnerLink(
            userId = input.id,
            accessToken = input.accessToken,
            refreshToken = input.refreshToken,
            expiresIn = input.expiresAt,
            accountId = input.id,
            screenName = input.channelTitle,
            channelCode = input.channelUrl
        )
        api.linkYoutubeOwner(request)
    }
}
