#!/bin/bash
# Prints the <dependency> entries for pom.xml from flat-test-all.txt (flatten.py over roots-main + roots-test);
# a G:A not in flat-main.txt gets test scope. Each has exclusions *:* because the graph is already flat.
# Rerun after changing a root: python3 flatten.py roots-main.txt EXCL > flat-main.txt, the same over both roots > flat-test-all.txt
cd "$(dirname "$0")"
MAIN_GA=$(mktemp); cut -d: -f1,2 flat-main.txt | sort > "$MAIN_GA"
while IFS=: read g a v t; do
  [ "$t" = pom ] && continue
  # X-jvm (jar) beside X-android (aar): keep the -android one
  case "$a" in *-jvm) grep -q "^$g:${a%-jvm}-android:" flat-test-all.txt && continue;; esac
  [ "$g:$a" = com.google.guava:listenablefuture ] && v=9999.0-empty-to-avoid-conflict-with-guava
  if grep -qx "$g:$a" "$MAIN_GA"; then sc=""; else sc="<scope>test</scope>"; fi
  ty=""; [ "$t" = aar ] && ty="<type>aar</type>"
  echo "    <dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version>$ty$sc<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done < flat-test-all.txt
