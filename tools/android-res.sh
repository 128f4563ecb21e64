#!/usr/bin/env bash
# Run by exec-maven-plugin in `initialize`, after maven-dependency-plugin copied every AAR to
# target/aars/:
#  1. unzips each AAR to target/aars/<artifactId>-<version>/ (the pom's gmavenplus step then puts
#     its classes.jar on the class paths)
#  2. aapt: app res + every AAR's res -> target/android/resources.ap_ and R.java for the app
#     package and every library package with resources
#  3. target/test-classes/com/android/tools/test_config.properties: tells Robolectric (binary
#     resources mode) where the resources apk is
# Needs Debian's aapt and android-framework-res (.ci/run installs them), unzip or the JDK's jar.
set -euo pipefail

BASEDIR=${1:?usage: android-res.sh BASEDIR TARGETDIR}
TARGET=${2:?usage: android-res.sh BASEDIR TARGETDIR}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
AARS=$TARGET/aars
GEN=$TARGET/generated-sources/aapt
APK=$TARGET/android/resources.ap_
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# library packages that get no generated R (src/main/java has a hand-written one)
SKIP_R_PACKAGES=" androidx.lifecycle.runtime "

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-res.sh: needs Debian's aapt and android-framework-res:" \
       "apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

unzip_to() { # zip dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

rm -rf "$GEN"
mkdir -p "$GEN" "$(dirname "$APK")"
res_args=(-S "$APP_RES")
packages=()
shopt -s nullglob
for file in "$AARS"/*.aar; do
  aar=${file%.aar}
  rm -rf "$aar"
  unzip_to "$file" "$aar"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # aapt2-isms that aapt (v1) rejects: the <id name="x"/> shorthand, and a format on a
    # framework attr inside a declare-styleable
    find "$aar/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    res_args+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ] && [[ $SKIP_R_PACKAGES != *" $pkg "* ]]; then packages+=("$pkg"); fi
  fi
done

extra=$(IFS=:; echo "${packages[*]}")

# -S order = priority (app first); later dirs are overlays, --auto-add-overlay lets them add
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" ${extra:+--extra-packages "$extra"} \
  -F "$APK"

mkdir -p "$TARGET/test-classes/com/android/tools"
echo "android_resource_apk=$APK" > "$TARGET/test-classes/com/android/tools/test_config.properties"
echo "android-res.sh: ${#packages[@]} library R packages, $((${#res_args[@]} / 2)) res dirs -> $APK"
