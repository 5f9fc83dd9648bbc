#!/usr/bin/env bash
# Android resources for a Maven build: unpacks every AAR that copy-dependencies left in
# <target>/aar-files, puts its classes on the class path (the class directory), links the app's
# res and every AAR's res with Debian's aapt v1, writes R for the app and each library package,
# and tells Robolectric where the linked resources are (test_config.properties). uCrop, a
# support-library build, is first turned androidx by Jetifier (build/Jetify.java), as an Android
# build with enableJetifier turns it.
# Arguments: <project dir> <target dir> <class dir> <Jetifier's class path>
set -euo pipefail
base=$1; target=$2; classes=$3; jetifier=$4
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aar"
mkdir -p "$aars" "$classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
packages=(com.tencent.liteav.showlive)
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    if [[ $name == ucrop-* ]]; then
      java -cp "$jetifier" "$base/build/Jetify.java" "$aar" "$aars/$name-androidx.aar"
      aar="$aars/$name-androidx.aar"
    fi
    # some AARs hold an entry twice: unzip says so and exits 1
    unzip -qo "$aar" -d "$dir" || [ -f "$dir/AndroidManifest.xml" ]
    # aapt v1 knows only <item type="id" name=.../>
    if [ -d "$dir/res" ]; then
      { grep -rl '<id name=' "$dir/res" || true; } | while read -r f; do
        sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$f"
      done
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if { [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; } || [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.velrenia.fnyx
EOF
