#!/usr/bin/env bash
# Resources for the build, by Debian's aapt: R for com.app.domain.zkt and for every library package
# (final ids), the resource package, and Robolectric's test_config.properties. Each unpacked AAR's
# classes.jar and libs/*.jar go into the build's classes; test-scope AARs' classes into test-classes. Usage: bash build/res.sh <build dir>
set -euo pipefail
out=$(cd "$1" && pwd); root=$(pwd)
fw=/usr/share/android-framework-res/framework-res.apk
res=(-S src/main/res); pkgs=()
for a in "$out"/aar/*.aar; do
  d=${a%.aar}/
  [ "$a" -nt "$d" ] && { rm -rf "$d"; unzip -qo "$a" -d "$d"; }
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$out/classes" -x 'META-INF/*' || [ $? = 11 ]; }
  done
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    res+=(-S "${d}res")
    pkgs+=("$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# test-scope AARs (androidx.test, which Robolectric loads): classes only, onto the test class path
for a in "$out"/aar-test/*.aar; do
  [ -f "$out/aar/$(basename "$a")" ] && continue
  unzip -qo "$a" classes.jar -d "${a%.aar}" && unzip -qo "${a%.aar}/classes.jar" -d "$out/test-classes" -x 'META-INF/*'
done
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$out/assets"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml \
  "${res[@]}" -I "$fw" --extra-packages "$extra" -F "$out/resources.ap_"
[ -d src/main/assets ] && assets=$root/src/main/assets || assets=$out/assets
cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=com.app.domain.zkt
P
