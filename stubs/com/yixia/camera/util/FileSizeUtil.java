// Stand-in for the VCamera SDK's FileSizeUtil (not served): the real size of a file or folder.
package com.yixia.camera.util;

import java.io.File;

public class FileSizeUtil {
    /** Size of the file, or of all files under the folder, in B (unit 1), KB (2), MB (3) or GB (4). */
    public static double getFileOrFilesSize(String filePath, int unit) {
        double size = bytes(new File(filePath));
        for (int i = 1; i < unit && i < 4; i++) {
            size /= 1024;
        }
        return Math.round(size * 100) / 100.0;
    }

    private static long bytes(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += bytes(child);
        }
        return total;
    }
}
