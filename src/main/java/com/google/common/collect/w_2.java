package com.google.common.collect;

/**
 * Guava's ImmutableMap under the coded name the graph uses for its key maps: c(size) is builderWithExpectedSize,
 * the builder's f(key, value) is put and a() is buildOrThrow; o(...) is ImmutableMap.of.
 */
public final class w_2 {
    private w_2() {}

    public static Builder c(int expectedSize) {
        return new Builder(ImmutableMap.builderWithExpectedSize(expectedSize));
    }

    public static ImmutableMap<String, Object> o(String k1, Object v1, String k2, Object v2, String k3, Object v3) {
        return ImmutableMap.of(k1, v1, k2, v2, k3, v3);
    }

    public static final class Builder {
        private final ImmutableMap.Builder<String, Object> builder;

        Builder(ImmutableMap.Builder<String, Object> builder) {
            this.builder = builder;
        }

        public Builder f(String key, Object value) {
            builder.put(key, value);
            return this;
        }

        public ImmutableMap<String, Object> a() {
            return builder.buildOrThrow();
        }
    }
}
