package com.jph.takephoto.model;

/**
 * Replacement for TakePhoto's TImage (not served by any registry): the picked picture's file
 * (after cropping) and its compressed copy (the same file when compression is off).
 */
public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
