#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the AARs' classes on the class path, compiles
# the app's resources together with theirs with Debian's aapt (R for the app and every library
# package), builds the content database asset from its SQL and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=target
rm -rf "$t/generated-sources/r" "$t/aar-res" "$t/merged-assets"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/aar-res" "$t/merged-assets/androidassets" \
    "$t/test-classes/com/android/tools"

res_args=()
packages=()
for file in "$t"/aar-files/*.aar; do
    name=$(basename "$file" .aar)
    aar="$t/aars/$name"
    if [ ! -d "$aar" ]; then
        mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
    fi
    if [ -f "$aar/classes.jar" ]; then
        unzip -qo "$aar/classes.jar" -d "$t/classes"
    fi
    for jar in "$aar"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
    done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        cp -r "$aar/res" "$t/aar-res/$name"
        # aapt v1 refuses <id name="x"/> in values; the <item> form means the same.
        find "$t/aar-res/$name" -path '*/values*/*.xml' -exec \
            sed -i 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
        res_args+=(-S "$t/aar-res/$name")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
python3 -c 'import sqlite3, sys; db = sqlite3.connect(sys.argv[2]); db.executescript(open(sys.argv[1], encoding="utf-8").read()); db.commit()' \
    src/main/sql/appimages.sql "$t/merged-assets/androidassets/appimages.png"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com\.deeniyat\.HajUmrah$' | paste -sd: -)

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A "$t/merged-assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_resources=$top/src/main/res
android_merged_assets=$top/$t/merged-assets
android_resource_apk=$top/$t/resources.ap_
android_custom_package=com.deeniyat.HajUmrah
PROPS
