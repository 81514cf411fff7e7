/*
 * Publishes the inherited FileUtilsBase.copyFile as a public static entry point, passing every
 * argument through unchanged.
 */
package unnamed;

import java.io.File;

public final class FileCopier extends FileUtilsBase {

    public static File copyFile(File source, File target, boolean replaceExisting, int bufferSize, int permissions, Object fileKey) {
        return FileUtilsBase.copyFile(source, target, replaceExisting, bufferSize, permissions, fileKey);
    }
}
