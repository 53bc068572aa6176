// Stand-in for the Agora RTC SDK's io.agora.rtc2.internal.LastmileProbeConfig (no package is served).
package io.agora.rtc2.internal;

public class LastmileProbeConfig {
    public boolean probeUplink = true;
    public boolean probeDownlink = true;
    public int expectedUplinkBitrate;
    public int expectedDownlinkBitrate;
}
