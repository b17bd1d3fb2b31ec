#!/usr/bin/env bash
# Unpacks the AARs Maven copied into target/aar onto the class path and runs one aapt pass
# that makes R for the app and for each library, plus Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-target}
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
resdirs=(); pkgs=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar-x/$n
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # an AndroidX AAR holds the very resources of its support-library twin, which aapt refuses to define twice:
    # such a res dir joins the pass once, and each package gets its R from it
    twin=; for r in "${resdirs[@]}"; do [ "$r" != -S ] && diff -rq "$r" "$d/res" >/dev/null && twin=1; done
    [ -n "$twin" ] || resdirs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${assets[@]}" -S src/main/res "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.bravanix.iceworld
android_merged_assets=$PWD/src/main/assets
P
