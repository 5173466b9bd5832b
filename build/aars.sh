#!/bin/bash
# Unpacks the AAR libraries (classes onto the class path, resources for aapt) and makes R,
# the resource APK and Robolectric's test_config.properties with Debian's aapt.
set -e
target="$1"; pkg="$2"; base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aars/x"
resargs=(); extra=()
unpack() { # aar, classes dir
    local name; name=$(basename "$1" .aar); local dir="$target/aars/x/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
        for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }; done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resargs+=(-S "$dir/res")
        extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}
for a in "$target"/aars/main/*.aar; do unpack "$a" "$target/classes"; done
for a in "$target"/aars/test/*.aar; do
    [ -f "$target/aars/main/$(basename "$a")" ] || unpack "$a" "$target/test-classes"
done
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resargs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${extra[*]}")" \
    -J "$target/generated-sources/r" -F "$target/easycard.ap_"
# The app keeps its own Manifest class (src/main/java) for the permissions it declares
rm -f "$target/generated-sources/r/${pkg//.//}/Manifest.java"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/easycard.ap_
android_custom_package=$pkg
PROPS
