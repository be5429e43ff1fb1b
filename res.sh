#!/usr/bin/env bash
# Builds R.java and the resource apk with Debian's aapt, from the app's res and each unpacked AAR's res.
set -euo pipefail
cd "$(dirname "$0")"
out=target
mkdir -p $out/generated-sources/r $out/classes $out/test-classes/com/android/tools
args=() pkgs=()
for a in $out/aar/*.aar; do d=${a%.aar}; mkdir -p "$d"; (cd "$d" && unzip -qo "../$(basename "$a")"); done
for d in $out/aar/*/; do
  [ -f "$d/classes.jar" ] && (cd $out/classes && unzip -qo "../../$d/classes.jar")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  ${extra:+--extra-packages "$extra"} -I /usr/share/android-framework-res/framework-res.apk \
  -J $out/generated-sources/r -F $out/resources.ap_
# src/main/java holds the Manifest class that aapt writes for the custom permission; drop aapt's copy.
rm -f $out/generated-sources/r/com/galdabex/homeandschool/Manifest.java
cat > $out/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
P
