#!/bin/bash
# select-sources.sh BASEDIR OUT: hard-links src/main/java into OUT, less the files listed in build/excluded-sources.txt
# (first-commit files that don't compile yet; the list only shrinks).
set -euo pipefail
BASE=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort \
  | { grep -vxF -f <(grep -v '^#' "$BASE/build/excluded-sources.txt" | sed '/^$/d') || true; } \
  | xargs -r cp -l --parents -t "$OUT"
echo "select-sources: $(find "$OUT" -type f | wc -l) files"
