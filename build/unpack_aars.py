#!/usr/bin/env python3
"""Unpacks the AARs that android-libs/pom.xml copied to target/aars: each classes.jar (and libs/*.jar)
into target/classes, each res/ folder into target/aar-res/<name>/res in the form Debian's aapt
(framework level 29) reads, and the libraries' package names into target/aar-res/packages.txt."""
import io, os, re, shutil, sys, zipfile

base = sys.argv[1] if len(sys.argv) > 1 else "."
aars = os.path.join(base, "target", "aars")
classes = os.path.join(base, "target", "classes")
resout = os.path.join(base, "target", "aar-res")
shutil.rmtree(resout, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(resout)

# values qualifiers that aapt of level 29 can't read (newer platform attributes)
NEW_API = re.compile(r"-v(3[0-9]|[4-9][0-9])\b")


def fix_values(text):
    # <id name="x"/> -> <item type="id" name="x"/> ; attributes of newer platforms are dropped;
    # <macro> definitions go (their values stand in place of the references); platform attrs that
    # a declare-styleable re-declares lose their format
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"\s*<attr name=\"android:lStar\"\s*/>", "", text)
    text = re.sub(r"\s*<item name=\"android:lStar\">[^<]*</item>", "", text)
    text = re.sub(r"<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", r"<attr \1", text)
    text = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
    # a percentage is a fraction to this aapt, not a dimension
    text = re.sub(r"<dimen name=\"([^\"]+)\">([\d.]+%)</dimen>", r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
    return text


def fix_layout(text):
    # layouts that refer to an id before declaring it
    return text.replace("\"@id/", "\"@+id/")


packages = []
for name in sorted(os.listdir(aars)):
    if not name.endswith(".aar"):
        continue
    stem = name[:-4]
    with zipfile.ZipFile(os.path.join(aars, name)) as z:
        names = z.namelist()
        for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
            with zipfile.ZipFile(io.BytesIO(z.read(jar))) as cj:
                for e in cj.infolist():
                    if e.is_dir() or e.filename.startswith("META-INF/") and e.filename.endswith((".SF", ".RSA", ".DSA")):
                        continue
                    if e.filename.endswith(".kotlin_module"):
                        # one name per library, or the merged folder keeps only the last of them
                        e.filename = f"META-INF/{stem}-{os.path.basename(e.filename)}"
                    cj.extract(e, classes)
        manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
        m = re.search(r"package=\"([^\"]+)\"", manifest)
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not m:
            continue
        macros = {}
        for n in res:
            if n.split("/")[1] == "values" and n.endswith(".xml"):
                macros.update(re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", z.read(n).decode("utf-8")))
        if res:
            d = os.path.join(resout, stem)
            for n in res:
                folder = n.split("/")[1]
                if NEW_API.search(folder):
                    continue
                data = z.read(n)
                if n.endswith(".xml"):
                    text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], data.decode("utf-8"))
                    if folder.startswith("values"):
                        text = fix_values(text)
                    elif folder.startswith("layout"):
                        text = fix_layout(text)
                    data = text.encode("utf-8")
                out = os.path.join(d, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(data)
        packages.append((m.group(1), stem if res else ""))

with open(os.path.join(resout, "packages.txt"), "w") as f:
    for pkg, stem in packages:
        f.write(f"{pkg} {stem}\n")
print(f"unpacked {len(packages)} AARs")
