package app.api;

import Vb.C_2;

import Ya.J_2;

import java.util.Map;

import tc.l_2;
import tc.n_2;
import tc.o_2;
import tc.r_2;
import tc.s_2;

public interface OwnerContentApi {
    /**
     * uploadKey fills the {upload_key} segment by name, so the two spellings must match.
     */
    @l_2
    @n_2("videos/{upload_key}/upload")
    Object startVideoUpload(@s_2("upload_key") String uploadKey, @r_2 Map<String, C_2> parts, cb.f_2<? super J_2> continuation);

    @l_2
    @o_2("current_user/owner/contents")
    Object getOwnedContents(@r_2 Map<String, C_2> parts, cb.f_2<? super J_2> continuation);
}
