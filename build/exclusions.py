#!/usr/bin/env python3
"""Rewrites the pom's list of excluded sources: the files that do not compile yet.

Compiles src/main/java and stubs/ with javac (class path as build/check-whole.sh sets it up),
drops every file javac reports an error in, and repeats until the rest compiles; the dropped
files become the <exclude> lines between the EXCLUDED markers of pom.xml.
Usage (from the project root, after build/check-whole.sh has run once): build/exclusions.py
"""
import os
import re
import subprocess
import tempfile

roots = ["src/main/java", "stubs"]
files = [os.path.join(d, f) for r in roots if os.path.isdir(r)
         for d, _, fs in os.walk(r) for f in fs if f.endswith(".java")]
cp = "target/libclasses:" + open("target/cp.txt").read().strip()
with tempfile.TemporaryDirectory() as tmp:
    subprocess.run(["python3", "build/prepare.py", ".", tmp], check=True, capture_output=True)
    r_files = [os.path.join(d, f) for d, _, fs in os.walk(tmp + "/generated-sources") for f in fs]
    left, out = set(files), set()
    while True:
        with open(tmp + "/files", "w") as f:
            f.write("\n".join(sorted(left) + r_files))
        run = subprocess.run(["javac", "-d", tmp + "/out", "-cp", cp, "-encoding", "UTF-8",
                              "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "@" + tmp + "/files"],
                             capture_output=True, text=True)
        bad = {m for m in re.findall(r"^(\S+\.java):\d+: error", run.stderr, re.M)} & left
        if run.returncode == 0 or not bad:
            break
        left -= bad
        out |= bad
lines = []
for f in sorted(out):
    rel = next(f[len(r) + 1:] for r in roots if f.startswith(r + "/"))
    lines.append("            <exclude>%s</exclude>" % rel)
pom = open("pom.xml").read()
start = pom.index("<!-- EXCLUDED")
start = pom.index("\n", start) + 1
end = pom.index("            <!-- END EXCLUDED")
open("pom.xml", "w").write(pom[:start] + "".join(l + "\n" for l in lines) + pom[end:])
print("excluded %d of %d files" % (len(out), len(files)))
