// Single-file build helper (run with `java buildtools/AndroidPrep.java key=value ...`, Java 11+), called
// by exec-maven-plugin in generate-sources. It does the part of the Android Gradle plugin that tests need:
//  1. explodes every AAR that maven-dependency-plugin copied (aars=, testAars=): classes.jar and
//     libs/*.jar -> classes= / testClasses= (target/classes, target/test-classes), so kotlinc, javac,
//     surefire and exec see them; res/ -> work/aar/<name>/res, rewritten for Debian's aapt (aapt2-only
//     syntax: <macro>, <id/>, <dimen>30%</dimen>, format= on android: attrs in styleables, forward
//     @id/ references, inline <aapt:attr> drawables); assets/ merged into work/merged-assets;
//  2. builds work/framework-ext.apk: the android:* resources the res/ dirs use but Debian's
//     framework-res.apk (API 29) lacks (lStar, system_accent1_500, ...), with their real ids taken from
//     android-all's android.R;
//  3. generates work/public-res/values/public.xml from the committed R.java files (every R.java under
//     sources=) so aapt assigns exactly those ids;
//  4. runs aapt package: app res, then each AAR res as an overlay -> work/resources.ap_ + R.txt;
//     aapt insists that attr is type 0x01: if R.java has attr elsewhere (aapt2 numbers types
//     alphabetically: anim 01, animator 02, attr 03 ...) aapt builds with the two type ids swapped and
//     the type ids are swapped back inside resources.arsc and every compiled XML file;
//  5. writes an R.java for every AAR package from the AAR's R.txt with the final ids (rOut=), except
//     for packages that have a committed R.java;
//  6. writes the app package's R (appPackage=) with every id of the table, as AGP does;
//  7. copies sources= to sourcesOut= less the globs of excludedSources= (files not compiled yet);
//  8. checks every committed R.java (ids, styleable arrays and indexes) against the table; fails on
//     any difference. Skips all work when no input changed since the last run.
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Holds the whole tool as static methods over three pieces of shared static state: the parsed
 * arguments, the list of unpacked class entries, and the dotted resource names. main calls the
 * steps in a fixed order, and later steps read what earlier ones left in these fields and in the
 * work directory.
 */
public class AndroidPrep {
  /**
   * Argument name to value, filled once in main from key=value words and read by every step; a
   * repeated key keeps its last value, and the whole map is hashed into the fingerprint.
   */
  static Map<String, String> arg = new HashMap<>();

  public static void main(String[] a) throws Exception {
    // Splits at the first '=' only, so a value may itself contain '='; a word without '=' makes
    // indexOf return -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
    for (String s : a) { int i = s.indexOf('='); arg.put(s.substring(0, i), s.substring(i + 1)); }
    long t0 = System.currentTimeMillis();
    Path work = Paths.get(arg.get("work"));
    Files.createDirectories(work);
    // Runs before the up-to-date check, so sourcesOut is brought in line with sources= on every
    // run, even when all other work is skipped.
    if (arg.containsKey("sourcesOut")) copySources();
    // up-to-date check: same inputs (AARs, res, assets, manifest, committed R.java, this tool, args) and outputs present
    String fp = fingerprint();
    Path stamp = work.resolve("inputs.fingerprint"), marker = Paths.get(arg.get("classes"), "META-INF/android-prep.marker");
    // Skipping needs all four: an equal fingerprint, the marker inside classes= (gone after a
    // clean of target/classes), resources.ap_ and the rOut directory; if any is missing,
    // everything is rebuilt.
    if (Files.exists(stamp) && Files.readString(stamp).equals(fp) && Files.exists(marker)
        && Files.exists(work.resolve("resources.ap_")) && Files.isDirectory(Paths.get(arg.get("rOut")))) {
      System.out.println("[AndroidPrep] up to date");
      return;
    }
    // Removing the stamp first means a run that fails part way leaves no stamp, so the next run
    // starts over instead of trusting half-written outputs.
    Files.deleteIfExists(stamp);
    // Only the main AARs come back as libraries; the list from the test AARs is dropped, so their
    // resources and assets are neither packaged nor scanned, and only their classes are used.
    List<Lib> libs = explode(Paths.get(arg.get("aars")), Paths.get(arg.get("classes")), work.resolve("aar"));
    if (arg.containsKey("testAars") && Files.isDirectory(Paths.get(arg.get("testAars"))))
      explode(Paths.get(arg.get("testAars")), Paths.get(arg.get("testClasses")), work.resolve("aar-test"));
    Path appRes = copyAppRes(work);                      // src/main/res is never written to
    // Rewrites the copied app res and the unpacked AAR res in place; the later steps that read
    // those directories see the rewritten files.
    fixResources(libs, appRes);
    Path ext = frameworkExt(libs, work);
    // Must run before aapt, because the public.xml written there turns R field names back into
    // dotted resource names through resName.
    collectDottedNames(libs);
    Map<String, String> pinned = committedIds();
    // The permutation from the committed ids decides both how public.xml is written and how aapt's
    // output is mapped back, so it is computed once and passed to both places.
    int[] perm = typePermutation(pinned);                 // aapt needs attr as type 0x01; R.java may not
    Path rtxt = aapt(libs, appRes, ext, work, pinned, perm);
    if (!isIdentity(perm)) remapApk(work.resolve("resources.ap_"), perm);
    // R.txt still has aapt's type ids; passing perm maps every 0x7f id back to the numbering that
    // the committed R.java uses.
    Map<String, String> ids = readRtxt(rtxt, perm);
    Set<String> committed = committedRPackages();
    int n = writeLibraryR(libs, ids, committed, Paths.get(arg.get("rOut")));
    if (arg.containsKey("appPackage")) writeR(arg.get("appPackage"), ids.keySet(), ids, Paths.get(arg.get("rOut")));
    // May throw on a mismatch; then neither the marker nor the stamp is written, so the next run
    // repeats all work.
    verifyCommitted(ids);
    Files.createDirectories(marker.getParent());
    Files.writeString(marker, "classes of the AARs were unpacked here by buildtools/AndroidPrep.java\n");
    Files.writeString(stamp, fp);
    System.out.printf("[AndroidPrep] %d AARs, %d resources, %d library R classes, %d ms%n",
        libs.size(), ids.size(), n, System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------- 1. explode AARs
  static class Lib { String name, pkg; Path dir, res, assets, rtxt; }

  /**
   * Unpacks each .aar in aarDir, in file-name order, into one Lib; the class files of all their
   * jars are merged into classesOut, so a class present in two AARs ends up with the copy from the
   * one whose name sorts later. A missing aarDir yields an empty list.
   */
  static List<Lib> explode(Path aarDir, Path classesOut, Path libsOut) throws IOException {
    List<Lib> libs = new ArrayList<>();
    // forget what an earlier run unpacked (an AAR may have changed version since)
    Path list = libsOut.resolveSibling(libsOut.getFileName() + "-extracted.txt");
    // Deletes only files named in the previous list, never directories, so classes that other
    // tools put into classesOut stay in place.
    if (Files.exists(list)) for (String f : Files.readAllLines(list)) Files.deleteIfExists(classesOut.resolve(f));
    // The shared list is emptied on each call so that the list written below names only this
    // call's entries; the test-AAR call therefore keeps its own list.
    extracted.clear();
    if (!Files.isDirectory(aarDir)) { Files.deleteIfExists(list); return libs; }
    Files.createDirectories(classesOut);
    List<Path> aars;
    try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    for (Path aar : aars) {
      Lib lib = new Lib();
      lib.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      lib.dir = libsOut.resolve(lib.name);
      deleteTree(lib.dir);
      Files.createDirectories(lib.dir);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          // Jars become class files; only res/, assets/, the manifest and R.txt are kept from the
          // rest, and every other entry of the AAR is ignored.
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = z.getInputStream(e)) { unjar(in, classesOut); }
          } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
            Path out = lib.dir.resolve(n);
            Files.createDirectories(out.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
      }
      // Every AAR must carry AndroidManifest.xml; without it readString throws NoSuchFileException
      // and the run stops.
      String mf = Files.readString(lib.dir.resolve("AndroidManifest.xml"));
      Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(mf);
      // Takes the first package="..." in the manifest text; with no match pkg stays null, and
      // writeLibraryR then makes no R class for this AAR.
      lib.pkg = m.find() ? m.group(1) : null;
      // noRes= is a comma-separated list of name prefixes, with blanks ignored; for example
      // noRes=foo matches foo-bar-1.0.aar. A matching AAR keeps its classes and assets, but its
      // res is never rewritten, scanned or packaged.
      boolean noRes = Arrays.stream(arg.getOrDefault("noRes", "").split(",")).anyMatch(x -> !x.isBlank() && lib.name.startsWith(x.trim()));
      lib.res = !noRes && Files.isDirectory(lib.dir.resolve("res")) ? lib.dir.resolve("res") : null;
      lib.assets = Files.isDirectory(lib.dir.resolve("assets")) ? lib.dir.resolve("assets") : null;
      lib.rtxt = Files.exists(lib.dir.resolve("R.txt")) ? lib.dir.resolve("R.txt") : null;
      libs.add(lib);
    }
    Files.createDirectories(list.getParent());
    // Written after all AARs are done, so the list exists only when unpacking finished.
    Files.write(list, extracted);
    return libs;
  }

