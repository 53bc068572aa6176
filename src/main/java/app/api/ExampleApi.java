package app.api;

import Vb.C_2;

import Ya.J_2;

import tc.n_2;
import tc.y_2;

public interface ExampleApi {
    /**
     * The annotation carries no path; the target comes entirely from url.
     */
    @n_2
    Object uploadToUrl(@y_2 String url, @tc.a_2 C_2 requestBody, cb.f_2<? super J_2> continuation);
}
