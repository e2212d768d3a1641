#!/usr/bin/env bash
# Unzips each library's classes into target/classes and builds R and the resource package with aapt.
set -euo pipefail
t=${1:-target}; mkdir -p $t/classes $t/generated-sources/r
res=(); pkgs=()
for f in $t/aar/*.aar; do d=${f%.aar}; [ -d "$d" ] || unzip -qo "$f" -d "$d"; done
for d in $t/aar/*/; do
  d=${d%/}
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
pkgs+=(com.gowtham.library)   # the trimmer stand-in in stubs/ takes its R from the app resources
extra=$(IFS=:; echo "${pkgs[*]}")
python3 build/fixres.py $t/aar
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r --extra-packages "$extra" \
  -F $t/resources.ap_
