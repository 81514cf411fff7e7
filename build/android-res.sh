#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (run by exec-maven-plugin in phase initialize).
#  1. unzip classes.jar (and libs/*.jar) of every AAR that maven-dependency-plugin copied to target/aar
#     into target/classes, so they sit on the compile and test class paths;
#  2. aapt (Debian) links src/main/res + every AAR's res/ (rewritten by aapt1-compat.py) against Debian's
#     framework-res.apk: the binary resource APK target/android/resources.ap_, the full R.java (comments stripped)
#     for the manifest package and APP_EXTRA_PACKAGES, and R.txt; gen-lib-r.py then writes each AAR package's R.java
#     with only the symbols of that AAR's R.txt (values from the app's R.txt), all -> target/generated-sources/r;
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources).
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?builddir}
MANIFEST=$BASE/src/main/AndroidManifest.xml
# the app's R packages besides the manifest package
APP_EXTRA_PACKAGES="com.jallenia.callshow:com.jallenia.base:com.jallenia.ad:com.jallenia.sign_utils:com.ralterix.android.tools.widget:com.ralterix.android.tools.currency:com.ralterix.android.tools.netlib"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  if [ "$(id -u)" = 0 ]; then
    echo "[android-res] installing Debian packages aapt android-framework-res"
    (apt-get install -y -qq aapt android-framework-res >/dev/null 2>&1) || \
      { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null; }
  else
    echo "[android-res] need: apt-get install aapt android-framework-res" >&2; exit 1
  fi
fi

AAR_DIR=$OUT/aar; X=$OUT/aar-x
GEN=$OUT/generated-sources/r; APKDIR=$OUT/android
mkdir -p "$X" "$OUT/classes" "$OUT/test-classes/com/android/tools" "$APKDIR"

res_args=(); res_dirs=(); lib_r=(); pkgs="$APP_EXTRA_PACKAGES"
# main AARs (compile scope) -> target/classes; AARs only in test scope (androidx.test:monitor, core, ...) -> target/test-classes
for aar in "$AAR_DIR"/main/*.aar "$AAR_DIR"/test/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); d=$X/$name
  case "$aar" in
    "$AAR_DIR"/main/*) CLASSES=$OUT/classes ;;
    *) [ -e "$AAR_DIR/main/$name.aar" ] && continue; CLASSES=$OUT/test-classes ;;
  esac
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # keep META-INF/*.kotlin_module (kotlinc finds top-level functions such as viewModelScope through them);
    # exit 11 = an -x pattern matched nothing
    unzip -qo "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || [ $? = 11 ]
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res"); res_dirs+=("$d/res")
  fi
  # the AAR's classes read <its package>.R at run time: that R gets the symbols of the AAR's R.txt
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
    [ -n "$p" ] && { lib_r+=("$p=$d/R.txt"); pkgs="$pkgs:$p"; }
  fi
done

# AAR resources are written for aapt2; rewrite the bits Debian's aapt (v1) rejects (idempotent; one python run)
[ ${#res_dirs[@]} -gt 0 ] && python3 "$BASE/build/aapt1-compat.py" "${res_dirs[@]}"

app_res=(); [ -d "$BASE/src/main/res" ] && app_res=(-S "$BASE/src/main/res")
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$APP_EXTRA_PACKAGES" \
  --output-text-symbols "$APKDIR" -F "$APKDIR/resources.ap_"
# full R (every resource) only for the app's packages; each AAR package gets an R with just its own R.txt symbols
# (as AGP does; the full R for all ~45 AAR packages was 109 MB of Java that kapt and javac had to parse)
python3 "$BASE/build/gen-lib-r.py" "$APKDIR/R.txt" "$GEN" "${lib_r[@]}"
# aapt writes a javadoc block per styleable attribute (~2.3 MB per full R.java): drop the comments
python3 - "$GEN" <<'PY'
import os, re, sys
block = re.compile(r'/\*.*?\*/\s*', re.S)
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f == 'R.java':
            p = os.path.join(root, f)
            s = open(p, encoding='utf-8').read()
            open(p, 'w', encoding='utf-8').write(block.sub('', s))
PY

app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APKDIR/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$BASE/src/main/assets
android_custom_package=$app_pkg
PROPS
echo "[android-res] R packages: $pkgs"
