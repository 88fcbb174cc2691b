#!/bin/sh
# Unpacks the androidx aars that Maven copied to target/aars, puts their classes into
# target/classes, and has Debian's aapt make R (for the app and each aar with resources)
# and target/resources.ap_ for Robolectric. $1 is the framework-res.apk to build against.
set -e
fw=${1:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p target/aar target/classes target/generated-sources/r
res=""
pkgs=""
for f in target/aars/*.aar; do
  name=$(basename "$f" .aar)
  dir=target/aar/$name
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res="$res -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    pkgs="$pkgs${pkgs:+:}$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" \
  -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I "$fw" -J target/generated-sources/r -F target/resources.ap_
