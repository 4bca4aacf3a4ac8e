import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (generate-sources): what the Android Gradle plugin would do for this Maven build.
 *
 * 1. The source set: links every file of src/main/java that tools/excluded-sources.txt does not
 *    name into target/app-src (compiled by kotlinc and javac), and the Hilt component and the
 *    application base that builds it into target/dagger-src (compiled with dagger-compiler, which
 *    writes only the component).
 * 2. Unpacks the AARs of target/aar-files and merges their classes into target/classes.
 * 3. Runs aapt v1 over src/main/res and the AARs' res (rewritten for aapt v1 and the API 29
 *    framework-res.apk), giving target/android/resources.ap_ and the final ids in R.txt.
 * 4. Writes each AAR's R class with those ids to target/generated-sources/aar-r.
 * 5. Points Robolectric at the resources (com/android/tools/test_config.properties).
 *
 * Run: java tools/AarPrep.java basedir=... framework=... (see pom.xml).
 */
public class AarPrep {
    static Path base, target, android;
    static String framework;

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        base = Paths.get(opt.get("basedir")).toAbsolutePath();
        target = base.resolve("target");
        android = target.resolve("android");
        framework = opt.get("framework");
        sourceSet();
        List<Path> aars = unpack();
        mergeClasses(aars);
        Set<String> frameworkAttrs = frameworkAttrs();
        List<Path> resDirs = rewriteRes(aars, frameworkAttrs);
        runAapt(resDirs);
        writeLibraryR(aars);
        testConfig();
    }

    // 1. The source set -----------------------------------------------------------------------

    static void sourceSet() throws IOException {
        Path src = base.resolve("src/main/java");
        List<PathMatcher> excluded = new ArrayList<>();
        Path list = base.resolve("tools/excluded-sources.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.replaceAll("#.*", "").trim();
                if (!line.isEmpty()) excluded.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
            }
        }
        Path appSrc = target.resolve("app-src"), daggerSrc = target.resolve("dagger-src");
        deleteTree(appSrc);
        deleteTree(daggerSrc);
        int[] counts = new int[2];
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path rel = src.relativize(f);
                if (excluded.stream().anyMatch(m -> m.matches(rel))) {
                    counts[1]++;
                    continue;
                }
                counts[0]++;
                // The component and the application base that builds it go to the Dagger pass
                // alone (kotlinc reads them there too): the base needs the component Dagger writes.
                String name = rel.getFileName().toString();
                boolean dagger = name.equals("ChatAppApplication_HiltComponents.java") || name.equals("Hilt_ChatAppApplication.java");
                link((dagger ? daggerSrc : appSrc).resolve(rel), f);
            }
        }
        Files.createDirectories(daggerSrc);
        System.out.println("[AarPrep] sources: " + counts[0] + " in the build, " + counts[1] + " left out");
    }

    static void link(Path at, Path to) throws IOException {
        Files.createDirectories(at.getParent());
        Files.createSymbolicLink(at, to);
    }

    // 2. AARs ----------------------------------------------------------------------------------

    static List<Path> unpack() throws IOException {
        Path files = target.resolve("aar-files");
        List<Path> out = new ArrayList<>();
        if (!Files.isDirectory(files)) return out;
        Path root = android.resolve("aar");
        deleteTree(root);
        List<Path> aars;
        try (Stream<Path> s = Files.list(files)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = root.resolve(name);
            unzip(aar, dir);
            out.add(dir);
        }
        System.out.println("[AarPrep] unpacked " + out.size() + " AARs");
        return out;
    }

    static void mergeClasses(List<Path> aars) throws IOException {
        Path classes = target.resolve("classes");
        int jars = 0;
        for (Path dir : aars) {
            List<Path> jarList = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jarList.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jarList::add);
                }
            }
            String aarName = dir.getFileName().toString();
            for (Path jar : jarList) {
                jars++;
                try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        String upper = n.toUpperCase(Locale.ROOT);
                        if (upper.equals("META-INF/MANIFEST.MF") || upper.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                        if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
                            n = "META-INF/" + aarName + "__" + n.substring("META-INF/".length()).replace('/', '_');
                        }
                        Path out = classes.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        System.out.println("[AarPrep] merged " + jars + " AAR jars into target/classes");
    }

    // 3. Resources ---------------------------------------------------------------------------

    static Set<String> frameworkAttrs() throws Exception {
        Path cache = android.resolve("framework-attrs.txt");
        if (!Files.exists(cache)) {
            String dump = run(List.of("aapt", "dump", "resources", framework), true);
            Set<String> attrs = new TreeSet<>();
            Matcher m = Pattern.compile("android:attr/(\\w+):").matcher(dump);
            while (m.find()) attrs.add(m.group(1));
            Files.createDirectories(android);
            Files.write(cache, attrs);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ID_TAG_OPEN = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
    static final Pattern ANDROID_ATTR = Pattern.compile("(<attr\\s+name=\")android:(\\w+)(\")");
    static final Pattern ANDROID_ITEM = Pattern.compile("<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");

    /** Copies each AAR's res with the rewrites aapt v1 needs; returns the res dirs, app first. */
    static List<Path> rewriteRes(List<Path> aars, Set<String> fw) throws IOException {
        Path root = android.resolve("res");
        deleteTree(root);
        Set<String> shims = new TreeSet<>();
        List<Path> dirs = new ArrayList<>();
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path out = root.resolve(aar.getFileName());
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path dest = out.resolve(res.relativize(f).toString());
                    Files.createDirectories(dest.getParent());
                    if (!f.toString().endsWith(".xml")) {
                        Files.copy(f, dest);
                        continue;
                    }
                    String text = Files.readString(f, StandardCharsets.UTF_8);
                    text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    text = ID_TAG_OPEN.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    text = replace(ANDROID_ATTR, text, m -> {
                        if (fw.contains(m.group(2))) return m.group();
                        shims.add(m.group(2));
                        return m.group(1) + "shim_android_" + m.group(2) + m.group(3);
                    });
                    text = replace(ANDROID_ITEM, text, m -> fw.contains(m.group(1)) ? m.group() : "");
                    text = replace(ANDROID_XML_ATTR, text, m -> fw.contains(m.group(1)) ? m.group() : "");
                    Files.writeString(dest, text, StandardCharsets.UTF_8);
                }
            }
            dirs.add(out);
        }
        Path shimRes = android.resolve("shim-res/values");
        deleteTree(shimRes.getParent());
        Files.createDirectories(shimRes);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String s : shims) sb.append("    <attr name=\"shim_android_").append(s).append("\" format=\"reference|float|color|dimension|integer|string|boolean\"/>\n");
        Files.writeString(shimRes.resolve("shim_attrs.xml"), sb.append("</resources>\n").toString());
        if (!shims.isEmpty()) System.out.println("[AarPrep] shimmed framework attrs newer than API 29: " + shims);
        List<Path> all = new ArrayList<>();
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) all.add(appRes);
        all.add(shimRes.getParent());
        all.addAll(dirs);
        return all;
    }

    interface Rewrite { String apply(Matcher m); }

    static String replace(Pattern p, String text, Rewrite r) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    // The microphone foreground-service type came after API 29, so that framework-res.apk cannot resolve it.
    static final Pattern MICROPHONE_FGS_TYPE = Pattern.compile("\\|microphone\\b");

    static void runAapt(List<Path> resDirs) throws Exception {
        Path aapt = android.resolve("aapt");
        deleteTree(aapt);
        Files.createDirectories(aapt.resolve("r-app"));
        // aapt gets the manifest without that type; Robolectric reads src/main's.
        Path manifest = android.resolve("AndroidManifest.xml");
        Files.writeString(manifest, MICROPHONE_FGS_TYPE.matcher(Files.readString(base.resolve("src/main/AndroidManifest.xml"))).replaceAll(""));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework,
                "-F", android.resolve("resources.ap_").toString(), "-m", "-J", aapt.resolve("r-app").toString(),
                "--output-text-symbols", aapt.toString()));
        for (Path d : resDirs) {
            cmd.add("-S");
            cmd.add(d.toString());
        }
        run(cmd, false);
        System.out.println("[AarPrep] aapt: " + resDirs.size() + " res dirs -> target/android/resources.ap_");
    }

    // 4. Library R classes -------------------------------------------------------------------

    static void writeLibraryR(List<Path> aars) throws IOException {
        Map<String, String> finalIds = new HashMap<>();
        for (String line : Files.readAllLines(android.resolve("aapt/R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) finalIds.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Path out = target.resolve("generated-sources/aar-r");
        deleteTree(out);
        Map<String, Map<String, Map<String, String>>> byPackage = new TreeMap<>();
        int warnings = 0;
        for (Path aar : aars) {
            Path rtxt = aar.resolve("R.txt");
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            if (pkg == null) continue;
            Map<String, Map<String, String>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String type = p[1], name = p[2];
                String found = finalIds.get(type + " " + name);
                if (found == null && type.equals("styleable") && name.contains("_android_")) {
                    found = finalIds.get(type + " " + name.replace("_android_", "_shim_android_"));
                }
                if (found == null) {
                    warnings++;
                    continue;
                }
                String[] f = found.split(" ", 2);
                String decl = f[0].equals("int[]") ? "int[] " + name + " = " + f[1].trim() : "int " + name + " = " + f[1];
                types.computeIfAbsent(type, k -> new TreeMap<>()).put(name, decl);
            }
        }
        for (Map.Entry<String, Map<String, Map<String, String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\n/** Written by tools/AarPrep.java from aapt's R.txt. */\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> t : e.getValue().entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String decl : t.getValue().values()) sb.append("        public static ").append(decl).append(";\n");
                sb.append("    }\n");
            }
            Path file = out.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.append("}\n").toString());
        }
        System.out.println("[AarPrep] library R classes: " + byPackage.size() + " packages" + (warnings > 0 ? " (" + warnings + " symbols without a merged resource skipped)" : ""));
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // 5. Robolectric -------------------------------------------------------------------------

    static void testConfig() throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=cu.android.chatapp\n");
    }

    // helpers --------------------------------------------------------------------------------

    static String run(List<String> cmd, boolean capture) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p = pb.start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(output.length() > 20000 ? output.substring(0, 20000) : output);
            throw new IOException(cmd.get(0) + " " + cmd.get(1) + " failed with exit code " + rc);
        }
        if (!capture && !output.isBlank()) {
            output.lines().filter(l -> !l.contains("warning")).limit(50).forEach(l -> System.out.println("[aapt] " + l));
        }
        return output;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
        }
    }
}
