#!/bin/sh
# Run by Maven at generate-sources, after the AARs are copied to target/aar: puts each AAR's
# classes in target/classes (Maven puts no AAR on a class path), then has Debian's aapt make the R
# classes (the app's and each AAR's) and the resource apk that Robolectric loads.
set -e
cd target
mkdir -p classes generated-sources/r
res="" pkgs=""
for aar in aar/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --custom-package com.fenririo.Callapplication2 --extra-packages "${pkgs#:}"
