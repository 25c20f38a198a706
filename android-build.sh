#!/usr/bin/env bash
# Android resource step of the Maven build, run by exec-maven-plugin in generate-sources.
# 0. stages the sources: src/main/java less the files listed in build-excluded.txt -> target/staged-src;
# 1. unzips each AAR that dependency:copy-dependencies put in target/aars/{main,test} into target/aar/,
#    and its classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test);
# 2. runs Debian's aapt over src/main/res + each main AAR's res/: R.java for the manifest package,
#    every AAR package and the extra packages in $1 (colon-separated), and target/resources.ap_;
# 3. writes Robolectric's target/test-classes/com/android/tools/test_config.properties;
# 4. builds the two empty native libraries that Logger.initXlog loads (stubs/native) into target/native.
set -euo pipefail
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] ||
  { echo "needs Debian's aapt: apt-get install -y aapt android-framework-res" >&2; exit 1; }
T="${2:-$PWD/target}"
MANIFEST="$PWD/src/main/AndroidManifest.xml"
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)

rm -rf "$T/staged-src"; mkdir -p "$T/staged-src"
cp -r "$PWD/src/main/java/." "$T/staged-src/"
{ grep -v -e "^#" -e "^[[:space:]]*$" "${EXCLUDE_FILE:-$PWD/build-excluded.txt}" || true; } | while read -r f; do rm -f "$T/staged-src/$f"; done

# the tests: all of src/test/java, or with -Dtest=pkg.Name[,pkg2.Name] only those packages (and the shared app/ helpers)
rm -rf "$T/staged-test"; mkdir -p "$T/staged-test"
only="${3:-}"
if [ -n "$only" ] && [ "${only:0:1}" != '$' ]; then
  cp -r "$PWD/src/test/java/app" "$T/staged-test/"
  for name in ${only//,/ }; do
    pkg="${name%%[.*#]*}"
    [ -d "$PWD/src/test/java/$pkg" ] && cp -r "$PWD/src/test/java/$pkg" "$T/staged-test/"
  done
else
  cp -r "$PWD/src/test/java/." "$T/staged-test/"
fi

res=(-S "$PWD/src/main/res")
EXTRA="${1:-}"; packages=(${EXTRA//:/ })
rm -rf "$T/aar"
for scope in main test; do
  classes="$T/classes"; [ "$scope" = test ] && classes="$T/test-classes"
  mkdir -p "$classes"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$T/aar/$scope/$(basename "$aar" .aar)"
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # refresh-layout-kernel and ucrop are built on the old support library: rename their references (jar and res/) to AndroidX
    case "$dir" in *refresh-layout-kernel*|*/com.yalantis.ucrop-*) python3 "$PWD/jetify.py" "$dir/classes.jar" "$dir/jetified.jar" && mv "$dir/jetified.jar" "$dir/classes.jar"
      find "$dir/res" -name '*.xml' -exec sed -i 's/android\.support\.v7\.widget\./androidx.appcompat.widget./g' {} +;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    [ "$scope" = main ] || continue
    [ -s "$dir/R.txt" ] || [ -d "$dir/res" ] || continue
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1))
    [ -d "$dir/res" ] || continue
    # AAR res/ is written for aapt2; rewrite what aapt (v1) rejects
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$dir/res")
  done
done

# framework-res.apk is API 29; androidx.core >= 1.7.0 uses android:lStar (API 31).
stub="$T/android-stub"
mkdir -p "$stub/res/values"
echo '<manifest package="android"/>' > "$stub/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > "$stub/res/values/attrs.xml"
aapt package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -F "$stub/android-stub.apk"

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
assets=(); [ -d "$PWD/src/main/assets" ] && assets=(-A "$PWD/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" -I "$stub/android-stub.apk" \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$T/resources.ap_" \
  2> >(grep -v -e 'entry count inconsistent' -e 'is beyond type entryCount' >&2)

mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$MANIFEST" "$T/resources.ap_" "$APP_PACKAGE" > "$T/test-classes/com/android/tools/test_config.properties"

mkdir -p "$T/native"
for lib in c++_shared marsxlog; do
  gcc -shared -fPIC -o "$T/native/lib$lib.so" "$PWD/stubs/native/empty.c"
done
