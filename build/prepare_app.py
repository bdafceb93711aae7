#!/usr/bin/env python3
"""Runs before the app's compile (see app.pom.xml):
1. links src/main/res with the libraries' res (android-libs/target/aar-res) through Debian's aapt:
   R.java for the app and for every library package (same ids), and target/resources.ap_ with the
   manifest, resources and assets that Robolectric loads (test_config.properties points at them);
2. lays out the source files that build/sources.txt names in target/selected-src (links), the one
   source root that kotlinc and javac compile; a list that names nothing under stubs/ takes all of
   stubs/;
3. builds the map SDK's native-core stand-in libraries from stubs/ into target/native."""
import os, shutil, subprocess, sys

top = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(top, "target")
sources = sys.argv[3] if len(sys.argv) > 3 else os.path.join(top, "build", "sources.txt")
framework = "/usr/share/android-framework-res/framework-res.apk"

# 1. resources
aar_res = os.path.join(top, "android-libs", "target", "aar-res")
packages, res_dirs = [], []
for line in open(os.path.join(aar_res, "packages.txt")):
    pkg, _, stem = line.strip().partition(" ")
    packages.append(pkg)
    if stem:
        res_dirs.append(os.path.join(aar_res, stem, "res"))
gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(top, "src/main/AndroidManifest.xml"), "-I", framework,
       "-J", gen, "-F", apk, "-S", os.path.join(top, "src/main/res")]
for d in res_dirs:
    cmd += ["-S", d]
assets = os.path.join(top, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["--extra-packages", ":".join(p for p in packages if p != "tw.gov.evneZo.android")]
subprocess.run(cmd, check=True)
cfg = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as f:
    f.write(f"android_resource_apk={apk}\n"
            f"android_merged_manifest={os.path.join(top, 'src/main/AndroidManifest.xml')}\n"
            f"android_merged_assets={assets}\n"
            "android_custom_package=tw.gov.evneZo.android\n")

# 2. sources
sel = os.path.join(target, "selected-src")
shutil.rmtree(sel, ignore_errors=True)
entries = [e for e in (line.split("#", 1)[0].strip() for line in open(sources)) if e]
if not any(e.startswith("stubs") for e in entries) and os.path.isdir(os.path.join(top, "stubs")):
    entries.append("stubs")  # a list that names no stand-in takes them all
count = 0
for entry in entries:
    path = os.path.join(top, entry)
    files = [path] if os.path.isfile(path) else [
        os.path.join(d, f) for d, _, fs in os.walk(path) for f in fs if f.endswith((".kt", ".java"))]
    if not files and entry != "stubs":
        sys.exit(f"{sources}: nothing at {entry}")
    for src in files:
        rel = os.path.relpath(src, top)
        out = os.path.join(sel, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not os.path.exists(out):
            os.symlink(src, out)
            count += 1
print(f"aapt: {len(packages)} packages; {count} source files selected")

# 3. the map SDK loads libruntimecore and libruntimecore_kotlin (surefire's java.library.path)
native_src = os.path.join(top, "stubs/com/sytenix/internal/jni/native/runtimecore.c")
native = os.path.join(target, "native")
os.makedirs(native, exist_ok=True)
for lib in ("runtimecore", "runtimecore_kotlin"):
    subprocess.run(["gcc", "-shared", "-fPIC", "-o", os.path.join(native, f"lib{lib}.so"), native_src], check=True)
