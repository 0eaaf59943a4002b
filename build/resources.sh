#!/usr/bin/env bash
# Compiles the app's and every AAR's resources with Debian's aapt, writes R for each package,
# the merged assets and the test_config.properties that Robolectric reads.
# Usage: resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aapt
# Nothing to do when the resources, assets, manifest and libraries are those of the last run.
stamp=$( (cd "$base" && find src/main/res src/main/assets src/main/AndroidManifest.xml build/resources.sh -type f 2>/dev/null \
  | sort | xargs sha1sum; ls "$target/aars") | sha1sum)
if [ -f "$target/resources.ap_" ] && [ -f "$target/classes/com/android/tools/test_config.properties" ] \
  && [ "$(cat "$work/stamp" 2>/dev/null)" = "$stamp" ]; then
  exit 0
fi
rm -rf "$work" "$target/generated-sources/r" "$target/assets"
mkdir -p "$work/res" "$work/lstar/res/values" "$target/generated-sources/r" "$target/assets"

# androidx.core names android:lStar (API 31), which this aapt's framework lacks: a tiny package supplies it.
cat > "$work/lstar/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$work/lstar/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$work/lstar/AndroidManifest.xml" -S "$work/lstar/res" -F "$work/lstar.apk"

res_args=(-S "$base/src/main/res")
packages=com.ralterix.android.ad.core
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/assets/"
for aar in "$target"/aars/*/; do
  name=$(basename "$aar")
  [ -d "$aar/assets" ] && cp -r "$aar/assets/." "$target/assets/"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  cp -r "$aar/res" "$work/res/$name"
  # The three fix-ups that let Android 10's aapt read newer library resources.
  find "$work/res/$name" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<id name="([^"]*)"( *)\/>/<item type="id" name="\1"\2\/>/g' \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
  find "$work/res/$name" -path '*/layout*/*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
  res_args+=(-S "$work/res/$name")
done

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -I "$work/lstar.apk" \
  -J "$target/generated-sources/r" --extra-packages "$packages" \
  -A "$target/assets" -F "$target/resources.ap_"
# The first commit's R.java is the app's R: aapt's copy is not compiled.
rm -f "$target/generated-sources/r/com/ralterix/android/esexplorer/R.java"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.ralterix.android.esexplorer
PROPS
echo "$stamp" > "$work/stamp"
