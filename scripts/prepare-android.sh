#!/usr/bin/env bash
# Run by the Maven build (maven-antrun-plugin, phase generate-sources), after
# maven-dependency-plugin:copy-dependencies has copied the AARs to $BUILD_DIR/aar/{main,test}.
#  1. unzips each AAR into $BUILD_DIR/aar-unpacked/<main|test>/<file name>/
#  2. unzips each AAR's classes.jar and libs/*.jar: main ones into $CLASSES_DIR (target/classes,
#     on Maven's compile and test class paths), test ones into $BUILD_DIR/aar-classes-test, which
#     surefire adds through additionalClasspathElements (not into target/test-classes: surefire
#     loads every class there whose name looks like a test, e.g. androidx.test's TestDirCalculator)
#  3. runs Debian's aapt once: merges src/main/res with every main AAR's res/ (the app's first:
#     the first -S wins, --auto-add-overlay adds the rest), writes R.java for the app package and
#     for every library package that has resources (--extra-packages) into
#     $BUILD_DIR/generated-sources/r, and the compiled resources $BUILD_DIR/resources.ap_ that
#     Robolectric loads (binary resources) through com/android/tools/test_config.properties.
set -euo pipefail
AAPT="${AAPT:-aapt}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
BUILD_DIR="${BUILD_DIR:-target}"
CLASSES_DIR="${CLASSES_DIR:-$BUILD_DIR/classes}"
TEST_AAR_CLASSES_DIR="$BUILD_DIR/aar-classes-test"
MANIFEST="src/main/AndroidManifest.xml"
APP_RES="src/main/res"
APP_ASSETS="src/main/assets"

for tool in unzip "$AAPT"; do
  if ! command -v "$tool" >/dev/null 2>&1; then
    echo "$tool not found: run scripts/install-build-deps.sh (apt-get install aapt android-framework-res unzip)" >&2
    exit 1
  fi
done
if [ ! -f "$FRAMEWORK_RES" ]; then
  echo "$FRAMEWORK_RES not found: run scripts/install-build-deps.sh" >&2
  exit 1
fi

unpack() { # $1 = main|test, $2 = class output dir
  local kind="$1" out="$2" aar dir
  rm -rf "$BUILD_DIR/aar-unpacked/$kind"
  mkdir -p "$BUILD_DIR/aar-unpacked/$kind" "$out"
  [ -d "$BUILD_DIR/aar/$kind" ] || return 0
  for aar in "$BUILD_DIR/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$BUILD_DIR/aar-unpacked/$kind/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # unzip exits 11 when nothing is left to extract (jars with META-INF only, e.g.
      # support-v4's) or when the -x pattern matched nothing; both are fine here.
      rc=0
      unzip -q -o "$jar" -d "$out" -x 'META-INF/*' >/dev/null 2>&1 || rc=$?
      if [ "$rc" -ne 0 ] && [ "$rc" -ne 11 ]; then
        echo "unzip of $jar failed with exit code $rc" >&2
        exit "$rc"
      fi
    done
  done
  return 0
}
unpack main "$CLASSES_DIR"
unpack test "$TEST_AAR_CLASSES_DIR"

res_args=(-S "$APP_RES")
extra=()
for dir in "$BUILD_DIR"/aar-unpacked/main/*/; do
  dir="${dir%/}"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # R classes only for libraries that declare resources (non-empty R.txt).
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    # two AARs can share a package (support-vector-drawable, animated-vector-drawable)
    if [ -n "$pkg" ] && [[ " ${extra[*]-} " != *" $pkg "* ]]; then extra+=("$pkg"); fi
  fi
done
extra_pkgs=$(IFS=:; echo "${extra[*]}")
asset_args=()
if [ -d "$APP_ASSETS" ]; then asset_args=(-A "$APP_ASSETS"); fi

rm -rf "$BUILD_DIR/generated-sources/r"
mkdir -p "$BUILD_DIR/generated-sources/r"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  ${asset_args[@]+"${asset_args[@]}"} \
  -J "$BUILD_DIR/generated-sources/r" \
  --extra-packages "$extra_pkgs" \
  -F "$BUILD_DIR/resources.ap_"
set +x
# aapt also writes <package>/Manifest.java when the manifest declares <permission>s; drop it when
# the sources already keep that class (as the project does: com/callalia/snzg/Manifest.java).
while IFS= read -r gen; do
  rel="${gen#"$BUILD_DIR/generated-sources/r/"}"
  if [ -f "src/main/java/$rel" ]; then rm -f "$gen"; fi
done < <(find "$BUILD_DIR/generated-sources/r" -name Manifest.java)
