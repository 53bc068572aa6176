package app.transform;

import app.request.Request;

/**
 * Converts a raw value into another object, with the Request available as context.
 */
public interface Transformer {
    Object transform(Object raw, Request request);
}
