#!/usr/bin/env bash
# Called by the pom (generate-sources): unpacks each AAR that the dependency plugin copied into
# target/aars, puts its classes into target/classes, and makes R and the resource apk with
# Debian's aapt, each library getting its own R class.
set -euo pipefail
out=$1 framework=$2
mkdir -p "$out/classes" "$out/generated-sources/r"
res=(-S src/main/res) pkgs=()
for aar in "$out"/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I "$framework" -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
