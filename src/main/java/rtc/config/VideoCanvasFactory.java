/*
 * Singleton that builds Agora VideoCanvas objects with no view for a given uid.
 */
package rtc.config;

import io.agora.rtc2.video.VideoCanvas;

public final class VideoCanvasFactory {

    public static final VideoCanvasFactory INSTANCE = new VideoCanvasFactory();

    private VideoCanvasFactory() {
    }

    public final VideoCanvas createVideoCanvas(long uid) {
        // Casting the long uid to int keeps only its low 32 bits.
        return new VideoCanvas(null, 1, (int) uid);
    }
}
