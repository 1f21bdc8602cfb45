#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin does: puts the classes of each AAR on the
# class path (test-only AARs on the test class path), compiles and links every resource with
# Debian's aapt2 into target/resources.apk, writes R for the app and each library package, and
# tells Robolectric where the manifest and the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar" "$T/res-zips" "$T/assets" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res-zips" "$T/assets" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
main=$(tr ':' '\n' < "$T/aar-main.txt")
packages=""
zips=()
i=10
for aar in $(tr ':' '\n' < "$T/aar-test.txt"); do
  i=$((i + 1))
  dir=$T/aar/$i-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if grep -qxF "$aar" <<<"$main"; then dest=$T/classes; else dest=$T/test-classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x '*/R.class' '*/R$*.class' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$dest" 2>/dev/null
  done
  [ "$dest" = "$T/classes" ] || continue
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/assets/"
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/res-zips/$i.zip"
    zips+=(-R "$T/res-zips/$i.zip")
    packages="$packages:$package"
  elif [ -s "$dir/R.txt" ]; then
    packages="$packages:$package"
  fi
done
aapt2 compile --dir src/main/res -o "$T/res-zips/app.zip"
aapt2 link -o "$T/resources.apk" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay --java "$T/generated-sources/r" \
  --custom-package com.calvitia.app --extra-packages "${packages#:}" -A "$T/assets" \
  "${zips[@]}" -R "$T/res-zips/app.zip"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.calvitia.app
PROPS
