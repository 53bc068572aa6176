#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin at generate-sources).

1. Copies src/main/java to target/kept-src, less the files named in out-of-build.txt.
2. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes into
   target/classes, its res/ into target/aar-res (rewritten so that Debian's aapt accepts it).
3. Runs aapt over src/main/res and the libraries' res: R for the app package, a resource apk,
   and R for each library package (its R.txt names, with the app's values).
4. Writes the Robolectric test config (manifest, resource apk, package).

usage: prepare.py <project dir> <target dir>
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

PROJECT, TARGET = sys.argv[1], sys.argv[2]
APP_PACKAGE = "com.dalvorix.skiyaki.bitfanUser"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
NS = {"android": "http://schemas.android.com/apk/res/android", "tools": "http://schemas.android.com/tools",
      "app": "http://schemas.android.com/apk/res-auto", "xliff": "urn:oasis:names:tc:xliff:document:1.2"}
for prefix, uri in NS.items():
    ET.register_namespace(prefix, uri)


def kept_sources():
    src = os.path.join(PROJECT, "src/main/java")
    out = os.path.join(TARGET, "kept-src")
    listed = os.path.join(PROJECT, "out-of-build.txt")
    left_out = set()
    if os.path.exists(listed):
        for line in open(listed, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                left_out.add(line)
    wanted = {}
    for root, _, files in os.walk(src):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, PROJECT)
            if rel not in left_out:
                wanted[os.path.relpath(path, src)] = path
    for root, _, files in os.walk(out):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), out)
            if rel not in wanted:
                os.remove(os.path.join(root, name))
    for rel, path in wanted.items():
        dest = os.path.join(out, rel)
        if os.path.exists(dest) and os.path.getmtime(dest) >= os.path.getmtime(path):
            continue
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(path, dest)


def too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) > 29


def rewrite_values(path, macros):
    text = open(path, encoding="utf-8").read()
    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    root = ET.fromstring(text.encode("utf-8"))
    for child in list(root):
        tag, name = child.tag, child.get("name", "")
        if tag == "macro" or name == "android:lStar":
            root.remove(child)
        elif tag == "id":
            child.tag = "item"
            child.set("type", "id")
            child.text = None
        elif tag == "attr" and name.startswith("android:"):
            child.attrib.pop("format", None)
        elif tag == "dimen" and (child.text or "").strip().endswith("%"):
            child.tag = "item"
            child.set("type", "dimen")
            child.set("format", "fraction")
        elif tag == "declare-styleable":
            seen = set()
            for attr in list(child):
                attr_name = attr.get("name")
                if attr_name in seen or attr_name == "android:lStar":
                    child.remove(attr)
                    continue
                seen.add(attr_name)
                if attr_name and attr_name.startswith("android:"):
                    attr.attrib.pop("format", None)
        elif tag == "style":
            for item in list(child):
                if item.get("name") == "android:lStar":
                    child.remove(item)
    ET.ElementTree(root).write(path, encoding="utf-8", xml_declaration=True)


def rewrite_library_res(res):
    macros = {}
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, name), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(res)):
        full = os.path.join(res, folder)
        if too_new(folder):
            shutil.rmtree(full)
            continue
        for name in os.listdir(full):
            path = os.path.join(full, name)
            if not name.endswith(".xml"):
                continue
            if folder.startswith("values"):
                rewrite_values(path, macros)
            else:
                text = open(path, encoding="utf-8").read()
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                open(path, "w", encoding="utf-8").write(text)


def unpack_aars():
    """Returns [(package, rewritten res dir or None, R.txt text)] for each AAR."""
    aars_dir = os.path.join(TARGET, "aars")
    classes = os.path.join(TARGET, "classes")
    unpacked = os.path.join(TARGET, "aar-res")
    os.makedirs(classes, exist_ok=True)
    libraries = []
    for aar in sorted(os.listdir(aars_dir)) if os.path.isdir(aars_dir) else []:
        if not aar.endswith(".aar"):
            continue
        home = os.path.join(unpacked, aar[:-4])
        stamp = os.path.join(home, ".done")
        with zipfile.ZipFile(os.path.join(aars_dir, aar)) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            r_txt = z.read("R.txt").decode("utf-8") if "R.txt" in names else ""
            if not os.path.exists(stamp):
                shutil.rmtree(home, ignore_errors=True)
                os.makedirs(home)
                for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                    with zipfile.ZipFile(z.open(jar)) as inner:
                        for entry in inner.namelist():
                            if entry.endswith(".class") and not entry.startswith("META-INF/versions/"):
                                inner.extract(entry, classes)
                            elif entry.startswith("META-INF/") and entry.endswith(".kotlin_module"):
                                inner.extract(entry, classes)
                res_entries = [n for n in names if n.startswith("res/") and not n.endswith("/")]
                for entry in res_entries:
                    z.extract(entry, home)
                if res_entries:
                    rewrite_library_res(os.path.join(home, "res"))
                open(stamp, "w").close()
        res = os.path.join(home, "res")
        libraries.append((package, res if os.path.isdir(res) else None, r_txt))
    return libraries


