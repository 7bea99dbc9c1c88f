#!/usr/bin/env bash
# Unpacks the aars that Maven copied to target/aars, puts their classes on the class path (target/classes),
# and those of the test aars on the test class path (target/test-classes),
# and compiles the app's and the aars' resources with Debian's aapt: R for every package, and the
# resources apk that Robolectric's binary resources read (target/generated-test-resources).
set -euo pipefail
target=${1:-target}
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools" "$target/unpacked"
res_args=(-S "$root/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
  dir="$target/unpacked/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -x "META-INF/*" -d "$target/classes" 2>/dev/null || [ $? -eq 11 ]; }
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  mkdir -p "$target/test-classes"
  unzip -p "$aar" classes.jar > "$target/unpacked/test.jar" && { unzip -q -o "$target/unpacked/test.jar" -x "META-INF/*" -d "$target/test-classes" || [ $? -eq 11 ]; }
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.apk"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$target" && pwd)/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.melnefen.kqclientcar
PROPS
