#!/usr/bin/env python3
"""Prepares the Maven build of the app.

1. Unpacks the classes of every AAR dependency into target/classes.
2. Copies the AARs' res folders with the changes that aapt v1 needs, then
   compiles them with the app's res into R.java files and target/resources.ap_;
   the libraries' R classes are compiled here, the app's R is staged.
3. Stages src/main/java, less the entries of excluded-sources.txt (but those
   named in the INCLUDE environment variable), with stubs/ and the generated R
   classes into target/staged-src.
The build folder is the first argument (default: target).
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
LIBRES = os.path.join(TARGET, "aar-res")
GEN = os.path.join(TARGET, "generated-sources", "r")
STAGED = os.path.join(TARGET, "staged-src")
PACKAGE = "com.branelor.southeastky"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29


def unpack_classes():
    marker = os.path.join(CLASSES, ".aars")
    names = ["kotlin_module"] + sorted(os.listdir(AARS))
    if os.path.exists(marker) and open(marker).read() == "\n".join(names):
        return
    os.makedirs(CLASSES, exist_ok=True)
    for name in names[1:]:
        with zipfile.ZipFile(os.path.join(AARS, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(aar.open(entry)) as jar:
                        for member in jar.namelist():
                            if (member.endswith(".class") and not member.startswith("META-INF/")) \
                                    or member.endswith(".kotlin_module"):
                                jar.extract(member, CLASSES)
    open(marker, "w").write("\n".join(names))


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)

    def dedupe(match):
        seen, out = set(), []
        for line in match.group(0).split("\n"):
            m = re.search(r'<attr (?:format="[^"]*" )?name="([^"]+)"[^>]*/>', line)
            if m:
                if m.group(1) in seen:
                    continue
                seen.add(m.group(1))
            out.append(line)
        return "\n".join(out)
    text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, text, flags=re.S)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    return text


def copy_library_res():
    """Returns [(res dir, package)] of every AAR that has resources."""
    marker = os.path.join(LIBRES, ".done")
    out = []
    fresh = not os.path.exists(marker)
    if fresh:
        shutil.rmtree(LIBRES, ignore_errors=True)
    for name in sorted(os.listdir(AARS)):
        dest = os.path.join(LIBRES, name[:-4])
        with zipfile.ZipFile(os.path.join(AARS, name)) as aar:
            manifest = aar.read("AndroidManifest.xml").decode()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_res = any(e.startswith("res/") and not e.endswith("/") for e in aar.namelist())
            if not has_res:
                continue
            if fresh:
                for entry in aar.namelist():
                    if not entry.startswith("res/") or entry.endswith("/"):
                        continue
                    folder = entry.split("/")[1]
                    api = re.search(r"-v(\d+)(-|$)", folder)
                    if api and int(api.group(1)) > MAX_API:
                        continue
                    aar.extract(entry, dest)
        out.append((os.path.join(dest, "res"), package))
    if fresh:
        macros = {}
        for res, _ in out:
            for path in glob.glob(os.path.join(res, "values*", "*.xml")):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2).strip()
        for res, _ in out:
            for path in glob.glob(os.path.join(res, "*", "*.xml")):
                text = open(path, encoding="utf-8").read()
                new = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros[m.group(1)], text)
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
                if "/values" in path:
                    new = fix_values(new)
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)
        open(marker, "w").write("ok")
    return out


def declare_ids(res_dirs):
    """Declares every @id/ that is referenced, so that forward references resolve."""
    ids = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*.xml")):
            ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', open(path, encoding="utf-8").read()))
    folder = os.path.join(TARGET, "ids-res", "values")
    os.makedirs(folder, exist_ok=True)
    items = "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids))
    open(os.path.join(folder, "ids.xml"), "w").write(f"<resources>\n{items}</resources>\n")
    return os.path.dirname(folder)


def run_aapt(libraries):
    app_res = os.path.join(ROOT, "src", "main", "res")
    res_dirs = [app_res] + [res for res, _ in libraries]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(TARGET, "resources.ap_"),
           "--custom-package", PACKAGE,
           "--extra-packages", ":".join(sorted({p for _, p in libraries}))]
    for res in res_dirs + [declare_ids(res_dirs)]:
        cmd += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(1)


def patch_r():
    """aapt v1 has no navigation type: graphs live in res/xml and R.navigation repeats their ids."""
    nav = os.path.join(ROOT, "src", "main", "res", "xml")
    graphs = [f[:-4] for f in os.listdir(nav)] if os.path.isdir(nav) else []
    for path in glob.glob(os.path.join(GEN, "**", "R.java"), recursive=True):
        text = open(path).read()
        xml = re.search(r"public static final class xml \{(.*?)\n    \}", text, re.S)
        entries = ""
        if xml:
            for name in graphs:
                m = re.search(rf"public static final int {name}\s*=\s*(0x[0-9a-f]+);", xml.group(1))
                if m:
                    entries += f"        public static final int {name} = {m.group(1)};\n"
        text = text.replace("public final class R {",
                            "public final class R {\n    public static final class navigation {\n"
                            + entries + "    }", 1)
        m = re.search(r"public static final int ColorStateListItem_lStar\s*=\s*(\d+);", text)
        if m:
            text = text.replace(m.group(0), m.group(0) +
                                f"\n        public static final int ColorStateListItem_android_lStar = {m.group(1)};")
        open(path, "w").write(text)


def compile_library_r():
    """Compiles the libraries' R classes once per change of resources; only the app's R is staged."""
    files = sorted(f for f in glob.glob(os.path.join(GEN, "**", "R.java"), recursive=True)
                   if os.path.relpath(f, GEN) != os.path.join(*PACKAGE.split("."), "R.java"))
    digest = hashlib.sha1(b"".join(open(f, "rb").read() for f in files)).hexdigest()
    marker = os.path.join(CLASSES, ".library-r")
    if not (os.path.exists(marker) and open(marker).read() == digest):
        subprocess.run(["javac", "--release", "17", "-nowarn", "-d", CLASSES] + files, check=True)
        open(marker, "w").write(digest)
    for f in files:
        os.remove(f)


def stage_sources():
    excluded = set()
    listing = os.path.join(ROOT, "excluded-sources.txt")
    if os.path.exists(listing):
        for line in open(listing):
            line = line.split("#")[0].strip().rstrip("/")
            if line:
                excluded.add(line)
    excluded -= set(os.environ.get("INCLUDE", "").split())
    shutil.rmtree(STAGED, ignore_errors=True)
    src = os.path.join(ROOT, "src", "main", "java")
    for folder, _, files in os.walk(src):
        rel = os.path.relpath(folder, src)
        rel = "" if rel == "." else rel
        if rel in excluded:
            continue
        for f in files:
            relfile = os.path.join(rel, f)
            if relfile in excluded:
                continue
            dest = os.path.join(STAGED, relfile)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(folder, f), dest)
    for base in (os.path.join(ROOT, "stubs"), GEN):
        for folder, _, files in os.walk(base):
            for f in files:
                if f.endswith((".java", ".kt")):
                    dest = os.path.join(STAGED, os.path.relpath(os.path.join(folder, f), base))
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    shutil.copy2(os.path.join(folder, f), dest)


if __name__ == "__main__":
    unpack_classes()
    run_aapt(copy_library_res())
    patch_r()
    compile_library_r()
    stage_sources()
