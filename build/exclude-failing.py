#!/usr/bin/env python3
"""Builds, reads the compilers' error lines and lists the failing files in build/excludes.txt, with the
files that import or name (same package) a class of a listed file, until the build is green.

Run from the project's root: python3 build/exclude-failing.py [max rounds]
"""
import os
import re
import subprocess
import sys

SRC = "src/main/java/"
BUILD = "target/src-build/"
KAPT = "target/kaptStubs/compile/"
ERROR = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\[?\d+)")
DECL = re.compile(r"^(?:(?:public|internal|private|protected|open|abstract|sealed|data|enum|annotation|inline|value|"
                  r"final|static|fun)\s+)*(?:class|interface|object|enum|@interface)\s+`?(\w+)", re.M)
PKG = re.compile(r"^\s*package\s+([\w.]+)", re.M)


def excluded():
    return [l.strip() for l in open("build/excludes.txt") if l.strip() and not l.startswith("#")]


def sources():
    for root, _, files in os.walk(SRC):
        for f in files:
            if f.endswith((".kt", ".java")):
                path = os.path.join(root, f)
                text = open(path, encoding="utf-8", errors="replace").read()
                yield path[len(SRC):], re.sub(r"/\*.*?\*/|//[^\n]*", "", text, flags=re.S)


def dependents(failing, texts):
    """Files that use a top-level class of a failing file: by import, or by simple name in its package."""
    names = {}
    for rel in failing:
        text = texts.get(rel, "")
        pkg = PKG.search(text)
        pkg = pkg.group(1) if pkg else ""
        for name in DECL.findall(text):
            names.setdefault(pkg, set()).add(name)
    out = set()
    if not names:
        return out
    for rel, text in texts.items():
        pkg = PKG.search(text)
        pkg = pkg.group(1) if pkg else ""
        own = names.get(pkg)
        if own and re.search(r"\b(" + "|".join(map(re.escape, own)) + r")\b", text):
            out.add(rel)
            continue
        for imp in re.findall(r"^import\s+([\w.]+)", text, re.M):
            p, _, n = imp.rpartition(".")
            if n in names.get(p, ()) or (p.rpartition(".")[0] in names and p.rpartition(".")[2] in names[p.rpartition(".")[0]]):
                out.add(rel)
                break
    return out


def main():
    rounds = int(sys.argv[1]) if len(sys.argv) > 1 else 20
    texts = dict(sources())
    for _ in range(rounds):
        log = subprocess.run(["mvn", "-B", "-q", "compile"], capture_output=True, text=True).stdout
        open("target/exclude-failing.log", "w").write(log)
        failing = set()
        for line in log.splitlines():
            m = ERROR.match(line)
            if m and BUILD in m.group(1):
                rel = m.group(1).split(BUILD, 1)[1]
                if rel in texts:
                    failing.add(rel)
            elif m and KAPT in m.group(1):
                # kapt's errors name the stub it wrote for a source file
                stem = m.group(1).split(KAPT, 1)[1].rsplit(".", 1)[0]
                failing.update(stem + e for e in (".kt", ".java") if stem + e in texts)
        if not failing:
            print("green" if "BUILD FAILURE" not in log and "[ERROR]" not in log else log[-3000:])
            return
        failing |= dependents(failing, texts)
        failing -= set(excluded())
        print(f"{len(failing)} more files left out", flush=True)
        with open("build/excludes.txt", "a") as out:
            out.write("".join(f + "\n" for f in sorted(failing)))


if __name__ == "__main__":
    main()
