/*
 * Extracts every AAR in target/aar-files and target/aar-files-test. It redoes the work only when
 * the set of AAR names has changed since the last run. main reads both name sets, checks the
 * stamp, and calls unpack for each AAR. unpack extracts the AAR and then each of its jars through
 * extract, passing the library name so that only classes and kotlin_module files reach the classes
 * folder.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Unpacks the AARs that maven-dependency-plugin copied (it can't unpack .aar itself) into target/aar/NAME/,
 * and explodes their classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes),
 * which Maven puts first on every classpath. META-INF/*.kotlin_module files are kept, renamed apart,
 * so that kotlinc sees the libraries' top-level functions.
 * Usage: java UnpackAars.java TARGET_DIR
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path target = Paths.get(args[0]);
        Path main = target.resolve("aar-files"), test = target.resolve("aar-files-test");
        Path out = target.resolve("aar");
        Set<String> mainNames = names(main);
        Set<String> testOnly = names(test);
        // An AAR found in both folders counts as main only, so its classes are extracted once,
        // into classes.
        testOnly.removeAll(mainNames);
        String stampText = mainNames + "|" + testOnly;
        Path stamp = out.resolve(".stamp");
        // The stamp is the two sorted sets joined, e.g. "[a.aar, b.aar]|[t.aar]". Work is skipped
        // only when the stamp matches and classes/META-INF still exists, so a cleaned classes
        // folder forces a full unpack.
        if (Files.exists(stamp) && Files.readString(stamp).equals(stampText)
                && Files.exists(target.resolve("classes/META-INF"))) {
            return;
        }
        // Sets are iterated in sorted order, so when two jars hold the same class path, the
        // alphabetically later AAR's copy overwrites the earlier one.
        for (String name : mainNames) unpack(main.resolve(name), out, target.resolve("classes"));
        for (String name : testOnly) unpack(test.resolve(name), out, target.resolve("test-classes"));
        // Needed when there are no AARs at all, since nothing else has created the folder yet.
        // Writing the stamp last means an exception mid-unpack leaves no matching stamp, so the
        // next run redoes everything.
        Files.createDirectories(out);
        Files.writeString(stamp, stampText);
        System.out.println("UnpackAars: " + mainNames.size() + " main and " + testOnly.size() + " test AARs");
    }

    static Set<String> names(Path dir) throws IOException {
        Set<String> result = new TreeSet<>();
        if (!Files.isDirectory(dir)) return result;
        try (DirectoryStream<Path> s = Files.newDirectoryStream(dir, "*.aar")) {
            for (Path p : s) result.add(p.getFileName().toString());
        }
        return result;
    }

    static void unpack(Path aar, Path outRoot, Path classes) throws IOException {
        // For example "foo-1.0.aar" becomes "foo-1.0", used both as the folder name and as the
        // suffix for renamed kotlin_module files.
        String base = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = outRoot.resolve(base);
        // With a null library every entry is kept, so the folder holds the whole AAR: manifest,
        // res, classes.jar and libs.
        extract(Files.newInputStream(aar), dir, null);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(libs, "*.jar")) {
                for (Path p : s) jars.add(p);
            }
        }
        for (Path jar : jars) extract(Files.newInputStream(jar), classes, base);
    }

    /** Extracts a zip; with a library name, keeps only classes and kotlin_module files. */
    static void extract(InputStream in, Path dir, String library) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                // Any name containing ".." anywhere is dropped, not only parent references.
                if (e.isDirectory() || name.contains("..")) continue;
                if (library != null) {
                    if (name.endsWith(".kotlin_module") && name.startsWith("META-INF/")) {
                        Path f = dir.resolve(name);
                        // A same-named module file already in classes, from an earlier AAR or an
                        // earlier run, makes this one take the library suffix:
                        // META-INF/x.kotlin_module from foo-1.0 becomes
                        // META-INF/x-foo-1.0.kotlin_module.
                        if (Files.exists(f)) {
                            name = name.replace(".kotlin_module", "-" + library + ".kotlin_module");
                        }
                    } else if (!name.endsWith(".class") || name.endsWith("module-info.class")
                            || name.startsWith("META-INF/")) {
                        continue;
                    }
                }
                Path f = dir.resolve(name);
                Files.createDirectories(f.getParent());
                // Copies only the current entry's bytes, and REPLACE_EXISTING lets a later jar
                // overwrite a file already extracted.
                Files.copy(zip, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
