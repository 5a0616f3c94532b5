#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: the AARs' classes are unpacked onto the classpath and their
# resources laid out; aapt makes R.java for the app and for each AAR with resources, and the compiled
# resources (one call, so the ids agree); Robolectric's test_config.properties is written so that it
# finds the app's resources and manifest.
set -euo pipefail
base=$1 target=$2 framework=$3

mkdir -p "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"
rm -rf "$target/aar/res"
res=() packages=()

unpack() { # unpack DIR INTO: each AAR's classes.jar in DIR into INTO, its res/ beside
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        unzip -p "$aar" classes.jar > "$target/aar/classes.jar"
        unzip -qo "$target/aar/classes.jar" -x 'META-INF/*' -d "$2"
        if unzip -l "$aar" 'res/*' > /dev/null 2>&1; then
            dir="$target/aar/res/$(basename "$aar" .aar)"
            mkdir -p "$dir"
            unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$dir"
            res+=(-S "$dir/res")
            packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
        fi
    done
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" ${extra:+--extra-packages "$extra"} -I "$framework" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.solvalin.oldphotorp
PROPS
