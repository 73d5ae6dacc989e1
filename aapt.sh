#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class path, and links the app's
# and the AARs' res/ with Debian's aapt: writes R for the app and for every library package, and
# the resource APK with the test_config.properties that Robolectric reads.
# Usage: aapt.sh FRAMEWORK_RES AAR_DIR GEN_DIR CLASSES_DIR
#        aapt.sh --classes-only AAR_DIR CLASSES_DIR
set -e
unpack() { # AAR_DIR CLASSES_DIR
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
        [ -f "$dir/classes.jar" ] && (cd "$2" && jar xf "$dir/classes.jar")
    done
    rm -rf "$2/META-INF"
}
if [ "$1" = --classes-only ]; then unpack "$2" "$3"; exit 0; fi
framework=$1 aars=$2 gen=$3 classes=$4
base=$(cd "$(dirname "$0")" && pwd)
out=$(dirname "$classes")
unpack "$aars" "$classes"
args=() packages=()
for aar in "$aars"/*/; do
    [ -d "$aar/res" ] && args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
    -I "$framework" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp
PROPS
