/*
 * IllegalStateException subtype with no message that callers can catch by type.
 */
package com.dalvorix.skiyaki.bitfanUser.models.util;

public final class YoutubeAuthCancel extends IllegalStateException {
}
