package com.jph.takephoto.model;

/**
 * Replacement for TakePhoto's TResult (not served by any registry): what a pick delivers.
 */
public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
