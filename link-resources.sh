#!/bin/bash
# Links the app's and the AARs' resources with aapt2 (Debian's aapt) against Debian's framework-res.apk.
# The ids of the first commit's com/garrotra/R.java are pinned with --stable-ids; that R.java stays the app's R,
# and only the libraries' R classes are taken from the link. Called by Maven (antrun, initialize).
set -euo pipefail
base=$1; target=$2
app=$base/002_com/src/main
rm -rf "$target/flat" "$target/r-gen" && mkdir -p "$target/flat" "$target/r-gen" "$target/generated-sources/r"
pkgs=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -d "$dir/res" ] && aapt2 compile --dir "$dir/res" -o "$target/flat/$(basename "$dir").zip"
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt2 compile --dir "$app/res" -o "$target/flat/zz_app.zip"
# "public static int name = 2131492894;" inside "class layout" -> "com.garrotra.epos_2021:layout/name = 0x7f0c001e"
awk '/static final class/ {type=$5} /public static int [A-Za-z0-9_]+ = [0-9]+;/ && type!="styleable" {
       gsub(";","",$6); printf "com.garrotra.epos_2021:%s/%s = 0x%08x\n", type, $4, $6 }' \
  "$base/002_com/src/main/java/com/garrotra/R.java" > "$target/stable-ids.txt"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest "$app/AndroidManifest.xml" \
  -o "$target/resources.ap_" --java "$target/r-gen" --custom-package com.garrotra \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --auto-add-overlay --stable-ids "$target/stable-ids.txt" \
  "$target"/flat/*.zip
rm -f "$target/r-gen/com/garrotra/R.java"
rm -rf "$target/generated-sources/r" && mv "$target/r-gen" "$target/generated-sources/r"
