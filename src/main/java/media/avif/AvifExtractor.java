/*
 * Recognises AVIF input in f and forwards the other p_2 methods to an L_2 delegate created with
 * the "image/avif" MIME type and two -1 arguments. scratch is a four-byte buffer shared by every
 * brand check. release does nothing and leaves the delegate untouched.
 */
package media.avif;

import U1.D_2;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

import m2.I_2;
import m2.L_2;
import m2.p_2;
import m2.q_2;
import m2.r_2;

public final class AvifExtractor implements p_2 {
    private final D_2 scratch;
    private final L_2 delegate;

    public AvifExtractor() {
        this.scratch = new D_2(4);
        this.delegate = new L_2(-1, -1, "image/avif");
    }

    /**
     * Runs scratch.S(4), passes scratch.e() with offset 0 and length 4 to input.o, and then
     * compares scratch.J() with brand.
     */
    private boolean matchesBrand(q_2 input, int brand) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        scratch.S(4);
        input.o(scratch.e(), 0, 4);
        return scratch.J() == brand;
    }

    /**
     * a, g and i add nothing of their own; each passes its arguments straight to the delegate and
     * returns whatever it returns.
     */
    @Override
    public void a(long position, long timeUs) {
        delegate.a(position, timeUs);
    }

    @Override
    public boolean f(q_2 input) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // input.f(4) is called before the checks, and because && short-circuits, the second
        // matchesBrand call runs only when the first value equals 1718909296.
        input.f(4);
        // 'ftyp' box type followed by the 'avif' brand
        return matchesBrand(input, 1718909296) && matchesBrand(input, 1635150182);
    }

    @Override
    public void g(r_2 output) {
        delegate.g(output);
    }

    @Override
    public int i(q_2 input, I_2 positionHolder) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return delegate.i(input, positionHolder);
    }

    /**
     * Empty body: nothing is released, not even the delegate.
     */
    @Override
    public void release() {
    }
}
