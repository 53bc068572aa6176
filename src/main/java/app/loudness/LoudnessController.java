/*
 * Tracks a set of MediaCodec instances and registers them with an Android LoudnessCodecController.
 * Codecs can be added before any target is set. setTargetLoudness replaces the platform controller
 * and re-registers every tracked codec. Each parameter bundle the platform sends passes through
 * the BundleTransform before it goes back to the platform.
 */
package app.loudness;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;

public final class LoudnessController {
    private final HashSet codecs = new HashSet<>();
    private LoudnessCodecController controller;
    private final BundleTransform transform;

    public interface BundleTransform {
        /**
         * Default transform; it returns the platform's bundle unchanged.
         */
        BundleTransform IDENTITY = bundle -> identity(bundle);

        private static Bundle identity(Bundle bundle) {
            return bundle;
        }

        Bundle process(Bundle bundle);
    }

    public LoudnessController() {
        this(BundleTransform.IDENTITY);
    }

    public LoudnessController(BundleTransform transform) {
        this.transform = transform;
    }

    /**
     * Without a controller, the codec is only tracked. With one, a codec the platform refuses is
     * not tracked either. Adding a codec that is already tracked fails checkState with
     * IllegalStateException.
     */
    public void addCodec(MediaCodec codec) {
        LoudnessCodecController controller = this.controller;
        if (controller != null && !controller.addMediaCodec(codec)) {
            return;
        }
        androidx.media3.common.util.Assertions.checkState(this.codecs.add(codec));
    }

    public void close() {
        this.codecs.clear();
        LoudnessCodecController controller = this.controller;
        if (controller != null) {
            controller.close();
        }
    }

    public void removeCodec(MediaCodec codec) {
        if (this.codecs.remove(codec)) {
            LoudnessCodecController controller = this.controller;
            if (controller != null) {
                controller.removeMediaCodec(codec);
            }
        }
    }

    /**
     * Closes the old controller before creating the new one. The direct executor runs the listener
     * on the thread the platform calls it from. Tracked codecs that the new controller refuses are
     * dropped from the set.
     */
    public void setTargetLoudness(int targetMillibel) {
        LoudnessCodecController controller = this.controller;
        if (controller != null) {
            controller.close();
            this.controller = null;
        }
        LoudnessCodecController create = LoudnessCodecController.create(targetMillibel, com.google.common.util.concurrent.MoreExecutors.directExecutor(), new LoudnessCodecController.OnLoudnessCodecUpdateListener() {
            public Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
                return LoudnessController.this.transform.process(bundle);
            }
        });
        this.controller = create;
        Iterator it = this.codecs.iterator();
        while (it.hasNext()) {
            if (!create.addMediaCodec((MediaCodec) it.next())) {
                it.remove();
            }
        }
    }
}
