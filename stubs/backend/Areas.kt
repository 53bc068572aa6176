/*
 * Each area registers once, in this order, whenever a BackendServer is built.
 */
package backend

/**
 * Part of the backend stand-in: an API area registers its routes on the server's [Routes] and
 * keeps its data in the [BackendState]'s tables.
 */
fun interface Area {
    fun register(routes: Routes, state: BackendState)
}

/**
 * The one place where the areas are listed. Each area is one file beside this one
 * (an `object XyzArea : Area`) and one entry here.
 */
object Areas {
    val all: List<Area> = listOf(
        AuthArea,
        BroadcastArea,
        CourseArea,
        CurrentUserArea,
        PurchaseArea,
        SystemArea,
        ViolationArea,
        NoticeArea,
        SettingsArea,
        GroupChatArea,
        GalvaTroArea,
        LorderioArea,
        ArticleArea,
        TipRankingArea,
        SnsArea,
        OwnerContentArea,
        OwnerArea,
        OwnerFanclubArea,
        IdentificationArea,
    )
}
