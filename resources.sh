#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the classes of the AARs that maven-dependency-plugin
# copied (test-only ones into test-classes), then compiles the app's and the AARs' resources with
# Debian's aapt into R sources and target/resources.ap_, the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar/x && mkdir -p aar/x classes test-classes generated-sources/r
res=() pkgs=()
for aar in aar/main/*.aar aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    [ -d "aar/x/$name" ] && continue
    mkdir "aar/x/$name"
    (cd "aar/x/$name" && jar xf "../../../$aar")
    out=classes
    [ "${aar%/*}" = aar/test ] && out=test-classes
    [ -f "aar/x/$name/classes.jar" ] && (cd "$out" && jar xf "../aar/x/$name/classes.jar" && rm -rf META-INF)
    if [ "$out" = classes ] && [ -d "aar/x/$name/res" ]; then
        res+=(-S "aar/x/$name/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/x/$name/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J generated-sources/r -F resources.ap_
