#!/usr/bin/env bash
# Puts the AAR libraries' classes on the class paths (target/classes, test-only ones in
# target/test-classes) and compiles the resources of the app, of stubs/ and of every AAR with
# Debian's aapt: R for com.jk.office, com.jk.fufeicommon and each library package, and the
# resource apk with the manifest that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
pkgs=com.jk.fufeicommon
res=()
for scope in main test; do
  for aar in $T/aars/$scope/*.aar; do
    n=$(basename "$aar" .aar)
    [ $scope = test ] && [ -e $T/aars/main/$n.aar ] && continue
    d=$T/aar/$n; out=$T/classes; [ $scope = test ] && out=$T/test-classes
    unzip -qo "$aar" -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
    [ $scope = main ] || continue
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    [ -d $d/res ] || continue
    # aapt v1 reads only older resource forms: rewrite the library's copies.
    rm -rf $d/res/*-v3[1-9] $d/res/*-v3[1-9]-*
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="fraction">\2</item>#g' {} +
    find $d/res -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    for f in $(grep -rhoE '<item name="[^"]*" type="fraction">' $d/res | cut -d'"' -f2); do
      { grep -rl "@dimen/$f<" $d/res || true; } | xargs -r sed -i "s#@dimen/$f<#@fraction/$f<#g"
    done
    res+=(-S $d/res)
  done
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
stubres=(); [ -d stubs/res ] && stubres=(-S stubs/res)
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ -S src/main/res "${stubres[@]}" "${res[@]}" \
  "${assets[@]}" --extra-packages "$pkgs"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.jk.office
PROPS
