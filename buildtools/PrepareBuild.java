/*
 * Turns the app's sources, its AAR dependencies and the system aapt into inputs that the later
 * compile and Robolectric test steps can use. main sets the shared static TARGET before any step
 * runs, and every step resolves its paths against TARGET or ROOT. The steps hand data on through
 * the disk: the unpacked AAR res in target/aar-res feeds the macro pass, the id pass and aapt; the
 * extra android apk is an aapt include; aapt's R.txt feeds the library R classes. Marker files
 * (.done, .aar-<name>, .macros-done) make the slow unpacking and rewriting run once per AAR.
 * Classes, sources and R files are rebuilt on every run.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * Build step run by Maven before the compilers (generate-sources), with the JDK alone.
 *
 * 1. Copies src/main/java to target/included-sources, leaving out the files named in
 *    build-exclude.txt (paths relative to src/main/java; lines starting with # are comments).
 * 2. Unpacks each AAR's classes (classes.jar, libs/*.jar) once into target/aar-classes (or
 *    target/aar-test-classes for test AARs), and copies them to a fresh target/classes (and
 *    target/test-classes) on every build; its res/ goes into target/aar-res, rewritten where
 *    Debian's aapt v1 cannot read what aapt2 can.
 * 3. Builds a small "android" package with the framework resources of API 35 that Debian's
 *    framework-res.apk (API 29) lacks, each at its API 35 id, so that AAR resources compile.
 * 4. Runs aapt over the app's res and the AARs' res and assets: the resource package that Robolectric loads
 *    (target/resources.ap_), the app's R and, from each AAR's R.txt, its library R class.
 * 5. Writes Robolectric's test_config.properties.
 *
 * 6. Links Debian's OpenCV JNI library under the name the code loads (opencv_java4).
 *
 * Arguments: the build directory, the exclusion file and the path of the android-all jar.
 */
public class PrepareBuild {
    /**
     * ROOT is the process's working directory, so the build must start from the project root for
     * src/main/java, src/main/res and the manifest to be found.
     */
    static final Path ROOT = Paths.get("").toAbsolutePath();
    /**
     * Not final: main replaces it with the first argument before any other method reads it, so
     * every target path depends on that happening first.
     */
    static Path TARGET = ROOT.resolve("target");
    static final String APP_PACKAGE = "org.lanriza.pdf.scanner.document.scan";
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    public static void main(String[] args) throws Exception {
        TARGET = Paths.get(args[0]).toAbsolutePath();
        Path exclusions = Paths.get(args[1]);
        // After this shift, args[0] is the original third argument, the android-all jar, which
        // androidExtras receives below.
        args = Arrays.copyOfRange(args, 2, args.length);
        mirrorSources(exclusions);
        // Only the main AARs' Library records go on to aapt; test AARs contribute classes alone.
        List<Library> libraries = unpackAars(TARGET.resolve("aars/main"), TARGET.resolve("aar-classes"));
        unpackAars(TARGET.resolve("aars/test"), TARGET.resolve("aar-test-classes"));
        // each build starts from the libraries' classes alone: no class of an earlier compile stays
        freshCopy(TARGET.resolve("aar-classes"), TARGET.resolve("classes"));
        freshCopy(TARGET.resolve("aar-test-classes"), TARGET.resolve("test-classes"));
        Path extra = androidExtras(args[0]);
        compileResources(libraries, extra);
        // Must run after the test-classes copy, because freshCopy deletes test-classes and would
        // remove the properties file.
        writeTestConfig();
        linkNativeLibraries();
    }

