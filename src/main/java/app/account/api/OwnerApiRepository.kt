package app.account.api

import android.content.Context
import android.net.Uri
import app.api.BitfanUserApi
import app.article2.ChannelSetting
import app.article2.OwnerSnsLink
import app.article2.ServiceMapping
import app.core.MultipartBuilder
import app.locale.AppLanguage
import app.mapper.ChannelSettingMapper
import app.mapper.GenreMapper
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
            .map(ChannelSettingMapper::toChannelSetting)
            .filter { !it.isChannelNone() }
    }

    suspend fun updateChannelSetting(
        channelId: String,
        service: ServiceMapping,
        notify: Boolean,
        keyword: String
    ): ChannelSetting {
        val request = ChannelSettingRequest(
            toStatus = service.apiTo,
            withWord = keyword
        )

        // Enabling notification uses the save call and disabling it uses the update call, with the
        // same request body.
        val wrapper = if (notify) {
            api.saveChannelSettings(channelId, request)
        } else {
            api.updateChannelSettings(channelId, request)
        }

        return ChannelSettingMapper.toChannelSetting(wrapper.channelSetting)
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
        // Null URIs are still put into the map, so MultipartBuilder decides whether a missing
        // image is sent at all.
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
        val (datas, tmpFiles) = MultipartBuilder.buildMultipart(context, fields)
        // If the upload throws, the loop below is skipped and the temporary files stay on disk.
        api.updateDummyLorderio(datas)
        // Runs only after the request returns, because the multipart body is read from these
        // files.
        tmpFiles.forEach { it.delete() }
    }

    suspend fun updateProfile(link: OwnerSnsLink) {
        // Only the owner connection for this provider is deleted; no profile fields are sent.
        api.deleteOwnerConnection(link.ownerId, link.provider)
    }

    suspend fun fetchRecommendTags(): List<String> {
        return api.getRecommendTags().recommendTagList
    }

    suspend fun linkInstagram(link: InstagramAuthResult) {
        // The auth result's id is passed as both the provider id and the owner id.
        val request = InstagramOwnerLinkRequest.create(
            providerId = link.id,
            accessToken = link.info.accessToken,
            userId = link.info.userId,
            ownerId = link.id,
            snsExpiredAt = link.expiresAt
        )
        api.linkInstagramOwner(request)
    }

    suspend fun fetchGenres(): List<Genre> {
        return api.getGenreList()
            .stock
            .genres
            .map { GenreMapper.toGenre(it) }
    }

    suspend fun linkYoutube(input: YoutubeLinkInput) {
        // The channel title, not the URL, goes in as the channel id; the input's id fills both
        // provider and owner id.
        val request = YoutubeOwnerLinkRequest.create(
            providerId = input.id,
            accessToken = input.accessToken,
            refreshToken = input.refreshToken,
            channelId = input.channelTitle,
            ownerId = input.id,
            channelUrl = input.channelUrl,
            snsExpiredAt = input.expiresAt
        )
        api.linkYoutubeOwner(request)
    }
}
