package com.jph.takephoto.compress;

/**
 * Replacement for TakePhoto's CompressConfig (not served by any registry): the longest side in
 * pixels and the most bytes a compressed picture may have.
 */
public class CompressConfig {
    private int maxPixel = 1200;
    private int maxSize = 100 * 1024;

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
