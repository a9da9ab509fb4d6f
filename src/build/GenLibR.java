/*
 * Reads the merged R.txt into a table of ids, groups the AARs' R.txt files by the package their
 * manifest declares, and writes one R.java per package. Plain fields take their merged id.
 * Styleable arrays are rebuilt from the library's own index entries and arrays, then sorted by id
 * so that each index field points at its attribute. All state is local to main.
 */
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes one small R.java per library package (like the Android Gradle plugin does), holding only
 * the symbols of that library's own R.txt, with the ids of the merged table (aapt's R.txt).
 * Styleable arrays are rebuilt from the library's R.txt: android: attributes keep the framework ids
 * written in the AAR (so android:lStar, unknown to the API 29 framework-res that aapt links against,
 * stays in ColorStateListItem), app attributes take their merged id; the array is sorted by id, as
 * obtainStyledAttributes requires.
 *
 * usage: java GenLibR.java merged-R.txt aars-dir out-dir hand-written-package...
 * (packages whose R.java the sources hold: the app's and any library's, which get none here)
 */
public class GenLibR {
    public static void main(String[] args) throws IOException {
        Path merged = Path.of(args[0]);
        Path aars = Path.of(args[1]);
        Path out = Path.of(args[2]);
        // With exactly three arguments nothing is skipped, and every AAR that declares a package
        // gets an R.
        List<String> handWritten = List.of(args).subList(3, args.length);

        Map<String, String> values = new HashMap<>(); // "type name" -> id, non-styleable
        for (String l : Files.readAllLines(merged)) {
            // A line such as "int attr foo 0x7f040001" splits into type, kind, name and value, and
            // the limit of four keeps a spaced array body whole. Styleable lines are left out here
            // because they are rebuilt per library below.
            String[] p = l.trim().split(" ", 4);
            if (p.length == 4 && p[0].equals("int") && !p[1].equals("styleable")) values.put(p[1] + " " + p[2], p[3]);
        }

        // Packages are written in name order. AARs that declare the same package share one list
        // and so get one R.java.
        Map<String, List<Path>> byPkg = new TreeMap<>();
        Pattern pkgAttr = Pattern.compile("package=\"([^\"]+)\"");
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars)) {
            for (Path d : ds) {
                Path r = d.resolve("R.txt");
                Path m = d.resolve("AndroidManifest.xml");
                if (!Files.isRegularFile(r) || Files.size(r) == 0 || !Files.isRegularFile(m)) continue;
                Matcher mm = pkgAttr.matcher(Files.readString(m));
                // The first package="..." in the manifest names the package. A manifest with none,
                // or one naming a hand-written package, skips the AAR.
                if (!mm.find() || handWritten.contains(mm.group(1))) continue;
                byPkg.computeIfAbsent(mm.group(1), k -> new ArrayList<>()).add(r);
            }
        }

        int missing = 0, files = 0;
        for (Map.Entry<String, List<Path>> e : byPkg.entrySet()) {
            Map<String, Map<String, String>> types = new TreeMap<>(); // type -> field -> declaration
            Map<String, String[]> arrays = new LinkedHashMap<>();       // styleable -> library ids
            List<String[]> indexEntries = new ArrayList<>();            // {entry name, library index}
            for (Path r : e.getValue()) {
                for (String l : Files.readAllLines(r)) {
                    String[] p = l.trim().split(" ", 4);
                    if (p.length < 4) continue;
                    if (p[0].equals("int[]")) {
                        String body = p[3].replaceAll("[{}]", "").trim();
                        // Stripping the braces turns "{ 0x0101, 0x0 }" into two ids and "{ }" into
                        // none. A later R.txt that declares the same array replaces its body.
                        arrays.put(p[2], body.isEmpty() ? new String[0] : body.split("\\s*,\\s*"));
                    } else if (p[1].equals("styleable")) {
                        // Index lines are held back until every array of the package is known,
                        // because they are matched to arrays by name.
                        indexEntries.add(new String[] {p[2], p[3].trim()});
                    } else {
                        String v = values.get(p[1] + " " + p[2]);
                        if (v == null) { missing++; continue; }
                        types.computeIfAbsent(p[1], k -> new TreeMap<>())
                             .put(p[2], "public static final int " + p[2] + " = " + v + ";");
                    }
                }
            }
            // attach index entries to the longest styleable name that prefixes them
            Map<String, List<String[]>> attrsOf = new HashMap<>(); // styleable -> {suffix, id}
            // The longest prefix wins. With arrays Foo and Foo_Bar, the entry Foo_Bar_baz goes to
            // Foo_Bar with suffix baz, not to Foo with suffix Bar_baz. An entry that matches no
            // array is counted as missing.
            for (String[] ie : indexEntries) {
                String best = null;
                for (String s : arrays.keySet())
                    if (ie[0].startsWith(s + "_") && (best == null || s.length() > best.length())) best = s;
                if (best == null) { missing++; continue; }
                String suffix = ie[0].substring(best.length() + 1);
                String[] libIds = arrays.get(best);
                int idx = Integer.parseInt(ie[1]);
                String id = idx < libIds.length ? libIds[idx] : "0x0";
                // A zero id, or an index past the end of the array, marks an app attribute that is
                // looked up by its suffix. For example, Foo_bar at index 1 of { 0x01010000, 0x0 }
                // takes the merged "attr bar" id, say 0x7f040001.
                if (Long.decode(id) == 0) id = values.get("attr " + suffix); // an app attribute
                if (id == null) { missing++; continue; }
                attrsOf.computeIfAbsent(best, k -> new ArrayList<>()).add(new String[] {suffix, id});
            }
            Map<String, String> styleable = new TreeMap<>();
            for (String s : arrays.keySet()) {
                List<String[]> attrs = attrsOf.getOrDefault(s, new ArrayList<>());
                // Sorting puts 0x01010000 before 0x7f040001, and each index field becomes its
                // attribute's position in the sorted array rather than the library's index. An
                // array left with no entries is written as { }.
                attrs.sort(Comparator.comparingLong(a -> Long.decode(a[1])));
                StringBuilder arr = new StringBuilder("public static final int[] " + s + " = {");
                for (int i = 0; i < attrs.size(); i++) {
                    arr.append(i == 0 ? " " : ", ").append(attrs.get(i)[1]);
                    styleable.put(s + "_" + attrs.get(i)[0], "public static final int " + s + "_" + attrs.get(i)[0] + " = " + i + ";");
                }
                styleable.put(s, arr.append(" };").toString());
            }
            if (!styleable.isEmpty()) types.put("styleable", styleable);

            // TreeMaps at both levels put nested classes and their fields in name order, so equal
            // inputs always give equal output.
            StringBuilder java = new StringBuilder("/* generated by GenLibR from R.txt */\npackage " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
                java.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String decl : t.getValue().values()) java.append("        ").append(decl).append('\n');
                java.append("    }\n");
            }
            java.append("}\n");
            Path f = out.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, java);
            files++;
        }
        System.out.println("GenLibR: " + files + " library R classes, " + missing + " symbols not in the merged table");
    }
}
