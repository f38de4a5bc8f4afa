#!/bin/bash
# Called by exec-maven-plugin in generate-sources: android-res.sh BASEDIR BUILD_DIR FRAMEWORK_RES_APK
set -euo pipefail
BASE=$1; T=$2; FW=$3
MAIN=$T/aar/main; ALL=$T/aar/all
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
# public attrs of the framework-res we link against (aapt1-compat.pl rewrites references to missing ones)
mkdir -p "$T/android"
FWATTRS=$T/android/framework-attrs.txt
[ -s "$FWATTRS" ] || aapt dump resources "$FW" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$FWATTRS"
# unzip each AAR (copied by maven-dependency-plugin:copy-dependencies) into its own folder
for scope in main all; do
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    d=$T/aar/$scope/$(basename "$f" .aar)
    [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [ -d "$d/res" ] && perl "$BASE/build/aapt1-compat.pl" "$d/res" "$FWATTRS"
  done
done
STAMP=$T/aar/.stamp
# --- classes: main-scope AARs -> target/classes, test-only AARs -> target/test-classes
mkdir -p "$T/classes" "$T/test-classes"
if [ ! -f "$STAMP" ] || [ "$BASE/pom.xml" -nt "$STAMP" ]; then
  for d in "$MAIN"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
    # two AARs may ship the same META-INF/x.kotlin_module (rxbinding 3 and 4): keep each under its AAR's name
    rm -rf "$T/kmod"; unzip -qo "$d"classes.jar 'META-INF/*.kotlin_module' -d "$T/kmod" 2>/dev/null || true
    for m in "$T"/kmod/META-INF/*.kotlin_module; do [ -f "$m" ] && cp "$m" "$T/classes/META-INF/$(basename "$d")-$(basename "$m")"; done
  done
  for d in "$ALL"/*/; do
    n=$(basename "$d"); [ -d "$MAIN/$n" ] && continue
    for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/test-classes"; done
  done
fi
# --- resources: app res first (highest priority), then every AAR that has res/
RES_ARGS=(-S "$BASE/src/main/res")
for d in "$MAIN"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 23 --target-sdk-version 35 \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -I "$FW" \
  -J "$GEN" --output-text-symbols "$T/android" \
  -F "$T/android/resources.ap_"
# --- one small R class per library package (what its R.txt lists), valued from the merged R.txt
perl "$BASE/build/r-from-symbols.pl" "$T/android/R.txt" "$GEN" "$MAIN"/*/
# --- the further packages the app's code imports R from: the app's own symbols, same ids
perl "$BASE/build/app-r.pl" "$T/android/R.txt" "$BASE/src/main/res" "$GEN" $(grep -v '^#' "$BASE/build/app-r-packages.txt")
# --- Robolectric binary-resources config, found on the test class path
mkdir -p "$T/test-classes/com/android/tools"
ASSETS=$BASE/src/main/assets; [ -d "$ASSETS" ] || { ASSETS=$T/android/assets; mkdir -p "$ASSETS"; }
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$T/android/resources.ap_
android_custom_package=com.garletra.india
P
touch "$STAMP"
echo "android-res: $(( ${#RES_ARGS[@]} / 2 )) res dirs linked"
