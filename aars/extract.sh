#!/usr/bin/env bash
# Unpacks every AAR copied to target/aar-files: classes.jar (and libs/*.jar) into target/classes,
# res/, AndroidManifest.xml and R.txt into target/aar/<name>/ for app/aapt.sh.
set -e
cd "$(dirname "$0")/target"
rm -rf aar && mkdir -p aar classes
for f in aar-files/*.aar; do
  name=$(basename "$f" .aar)
  mkdir -p "aar/$name"
  unzip -q -o "$f" -d "aar/$name" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for j in "aar/$name/classes.jar" "aar/$name"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d classes; fi
  done
done
rm -f classes/META-INF/MANIFEST.MF
python3 ../fixres.py aar
# Debian's framework-res is API 29: resources for API 30 and up would name attributes it lacks.
rm -rf aar/*/res/*-v3[0-9]*
