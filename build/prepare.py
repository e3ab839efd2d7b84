#!/usr/bin/env python3
"""Prepares the Android parts that Maven cannot: run by the pom in generate-sources.

Usage: prepare.py BASEDIR OUTDIR [CLASSES_DIR]  (no CLASSES_DIR: classes are not unpacked)
- Every AAR in OUTDIR/aar-files (copied there by maven-dependency-plugin) is unpacked: its
  classes.jar and libs/*.jar go into CLASSES_DIR (target/classes), which is on the compile and
  test class paths, and into OUTDIR/aar-classes.jar for kotlinc (it resolves no nested library
  class in the folder it writes to), and its res/ into OUTDIR/aar-res/NAME, mended for aapt 1 (it reads no
  `<id name=".."/>` and no `<macro>`, and cannot link material's time-picker layouts, built on ConstraintLayout, which the
  app never inflates).
- Debian's aapt links src/main/res with all of them against framework-res.apk: R.java for the app
  and each library package into OUTDIR/generated-sources/r, the resource package into
  OUTDIR/resources.ap_.
- com/android/tools/test_config.properties tells Robolectric where manifest and resources are.
"""
import glob
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SKIPPED_LAYOUTS = ("material_timepicker", "material_textinput_timepicker", "material_clock")


def unpack_aar(aar, res_root, classes_dir, jar_out):
    name = os.path.basename(aar)[:-4]
    pkg = None
    res_dir = os.path.join(res_root, name)
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        for entry in z.namelist():
            if classes_dir and (entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar"))):
                with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                    for member in jar.namelist():
                        if member.endswith(".class"):
                            jar.extract(member, classes_dir)
                            if member not in jar_out.NameToInfo:
                                jar_out.writestr(member, jar.read(member))
            elif entry.startswith("res/") and not entry.endswith("/"):
                base = os.path.basename(entry)
                data = z.read(entry)
                if "/layout" in entry and (base.startswith(SKIPPED_LAYOUTS) or b"layout_constraint" in data):
                    continue
                if "/values" in entry and entry.endswith(".xml"):
                    text = data.decode("utf-8")
                    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
                    text = re.sub(r"<macro\b.*?</macro>", "", text, flags=re.S)
                    data = text.encode("utf-8")
                target = os.path.join(res_dir, entry[len("res/"):])
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with open(target, "wb") as f:
                    f.write(data)
    return pkg, (res_dir if os.path.isdir(res_dir) else None)


def main():
    base, out = sys.argv[1], sys.argv[2]
    classes_dir = sys.argv[3] if len(sys.argv) > 3 else None
    res_root = os.path.join(out, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    packages, res_dirs = [], []
    aar_dir = os.path.join(out, "aar-files")
    if not os.path.isdir(aar_dir):
        aar_dir = os.path.join(base, "target", "aar-files")
    jar_out = zipfile.ZipFile(os.path.join(out, "aar-classes.jar"), "w") if classes_dir else None
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        pkg, res_dir = unpack_aar(aar, res_root, classes_dir, jar_out)
        packages.append(pkg)
        if res_dir:
            res_dirs.append(res_dir)
    if jar_out:
        jar_out.close()

    r_dir = os.path.join(out, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(out, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", r_dir, "-F", apk,
           "-S", os.path.join(base, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(p for p in packages if p != "belnonor.galdatia")]
    subprocess.run(cmd, check=True)

    if not classes_dir:
        return
    config_dir = os.path.join(classes_dir, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=belnonor.galdatia\n")


if __name__ == "__main__":
    main()
