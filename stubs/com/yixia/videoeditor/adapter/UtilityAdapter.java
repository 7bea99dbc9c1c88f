// Stand-in for the VCamera SDK's UtilityAdapter (not served): its native FFmpeg can't be had, so
// FFmpegRun copies the input (after -i) to the output (the last word) unchanged.
package com.yixia.videoeditor.adapter;

import com.yixia.camera.util.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class UtilityAdapter {
    /** 0 when the copy is made, -1 otherwise. */
    public static int FFmpegRun(String tag, String command) {
        List<String> words = Arrays.asList(command.trim().split("\\s+"));
        int input = words.indexOf("-i") + 1;
        if (input <= 0 || input >= words.size() - 1) {
            return -1;
        }
        File output = new File(words.get(words.size() - 1));
        if (output.getParentFile() != null) {
            output.getParentFile().mkdirs();
        }
        return FileUtils.fileCopy(words.get(input), output.getPath()) ? 0 : -1;
    }
}
