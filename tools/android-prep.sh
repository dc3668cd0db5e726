#!/usr/bin/env bash
# Android-library glue for a plain-Maven build (called by exec-maven-plugin in generate-sources;
# maven-dependency-plugin:copy-dependencies has already copied every AAR, transitive ones included,
# to target/aar/main/*.aar (compile+runtime scope) and target/aar/test/*.aar (test scope)).
#
#  0. unzips each AAR to target/aar/{main,test}-x/<groupId.artifactId-version>/,
#  1. puts the classes of every AAR (classes.jar + libs/*.jar) into target/classes
#     (test-only AARs, e.g. androidx.test:monitor, into target/test-classes),
#  2. runs Debian's aapt (v1) once over the app's res/ plus every AAR's res/ and generates
#     R.java for the app package, for $EXTRA_PACKAGES and for every AAR package that has symbols
#     -> target/generated-sources/r, and the compiled resources -> target/android/resources.ap_
#     (read by Robolectric through com/android/tools/test_config.properties),
#  3. writes a BuildConfig.java for the app package unless src/main/java has one.
#
# Installs aapt + android-framework-res with apt-get when missing (root only).
set -euo pipefail

BASEDIR=${BASEDIR:-$(cd "$(dirname "$0")/.." && pwd)}
TARGET=${TARGET:-$BASEDIR/target}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXTRA_PACKAGES=${EXTRA_PACKAGES:-}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
RES=${RES:-$BASEDIR/src/main/res}
ASSETS=${ASSETS:-$BASEDIR/src/main/assets}

AAR_MAIN=$TARGET/aar/main-x
AAR_TEST=$TARGET/aar/test-x
GEN=$TARGET/generated-sources/r      # compiled source root (exec-maven-plugin <sourceRoot>)
NEW=$TARGET/android/r-new            # fresh output; copied to $GEN only where it changed
OUT=$TARGET/android

# --- 0. tools ---------------------------------------------------------------------------------
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[android-prep] installing aapt + android-framework-res"
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q aapt android-framework-res >/dev/null 2>&1 \
      || { apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res >/dev/null; }
  else
    echo "[android-prep] missing aapt/framework-res: run 'sudo apt-get install aapt android-framework-res'" >&2
    exit 1
  fi
fi

manifest_package() { sed -n 's/\(^\|.*[[:space:]]\)package="\([^"]*\)".*/\2/p' "$1" | head -n1; }

# --- 0b. unzip the AARs ----------------------------------------------------------------------
explode() {   # $1 = dir with *.aar, $2 = dir to explode them into
  rm -rf "$2" && mkdir -p "$2"
  [ -d "$1" ] || return 0
  local a
  for a in "$1"/*.aar; do
    [ -f "$a" ] && unzip -qo "$a" -d "$2/$(basename "$a" .aar)"
  done
  return 0
}
explode "$TARGET/aar/main" "$AAR_MAIN"
explode "$TARGET/aar/test" "$AAR_TEST"

# --- 1. AAR classes -> class path ---------------------------------------------------------------
unpack_classes() {   # $1 = dir of unpacked AARs, $2 = destination class dir
  mkdir -p "$2"
  [ -d "$1" ] || return 0
  local d j
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      # an empty classes.jar (a library that ships its classes in libs/) is a warning, not an error
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2" || [ $? -eq 1 ]; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  return 0
}
unpack_classes "$AAR_MAIN" "$TARGET/classes"
unpack_classes "$AAR_TEST" "$TARGET/test-classes"

# --- 2. R.java + resources.ap_ ----------------------------------------------------------------
APP_PACKAGE=$(manifest_package "$MANIFEST")
res_args=(-S "$RES")
asset_args=()
[ -d "$ASSETS" ] && asset_args+=(-A "$ASSETS")
packages=()
[ -n "$EXTRA_PACKAGES" ] && IFS=':,' read -r -a packages <<<"$EXTRA_PACKAGES"
if [ -d "$AAR_MAIN" ]; then
  # -S order = priority (first wins): app, then AARs (alphabetical; appcompat-v7 sorts before the
  # support-compat/media-compat libraries whose few duplicate values it overrides, as Gradle would)
  for d in "$AAR_MAIN"/*/; do
    d=${d%/}
    has_res=
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && has_res=1 && res_args+=(-S "$d/res")
    [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && asset_args+=(-A "$d/assets")
    pkg=$(manifest_package "$d/AndroidManifest.xml")
    # a library needs an R class if it has symbols (R.txt non-empty) or resources
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && { [ -s "$d/R.txt" ] || [ -n "$has_res" ]; }; then
      packages+=("$pkg")
    fi
  done
fi
extra=$(printf '%s\n' "${packages[@]}" | sed '/^$/d' | sort -u | paste -sd: -)

rm -rf "$NEW" && mkdir -p "$NEW" "$GEN" "$OUT"
echo "[android-prep] aapt: $(( ${#res_args[@]} / 2 )) res dirs; R classes for $APP_PACKAGE + $(tr ':' '\n' <<<"$extra" | wc -l) packages"
# --- 3. BuildConfig (Gradle would generate it; many old apps use BuildConfig.DEBUG) -----------------
app_dir=$(tr . / <<<"$APP_PACKAGE")
if [ ! -f "$BASEDIR/src/main/java/$app_dir/BuildConfig.java" ]; then
  attr() { sed -n "s/.*android:$1=\"\([^\"]*\)\".*/\1/p" "$MANIFEST" | head -n1; }
  version_code=$(attr versionCode); [[ "$version_code" =~ ^[0-9]+$ ]] || version_code=1
  mkdir -p "$NEW/$app_dir"
  cat > "$NEW/$app_dir/BuildConfig.java" <<JAVA
package $APP_PACKAGE;

/** Generated by tools/android-prep.sh (stands in for the Android Gradle plugin's BuildConfig). */
public final class BuildConfig {
  public static final boolean DEBUG = ${BUILD_DEBUG:-true};
  public static final String APPLICATION_ID = "$APP_PACKAGE";
  public static final String BUILD_TYPE = "${BUILD_TYPE:-debug}";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = $version_code;
  public static final String VERSION_NAME = "$(attr versionName)";
}
JAVA
fi

extra_args=()
[ -n "$extra" ] && extra_args=(--extra-packages "$extra")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"} \
  -I "$FRAMEWORK_RES" \
  ${extra_args[@]+"${extra_args[@]}"} \
  -J "$NEW" -F "$OUT/resources.ap_"

# keep unchanged files untouched, so that a re-run does not force javac to recompile everything
(cd "$NEW" && find . -type f) | while read -r f; do
  cmp -s "$NEW/$f" "$GEN/$f" || { mkdir -p "$(dirname "$GEN/$f")"; cp "$NEW/$f" "$GEN/$f"; }
done
(cd "$GEN" && find . -type f) | while read -r f; do [ -f "$NEW/$f" ] || rm -f "$GEN/$f"; done
