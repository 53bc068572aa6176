/*
 * Maps each ServiceType to a drawable resource ID for its icon, drawing on both DrawableRes and
 * ServiceIconRes. The when is used as an expression and lists a branch per constant, so adding a
 * ServiceType constant without a branch here fails compilation.
 */
package app.course

import app.article2.ServiceType
import app.common.res.DrawableRes
import lorderio.ui.ServiceIconRes

fun ServiceType.serviceNameRes() =
    when (this) {
        // Unknown, BitfanProService and BitfanTradeService return 0. Android never assigns 0 as a
        // resource ID, so callers can treat it as having no icon.
        ServiceType.Unknown -> {
            0
        }
        ServiceType.BitfanClubService -> {
            DrawableRes.icon_service_video
        }
        ServiceType.BitfanTipService -> {
            ServiceIconRes.gift
        }
        ServiceType.BitfanProService -> {
            0
        }
        ServiceType.BitfanTradeService -> {
            0
        }
        ServiceType.DiscordService -> {
            DrawableRes.icon_discord
        }
        ServiceType.SpotifyService -> {
            DrawableRes.icon_spotify
        }
        ServiceType.LivefansService -> {
            ServiceIconRes.ticket
        }
        ServiceType.AmipleService -> {
            ServiceIconRes.ample
        }
        ServiceType.BitfanStoreService -> {
            ServiceIconRes.menuIconShop
        }
        ServiceType.BitfanQuestionService -> {
            ServiceIconRes.question
        }
    }
