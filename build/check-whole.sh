#!/usr/bin/env bash
# Compiles the whole tree (src/main/java, stubs/, the R classes) with javac into a fresh temporary
# folder and prints javac's errors, so that several people can list what is left at once
# (`mvn -Pwhole compile` does the same inside target/). The Kotlin file is not compiled here.
# Usage: build/check-whole.sh [grep-pattern for the files whose errors to show]
set -u
cd "$(dirname "$0")/.."
if [ ! -f target/cp.txt ] || [ ! -d target/libclasses ]; then
  mvn -q -B dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar-files >/dev/null
  mvn -q -B dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/cp.txt >/dev/null
  python3 build/prepare.py . target target/libclasses >/dev/null
fi
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
python3 build/prepare.py . "$tmp" > "$tmp/aapt.log" 2>&1 || { cat "$tmp/aapt.log"; exit 1; }
find src/main/java stubs "$tmp/generated-sources" -name '*.java' 2>/dev/null > "$tmp/files"
javac -d "$tmp/out" -cp "target/libclasses:$(cat target/cp.txt)" -encoding UTF-8 -proc:none \
  -nowarn -Xmaxerrs 100000 -Xdiags:compact "@$tmp/files" > "$tmp/errors" 2>&1
grep -E '^[^ ].*\.java:[0-9]+: error' "$tmp/errors" | grep -E "${1:-.}" | sort | uniq
echo "errors: $(grep -cE '\.java:[0-9]+: error' "$tmp/errors"), in files: $(grep -E '\.java:[0-9]+: error' "$tmp/errors" | cut -d: -f1 | sort -u | wc -l)"
