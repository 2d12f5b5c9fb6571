// Stand-in for SDK helpers the shrinker merged into androidx.lifecycle.viewmodel.R$id (outside
// code): e(name, files) merges files into one file.
package androidx.lifecycle.viewmodel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

public final class R$id {
    private R$id() {
    }

    /** Writes the files one after another, each ending with a line break, into one file named name. */
    public static File e(String name, List<File> files) throws IOException {
        File dir = files.isEmpty() ? new File(System.getProperty("java.io.tmpdir")) : files.get(0).getParentFile();
        File merged = new File(dir, name + ".merged");
        try (OutputStream out = new FileOutputStream(merged)) {
            for (File file : files) {
                Files.copy(file.toPath(), out);
                out.write('\n');
            }
        }
        return merged;
    }
}
