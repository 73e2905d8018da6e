/*
 * Small file helpers built on java.nio and the architecture library's FileUtils.
 */
package com.kunminx.musipro35.l_util;

import com.kunminx.architecture.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtil {
    /** Copies the file at from to to, making to's folder first. */
    public static void copyFiles(String from, String to) {
        File target = new File(to);
        FileUtils.createOrExistsDir(target.getParent());
        try {
            // Overwrites an existing target; an IOException is only printed, so the caller gets no
            // result either way.
            Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFiles(String path) {
        // Whether the file was actually removed is not reported.
        new File(path).delete();
    }
}
