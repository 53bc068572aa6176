/*
 * Collects per-track sample timing and sync-sample positions, then serves seeking and sample
 * output to a TrackOutput. While the track is indexed, recordSample is called once per sample, and
 * finish then trims the growable arrays. seekTo, getSeekPoints and isSyncSample search those
 * arrays by their full length and assume the trimming has happened. readSample streams one sample
 * to the output, emits its metadata on completion and advances currentSample, whose time follows
 * linearly from totalDuration and sampleCount.
 */
package app.media.mp4;

import util.BinarySearchUtil;
import util.Checks;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

import extractor.ExtractorInput;
import extractor.SeekMap;
import extractor.SeekPoint;
import extractor.TrackOutput;

final class SampleTable {
    private final long totalDuration;
    private final int formatCode;
    private final int altFormatCode;
    private int sampleCount;
    private final TrackHeaderAtom source;
    private final TrackOutput output;
    /**
     * Counts every recorded sample, sync or not, and supplies the number stored for the next
     * keyframe.
     */
    private int sampleNumber;
    /**
     * Playback position as a sample index, advanced by readSample and set by seekTo.
     */
    private int currentSample;
    private long firstTimestamp;
    /**
     * Entry i here and in syncSampleNumbers describes the i-th sync sample; only syncCount entries
     * are valid until finish.
     */
    private long[] timestamps;
    private int syncCount;
    private int[] syncSampleNumbers;
    private int sampleSize;
    /**
     * Amount of the current sample still to pass to the output; setSampleSize must come before
     * readSample.
     */
    private int remainingSamples;

    public SampleTable(int type, TrackHeaderAtom source, TrackOutput output) {
        this.source = source;
        int variant = source.getFormatVariant();
        Checks.check(variant == 1 || variant == 2);
        // Variant 2 also accepts a second packed code through altFormatCode, while variant 1
        // leaves that at -1.
        this.formatCode = packCode(type, variant == 2 ? 1667497984 : 1651965952);
        this.totalDuration = source.getDuration();
        this.output = output;
        this.altFormatCode = variant == 2 ? packCode(type, 1650720768) : -1;
        this.firstTimestamp = -1L;
        this.timestamps = new long[512];
        this.syncSampleNumbers = new int[512];
        // Initial divisor for sampleToTime; finish may replace it with the sync-sample count.
        this.sampleCount = source.timescale;
    }

    public void nextSample() {
        currentSample++;
    }

    public long getCurrentTime() {
        return sampleToTime(currentSample);
    }

    public long getTimePerSample() {
        return sampleToTime(1);
    }

    public void seekTo(long timeUs) {
        if (syncCount == 0) {
            currentSample = 0;
        } else {
            int index = BinarySearchUtil.floorSearch(
                    timestamps, timeUs, true, true);
            // Moves to the sync sample chosen from timestamps, so reading resumes on a recorded
            // keyframe.
            currentSample = syncSampleNumbers[index];
        }
    }

    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (syncCount == 0) {
            return new SeekMap.SeekPoints(new SeekPoint(0L, firstTimestamp));
        }
        // Converts time to a sample index: 1,000,000 at 40,000 per sample gives sample 25.
        int sample = (int) (timeUs / getTimePerSample());
        int lower = BinarySearchUtil.floorSearch(syncSampleNumbers, sample, true, true);
        // An exact hit returns one point; otherwise the next sync sample, if one exists, is added
        // as the upper bound.
        if (syncSampleNumbers[lower] == sample) {
            return new SeekMap.SeekPoints(getSeekPoint(lower));
        }
        SeekPoint lowerPoint = getSeekPoint(lower);
        if (lower + 1 < timestamps.length) {
            return new SeekMap.SeekPoints(lowerPoint, getSeekPoint(lower + 1));
        }
        return new SeekMap.SeekPoints(lowerPoint);
    }

    public boolean matchesFormat(int code) {
        return formatCode == code || altFormatCode == code;
    }

    public void setSampleSize(int size) {
        sampleSize = size;
        remainingSamples = size;
    }

    public boolean readSample(ExtractorInput input) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // Subtracts what the output took; a partial read leaves done false, so the caller must
        // call again.
        remainingSamples -= output.sampleData(input, remainingSamples, false);
        boolean done = remainingSamples == 0;
        if (done) {
            // Zero-size samples emit no metadata but still advance currentSample.
            if (sampleSize > 0) {
                output.sampleMetadata(getCurrentTime(), isSyncSample() ? 1 : 0, sampleSize, 0, null);
            }
            nextSample();
        }
        return done;
    }

    public boolean isSyncSample() {
        // Binary search needs ascending values, which holds because sampleNumber only grows and
        // finish removes the unused tail.
        return java.util.Arrays.binarySearch(syncSampleNumbers, currentSample) >= 0;
    }

    public void recordSample(long pts, boolean keyframe) {
        if (firstTimestamp == -1L) {
            firstTimestamp = pts;
        }

        if (keyframe) {
            if (syncCount == syncSampleNumbers.length) {
                // Both arrays grow by half together, 512 to 768, because syncCount indexes both.
                timestamps =
                        java.util.Arrays.copyOf(timestamps, (timestamps.length * 3) / 2);
                syncSampleNumbers =
                        java.util.Arrays.copyOf(syncSampleNumbers, (syncSampleNumbers.length * 3) / 2);
            }

            timestamps[syncCount] = pts;
            syncSampleNumbers[syncCount] = sampleNumber;
            syncCount++;
        }

        sampleNumber++;
    }

    public void finish() {
        timestamps =
                java.util.Arrays.copyOf(timestamps, syncCount);
        syncSampleNumbers =
                java.util.Arrays.copyOf(syncSampleNumbers, syncCount);

        // Override the sampleCount to the number of sync samples.
        if (hasCodecFamily() && source.editCount != 0 && syncCount > 0) {
            sampleCount = syncCount;
        }
    }

    private long sampleToTime(int sample) {
        // Multiplies before dividing to keep precision: 10,000,000 * 3 / 250 = 120,000;
        // sampleCount must be nonzero.
        return totalDuration * sample / sampleCount;
    }

    public boolean hasCodecFamily() {
        // The mask equals the variant-1 constant used for formatCode, so this holds when all its
        // bits are set, which the variant-2 constant lacks.
        return (formatCode & 0x62770000) == 1651965952;
    }

    private SeekPoint getSeekPoint(int index) {
        return new SeekPoint(
                syncSampleNumbers[index] * getTimePerSample(), timestamps[index]);
    }

    private static int packCode(int tag, int format) {
        // Adds two ASCII digits of tag, tens in the low byte and units in the next: tag 12 gives
        // format | 12849.
        return format | (((tag % 10) + '0') << 8) | ((tag / 10) + '0');
    }
}