    static void linkNativeLibraries() throws IOException {
        Path opencv = Paths.get("/usr/lib/jni/libopencv_java460.so");
        Path link = TARGET.resolve("native/libopencv_java4.so");
        // When the system library is absent, nothing is linked and the build goes on.
        if (!Files.exists(opencv)) return;
        Files.createDirectories(link.getParent());
        // Any earlier link is removed first, since createSymbolicLink throws when the link path
        // already exists.
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, opencv);
    }

    // ---- 1. sources ----

    static void mirrorSources(Path list) throws IOException {
        Path src = ROOT.resolve("src/main/java");
        Path out = TARGET.resolve("included-sources");
        // Entries are matched as whole forward-slash paths relative to src/main/java, for example
        // a/b/Foo.java, with no patterns or globs.
        Set<String> excluded = new HashSet<>();
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
            }
        }
        // The mirror is rebuilt from nothing, so a file newly excluded or deleted from src does
        // not linger in it.
        deleteTree(out);
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        int copied = 0;
        for (Path f : files) {
            // Backslashes become slashes so that list entries also match under Windows separators.
            String rel = src.relativize(f).toString().replace('\\', '/');
            if (excluded.contains(rel)) continue;
            Path dest = out.resolve(rel);
            Files.createDirectories(dest.getParent());
            Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            copied++;
        }
        // The "left out" count is the number of list entries, including entries that match no
        // file.
        System.out.println("[prepare] sources in the build: " + copied + ", left out: " + excluded.size());
    }

    // ---- 2. AARs ----

    static class Library {
        /**
         * Filled by unpackAars for every AAR, whether it was unpacked now or on an earlier run.
         * res, assets and rTxt stay null when the AAR has none, and an empty R.txt counts as none.
         * packageName stays null when the manifest has no package attribute.
         */
        String name;
        String packageName;
        Path res;
        Path assets;
        Path rTxt;
    }

    /**
     * Returns one Library per .aar in aarDir, sorted by file name so that aapt gets its -S and -A
     * folders in a stable order; a missing directory gives an empty list.
     */
    static List<Library> unpackAars(Path aarDir, Path classesOut) throws Exception {
        List<Library> result = new ArrayList<>();
        if (!Files.isDirectory(aarDir)) return result;
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // Main and test AARs share target/aar-res, keyed by the file name without .aar.
            Path dir = TARGET.resolve("aar-res").resolve(name);
            Path stamp = dir.resolve(".done");
            // Both markers are needed: .done shows the res was unpacked and rewritten, and
            // .aar-<name> shows that this classes directory got the jar classes. If either is
            // gone, for example after aar-classes was deleted, the whole AAR is unpacked again.
            if (!Files.exists(stamp) || !Files.exists(classesOut.resolve(".aar-" + name))) {
                deleteTree(dir);
                // Freshly unpacked res has not had its macros inlined, so dropping this marker
                // makes compileResources run inlineMacros again.
                Files.deleteIfExists(TARGET.resolve("aar-res/.macros-done"));
                Files.createDirectories(dir);
                Files.createDirectories(classesOut);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) {
                                unpackJar(in, classesOut);
                            }
                        } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml")
                                || n.equals("R.txt")) {
                            Path dest = dir.resolve(n);
                            Files.createDirectories(dest.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
                // The rewrite runs before the stamps are written, so an interrupted run leaves no
                // stamp and redoes the whole AAR next time.
                if (Files.isDirectory(dir.resolve("res"))) rewriteLibraryRes(dir.resolve("res"));
                Files.write(stamp, new byte[0]);
                Files.write(classesOut.resolve(".aar-" + name), new byte[0]);
            }
            Library lib = new Library();
            lib.name = name;
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // The package is read from the manifest text by regex, for example package="a.b"
                // gives a.b; only the first match counts.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) lib.packageName = m.group(1);
            }
            lib.res = Files.isDirectory(dir.resolve("res")) ? dir.resolve("res") : null;
            lib.assets = Files.isDirectory(dir.resolve("assets")) ? dir.resolve("assets") : null;
            lib.rTxt = Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0 ? dir.resolve("R.txt") : null;
            result.add(lib);
        }
        return result;
    }

    /**
     * to is deleted first because cp -a copies from as a new directory named to only when to does
     * not exist; if to existed, the copy would land inside it as a subdirectory. from is created
     * so that cp has a source even when no AAR was unpacked.
     */
    static void freshCopy(Path from, Path to) throws Exception {
        deleteTree(to);
        Files.createDirectories(from);
        run(List.of("cp", "-a", from.toString(), to.toString()), false);
    }

    /**
     * Extracts every file entry of the jar under out. Because && binds tighter than ||, the
     * entries skipped are directories and any META-INF entry other than services files and
     * .kotlin_module files.
     */
    static void unpackJar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        ZipEntry e;
        while ((e = zin.getNextEntry()) != null) {
            String n = e.getName();
            // META-INF keeps the service files and the Kotlin module files (top-level functions)
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")
                    && !n.endsWith(".kotlin_module")) continue;
            // Entries whose normalized path leaves out, such as ../x, are skipped.
            Path dest = out.resolve(n).normalize();
            if (!dest.startsWith(out)) continue;
            Files.createDirectories(dest.getParent());
            Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites of AAR resources that aapt v1 needs (aapt2 reads them as they are). */
    static void rewriteLibraryRes(Path res) throws Exception {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
        for (Path xml : xmls) {
            // The folder name decides the treatment: values folders with any qualifiers get text
            // rewrites, and XML in any other folder is changed only if it uses the aapt namespace.
            String folder = xml.getParent().getFileName().toString();
            if (folder.startsWith("values")) {
                String text = Files.readString(xml);
                String orig = text;
                // <id name="x"/> -> <item type="id" name="x"/>
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Also handles the open-and-close form, <id name="x"></id>.
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // percentages as dimens
                text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.\\-]+%)\\s*</dimen>",
                        "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                // For example, <dimen name="w">50%</dimen> becomes <item type="dimen" name="w"
                // format="fraction">50%</item>; only changed files are written back.
                if (!text.equals(orig)) Files.writeString(xml, text);
                // This reads the file again, so it sees the rewrites written just above.
                stripFrameworkAttrFormats(xml);
            } else if (Files.readString(xml).contains(AAPT_NS)) {
                extractInlineResources(xml);
            }
        }
    }

    /** Drops format from <attr name="android:x" format=...> inside declare-styleable. */
    static void stripFrameworkAttrFormats(Path xml) throws IOException {
        String text = Files.readString(xml);
        // Matches any <attr> tag whose name has the android: prefix, self-closing or not. For
        // example, <attr name="android:textColor" format="color"/> becomes <attr
        // name="android:textColor"/>.
        Matcher m = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([^\"]+)\"([^>]*?)/?>").matcher(text);
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        while (m.find()) {
            String tag = m.group(0);
            String fixed = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
            if (!fixed.equals(tag)) changed = true;
            // quoteReplacement stops a $ or \ in the tag from being read as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(fixed));
        }
        m.appendTail(sb);
        if (changed) Files.writeString(xml, sb.toString());
    }

    /** Moves <aapt:attr> inline resources to files of their own, as aapt2 does. */
    static void extractInlineResources(Path xml) throws Exception {
        // parse is namespace-aware, which getElementsByTagNameNS needs to find aapt:attr elements.
        Document doc = parse(xml);
        NodeList list = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        if (list.getLength() == 0) return;
        String base = xml.getFileName().toString().replaceAll("\\.xml$", "");
        Path folder = xml.getParent();
        int counter = 0;
        // The NodeList is live, so it is copied before any attr is removed from the tree.
        List<Element> attrs = new ArrayList<>();
        for (int i = 0; i < list.getLength(); i++) attrs.add((Element) list.item(i));
        // innermost first, so nested inline resources are handled before their parents move
        Collections.reverse(attrs);
        for (Element attr : attrs) {
            Element parent = (Element) attr.getParentNode();
            Element child = null;
            for (Node n = attr.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) { child = (Element) n; break; }
            }
            // An aapt:attr with no element child is simply dropped.
            if (child == null) { parent.removeChild(attr); continue; }
            // Names count up per file: the first two inline resources of x.xml become x__0 and
            // x__1.
            String name = base + "__" + (counter++);
            // vector, animated-vector, selector and shape go to drawable; objectAnimator, set,
            // animator and propertyValuesHolder go to animator; pathInterpolator goes to
            // interpolator; anything else goes to drawable.
            String type = child.getLocalName().equals("vector") || child.getLocalName().equals("animated-vector")
                    || child.getLocalName().equals("selector") || child.getLocalName().equals("shape")
                    ? "drawable" : child.getLocalName().equals("objectAnimator") || child.getLocalName().equals("set")
                    || child.getLocalName().equals("animator") || child.getLocalName().equals("propertyValuesHolder")
                    ? "animator" : child.getLocalName().equals("pathInterpolator") ? "interpolator" : "drawable";
            // The source folder's qualifiers carry over: an inline vector found in anim-v21/x.xml
            // lands in drawable-v21.
            String dirName = type + folderQualifiers(folder.getFileName().toString());
            Document sub = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element copy = (Element) sub.importNode(child, true);
            sub.appendChild(copy);
            // The copied root declares the android prefix itself, because the declaration it
            // relied on sat on an ancestor that is not copied.
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
            // The new file goes into a sibling folder under the same res directory.
            Path dest = folder.getParent().resolve(dirName).resolve(name + ".xml");
            Files.createDirectories(dest.getParent());
            write(sub, dest);
            String attrName = attr.getAttribute("name");
            // A name with the android: prefix is set in the android namespace; any other name is
            // set as a plain attribute, prefix included.
            if (attrName.startsWith("android:")) {
                parent.setAttributeNS(ANDROID_NS, attrName, "@" + type + "/" + name);
            } else {
                parent.setAttribute(attrName, "@" + type + "/" + name);
            }
            parent.removeChild(attr);
        }
        // The original file is rewritten only after all of its inline children have been moved
        // out.
        write(doc, xml);
    }

    /**
     * Returns the folder name from its first dash onward: drawable-night-v23 gives -night-v23, and
     * drawable gives an empty string.
     */
    static String folderQualifiers(String folder) {
        int dash = folder.indexOf('-');
        return dash < 0 ? "" : folder.substring(dash);
    }

    /** Material's <macro> resources, inlined where they are referenced. */
    static void inlineMacros(List<Path> resDirs) throws Exception {
        // Definitions from all libraries go into one map, so a name defined twice keeps the one
        // read last.
        Map<String, String> macros = new HashMap<>();
        // DOTALL lets a macro body span lines, and the trailing whitespace is removed together
        // with the definition.
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
        List<Path> all = new ArrayList<>();
        for (Path res : resDirs) {
            try (Stream<Path> s = Files.walk(res)) {
                s.filter(p -> p.toString().endsWith(".xml")).forEach(all::add);
            }
        }
        // All definitions are gathered and removed before any reference is replaced, because a
        // reference may sit in a file read before its definition.
        for (Path p : all) {
            String t = Files.readString(p);
            if (!t.contains("<macro")) continue;
            Matcher m = macro.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            Files.writeString(p, m.replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path p : all) {
            String t = Files.readString(p);
            if (!t.contains("@macro/")) continue;
            // Up to five rounds resolve macros whose bodies refer to other macros. A name with no
            // definition stays as @macro/name, and the bound ends the loop in that case. For
            // example, <macro name="m">?attr/x</macro> turns @macro/m into ?attr/x.
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                t = ref.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group(0))));
            }
            Files.writeString(p, t);
        }
    }

    // ---- 3. framework resources newer than framework-res.apk ----

    static Path androidExtras(String androidAll) throws Exception {
        Path dir = TARGET.resolve("android-extra");
        Path apk = dir.resolve("android-extra.apk");
        // The apk is built once; deleting target/android-extra forces a rebuild.
        if (Files.exists(apk)) return apk;
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        // names and entry counts of framework-res.apk, by type
        Map<String, Set<String>> have = new HashMap<>();
        Map<String, Integer> typeIds = new HashMap<>();
        Map<String, Integer> counts = new HashMap<>();
        // For example, "spec resource 0x01010003 android:attr/foo:" gives type attr, type byte
        // 0x01 and entry 0x0003.
        Pattern spec = Pattern.compile("spec resource 0x01([0-9a-f]{2})([0-9a-f]{4}) android:([a-z]+)/(\\S+):");
        for (String line : run(List.of("aapt", "dump", "resources", FRAMEWORK_RES), true).split("\n")) {
            Matcher m = spec.matcher(line);
            if (!m.find()) continue;
            String type = m.group(3);
            // Dots become underscores to match R field names, so a style a.b is compared as a_b.
            have.computeIfAbsent(type, k -> new HashSet<>()).add(m.group(4).replace('.', '_'));
            typeIds.put(type, Integer.parseInt(m.group(1), 16));
            counts.merge(type, Integer.parseInt(m.group(2), 16) + 1, Math::max);
        }
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder publics = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // With a null parent, the loader sees only the jar's classes plus the bootstrap classes,
        // not the build's own classpath. forName is called with false, so no static initializer
        // runs.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (String type : List.of("attr", "id", "style", "string", "dimen", "color", "drawable", "integer", "bool")) {
                Class<?> c = Class.forName("android.R$" + type, false, loader);
                Set<String> known = have.getOrDefault(type, Set.of());
                // The TreeMap orders each type's missing entries by id.
                TreeMap<Integer, String> missing = new TreeMap<>();
                for (Field f : c.getFields()) {
                    // Fields that are not int, such as int[] styleables, and names that
                    // framework-res already has are skipped.
                    if (f.getType() != int.class || known.contains(f.getName())) continue;
                    int id = f.getInt(null);
                    // Only ids in package 0x01 whose type byte equals framework-res's byte for
                    // that type are kept. A type absent from framework-res maps to -1 and is
                    // skipped entirely.
                    if ((id >>> 24) != 1 || ((id >> 16) & 0xff) != typeIds.getOrDefault(type, -1)) continue;
                    missing.put(id, f.getName());
                }
                if (missing.isEmpty()) continue;
                for (Map.Entry<Integer, String> e : missing.entrySet()) {
                    values.append("  ").append(definition(type, e.getValue())).append('\n');
                    // public.xml pins each name to the id the jar's R reports, so the extra apk's
                    // ids agree with android-all.
                    publics.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, e.getValue(), e.getKey()));
                }
            }
        }
        values.append("</resources>\n");
        publics.append("</resources>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), values);
        Files.writeString(dir.resolve("res/values/public.xml"), publics);
        // package="android" makes these resources android: resources, so app and library
        // references to them resolve against this apk.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), false);
        return apk;
    }

    /**
     * Gives each missing resource a placeholder body that aapt accepts. An attr has no format,
     * except lStar, which gets float; a string is its own name; dimens, integers and bools are
     * zero or false; colors are opaque black and drawables are transparent. Any other type throws,
     * which the fixed type list in androidExtras never reaches.
     */
    static String definition(String type, String name) {
        switch (type) {
            case "attr": return name.equals("lStar") ? "<attr name=\"lStar\" format=\"float\"/>" : "<attr name=\"" + name + "\"/>";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
            case "style": return "<style name=\"" + name + "\"/>";
            case "string": return "<string name=\"" + name + "\">" + name + "</string>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "color": return "<color name=\"" + name + "\">#ff000000</color>";
            case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            default: throw new IllegalArgumentException(type);
        }
    }

    // ---- 4. aapt ----

    static void compileResources(List<Library> libraries, Path extra) throws Exception {
        Path appRes = ROOT.resolve("src/main/res");
        List<Path> libRes = new ArrayList<>();
        for (Library l : libraries) if (l.res != null) libRes.add(l.res);
        // Macros are inlined in place in aar-res, so the marker keeps them from being inlined
        // twice; unpackAars drops the marker whenever an AAR is unpacked afresh.
        if (!Files.exists(TARGET.resolve("aar-res/.macros-done"))) {
            inlineMacros(libRes);
            Files.write(TARGET.resolve("aar-res/.macros-done"), new byte[0]);
        }
        // aapt v1 refuses an @id that is not declared before it is used: declare every @+id up front
        Path ids = TARGET.resolve("generated-res/ids/values");
        Files.createDirectories(ids);
        // TreeSets keep the generated file sorted, so the file changes only when the ids change.
        Set<String> declared = new TreeSet<>();
        Set<String> used = new TreeSet<>();
        List<Path> allRes = new ArrayList<>();
        if (Files.isDirectory(appRes)) allRes.add(appRes);
        allRes.addAll(libRes);
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        // Matches both attribute orders, type before name or name before type, so either group 1
        // or group 2 holds the name.
        Pattern idItem = Pattern.compile("<item\\s+[^>]*?(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");
        for (Path res : allRes) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path p : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String t = Files.readString(p);
                    Matcher m = plusId.matcher(t);
                    while (m.find()) used.add(m.group(1));
                    // Declarations count only in values folders; rewriteLibraryRes has already
                    // turned <id name=...> into items, which this pattern finds.
                    if (p.getParent().getFileName().toString().startsWith("values")) {
                        Matcher d = idItem.matcher(t);
                        while (d.find()) declared.add(d.group(1) != null ? d.group(1) : d.group(2));
                    }
                }
            }
        }
        // For example, a layout using @+id/save with <item type="id" name="save"/> in values adds
        // nothing, while an undeclared @+id/close is written to generated_ids.xml.
        used.removeAll(declared);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : used) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        sb.append("</resources>\n");
        Files.writeString(ids.resolve("generated_ids.xml"), sb);

        Path rDir = TARGET.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Path symbols = TARGET.resolve("r-symbols");
        Files.createDirectories(symbols);
        // Both android packages are passed as includes, the extra apk supplying what framework-res
        // lacks. -J writes the app's R under rDir, and --output-text-symbols puts R.txt in
        // r-symbols, which writeLibraryRClasses reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", ROOT.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", extra.toString(), "-I", FRAMEWORK_RES, "-J", rDir.toString(),
                "--output-text-symbols", symbols.toString(),
                "-F", TARGET.resolve("resources.ap_").toString()));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        // The generated ids go in last, as the res folder that holds values/generated_ids.xml.
        cmd.add("-S");
        cmd.add(ids.getParent().toString());
        // the libraries' assets (pdfbox-android's fonts and cmaps ...) are the app's assets too
        for (Library l : libraries) if (l.assets != null) { cmd.add("-A"); cmd.add(l.assets.toString()); }
        // run throws on a nonzero exit, so no library R class is written after a failed aapt.
        run(cmd, false);
        writeLibraryRClasses(libraries, symbols.resolve("R.txt"), rDir);
    }

    /** Each library's R holds the names of its own R.txt, with the ids of the app's R.txt. */
    static void writeLibraryRClasses(List<Library> libraries, Path appSymbols, Path rDir) throws IOException {
        // R.txt lines have four space-separated fields: kind, resource type, name and value. For
        // example, "int id save 0x7f080012" is keyed as "id save". The split limit of 4 keeps an
        // int[] value such as { 0x1, 0x2 } whole.
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(appSymbols)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], line);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Library l : libraries) {
            // The app's own package is skipped because aapt -J already wrote its R; AARs without
            // an R.txt or a package get no class.
            if (l.rTxt == null || l.packageName == null || l.packageName.equals(APP_PACKAGE)) continue;
            // Libraries that share a package merge into one R, and the set drops repeated names.
            Set<String> keys = byPackage.computeIfAbsent(l.packageName, k -> new LinkedHashSet<>());
            for (String line : Files.readAllLines(l.rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length == 4) keys.add(p[1] + " " + p[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, List<String>> byType = new TreeMap<>();
            for (String key : e.getValue()) {
                String line = values.get(key);
                // Names in a library's R.txt that the app's table lacks are left out.
                if (line == null) continue;
                String[] p = line.split(" ", 4);
                String decl = p[0].equals("int[]")
                        ? "public static final int[] " + p[2] + " = " + p[3].replace("{", "{").trim() + ";"
                        : "public static final int " + p[2] + " = " + p[3].trim() + ";";
                byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add(decl);
            }
            StringBuilder sb = new StringBuilder("/* Generated by buildtools/PrepareBuild.java. */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n");
            // The TreeMap orders the inner classes by type name, while fields keep the order of
            // the library's R.txt.
            for (Map.Entry<String, List<String>> t : byType.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String d : t.getValue()) sb.append("    ").append(d).append('\n');
                sb.append("  }\n");
            }
            sb.append("}\n");
            // Written beside the app's R under rDir: package a.b goes to a/b/R.java.
            Path out = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb);
        }
    }

    // ---- 5. Robolectric ----

    static void writeTestConfig() throws IOException {
        // Placed under test-classes so that it is on the test classpath, where Robolectric looks
        // for com/android/tools/test_config.properties.
        Path out = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        Files.writeString(out, "android_merged_manifest=" + ROOT.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + TARGET.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---- helpers ----

    static String run(List<String> cmd, boolean quiet) throws Exception {
        // stderr is merged into stdout, and the output is read to the end before waitFor, so the
        // process cannot stall on a full pipe.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p = pb.start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // the merged "android" packages make aapt warn of entry counts; the lookups succeed
        out = out.lines().filter(l -> !l.contains("ResourceType W")).collect(Collectors.joining("\n"));
        // Quiet calls print only on failure; other calls print any non-blank output.
        if (rc != 0 || !quiet && !out.isBlank()) System.out.println(out);
        if (rc != 0) throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed (" + rc + ")");
        return out;
    }

    static Document parse(Path xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(xml.toFile());
    }

    static void write(Document doc, Path dest) throws Exception {
        // A Transformer created without a stylesheet copies the DOM unchanged into the file.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(doc), new StreamResult(dest.toFile()));
    }

    /**
     * A missing directory is a no-op. Reverse order deletes children before their parents, because
     * Files.delete needs a directory to be empty.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
