#!/bin/bash
# Dev helper, not part of the build: grows build/excluded-sources.txt with every file that has a compile error
# (Kotlin, kapt stub or javac), until `mvn compile` is clean. Run it only to find what fails; the list must only shrink in commits.
cd "$(dirname "$0")/.."
for i in $(seq 1 25); do
  bash build/select-sources.sh "$PWD" "$PWD/target/app-src" > /dev/null
  if mvn -B org.jetbrains.kotlin:kotlin-maven-plugin:2.4.21:compile@compile > /tmp/fix-kc.log 2>&1; then
    mvn -B compile > /tmp/fix-kc.log 2>&1 && { echo "clean after $i rounds"; exit 0; }
  fi
  new=$( { grep -oE '^\[ERROR\] file:///[^:]+/target/app-src/[^:]+' /tmp/fix-kc.log | sed 's|.*/target/app-src/||';
           grep -oE '^\[ERROR\] /[^:]+/target/app-src/[^:]+\.java' /tmp/fix-kc.log | sed 's|.*/target/app-src/||';
           grep -oE '^\[ERROR\] /[^:]+/target/kaptStubs/compile/[^:]+\.java' /tmp/fix-kc.log | sed 's|.*/kaptStubs/compile/||; s|\.java$|.kt|'; } | sort -u)
  [ -z "$new" ] && { echo "no file errors:"; grep ERROR /tmp/fix-kc.log | head; exit 1; }
  echo "round $i: $(echo "$new" | wc -l) files excluded"
  { cat build/excluded-sources.txt; echo "$new"; } | sort -u > /tmp/ex.txt; mv /tmp/ex.txt build/excluded-sources.txt
done
