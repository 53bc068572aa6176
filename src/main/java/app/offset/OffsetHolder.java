/*
 * Wraps one mutable long offset, which starts at zero, behind a plain getter and setter.
 */
package app.offset;

/**
 * オフセット値を保持します
 *
 * @property offset オフセット値
 */
public final class OffsetHolder {
    private long offset;

    public final long getOffset() {
        return this.offset;
    }

    public final void setOffset(long offset) {
        this.offset = offset;
    }
}
