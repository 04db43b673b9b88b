#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into
# target/classes, their res/ is compiled with the app's by aapt, which writes the R classes.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar-classes $T/generated-sources/r $T/aar-unpacked
RES=(-S src/main/res)
PKGS=()
for aar in $T/aars/*.aar; do
  d=$T/aar-unpacked/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $T/aar-classes || [ $? = 11 ]; fi
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -q -o "$j" -d $T/aar-classes || [ $? = 11 ]; }; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
cp -r $T/aar-classes/. $T/classes/
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${RES[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
