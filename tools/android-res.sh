#!/usr/bin/env bash
# AARs -> class path + one aapt run for all resources. Called by exec-maven-plugin (generate-sources).
# Usage: android-res.sh <target-dir> <R-package> <AndroidManifest.xml> <app-res-dir> [<app-assets-dir>]
# In:  <target-dir>/aars/*.aar   (maven-dependency-plugin copy-dependencies, includeTypes=aar)
# Out: <target-dir>/aar/<name>/                       each AAR unpacked
#      <target-dir>/classes/                          + each AAR's classes.jar and libs/*.jar
#      <target-dir>/generated-sources/r/**/R.java     R of the app and of every AAR with res/ or R.txt
#      <target-dir>/android/resources.ap_             compiled resources (binary) for Robolectric
#      <target-dir>/test-classes/com/android/tools/test_config.properties  tells Robolectric where
set -euo pipefail
T=$(cd "$1" && pwd); PKG=$2; MANIFEST=$(realpath "$3"); APPRES=$4; APPASSETS=${5:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "android-res.sh: needs aapt and $FW: apt-get install -y aapt android-framework-res" >&2; exit 1; }
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/android" "$T/test-classes/com/android/tools"
res_args=(); extra=(); asset_args=()
[ -n "$APPASSETS" ] && [ -d "$APPASSETS" ] && asset_args+=(-A "$(realpath "$APPASSETS")")
[ -d "$APPRES" ] && res_args+=(-S "$(realpath "$APPRES")")   # first -S wins over later ones
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"; mkdir -p "$d"
  unz "$a" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" "$T/classes"; fi
  done
  has_res=; [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && has_res=1
  if [ -n "$has_res" ]; then
    # aapt 10 rejects some forms that newer AARs use; rewrite them to equivalents it takes:
    #  <id name="x"/> -> <item type="id" name="x"/>                     (lifecycle 2.3, savedstate 1.1)
    #  <attr format=".." name="android:x"/> -> <attr name="android:x"/> (constraintlayout 2.0)
    #  "@id/x" -> "@+id/x" in layouts (ids declared on first use)       (material 1.3, 1.4)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -n "$has_res" ] || [ -s "$d/R.txt" ]; then   # library code reads <its package>.R
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$PKG" ]; then extra+=("$p"); fi
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FW" "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"} \
  --custom-package "$PKG" ${extra_csv:+--extra-packages "$extra_csv"} \
  -J "$T/generated-sources/r" -F "$T/android/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$T/android/resources.ap_
android_custom_package=$PKG
P
echo "android-res.sh: aapt linked $(( ${#res_args[@]} / 2 )) res dirs; R for $PKG${extra_csv:+:$extra_csv}"
