/*
 * Suspending POST that creates a Vimeo video from a request body; the leading slash makes Retrofit
 * resolve the path from the host root, ignoring any base URL path.
 */
package app.api;

import com.dalvorix.skiyaki.bitfanUser.network.vimeo.VimeoCreateVideoRequest;
import com.dalvorix.skiyaki.bitfanUser.network.vimeo.VimeoCreateVideoResponse;

import retrofit2.http.POST;
import retrofit2.http.Body;

public interface VimeoApi {
    @POST("/me/videos")
    Object createVideo(@Body VimeoCreateVideoRequest vimeoCreateVideoRequest, kotlin.coroutines.Continuation<? super VimeoCreateVideoResponse> continuation);
}