  /**
   * Entry names relative to classesOut, appended by unjar and written out by explode; a name can
   * appear more than once when several jars hold it.
   */
  static List<String> extracted = new ArrayList<>();

  /**
   * Leaves the stream open: the caller's try block owns the AAR entry stream that this
   * ZipInputStream wraps.
   */
  static void unjar(InputStream in, Path out) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      // Skips each jar's manifest, module descriptors and signature files, which would overwrite
      // one another when many jars are unpacked into one directory.
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
          || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
      Path p = out.resolve(n).normalize();
      // An entry whose normalized path leaves out, such as ../x, is not written.
      if (!p.startsWith(out)) continue;
      Files.createDirectories(p.getParent());
      // Files.copy reads the ZipInputStream only up to the end of the current entry.
      Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
      extracted.add(n);
    }
  }

  // ---------------------------------------------------------------- 2. aapt2-only syntax -> aapt
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  /**
   * Matches only the self-closing form, for example <id name="x"/>, which becomes <item type="id"
   * name="x"/>.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  /**
   * DOTALL with a lazy .*? matches each declare-styleable block separately, even when a file holds
   * many of them.
   */
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");

  /**
   * The app's res is copied because the later steps rewrite files in place. An absent res= still
   * gives an empty directory, and Files.copy needs no REPLACE option because the target was
   * deleted just before.
   */
  static Path copyAppRes(Path work) throws IOException {
    Path src = Paths.get(arg.get("res")), out = work.resolve("app-res");
    deleteTree(out);
    Files.createDirectories(out);
    if (Files.isDirectory(src)) try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path t = out.resolve(src.relativize(f).toString());
        Files.createDirectories(t.getParent());
        Files.copy(f, t);
      }
    }
    return out;
  }

  /**
   * Works in two passes over every XML file of the app copy and of each AAR res. The first pass
   * collects all macros, so a macro from one library can be used in another or in the app. The
   * second pass rewrites each file. When two files define the same macro, the file walked last
   * wins.
   */
  static void fixResources(List<Lib> libs, Path appRes) throws Exception {
    Map<String, String> macros = new HashMap<>();
    List<Path> files = new ArrayList<>();
    List<Path> roots = new ArrayList<>();
    roots.add(appRes);
    for (Lib lib : libs) if (lib.res != null) roots.add(lib.res);
    for (Path root : roots)
      try (Stream<Path> s = Files.walk(root)) { s.filter(Files::isRegularFile).filter(p -> p.toString().endsWith(".xml")).forEach(files::add); }
    // A values directory is any whose name starts with values, for example values-v21 or
    // values-night.
    for (Path p : files) if (p.getParent().getFileName().toString().startsWith("values")) {
      Matcher m = MACRO.matcher(Files.readString(p));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path p : files) {
      String s = Files.readString(p), o = s;
      boolean values = p.getParent().getFileName().toString().startsWith("values");
      if (values) {
        s = MACRO.matcher(s).replaceAll("");                                   // <macro> is aapt2-only
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");  // <id name=""/> shorthand
        s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)\\s*</dimen>",     // <dimen>30%</dimen>: fraction
            "<item name=\"$1\" type=\"dimen\">$2</item>");                                 // only allowed via <item>
        s = replaceAll(STYLEABLE, s, st -> replaceAll(ATTR_TAG, st, tag ->     // format= on an android:* attr in a
            tag.contains("name=\"android:") ? tag.replaceAll("\\s+format=\"[^\"]*\"", "") : tag)); // styleable means "redefine" to old aapt
      }
      if (!values) s = s.replace("=\"@id/", "=\"@+id/");                  // old aapt: no forward id references
      // A reference such as @macro/m becomes the trimmed body of macro m. An unknown name is left
      // as it stands, and quoteReplacement keeps any $ or \ in the body literal.
      if (s.contains("@macro/")) {
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
        s = m.replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group(0))));
      }
      // Files are written only when their text changed, so untouched resources keep their time
      // stamps.
      if (!s.equals(o)) Files.writeString(p, s);
      // Runs after the write, so the DOM parser sees the rewritten text, including the @+id/
      // change.
      if (!values && s.contains("http://schemas.android.com/aapt")) outlineInlineXml(p);
    }
  }

  /**
   * Like Matcher.replaceAll with a function, but the function gets the whole match as a String,
   * and its result is quoted so $ and \ in it stay literal.
   */
  static String replaceAll(Pattern p, String s, java.util.function.Function<String, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m.group())));
    m.appendTail(sb);
    return sb.toString();
  }

  // <aapt:attr name="android:x"><child/></aapt:attr> -> android:x="@type/file__aapt_N" + new file (what aapt2 does)
  static void outlineInlineXml(Path file) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document doc = f.newDocumentBuilder().parse(file.toFile());
    String aaptNs = "http://schemas.android.com/aapt";
    // The resource type is the directory name without qualifiers, for example drawable-v24 gives
    // drawable. The new files go into the same directory, so they share its qualifiers.
    String type = file.getParent().getFileName().toString().replaceAll("-.*", "");
    String base = file.getFileName().toString().replaceAll("\\.xml$", "");
    // A single counter for the whole file, nested levels included, so the names run ic__aapt_0,
    // ic__aapt_1 and so on without clashes.
    int[] counter = {0};
    boolean changed = outline(doc, doc.getDocumentElement(), aaptNs, type, base, file.getParent(), counter);
    if (changed) write(doc, file);
  }

  /**
   * Walks the children of el depth-first and returns whether anything was outlined. next is taken
   * before a child may be removed, so removal does not cut the walk short.
   */
  static boolean outline(Document doc, Element el, String ns, String type, String base, Path dir, int[] c) throws Exception {
    boolean changed = false;
    for (Node n = el.getFirstChild(); n != null; ) {
      Node next = n.getNextSibling();
      if (n instanceof Element) {
        Element child = (Element) n;
        if (ns.equals(child.getNamespaceURI()) && "attr".equals(child.getLocalName())) {
          Element inner = null;
          // If there are several element children, the last one is taken as the inline resource.
          for (Node k = child.getFirstChild(); k != null; k = k.getNextSibling()) if (k instanceof Element) inner = (Element) k;
          String attrName = child.getAttribute("name");
          String resName = base + "__aapt_" + (c[0]++);
          Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
          Element copy = (Element) nd.importNode(inner, true);
          nd.appendChild(copy);
          // The new file is a standalone document, so the namespace declarations in scope at el
          // are copied onto its root; this keeps prefixes such as android: resolvable there.
          copyNamespaces(el, copy);
          // Outlines aapt:attr elements nested inside the copy into further files before the copy
          // is written.
          outline(nd, copy, ns, type, base, dir, c);
          write(nd, dir.resolve(resName + ".xml"));
          String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
          String uri = prefix == null ? null : el.lookupNamespaceURI(prefix);
          // If the prefix is not declared where el sits, android: still gets the standard Android
          // namespace, so setAttributeNS receives a real URI.
          if (uri == null && "android".equals(prefix)) uri = "http://schemas.android.com/apk/res/android";
          // For example an aapt:attr named android:drawable in ic.xml of drawable/ becomes
          // android:drawable="@drawable/ic__aapt_0".
          el.setAttributeNS(uri, attrName, "@" + type + "/" + resName);
          el.removeChild(child);
          changed = true;
        } else changed |= outline(doc, child, ns, type, base, dir, c);
      }
      n = next;
    }
    return changed;
  }

  /**
   * Walks from the element up to the document root. A prefix already present on the target is not
   * set again, so the nearest declaration wins. xmlns:aapt is never copied.
   */
  static void copyNamespaces(Element from, Element to) {
    for (Node p = from; p instanceof Element; p = p.getParentNode()) {
      NamedNodeMap at = ((Element) p).getAttributes();
      for (int i = 0; i < at.getLength(); i++) {
        Attr x = (Attr) at.item(i);
        if (x.getName().startsWith("xmlns:") && !x.getName().equals("xmlns:aapt") && !to.hasAttribute(x.getName()))
          to.setAttributeNS("http://www.w3.org/2000/xmlns/", x.getName(), x.getValue());
      }
    }
  }

  /**
   * Serializes with a default Transformer in UTF-8 and replaces any existing file at p.
   */
  static void write(Document d, Path p) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    t.transform(new DOMSource(d), new StreamResult(p.toFile()));
  }

  // ---------------------------------------------------------------- 3. android:* resources newer than API 29
  static Path frameworkExt(List<Lib> libs, Path work) throws Exception {
    // Holds "type/name" for each resource that the framework APK dump lists on a spec line with
    // flags starting 0x4.
    Set<String> have = new HashSet<>();
    Process pr = new ProcessBuilder(arg.getOrDefault("aapt", "aapt"), "dump", "resources", arg.get("frameworkApk"))
        .redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x01[0-9a-f]{6} android:([a-z]+)/(\\S+?): flags=0x4");
    // All output is read before waitFor, so the child cannot block on a full pipe; the exit code
    // is not checked.
    try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) have.add(m.group(1) + "/" + m.group(2)); }
    }
    pr.waitFor();
    // Sorted, so public.xml and the log come out in the same order on every run.
    Set<String> want = new TreeSet<>();
    List<Path> roots = new ArrayList<>();
    // Scans res= itself rather than the app copy, plus each AAR res that is kept.
    roots.add(Paths.get(arg.get("res")));
    for (Lib l : libs) if (l.res != null) roots.add(l.res);
    // Five alternatives. @android:color/x yields color/x, and ?android:attr/x or ?android:x yields
    // attr/x. The last two yield attr/x for an attribute use such as android:x= and for
    // name="android:x" in styles and styleables. Common names such as attr/layout_width are
    // collected too, but they are removed below because the framework already has them.
    Pattern ref = Pattern.compile("@android:([a-z]+)/([A-Za-z0-9_.]+)|\\?android:(?:attr/)?([A-Za-z0-9_]+)|\\bandroid:([A-Za-z0-9_]+)\\s*=|name=\"android:([A-Za-z0-9_]+)\"");
    for (Path root : roots) {
      if (!Files.isDirectory(root)) continue;
      List<Path> fs;
      try (Stream<Path> s = Files.walk(root)) { fs = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
      for (Path p : fs) {
        Matcher m = ref.matcher(Files.readString(p));
        while (m.find()) {
          if (m.group(1) != null) want.add(m.group(1) + "/" + m.group(2));
          else for (int g = 3; g <= 5; g++) if (m.group(g) != null) want.add("attr/" + m.group(g));
        }
      }
    }
    // Leaves only the android resources that framework-res lacks.
    want.removeAll(have);
    // A null parent means classes come only from the android-all jar and the platform, not from
    // this tool's class path.
    URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(arg.get("androidAll")).toUri().toURL()}, null);
    StringBuilder x = new StringBuilder("<resources>\n");
    List<String> missing = new ArrayList<>();
    for (String w : want) {
      String type = w.substring(0, w.indexOf('/')), name = w.substring(w.indexOf('/') + 1);
      Integer id = null;
      // R field names use '_' where resource names use '.'. A missing class or field leaves id
      // null, and the resource is reported as missing.
      try { id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null); } catch (Exception e) { }
      if (id == null) { missing.add(w); continue; }
      // Each wanted resource gets both a public entry carrying the real android.R id and a stub
      // definition of its type.
      x.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n  %s\n", type, name, id, stub(type, name)));
    }
    x.append("</resources>\n");
    if (!missing.isEmpty()) System.out.println("[AndroidPrep] android resources not public in framework-res nor in android-all (ignored): " + missing);
    Path dir = work.resolve("framework-ext");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/public.xml"), x.toString());
    // The package is named android, matching the prefix that the app's res uses for these
    // resources.
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Path apk = work.resolve("framework-ext.apk");
    run(List.of(arg.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    System.out.println("[AndroidPrep] framework-ext: " + (want.size() - missing.size()) + " android resources newer than framework-res.apk");
    return apk;
  }

  static String stub(String type, String name) {
    switch (type) {
      case "attr": return "<attr name=\"" + name + "\"/>";
      case "color": return "<color name=\"" + name + "\">#00000000</color>";
      case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
      case "string": return "<string name=\"" + name + "\"></string>";
      case "style": return "<style name=\"" + name + "\"/>";
      case "bool": return "<bool name=\"" + name + "\">false</bool>";
      case "integer": return "<integer name=\"" + name + "\">0</integer>";
      case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
      case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
      default: return "<item type=\"" + type + "\" name=\"" + name + "\">@null</item>";
    }
  }

  // ---------------------------------------------------------------- 4. aapt package
  static Path aapt(List<Lib> libs, Path appRes, Path ext, Path work, Map<String, String> pinned, int[] perm) throws Exception {
    // The R.txt and R.java that aapt emits go into r-txt, which is emptied on every attempt.
    Path rdir = work.resolve("r-txt");
    Path pub = work.resolve("public-res/values/public.xml");
    // A sorted copy of the pinned ids, so that undefined names can be removed from it without
    // touching pinned.
    Map<String, String> wanted = new TreeMap<>(pinned);
    // At most two runs: the first with every pinned id, the second without the names that aapt
    // reported as undefined. Any other failure, or a second failure, throws.
    for (int attempt = 0; ; attempt++) {
      deleteTree(rdir);
      Files.createDirectories(rdir);
      Files.createDirectories(pub.getParent());
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- ids of the committed R.java files");
      sb.append(isIdentity(perm) ? "" : " (attr's type id swapped into 0x01 for aapt; swapped back in resources.ap_)").append(" -->\n<resources>\n");
      for (Map.Entry<String, String> e : wanted.entrySet()) {
        String[] k = e.getKey().split(" ");
        // Final ids are turned into aapt's numbering with the inverse permutation. For example,
        // when R.java has attr at 0x7f03 and anim at 0x7f01, attr 0x7f030005 is written as
        // 0x7f010005 and anim 0x7f010002 as 0x7f030002.
        sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", k[0], resName(k[1]),
            remapId((int) Long.parseLong(e.getValue().substring(2), 16), inverse(perm))));
        // old aapt checks public ids before it collects @+id/ names from layouts: declare pinned ids here
        if (k[0].equals("id")) sb.append("  <item type=\"id\" name=\"").append(k[1]).append("\"/>\n");
      }
      Files.writeString(pub, sb.append("</resources>\n").toString());
      // The public-res directory is the first -S root, followed by the app res and then each kept
      // AAR res in file-name order; --auto-add-overlay lets the later roots add resources that the
      // earlier ones lack.
      List<String> cmd = new ArrayList<>(List.of(arg.getOrDefault("aapt", "aapt"), "package", "-f", "--auto-add-overlay",
          "--no-version-vectors", "-M", arg.get("manifest"), "-I", ext.toString(), "-I", arg.get("frameworkApk"),
          "-F", work.resolve("resources.ap_").toString(), "-J", rdir.toString(), "--output-text-symbols", rdir.toString(),
          "-S", pub.getParent().getParent().toString()));
      cmd.add("-S"); cmd.add(appRes.toString());
      for (Lib l : libs) if (l.res != null) { cmd.add("-S"); cmd.add(l.res.toString()); }
      // Rebuilt on each attempt; it is passed with -A only when it holds at least one file.
      Path assets = mergeAssets(libs, work);
      if (assets != null) { cmd.add("-A"); cmd.add(assets.toString()); }
      String out = run(cmd, attempt == 0);
      // Success: aapt wrote R.txt into rdir through --output-text-symbols.
      if (out == null) return rdir.resolve("R.txt");
      // R.java names a resource that no res/ defines: leave it out of public.xml and say so
      Matcher m = Pattern.compile("Public symbol (\\w+)/(\\S+) declared here is not defined").matcher(out);
      Set<String> undefined = new TreeSet<>();
      while (m.find()) undefined.add(m.group(1) + " " + m.group(2).replace('.', '_'));
      if (undefined.isEmpty() || attempt > 0) { System.out.println(out); throw new IllegalStateException("aapt failed"); }
      System.out.println("[AndroidPrep] committed R names " + undefined.size() + " resources that res/ does not define: "
          + undefined.stream().limit(40).collect(Collectors.joining(", ")) + (undefined.size() > 40 ? ", ..." : ""));
      // Only these keys are dropped; the loop then rewrites public.xml without them and runs aapt
      // again.
      wanted.keySet().removeAll(undefined);
    }
  }

  // app assets win over library assets (as in AGP); test_config.properties points Robolectric here too
  static Path mergeAssets(List<Lib> libs, Path work) throws IOException {
    // The AAR asset directories are copied in file-name order and the app's assets= last, each
    // replacing same-named files, so a later source wins.
    Path out = work.resolve("merged-assets");
    deleteTree(out);
    Files.createDirectories(out);
    List<Path> dirs = new ArrayList<>();
    for (Lib l : libs) if (l.assets != null) dirs.add(l.assets);
    if (arg.containsKey("assets")) dirs.add(Paths.get(arg.get("assets")));
    for (Path d : dirs) {
      if (!Files.isDirectory(d)) continue;
      try (Stream<Path> s = Files.walk(d)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          Path t = out.resolve(d.relativize(f).toString());
          Files.createDirectories(t.getParent());
          Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    // Checks only the top level, which is enough because any copied file creates a top-level
    // entry.
    try (Stream<Path> s = Files.list(out)) { return s.findAny().isPresent() ? out : null; }
  }

  // R field names use '_' where resource names may use '.' (styles): Theme_Proto -> Theme.Proto.
  // Only style names are written with dots here; other types keep underscores.
  static Map<String, String> dottedNames = new HashMap<>();

  /**
   * A field with no dotted form recorded is used as the resource name unchanged.
   */
  static String resName(String field) { return dottedNames.getOrDefault(field, field); }

  /**
   * Records, from every values XML of res= and the kept AAR res, each name="..." containing a dot,
   * on any element tag, keyed by the underscored form.
   */
  static void collectDottedNames(List<Lib> libs) throws IOException {
    List<Path> roots = new ArrayList<>();
    roots.add(Paths.get(arg.get("res")));
    for (Lib l : libs) if (l.res != null) roots.add(l.res);
    // For example <style name="Theme.Proto"> stores Theme_Proto mapped to Theme.Proto.
    Pattern name = Pattern.compile("<[\\w-]+\\s[^>]*?name=\"([^\"]*\\.[^\"]*)\"");
    for (Path root : roots) {
      if (!Files.isDirectory(root)) continue;
      List<Path> fs;
      try (Stream<Path> s = Files.walk(root)) { fs = s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList()); }
      for (Path f : fs) { Matcher m = name.matcher(Files.readString(f)); while (m.find()) dottedNames.put(m.group(1).replace('.', '_'), m.group(1)); }
    }
  }

  // ---------------------------------------------------------------- 5. R classes
  // key "type name" -> value ("0x7f..." or "{ 0x.., 0x.. }" for int[] styleables, or index for styleable children)
  static Map<String, String> readRtxt(Path p, int[] perm) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    Pattern hex = Pattern.compile("0x7f[0-9a-fA-F]{6}");
    for (String l : Files.readAllLines(p)) {
      String[] f = l.split(" ", 4);
      if (f.length == 4) m.put(f[1] + " " + f[2], hex.matcher(f[3]).replaceAll(mr ->
          String.format("0x%08x", remapId((int) Long.parseLong(mr.group().substring(2), 16), perm))));
    }
    return m;
  }

  // all "type name" -> "0x7f......" of the committed R.java files (they must agree with each other)
  static Map<String, String> committedIds() throws IOException {
    // Sorted map; R.java files are read in sorted path order, so a conflict is always reported
    // against the same file.
    Map<String, String> all = new TreeMap<>();
    Path src = Paths.get(arg.get("sources"));
    if (!Files.isDirectory(src)) return all;
    List<Path> rs;
    try (Stream<Path> st = Files.walk(src)) { rs = st.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList()); }
    for (Path r : rs) for (Map.Entry<String, String> e : parseCommitted(r).entrySet()) {
      if (e.getKey().startsWith("styleable ")) continue;          // arrays/indexes follow from the attr ids
      String old = all.put(e.getKey(), e.getValue());
      // The same "type name" with two different values in two R.java files stops the run and names
      // the second file.
      if (old != null && !old.equals(e.getValue())) throw new IllegalStateException(e.getKey() + ": " + old + " vs " + e.getValue() + " in " + r);
    }
    return all;
  }

  // perm[t] = type id in the final table for type id t in aapt's table (a swap of attr's type id with 0x01)
  static int[] typePermutation(Map<String, String> pinned) {
    // Starts as the identity over all 256 possible type bytes, so every type except a swapped pair
    // maps to itself.
    int[] perm = new int[256];
    for (int i = 0; i < 256; i++) perm[i] = i;
    Map<String, Integer> typeIds = new TreeMap<>();
    for (Map.Entry<String, String> e : pinned.entrySet()) {
      String type = e.getKey().substring(0, e.getKey().indexOf(' '));
      // The type byte of an id, for example 0x7f030005 >>> 16 gives 0x7f03, and & 0xff gives 3.
      int tt = (int) (Long.parseLong(e.getValue().substring(2), 16) >>> 16) & 0xff;
      Integer old = typeIds.put(type, tt);
      if (old != null && old != tt) throw new IllegalStateException("R.java uses two type ids for " + type + ": " + old + ", " + tt);
    }
    Integer attr = typeIds.get("attr");
    // With attr at 3, perm[1] becomes 3 and perm[3] becomes 1, so aapt's attr type 0x01 turns into
    // 0x03 and whatever aapt put at 0x03 turns into 0x01.
    if (attr != null && attr != 1) { perm[1] = attr; perm[attr] = 1; }
    else if (attr == null && typeIds.containsValue(1)) throw new IllegalStateException(
        "R.java puts a non-attr type at 0x7f01 and pins no attr: pin one attr in R.java/public ids so attr's type id is known");
    if (!isIdentity(perm)) System.out.printf("[AndroidPrep] R.java has attr at type 0x%02x: aapt builds it at 0x01, resources.ap_ is rewritten%n", attr);
    return perm;
  }

  static boolean isIdentity(int[] perm) { for (int i = 0; i < perm.length; i++) if (perm[i] != i) return false; return true; }

  /**
   * Since perm is at most one swap, the inverse equals perm; the general form still holds for any
   * permutation.
   */
  static int[] inverse(int[] perm) { int[] inv = new int[256]; for (int i = 0; i < 256; i++) inv[perm[i]] = i; return inv; }

  /**
   * Ids outside package 0x7f, such as framework ids 0x01xxxxxx, pass through unchanged. Otherwise
   * the package and entry parts stay and only the type byte is replaced; for example 0x7f010005
   * with perm[1]=3 gives 0x7f030005.
   */
  static int remapId(int id, int[] perm) {
    if ((id >>> 24) != 0x7f) return id;
    return (id & 0xff00ffff) | (perm[(id >>> 16) & 0xff] << 16);
  }

  // ---------------------------------------------------------------- type id permutation inside resources.ap_
  static void remapApk(Path apk, int[] perm) throws IOException {
    // The rewritten archive goes to a temporary file and then replaces resources.ap_, with entries
    // kept in their order and compression method.
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    int arsc = 0, xml = 0;
    try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e : Collections.list(in.entries())) {
        byte[] data;
        try (InputStream is = in.getInputStream(e)) { data = is.readAllBytes(); }
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (e.getName().equals("resources.arsc")) { remapTable(b, perm); arsc++; }
        else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) { remapXml(b, perm); xml++; }
        ZipEntry n = new ZipEntry(e.getName());
        n.setMethod(e.getMethod());
        // ZipOutputStream needs the size and CRC of a STORED entry before putNextEntry; compressed
        // entries get them computed while writing.
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32(); crc.update(data);
          n.setSize(data.length); n.setCompressedSize(data.length); n.setCrc(crc.getValue());
        }
        out.putNextEntry(n);
        out.write(data);
        out.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    System.out.println("[AndroidPrep] type ids rewritten in resources.arsc and " + xml + " binary XML files");
  }

  /**
   * Reads a little-endian 16-bit field as an unsigned value, so sizes above 0x7fff do not become
   * negative.
   */
  static int u16(ByteBuffer b, int o) { return b.getShort(o) & 0xffff; }

  /**
   * Only TYPE_REFERENCE, TYPE_ATTRIBUTE and their dynamic forms (0x01, 0x02, 0x07, 0x08) hold
   * resource ids; every other data type is left alone.
   */
  static void remapValue(ByteBuffer b, int o, int[] perm) {      // Res_value: size16 res0 dataType data32
    int t = b.get(o + 3) & 0xff;
    if (t == 0x01 || t == 0x02 || t == 0x07 || t == 0x08) b.putInt(o + 4, remapId(b.getInt(o + 4), perm));
  }

  /**
   * Walks the top-level chunks of resources.arsc and patches only the package with id 0x7f. In
   * that package it reorders the type-name strings, renumbers typeSpec and type chunks, and remaps
   * every id held in entries, bag parents and bag keys, as well as reference values.
   */
  static void remapTable(ByteBuffer b, int[] perm) {
    for (int pos = u16(b, 2), end = b.getInt(4); pos < end; pos += b.getInt(pos + 4)) {
      if (u16(b, pos) != 0x0200 || b.getInt(pos + 8) != 0x7f) continue;   // RES_TABLE_PACKAGE_TYPE, app package
      int pkg = pos, pkgHeader = u16(b, pkg + 2), pkgEnd = pkg + b.getInt(pkg + 4);
      // The type-strings offset sits at 268 = 8 (chunk header) + 4 (package id) + 256 (the 128
      // UTF-16 characters of the package name).
      int ts = pkg + b.getInt(pkg + 268);                                 // typeStrings: pool of type names
      // In the string pool header the string count is at offset 8, and the offset array follows
      // the header.
      int count = b.getInt(ts + 8), offs = ts + u16(b, ts + 2);
      int[] old = new int[count];
      for (int i = 0; i < count; i++) old[i] = b.getInt(offs + 4 * i);
      for (int t = 1; t <= count; t++) {
        if (perm[t] > count) throw new IllegalStateException("type id 0x" + Integer.toHexString(perm[t]) + " beyond the " + count + " types aapt wrote");
        // String i names type id i+1, so moving the offset of slot t-1 into slot perm[t]-1 renames
        // the types. With attr swapped from 1 to 3, the "attr" string moves from slot 0 to slot 2.
        b.putInt(offs + 4 * (perm[t] - 1), old[t - 1]);
      }
      // The typeSpec and type chunks follow the package header; both store their type id as a byte
      // at offset 8.
      for (int c = pkg + pkgHeader; c < pkgEnd; c += b.getInt(c + 4)) {
        int type = u16(b, c), hs = u16(b, c + 2);
        if (type == 0x0202) b.put(c + 8, (byte) perm[b.get(c + 8) & 0xff]);          // typeSpec id
        else if (type == 0x0201) {                                                   // type
          b.put(c + 8, (byte) perm[b.get(c + 8) & 0xff]);
          if ((b.get(c + 9) & 0x03) != 0) throw new IllegalStateException("sparse/offset16 type chunks are not handled");
          // ResTable_type holds the entry count at 12 and the entries start at 16; the header size
          // hs ends the config, and the offset array follows it, where -1 marks an absent entry.
          int n = b.getInt(c + 12), entries = c + b.getInt(c + 16);
          for (int i = 0; i < n; i++) {
            int off = b.getInt(c + hs + 4 * i);
            if (off == -1) continue;
            int e = entries + off, esize = u16(b, e), flags = u16(b, e + 2);
            // A map entry has its parent at +8 and its map count at +12, followed by 12-byte maps
            // (a 4-byte name id plus an 8-byte Res_value); a plain entry has its Res_value right
            // after the entry header.
            if ((flags & 0x0001) != 0) {                                             // bag: parent + maps
              b.putInt(e + 8, remapId(b.getInt(e + 8), perm));
              int maps = b.getInt(e + 12);
              for (int k = 0, m = e + esize; k < maps; k++, m += 12) {
                b.putInt(m, remapId(b.getInt(m), perm));
                remapValue(b, m + 4, perm);
              }
            } else remapValue(b, e + esize, perm);
          }
        }
      }
    }
  }

  /**
   * Walks the flat chunks after the XML file header. The resource map is an array of attribute
   * ids, one for each attribute name string, and every id in it is remapped.
   */
  static void remapXml(ByteBuffer b, int[] perm) {
    for (int c = u16(b, 2), end = b.getInt(4); c < end; c += b.getInt(c + 4)) {
      int type = u16(b, c), hs = u16(b, c + 2), size = b.getInt(c + 4);
      if (type == 0x0180) for (int o = c + hs; o < c + size; o += 4) b.putInt(o, remapId(b.getInt(o), perm));  // resource map
      else if (type == 0x0102) {                                                     // start element
        // The attribute extension stores attributeStart, attributeSize and attributeCount at 8, 10
        // and 12; each attribute's Res_value lies 12 bytes into the attribute, after ns, name and
        // rawValue.
        int ext = c + hs, start = u16(b, ext + 8), asize = u16(b, ext + 10), n = u16(b, ext + 12);
        for (int i = 0; i < n; i++) remapValue(b, ext + start + i * asize + 12, perm);
      } else if (type == 0x0104) remapValue(b, c + hs + 4, perm);                   // CDATA
    }
  }

  /**
   * The package is taken from the directory below sources=, not from the package line; for example
   * com/x/R.java gives com.x.
   */
  static Set<String> committedRPackages() throws IOException {
    Set<String> s = new TreeSet<>();
    Path src = Paths.get(arg.get("sources"));
    if (!Files.isDirectory(src)) return s;
    try (Stream<Path> st = Files.walk(src)) {
      st.filter(p -> p.getFileName().toString().equals("R.java")).forEach(p ->
          s.add(src.relativize(p.getParent()).toString().replace(File.separatorChar, '.')));
    }
    return s;
  }

  /**
   * Empties rOut, then writes one R per AAR package that has no committed R.java. AARs sharing a
   * package merge their R.txt keys, and an AAR without R.txt still gets an (empty) R. Names come
   * from each AAR's R.txt, but values come from the final table. Returns the number of packages
   * written.
   */
  static int writeLibraryR(List<Lib> libs, Map<String, String> ids, Set<String> committed, Path out) throws IOException {
    deleteTree(out);
    Map<String, Set<String>> byPkg = new TreeMap<>();
    for (Lib l : libs) {
      if (l.pkg == null || committed.contains(l.pkg)) continue;
      Set<String> keys = byPkg.computeIfAbsent(l.pkg, k -> new LinkedHashSet<>());
      if (l.rtxt != null) for (String line : Files.readAllLines(l.rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length == 4) keys.add(f[1] + " " + f[2]);
      }
    }
    for (Map.Entry<String, Set<String>> e : byPkg.entrySet()) writeR(e.getKey(), e.getValue(), ids, out);
    return byPkg.size();
  }

  /**
   * Groups declarations by type in sorted order, keeping the order of the keys within a type. A
   * value starting with '{' is a styleable array and is written as an int[] initializer exactly as
   * in R.txt; the rest become int fields, with styleable indexes in decimal.
   */
  static void writeR(String pkg, Collection<String> keys, Map<String, String> ids, Path out) throws IOException {
    Map<String, List<String>> byType = new TreeMap<>();
    for (String k : keys) {
      String v = ids.get(k);
      if (v == null) continue; // symbol not in the final table (should not happen)
      String type = k.substring(0, k.indexOf(' ')), name = k.substring(k.indexOf(' ') + 1);
      String decl = v.startsWith("{") ? "public static final int[] " + name + " = " + v + ";"
                                      : "public static final int " + name + " = " + v + ";";
      byType.computeIfAbsent(type, t -> new ArrayList<>()).add(decl);
    }
    StringBuilder sb = new StringBuilder("// generated by buildtools/AndroidPrep.java from the resource table\npackage " + pkg + ";\n\npublic final class R {\n");
    for (Map.Entry<String, List<String>> t : byType.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n");
      for (String d : t.getValue()) sb.append("    ").append(d).append('\n');
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.toString());
  }

  // sources= -> sourcesOut=, less excludedSources= (globs relative to sources=, separated by blanks);
  // unchanged files keep their time stamps
  static void copySources() throws IOException {
    // Both paths are required; the excluded count includes files that sourcesOut already lacked.
    Path src = Paths.get(arg.get("sources")), out = Paths.get(arg.get("sourcesOut"));
    List<PathMatcher> ex = new ArrayList<>();
    for (String g : arg.getOrDefault("excludedSources", "").trim().split("\\s+"))
      if (!g.isEmpty()) ex.add(FileSystems.getDefault().getPathMatcher("glob:" + g));
    Set<Path> keep = new HashSet<>();
    List<Path> files;
    try (Stream<Path> st = Files.walk(src)) { files = st.filter(Files::isRegularFile).collect(Collectors.toList()); }
    int skipped = 0;
    for (Path f : files) {
      Path rel = src.relativize(f);
      if (ex.stream().anyMatch(m -> m.matches(rel))) { skipped++; continue; }
      Path t = out.resolve(rel);
      keep.add(t);
      // A file counts as unchanged when size and modification time are equal; COPY_ATTRIBUTES
      // keeps the source time on the copy, so this test holds on the next run.
      if (Files.exists(t) && Files.size(t) == Files.size(f) && Files.getLastModifiedTime(t).equals(Files.getLastModifiedTime(f))) continue;
      Files.createDirectories(t.getParent());
      Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
    }
    if (Files.isDirectory(out)) try (Stream<Path> st = Files.walk(out)) {
      // Removes every file in sourcesOut that was not kept this run, including newly excluded
      // ones; empty directories stay.
      for (Path t : st.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(t)) Files.delete(t);
    }
    System.out.println("[AndroidPrep] sources: " + keep.size() + " compiled, " + skipped + " excluded (android.excludedSources)");
  }

  // committed R.java: "class TYPE {" ... "int NAME = 0x7f...;" / "int[] NAME = { ... };" (styleable)
  static final Pattern R_CLASS = Pattern.compile("\\bclass\\s+(\\w+)\\s*\\{");
  /**
   * The value is a hex or decimal literal, or a brace list that may use new int[]; a single value
   * written as an R reference does not match here, while references inside a brace list are kept.
   */
  static final Pattern R_FIELD = Pattern.compile("\\bint(\\[\\])?\\s+(\\w+)\\s*=\\s*(?:new\\s+int\\s*\\[\\s*\\]\\s*)?(\\{[^}]*\\}|[0-9a-fA-FxX]+)\\s*;");
  /**
   * An optional qualifier is allowed, so com.x.R.attr.foo and R.attr.foo both give type attr and
   * name foo.
   */
  static final Pattern R_REF = Pattern.compile("(?:[\\w.]*\\.)?R\\.(\\w+)\\.(\\w+)");

  // "type name" -> normalized value: "0x7f......" for ids, "{0x..,0x..}" for styleable arrays, decimal for indexes
  static Map<String, String> parseCommitted(Path r) throws IOException {
    // Comments are stripped first so that commented-out fields or classes are not picked up.
    String text = Files.readString(r).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\\n]*", "");
    TreeMap<Integer, String> classes = new TreeMap<>();
    Matcher c = R_CLASS.matcher(text);
    while (c.find()) if (!c.group(1).equals("R")) classes.put(c.start(), c.group(1));
    Map<String, String> m = new LinkedHashMap<>();
    Matcher f = R_FIELD.matcher(text);
    while (f.find()) {
      // A field belongs to the nearest class that starts before it; a field before the first
      // nested class is skipped.
      Map.Entry<Integer, String> cls = classes.floorEntry(f.start());
      if (cls == null) continue;
      m.put(cls.getValue() + " " + f.group(2), normalize(f.group(3)));
    }
    return m;
  }

  static String normalize(String v) {
    v = v.trim();
    if (v.startsWith("{")) {
      String in = v.substring(1, v.length() - 1).trim();
      if (in.isEmpty()) return "{}";
      return Arrays.stream(in.split(",")).map(String::trim).filter(x -> !x.isEmpty()).map(AndroidPrep::normalize).collect(Collectors.joining(",", "{", "}"));
    }
    Matcher ref = R_REF.matcher(v);
    if (ref.matches()) return "@" + ref.group(1) + "/" + ref.group(2);   // resolved against the table in verifyCommitted
    long x = Long.decode(v);
    return x >= 0x01000000L ? String.format("0x%08x", x) : Long.toString(x);
  }

  static void verifyCommitted(Map<String, String> ids) throws IOException {
    Path src = Paths.get(arg.get("sources"));
    List<Path> rs;
    try (Stream<Path> st = Files.walk(src)) { rs = st.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
    List<String> bad = new ArrayList<>();
    for (Path r : rs) for (Map.Entry<String, String> e : parseCommitted(r).entrySet()) {
      // The table side is normalized as well, since R.txt arrays have spaces, as in "{ 0x7f010005,
      // 0x01010000 }".
      String got = ids.containsKey(e.getKey()) ? normalize(ids.get(e.getKey())) : null;
      // Each @type/name left by normalize becomes the table's normalized value; a reference the
      // table lacks stays as @type/name and then shows up as a mismatch.
      if (e.getValue().contains("@")) e.setValue(Pattern.compile("@(\\w+)/(\\w+)").matcher(e.getValue()).replaceAll(mr ->
          ids.containsKey(mr.group(1) + " " + mr.group(2)) ? normalize(ids.get(mr.group(1) + " " + mr.group(2))) : mr.group()));
      if (got == null) bad.add(src.relativize(r) + ": " + e.getKey() + " not in the resource table");
      else if (!got.equals(e.getValue())) bad.add(src.relativize(r) + ": " + e.getKey() + " is " + e.getValue() + " in R.java, " + got + " in the table");
    }
    if (!bad.isEmpty()) {
      bad.forEach(b -> System.out.println("[AndroidPrep] R mismatch: " + b));
      // Only failOnMismatch=false turns the mismatches into printed lines without failing.
      if (!"false".equals(arg.get("failOnMismatch"))) throw new IllegalStateException(bad.size() + " committed R values differ from the resource table (see above)");
    } else System.out.println("[AndroidPrep] committed R.java files match the resource table (" + rs.size() + " files)");
  }

  // ---------------------------------------------------------------- util
  static String fingerprint() throws Exception {
    java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
    // The arguments are hashed in sorted key order, so reordering them on the command line does
    // not count as a change.
    md.update(new TreeMap<>(arg).toString().getBytes(StandardCharsets.UTF_8));
    List<Path> inputs = new ArrayList<>();
    for (String k : List.of("aars", "testAars", "manifest", "res", "assets", "frameworkApk", "androidAll")) if (arg.containsKey(k)) inputs.add(Paths.get(arg.get(k)));
    // The JDK sets this property to the source file's path when the source-file launcher runs it;
    // otherwise it is null and the tool itself is not hashed.
    String self = System.getProperty("jdk.launcher.sourcefile");
    if (self != null) inputs.add(Paths.get(self));
    for (Path in : inputs) {
      if (!Files.exists(in)) continue;
      try (Stream<Path> s = Files.walk(in)) {
        for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
          md.update((f + ":" + Files.size(f) + ":" + (f.toString().endsWith(".aar") ? 0 : Files.getLastModifiedTime(f).toMillis()) + "\n").getBytes(StandardCharsets.UTF_8));
      }
    }
    Path src = Paths.get(arg.get("sources"));
    if (Files.isDirectory(src)) try (Stream<Path> s = Files.walk(src)) {
      // Committed R.java files are hashed by path, size and time, since their ids feed public.xml
      // and the check.
      for (Path f : s.filter(x -> x.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList()))
        md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
    }
    return java.util.HexFormat.of().formatHex(md.digest());
  }

  static void run(List<String> cmd) throws Exception {
    // For a command that must succeed: its filtered output is printed and the run stops.
    String out = run(cmd, true);
    if (out != null) { System.out.println(out); throw new IllegalStateException("failed: " + String.join(" ", cmd)); }
  }

  // returns null on success, else aapt's output
  static String run(List<String> cmd, boolean print) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output is read to the end before waitFor, so the child cannot block on a full pipe; stderr
    // is merged into it.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // old aapt prints harmless "ResourceType W" warnings when the two android packages are merged
    String shown = Arrays.stream(out.split("\n")).filter(l -> !l.startsWith("ResourceType W") && !l.isBlank()).collect(Collectors.joining("\n"));
    // On success any remaining output is printed and null is returned.
    if (rc == 0) { if (!shown.isEmpty()) System.out.println(shown); return null; }
    // A failure always returns non-null, at least "exit code N" when the filter left no text.
    return shown.isEmpty() ? "exit code " + rc : shown;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order deletes children before their directories. The result of File.delete is not
    // checked, so a file that cannot be deleted is left without an error.
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
}
