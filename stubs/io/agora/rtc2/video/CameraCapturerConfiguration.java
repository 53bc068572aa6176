// Stand-in for the Agora RTC SDK's io.agora.rtc2.video.CameraCapturerConfiguration (no package is served).
package io.agora.rtc2.video;

public class CameraCapturerConfiguration {
    public enum CAMERA_DIRECTION { CAMERA_REAR, CAMERA_FRONT }

    public CAMERA_DIRECTION cameraDirection;

    public CameraCapturerConfiguration(CAMERA_DIRECTION cameraDirection) {
        this.cameraDirection = cameraDirection;
    }
}
