package app.account.api

import app.api.BitfanUserApi
import app.contract.BitfanHostProvider
import app.core.JsonConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The app's API at the base URL its setting gives, built as the network module builds it. */
internal fun bitfanUserApi(client: OkHttpClient = OkHttpClient()): BitfanUserApi = Retrofit.Builder()
    .addConverterFactory(JsonConfig.createJson().asConverterFactory("application/json".toMediaType()))
    .client(client)
    .baseUrl(BitfanHostProvider().baseUrl())
    .build()
    .create(BitfanUserApi::class.java)
