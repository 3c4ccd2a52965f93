package com.vondear.rxtools;

import java.io.File;
import java.util.Locale;

/**
 * Replacement for RxTools' RxFileTool (not served by any registry): a file's size as text.
 */
public class RxFileTool {

    /** e.g. "512B", "1.50KB", "2.00MB" (a missing file gives "0B"). */
    public static String getFileAllSize(String filePath) {
        long size = filePath == null ? 0 : new File(filePath).length();
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
