#!/usr/bin/env bash
# Maven runs this in generate-sources: it unpacks each AAR (copied to target/aar), puts its classes on the classpath,
# makes R and the compiled resources with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(-S src/main/res)
packages=()
for file in "$out"/aar/*.aar; do
    aar="${file%.aar}/"
    mkdir -p "$aar"
    unzip -qo "$file" -d "$aar" || [ $? -eq 11 ]
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qo "$jar" -d "$out/classes" || [ $? -eq 11 ]
    done
    if [ -d "${aar}res" ] && [ -n "$(ls -A "${aar}res")" ]; then
        res+=(-S "${aar}res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.ralsadex.ball.erase
PROPS
