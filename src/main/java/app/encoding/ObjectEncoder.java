/*
 * Encodes one object into a context that is passed as a plain Object.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object obj, Object objectEncoderContext) throws IOException;
}
