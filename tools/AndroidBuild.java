/*
 * Turns the pom's aar list into an aapt command, runs aapt, then derives each library's R class
 * from the app's merged symbols. Steps must run in this order: resources are patched before aapt
 * reads them, and aapt must have written target/R.txt before any library R.java is generated. All
 * state lives on disk under the target directory, and each run clears what it regenerates.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (generate-sources): unpacks the aars listed in pom.xml (classes into target/classes,
 * the test-only aars into target/test-classes), makes their resources acceptable to Debian's aapt
 * (v1), compiles them with the app's into target/resources.ap_ and R classes, and writes
 * Robolectric's test_config.properties. Arguments: basedir, target, package.
 */
public class AndroidBuild {
  /**
   * args[0] is the project base directory, args[1] the build output directory and args[2] the
   * package name written into the Robolectric config.
   */
  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]), target = Paths.get(args[1]);
    Path gen = target.resolve("generated-sources/aapt"), apk = target.resolve("resources.ap_");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    // aapt compiles against this framework apk through -I, so the build stops early if it is
    // absent.
    String frameworkApk = "/usr/share/android-framework-res/framework-res.apk";
    if (!Files.exists(Paths.get(frameworkApk))) {
      throw new IllegalStateException(frameworkApk + " missing: apt-get install -y aapt android-framework-res");
    }
    // -m with -J writes R.java under package directories, and --output-text-symbols writes R.txt
    // into target; the app's own res is the first -S, so it overrides every library.
    List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkApk, "-J", gen.toString(),
        "-F", apk.toString(), "--output-text-symbols", target.toString(), "-S", base.resolve("src/main/res").toString()));
    // Maps a library package to its R.txt, in pom order.
    Map<String, Path> libraryRTxt = new LinkedHashMap<>();
    // the aars in the order the pom lists them: dependents first, as aapt's first -S wins
    Matcher item = Pattern.compile("<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>")
        .matcher(Files.readString(base.resolve("pom.xml")));
    // The pattern matches only when artifactId, version and type="aar" stand back to back with no
    // whitespace; the matching file is expected at target/aar-files/ARTIFACT-VERSION.aar.
    while (item.find()) {
      Path dir = unpack(target.resolve("aar-files/" + item.group(1) + "-" + item.group(2) + ".aar"),
          target.resolve("aars"), target.resolve("classes"));
      if (Files.isDirectory(dir.resolve("res"))) {
        patchResources(dir);
        aapt.add("-S");
        aapt.add(dir.resolve("res").toString());
      }
      // An empty or absent R.txt means the library declares no symbols, so no R class is made for
      // it. A manifest without a package attribute makes group(1) throw IllegalStateException.
      if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) {
        Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        pkg.find();
        // When two aars share a package, the first one listed supplies its R.txt.
        libraryRTxt.putIfAbsent(pkg.group(1), dir.resolve("R.txt"));
      }
    }
    // Test aars give only their classes to test-classes; their resources are neither compiled nor
    // given an R class.
    for (String aar : Files.readString(target.resolve("test-aars.txt")).trim().split(File.pathSeparator)) {
      unpack(Paths.get(aar), target.resolve("aars"), target.resolve("test-classes"));
    }
    // Clearing gen drops R.java files from packages no longer listed.
    deleteTree(gen);
    Files.createDirectories(gen);
    // inheritIO passes aapt's output through to the build log; a non-zero exit stops the build
    // before any R file is generated.
    if (new ProcessBuilder(aapt).inheritIO().start().waitFor() != 0) {
      throw new IllegalStateException("aapt failed");
    }
    // each library's R holds its own symbols (its R.txt) with the app's final ids
    Map<String, String> appSymbols = new HashMap<>();
    // R.txt lines read "TYPE CLASS NAME VALUE", for example "int string title VALUE". The limit of
    // 4 keeps a styleable's "{ a, b }" value whole, and the first three fields form the lookup
    // key.
    for (String line : Files.readAllLines(target.resolve("R.txt"))) {
      String[] t = line.split(" ", 4);
      appSymbols.put(t[0] + " " + t[1] + " " + t[2], t[3]);
    }
    for (Map.Entry<String, Path> lib : libraryRTxt.entrySet()) {
      // TreeMap writes the inner classes sorted by resource type.
      Map<String, StringBuilder> types = new TreeMap<>();
      for (String line : Files.readAllLines(lib.getValue())) {
        String[] t = line.split(" ", 4);
        // Only symbols the app's R.txt also has are emitted, with the app's final values instead
        // of the library's own.
        String value = appSymbols.get(t[0] + " " + t[1] + " " + t[2]);
        if (value != null) {
          // Array values start with "{", so "new int[] " turns them into a valid initializer.
          types.computeIfAbsent(t[1], k -> new StringBuilder()).append("public static final ").append(t[0])
              .append(' ').append(t[2]).append(" = ").append(value.startsWith("{") ? "new int[] " : "")
              .append(value).append(";\n");
        }
      }
      StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\npublic final class R {\n");
      types.forEach((type, body) -> java.append("public static final class ").append(type).append(" {\n").append(body).append("}\n"));
      Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, java.append("}\n"));
    }
    Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(config.getParent());
    Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
        + "\nandroid_custom_package=" + args[2] + "\n");
  }

  /** Unzips the aar into aarDir/NAME and the content of its jars into classesOut. */
  static Path unpack(Path aar, Path aarDir, Path classesOut) throws IOException {
    // The aar is unpacked into a folder named after its file minus ".aar", cleared first so no
    // files from an earlier unpack remain.
    Path dir = aarDir.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
    deleteTree(dir);
    unzip(Files.newInputStream(aar), dir, n -> true);
    // classes.jar plus any jars under libs/; a missing classes.jar is skipped by the exists check
    // below.
    List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
    if (Files.isDirectory(dir.resolve("libs"))) {
      try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
        s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
      }
    }
    for (Path jar : jars) {
      // Jar META-INF entries are not copied, and a class found in two jars keeps the copy from the
      // later one.
      if (Files.exists(jar)) unzip(Files.newInputStream(jar), classesOut, n -> !n.startsWith("META-INF/"));
    }
    return dir;
  }

  static void unzip(InputStream in, Path dest, java.util.function.Predicate<String> filter) throws IOException {
    try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
        // Normalizing and checking the prefix skip entries whose names resolve outside dest, such
        // as "../x". Directory entries are skipped because createDirectories builds parents as
        // files are written.
        Path out = dest.resolve(e.getName()).normalize();
        if (!filter.test(e.getName()) || !out.startsWith(dest) || e.isDirectory()) continue;
        Files.createDirectories(out.getParent());
        Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * aapt v1 wants ids as items, no format on android: attrs inside declare-styleable, and every id
   * that the aar's layouts reference declared in values.
   */
  static void patchResources(Path aar) throws IOException {
    List<Path> values;
    try (Stream<Path> s = Files.walk(aar.resolve("res"))) {
      // Any XML file whose parent folder name starts with "values" counts, so qualified folders
      // such as values-v21 are included.
      values = s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
          && f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    Set<String> declared = new HashSet<>();
    for (Path f : values) {
      String xml = Files.readString(f);
      // Matches only the self-closing form with name as its sole attribute.
      String patched = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      // Drops the format only when it comes before the name attribute.
      patched = patched.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
      if (!patched.equals(xml)) Files.writeString(f, patched);
      for (Matcher idItem = Pattern.compile("<item type=\"id\" name=\"([^\"]+)\"").matcher(patched); idItem.find(); ) {
        declared.add(idItem.group(1));
      }
    }
    if (Files.exists(aar.resolve("R.txt"))) {
      // declared.add is false for an id already seen, so each missing id is written once; the file
      // is written even when it lists none.
      String ids = Files.readAllLines(aar.resolve("R.txt")).stream().map(l -> l.split(" "))
          .filter(t -> t[1].equals("id") && declared.add(t[2]))
          .map(t -> "<item type=\"id\" name=\"" + t[2] + "\"/>\n").collect(Collectors.joining());
      Files.createDirectories(aar.resolve("res/values"));
      Files.writeString(aar.resolve("res/values/aapt1-ids.xml"), "<resources>\n" + ids + "</resources>\n");
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse path order deletes children before their parents.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
