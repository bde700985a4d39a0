#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AAR dependencies that copy-dependencies put in
# target/aars onto the class path, and lets aapt make R and the resource APK that Robolectric reads.
set -eu
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar" "$t/test-libs"
mkdir -p "$t/aar" "$t/classes" "$t/test-libs" "$t/generated-sources/r" "$t/test-config/com/android/tools"
res=(-S src/main/res)
for n in com.android.support.design com.android.support.appcompat-v7 com.android.support.recyclerview-v7 \
         $(ls "$t/aars" | sed 's/\.aar$//'); do
    d=$t/aar/$n
    [ -d "$d" ] && continue
    unzip -q -o "$t/aars/$n.aar" -d "$d"
    case $n in androidx.test*) out=$t/test-libs ;; *) out=$t/classes ;; esac
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$out"; fi
    case $n in androidx.test*) ;; *) if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi ;; esac
done
rm -rf "$t/classes/META-INF" "$t/test-libs/META-INF"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages android.support.design:android.support.v7.appcompat:android.support.v7.recyclerview:android.support.v7.cardview:android.support.coordinatorlayout:android.support.compat:android.support.mediacompat:android.support.transition
cat > "$t/test-config/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.gardanor.telanganaexams
CONF
