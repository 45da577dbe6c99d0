#!/bin/bash
# Makes what an Android build would: the AARs' classes on the class path, one R class per package
# (the app's module packages in build/r-packages.txt and every library that reads its own R),
# the resources apk and the config that Robolectric reads. Run by Maven (generate-sources).
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/test-classes/com/android/tools $T/aar $T/res-stage
# AAR classes and their libs/*.jar go into the class output, where both compilers see them. The output is
# made anew each build, so that no class of a file that no longer compiles stays behind.
rm -rf $T/classes; mkdir -p $T/classes
unpack() { # aar, classes dir
  local n; n=$(basename "$1" .aar)
  [ -d "$T/aar/$n" ] || { mkdir -p "$T/aar/$n"; unzip -q -o "$1" -d "$T/aar/$n"; }
  for j in "$T/aar/$n/classes.jar" "$T/aar/$n"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$2" -x 'META-INF/*' '*module-info.class' 2>/dev/null || [ $? = 11 ]; fi
    # kotlinc finds a library's top-level functions (Compose's dp, remember...) through its
    # META-INF/*.kotlin_module, so those come along.
    if [ -f "$j" ]; then unzip -qq -o "$j" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || [ $? = 11 ]; fi
  done
}
for a in $T/aars/*.aar; do unpack "$a" $T/classes; done
for a in $T/test-aars/*.aar; do unpack "$a" $T/test-classes; done
# Copies of the AARs' res mended for aapt v1, then aapt over the app's res and theirs.
python3 build/stage_res.py
mkdir -p $T/res-stage/main-r
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I $FW \
  -J $T/res-stage/main-r --output-text-symbols $T/res-stage -F $T/resources.apk -A src/main/assets $(cat $T/res-stage/res-dirs.txt)
# The libraries' assets (libphonenumber's metadata) go into the APK beside the app's, as a packaged APK has them.
for d in $T/aar/*/assets; do (cd "$d/.." && zip -qr "$OLDPWD/$T/resources.apk" assets); done
python3 build/stage_res.py --r
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.android.mcafee
PROPS
