package app.api;

import com.dalvorix.skiyaki.bitfanUser.network.vimeo.VimeoCreateVideoRequest;
import com.dalvorix.skiyaki.bitfanUser.network.vimeo.VimeoCreateVideoResponse;

import tc.o_2;

public interface VimeoApi {
    /**
     * The path starts with a slash, unlike the relative paths in the other interfaces.
     */
    @o_2("/me/videos")
    Object createVideo(@tc.a_2 VimeoCreateVideoRequest vimeoCreateVideoRequest, cb.f_2<? super VimeoCreateVideoResponse> continuation);
}
