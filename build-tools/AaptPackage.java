import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Packages src/main/res and the AARs' resources with Debian's aapt (1) into target/resources.ap_, which
 * Robolectric loads, and writes the R classes of com.example.utilsmodule and of every library that has
 * resources to target/generated-sources/aapt. The app's own R (in.obrilor.next) and coil.base.R are
 * committed, so aapt's copies are dropped; res/values/public.xml pins the app's ids to the committed ones.
 * aapt 1 reads API 29 resources, so each AAR's res is first rewritten to a form it takes (res-aapt1/).
 * Usage: java AaptPackage.java BASEDIR TARGET_DIR
 */
public class AaptPackage {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** Its res uses fraction types that aapt 1 refuses; nothing here inflates its views. */
    static final Set<String> SKIPPED = Set.of("material-1.12.0");
    static final Set<String> COMMITTED_R = Set.of("in.obrilor.next", "coil.base");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path gen = target.resolve("generated-sources/aapt");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        Set<String> packages = new TreeSet<>(Set.of("com.example.utilsmodule"));
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            aars = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            if (SKIPPED.contains(aar.getFileName().toString()) || !hasFiles(res)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                    .matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
            if (!m.find()) continue;
            Path rewritten = aar.resolve("res-aapt1");
            if (!Files.exists(rewritten)) rewrite(res, rewritten);
            cmd.add("-S");
            cmd.add(rewritten.toString());
            packages.add(m.group(1));
        }
        packages.removeAll(COMMITTED_R);
        deleteTree(gen);
        Files.createDirectories(gen);
        cmd.addAll(List.of("-I", FRAMEWORK, "--extra-packages", String.join(":", packages),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        for (String pkg : COMMITTED_R) Files.deleteIfExists(gen.resolve(pkg.replace('.', '/') + "/R.java"));
        System.out.println("AaptPackage: R classes for " + packages.size() + " packages");
    }

    static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void rewrite(Path from, Path to) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            Path out = to.resolve(from.relativize(f).toString());
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String dir = f.getParent().getFileName().toString();
            String x = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            x = x.replaceAll("<id\\b([^>]*?)/>", "<item type=\"id\"$1/>");
            x = x.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            x = x.replaceAll("\\s*android:lStar=\"[^\"]*\"", "");
            x = x.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
            x = x.replaceAll("\\s*<item name=\"android:lStar\">[^<]*</item>", "");
            x = x.replaceAll("@android:color/system_[A-Za-z0-9_]+", "#FF808080");
            if (dir.startsWith("layout")) x = x.replace("=\"@id/", "=\"@+id/");
            Files.write(out, x.getBytes(StandardCharsets.UTF_8));
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
