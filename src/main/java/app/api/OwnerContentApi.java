/*
 * Two multipart suspend calls whose parts come from a map of part name to RequestBody: one PATCHes
 * to a path holding the upload key, the other POSTs to the owner contents path, and both return
 * Unit.
 */
package app.api;

import okhttp3.RequestBody;

import kotlin.Unit;

import java.util.Map;

import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface OwnerContentApi {
    @Multipart
    @PATCH("videos/{upload_key}/upload")
    Object startVideoUpload(@Path("upload_key") String uploadKey, @PartMap Map<String, RequestBody> parts, kotlin.coroutines.Continuation<? super Unit> continuation);

    @Multipart
    @POST("current_user/owner/contents")
    Object getOwnedContents(@PartMap Map<String, RequestBody> parts, kotlin.coroutines.Continuation<? super Unit> continuation);
}
