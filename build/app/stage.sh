#!/usr/bin/env bash
# Stages the sources that the build takes, and makes R and the resource APK with Debian's aapt.
#  1. target/staged = src/main/java + stubs/, less the files listed in build/excluded.txt (paths below
#     src/main/java; '#' starts a comment) and less the DaggerMBodyComponent.N.java pieces.
#  2. aapt writes R.java for the app and every library package, and target/resources.ap_ for Robolectric.
#     target/classes is emptied so that no class of a file now left out lingers there.
#  3. target/test-classes/com/android/tools/test_config.properties points Robolectric at them.
set -euo pipefail
root=$(cd "$1" && pwd)
target=$2
staged="$target/staged"
rm -rf "$staged" "$target/generated-sources/r" "$target/classes"
mkdir -p "$staged" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
cp -r "$root/src/main/java/." "$staged/"
if [ -d "$root/stubs" ]; then cp -r "$root/stubs/." "$staged/"; fi
find "$staged" -name '*.[0-9].java' -delete
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$root/build/excluded.txt" | while read -r path; do
  if [ -n "$path" ]; then rm -f "$staged/$path"; fi
done
find "$staged" -type f ! -name '*.java' ! -name '*.kt' -delete

aars="$root/build/aars/target/aars"
args=() packages=()
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ]; then
    args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=io.mbody360.tracker
PROPS
