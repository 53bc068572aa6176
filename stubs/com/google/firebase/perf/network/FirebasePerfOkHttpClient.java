// Stand-in for Firebase Performance Monitoring's OkHttp wrapper (firebase-perf is not served by the
// registry): it hands the call on to OkHttp as it is, with no traces recorded.
package com.google.firebase.perf.network;

import okhttp3.Call;
import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {}

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
