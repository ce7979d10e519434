#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to $1/aar by maven-dependency-plugin) into $1/classes,
# and makes R.java for the project, com.melverix.sms and every AAR with Debian's aapt.
set -euo pipefail
T=${1:-target}
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/aar-x"
res=(-S src/main/res)
pkgs=com.melverix.sms
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    skip=(-x 'META-INF/*')
    # android-smsmms carries its own copies of framework classes: Robolectric's must be the ones loaded
    [[ $name == com.klinkerapps.* ]] && skip+=('android/*' 'com/android/internal/*' 'com/android/i18n/*')
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" "${skip[@]}" || true
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' || true; done
    touch "$dir"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" --extra-packages "$pkgs"
