/*
 * Accepts unnamed boolean or string values and returns a context for chaining.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext encodeBoolean(boolean v) throws IOException;

    ValueEncoderContext encodeString(String str) throws IOException;
}
