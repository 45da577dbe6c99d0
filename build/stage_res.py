#!/usr/bin/env python3
"""Stages resources for Debian's aapt (v1), which an Android build would hand to aapt2.

Without arguments: copies the app's res (navigation graphs become xml resources, as aapt v1 has no
navigation type) and each AAR's res, mended where aapt v1 refuses them; declares every @+id up front;
lists the -S folders.
With --r: after aapt, writes one R per package from aapt's symbols: each library gets the fields of its
own R.txt, each module package of the app those of the app's res and those the sources name; R.navigation
holds the ids of the staged graphs, and ColorStateListItem_android_lStar is the field androidx.core reads.
"""
import glob
import os
import re
import shutil
import sys

T = "target"
STAGE = os.path.join(T, "res-stage")
OWN_R = {"com.google.accompanist.pager.indicators"}  # checked-in R.java with numeric ids


def navigation_names():
    return sorted(os.path.splitext(os.path.basename(p))[0] for p in glob.glob("src/main/res/navigation*/*.xml"))


def stage():
    shutil.rmtree(STAGE, ignore_errors=True)
    app = os.path.join(STAGE, "app")
    if os.path.isdir("src/main/res"):
        shutil.copytree("src/main/res", app)
    else:
        os.makedirs(app)
    for d in glob.glob(os.path.join(app, "navigation*")):
        target = os.path.join(app, os.path.basename(d).replace("navigation", "xml", 1))
        os.makedirs(target, exist_ok=True)
        for f in os.listdir(d):
            shutil.move(os.path.join(d, f), os.path.join(target, f))
        os.rmdir(d)
    dirs = [app]
    for aar in sorted(glob.glob(os.path.join(T, "aar", "*"))):
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and os.listdir(res):
            copy = os.path.join(STAGE, "lib", os.path.basename(aar))
            shutil.copytree(res, copy)
            dirs.append(copy)
    ids = set()
    for d in dirs:
        for f in glob.glob(os.path.join(d, "*", "*.xml")):
            text = open(f, encoding="utf-8").read()
            new = text.replace("@navigation/", "@xml/")
            if "/values" in f:
                new = re.sub(r"<id(\s+name=)", r'<item type="id"\1', new)
                new = re.sub(r"(<item type=\"id\"[^>]*?)(?<!/)>\s*</id>", r"\1/>", new)
                new = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
                new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", new)
                new = re.sub(r'\s*<attr\s+name="android:lStar"[^>]*/>', "", new)
            new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
            ids.update(re.findall(r"@\+?id/([A-Za-z0-9_.]+)", new))
            if new != text:
                open(f, "w", encoding="utf-8").write(new)
    os.makedirs(os.path.join(STAGE, "ids", "values"))
    with open(os.path.join(STAGE, "ids", "values", "ids.xml"), "w") as out:
        out.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
    dirs.append(os.path.join(STAGE, "ids"))
    with open(os.path.join(STAGE, "res-dirs.txt"), "w") as out:
        out.write(" ".join("-S " + d for d in dirs) + "\n")


def after_aapt():
    merged = {}  # (type, name) -> value text, from aapt's R.txt of the whole app
    for line in open(os.path.join(STAGE, "R.txt"), encoding="utf-8"):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        merged[(typ, name)] = (kind, value)
    for n in navigation_names():
        if ("xml", n) in merged:
            merged[("navigation", n)] = merged[("xml", n)]
    lstar = merged.get(("styleable", "ColorStateListItem_lStar"))
    if lstar:
        merged[("styleable", "ColorStateListItem_android_lStar")] = lstar
    # A module's R holds the app's own resources and every field the sources name.
    wanted = set()
    for root, _, files in os.walk("src/main/java"):
        for f in files:
            text = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
            wanted.update(re.findall(r"\bR\.(\w+)\.(\w+)", text))
    for f in glob.glob(os.path.join(STAGE, "app", "*", "*.xml")):
        typ = os.path.basename(os.path.dirname(f)).split("-")[0]
        if typ != "values":
            wanted.add((typ, os.path.splitext(os.path.basename(f))[0]))
        else:
            text = open(f, encoding="utf-8").read()
            for tag, name in re.findall(r'<(\w[\w-]*)[^>]*?\bname="([^"]+)"', text):
                typ = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable",
                       "item": None}.get(tag, tag)
                if typ:
                    wanted.add((typ, name.replace(".", "_")))
    wanted.update(("styleable", n) for (t, n) in merged
                  if t == "styleable" and any(("styleable", n.rsplit("_", 1)[0]) == w for w in wanted))
    wanted.add(("styleable", "ColorStateListItem_android_lStar"))
    out_root = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(out_root, ignore_errors=True)
    for pkg in open("build/r-packages.txt").read().split():
        write_r(out_root, pkg, [k for k in merged if k in wanted], merged)
    for aar in sorted(glob.glob(os.path.join(T, "aar", "*"))):
        rtxt = os.path.join(aar, "R.txt")
        if not (os.path.isfile(rtxt) and os.path.getsize(rtxt)):
            continue
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(aar, "AndroidManifest.xml")).read()).group(1)
        if pkg in OWN_R:
            continue
        keys = [(l.split(" ")[1], l.split(" ")[2]) for l in open(rtxt, encoding="utf-8") if l.strip()]
        write_r(out_root, pkg, [k for k in keys if k in merged], merged)


def write_r(out_root, pkg, keys, merged):
    by_type = {}
    for typ, name in sorted(set(keys)):
        by_type.setdefault(typ, []).append(name)
    body = ""
    for typ, names in sorted(by_type.items()):
        body += f"    public static final class {typ} {{\n"
        for n in names:
            kind, value = merged[(typ, n)]
            body += f"        public static {kind} {n} = {value};\n"
        body += "    }\n"
    folder = os.path.join(out_root, *pkg.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as out:
        out.write(f"/* Made by build/stage_res.py from aapt's symbols. */\npackage {pkg};\n\n"
                  f"public final class R {{\n{body}}}\n")


if __name__ == "__main__":
    after_aapt() if "--r" in sys.argv else stage()
