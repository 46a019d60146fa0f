package welvavex.jssi.util;

import java.io.File;

/**
 * Where the drivers keep their geodata: under the process's temporary folder, which on Android
 * is the app's cache folder.
 */
public final class SsiPaths {

    private static File root() {
        return new File(System.getProperty("java.io.tmpdir"), "ssi");
    }

    public static String getGeodataPath() {
        return new File(root(), "Geodata").getAbsolutePath();
    }

    public static String getDatabaseFilePath() {
        return new File(root(), "geodata.db").getAbsolutePath();
    }

    public static String getTddFilePath() {
        return new File(root(), "transformations.tdd").getAbsolutePath();
    }
}
