#!/usr/bin/env bash
# Compiles src/main/res with the AARs' res/ (unpacked by aars/extract.sh) through Debian's aapt2:
# R.java for the app's packages and every library that has resources, target/resources.ap_, and
# the test_config.properties that points Robolectric at them.
set -e
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
aar=$root/aars/target/aar
out=$app/target
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$out/flat"
pkgs=com.jalretia.zextrasauth:com.jalretia.zextrasavatar:com.jalretia.zextrasfilepreview
libs=()
for d in $(ls "$aar"); do
  if [ -d "$aar/$d/res" ]; then
    [ -f "$out/flat/$d.zip" ] || aapt2 compile --dir "$aar/$d/res" -o "$out/flat/$d.zip"
    libs+=(-R "$out/flat/$d.zip")
  fi
  if [ -s "$aar/$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs=$pkgs:$p
  fi
done
rm -f "$out/flat/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$out/flat/app.zip"
aapt2 link --auto-add-overlay --no-version-vectors --min-sdk-version 24 --target-sdk-version 34 \
  -I /usr/share/android-framework-res/framework-res.apk --manifest "$root/src/main/AndroidManifest.xml" \
  "${libs[@]}" -R "$out/flat/app.zip" \
  --extra-packages "$pkgs" --java "$out/generated-sources/r" -o "$out/resources.ap_"
# fixres.py drops android:lStar (API 31) from the styleables; androidx.core still reads
# ColorStateListItem_android_lStar, which then stands for the library's own lStar attribute.
find "$out/generated-sources/r" -name R.java -exec sed -i \
  's/^\( *\)public static final int ColorStateListItem_lStar=\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' {} +
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.jalretia.chats
PROPS
