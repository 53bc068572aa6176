/*
 * PATCHes a caller-built request body to a URL supplied per call, with a Unit result.
 */
package app.api;

import okhttp3.RequestBody;

import kotlin.Unit;

import retrofit2.http.PATCH;
import retrofit2.http.Body;
import retrofit2.http.Url;

public interface ExampleApi {
    @PATCH
    Object uploadToUrl(@Url String url, @Body RequestBody requestBody, kotlin.coroutines.Continuation<? super Unit> continuation);
}
