#!/usr/bin/env bash
# Unpacks the AARs (classes into the class folders, resources for aapt) and builds R and the
# resource table with Debian's aapt, which Robolectric then loads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-res
res_args=() packages=()
for scope in compile test; do
    [ -d $T/aars/$scope ] || continue
    dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
    for aar in $T/aars/$scope/*.aar; do
        name=$(basename "$aar" .aar); out=$T/aar-res/$name
        rm -rf "$out"; mkdir -p "$out"; unzip -qo "$aar" -d "$out"
        [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -d $dest
        if [ $scope = compile ] && [ -d "$out/res" ]; then
            res_args+=(-S "$out/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
        fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    ${extra:+--extra-packages "$extra"} -J $T/generated-sources/r -F $T/resources.ap_
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
# The API stand-in's certificate (also the tests' trust store) and the hosts file that points the
# app's hostnames at it.
if [ ! -f $T/api-stub.p12 ]; then
    keytool -genkeypair -alias api-stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
        -ext SAN=dns:www.sports-tips.example,dns:www.tips-site.example,dns:www.betting-app.example,dns:www.betting-tips.example,dns:page.example,dns:localhost,ip:127.0.0.1 \
        -storetype PKCS12 -keystore $T/api-stub.p12 -storepass changeit -keypass changeit -noprompt 2>/dev/null
fi
echo "127.0.0.1 localhost www.sports-tips.example www.tips-site.example www.betting-app.example www.betting-tips.example page.example" > $T/hosts
