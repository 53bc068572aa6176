/*
 * Encodes a single value into a context that is passed as Object.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object obj, Object valueEncoderContext) throws IOException;
}
