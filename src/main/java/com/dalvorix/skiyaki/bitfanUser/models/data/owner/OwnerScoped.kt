package com.dalvorix.skiyaki.bitfanUser.models.data.owner

/** The scopes of an owner's courses are owner infos under this name. */
typealias OwnerScoped = OwnerInfo
