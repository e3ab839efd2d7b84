#!/usr/bin/env bash
# The start command: builds, then runs the program in Robolectric (src/test/java/start/StartProgram.java).
# Usage: build/start.sh [-Dname=value ...] [ActivityName] [extra:key=value ...] [click:viewIdName ...]
# -D arguments reach the program as system properties (its settings, e.g. galdatia.remoteconfig).
# Screens are saved as PNG files under target/screens; their paths are printed.
set -u
cd "$(dirname "$0")/.."
mvn -q -B test-compile || exit 1
missing=""
for c in $(grep -oE 'android:name="\.[A-Za-z_.]+"' src/main/AndroidManifest.xml | sed -E 's/android:name="\.(.*)"/\1/'); do
  [ -f "target/classes/belnonor/galdatia/$(echo "$c" | tr . /).class" ] || missing="$missing belnonor.galdatia.$c"
done
for c in $missing; do echo "START: not in the build yet: $c"; done
if [ ! -f target/classes/belnonor/galdatia/Ads/application/MyApplication.class ]; then
  echo "START: the program cannot start until MyApplication compiles ($(grep -c '<exclude>' pom.xml) source files are still excluded in pom.xml)"
  exit 0
fi
props=(); args=()
for a in "$@"; do case "$a" in -D*) props+=("$a") ;; *) args+=("$a") ;; esac; done
mvn -q -B surefire:test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false "${props[@]}" -Dstart="${args[*]}" | grep '^START'