def tree_stamp(paths):
    h = hashlib.sha1()
    for top in paths:
        for root, dirs, files in os.walk(top):
            dirs.sort()
            for name in sorted(files):
                p = os.path.join(root, name)
                st = os.stat(p)
                h.update(f"{p}:{st.st_size}:{st.st_mtime_ns}\n".encode())
    return h.hexdigest()


def parse_symbols(text):
    symbols = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            kind, rtype, name, value = parts
            symbols[(rtype, name)] = (kind, value)
    return symbols


def library_r(package, r_txt, app):
    types = {}
    for (rtype, name), (kind, value) in sorted(parse_symbols(r_txt).items()):
        if (rtype, name) in app:
            kind, value = app[(rtype, name)]
        elif kind == "int[]":
            value = "{ }"
        elif rtype == "styleable" and name.endswith("_android_lStar"):
            value = app.get((rtype, name[: -len("_android_lStar")] + "_lStar"), (kind, "0"))[1]
        else:
            value = "0"
        types.setdefault(rtype, []).append(f"    public static {kind} {name} = {value};")
    body = "".join(f"  public static final class {t} {{\n" + "\n".join(lines) + "\n  }\n" for t, lines in types.items())
    return f"package {package};\n\npublic final class R {{\n{body}}}\n"


def app_resources():
    """A copy of src/main/res in which an id declared in several values files is declared once
    (each part declares the ids that its code names; aapt refuses a repeated declaration)."""
    src = os.path.join(PROJECT, "src/main/res")
    out = os.path.join(TARGET, "app-res")
    shutil.rmtree(out, ignore_errors=True)
    if not os.path.isdir(src):
        return out
    shutil.copytree(src, out)
    seen = {}
    for folder in sorted(os.listdir(out)):
        if not folder.startswith("values"):
            continue
        for name in sorted(os.listdir(os.path.join(out, folder))):
            path = os.path.join(out, folder, name)
            text = open(path, encoding="utf-8").read()
            declared = seen.setdefault(folder, set())

            def once(m):
                if m.group(1) in declared:
                    return ""
                declared.add(m.group(1))
                return m.group(0)
            deduped = re.sub(r'<item\s+type="id"\s+name="([^"]+)"\s*/>', once, text)
            if deduped != text:
                open(path, "w", encoding="utf-8").write(deduped)
    return out


def resources(libraries):
    manifest = os.path.join(PROJECT, "src/main/AndroidManifest.xml")
    app_res = os.path.join(PROJECT, "src/main/res")
    assets = os.path.join(PROJECT, "src/main/assets")
    gen = os.path.join(TARGET, "aapt")
    r_src = os.path.join(TARGET, "generated-sources/r")
    apk = os.path.join(TARGET, "resources.ap_")
    inputs = [p for p in (app_res, assets, manifest, os.path.join(TARGET, "aar-res")) if os.path.exists(p)]
    stamp = tree_stamp(inputs) + str(os.path.getmtime(manifest))
    stamp_file = os.path.join(gen, ".stamp")
    if not (os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.exists(apk)):
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
               "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", gen, "-F", apk]
        if os.path.isdir(app_res):
            cmd += ["-S", app_resources()]
        for _, res, _ in libraries:
            if res:
                cmd += ["-S", res]
        if os.path.isdir(assets):
            cmd += ["-A", assets]
        run = subprocess.run(cmd, capture_output=True, text=True)
        if run.returncode != 0:
            sys.stderr.write(run.stdout + run.stderr)
            sys.exit("aapt failed")
        open(stamp_file, "w").write(stamp)
    shutil.rmtree(r_src, ignore_errors=True)
    app_dir = os.path.join(r_src, *APP_PACKAGE.split("."))
    os.makedirs(app_dir)
    shutil.copy(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"), app_dir)
    app = parse_symbols(open(os.path.join(gen, "R.txt")).read())
    merged = {}
    for package, _, r_txt in libraries:
        if package != APP_PACKAGE and r_txt.strip():
            merged[package] = merged.get(package, "") + r_txt + "\n"
    for package, r_txt in merged.items():
        folder = os.path.join(r_src, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        open(os.path.join(folder, "R.java"), "w").write(library_r(package, r_txt, app))
    config = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package={APP_PACKAGE}\n")


kept_sources()
resources(unpack_aars())
