package com.dalvorix.skiyaki.bitfanUser.models.data.language

import app.locale.AppLanguage

/** The language an owner's site is set to; the app's languages under this name. */
typealias LanguageSetting = AppLanguage
