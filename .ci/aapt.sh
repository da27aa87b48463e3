#!/usr/bin/env bash
# Unpacks the AARs that Maven fetched (classes.jar into the class output folders) and compiles
# src/main/res together with the res/ of every AAR with Debian's aapt: R.java for the app and for
# each library package, and the resource package that Robolectric loads.
# Usage: aapt.sh <AAR dir> <R.java output dir> <build dir> <classes dir> <test AAR dir> <test classes dir>
set -euo pipefail
aars=$1 gen=$2 out=$3 classes=$4 test_aars=$5 test_classes=$6
cd "$(dirname "$0")/.."
unpack() { # $1 = dir of .aar files, $2 = class output dir
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    d=${a%.aar}
    [ -d "$d" ] || unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
  done
}
unpack "$aars" "$classes"
unpack "$test_aars" "$test_classes"
res=(-S src/main/res) pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F "$out/app.ap_"
