#!/bin/bash
# Compiles the app's and the AARs' resources with aapt: R classes for every package, and the
# resource table that Robolectric loads.
set -e
pkg=$1
cd "$(dirname "$0")"
target=${2:-$PWD/target}
main=$PWD/../src/main
out=$target/generated-sources/r
mkdir -p $out $target/test-classes/com/android/tools
res=(-S $main/res)
extra=()
for d in ../libs/target/aars/*/; do
  # lifecycle-runtime's only resource uses a tag aapt v1 refuses; its R (and lifecycle-ktx's)
  # stand in the project's sources with fixed ids.
  case "$d" in *lifecycle-runtime*) continue;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && extra+=("$p")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M $main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out -F $target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${extra[*]}")"
cat > $target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$target/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_custom_package=$pkg
P
