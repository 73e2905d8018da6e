// Stand-in for the architecture library's FileUtils: only createOrExistsDir.
package com.kunminx.architecture.utils;

import java.io.File;

public class FileUtils {
    /** True when the folder exists or was made (with its parents); false when a file holds the path. */
    public static boolean createOrExistsDir(String dirPath) {
        File file = new File(dirPath);
        return file.exists() ? file.isDirectory() : file.mkdirs();
    }
}
