#!/usr/bin/env bash
# Android resource step of the Maven build (bound to generate-sources in pom.xml).
#  in : target/aar/<scope>/*.aar   (copied there by maven-dependency-plugin from the locked deps)
#       src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional), src/main/java less $APP_EXCLUDES
#  out: target/src-main                     <- links to the compiled sources
#       target/classes, target/test-classes   <- classes.jar (+ libs/*.jar) of every main / test-only AAR
#       target/generated-sources/r            <- R.java for the app package and every main library package
#       target/generated-test-sources/r       <- R.java for test-only library packages
#       target/android/resources.ap_          <- resources compiled by aapt (binary manifest + arsc + res + assets)
#       target/generated-test-resources/robolectric/com/android/tools/test_config.properties
# Needs: aapt + framework-res.apk (Debian: apt-get install aapt android-framework-res), unzip or the JDK's jar.
# After changing the dependency lock run "mvn clean": exploded AAR classes are not removed incrementally.
set -euo pipefail
cd "$(dirname "$0")/.."
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
ANDROID_ALL=${ANDROID_ALL:?path of the android-all jar}   # only read for android.R$<type> ids
JAVAP=${JAVAP:-javap} JAR=${JAR:-jar}
T=$PWD/target
MANIFEST=$PWD/src/main/AndroidManifest.xml
X=$T/aar-exploded GEN=$T/generated-sources/r GEN_TEST=$T/generated-test-sources/r OUT=$T/android
CFG=$T/generated-test-resources/robolectric/com/android/tools

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

unzip_to() { # archive destdir [entries...]
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2" "${@:3}"
  else (cd "$2" && "$JAR" xf "$1" "${@:3}"); fi
}
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }

APP_PKG=$(pkg_of "$MANIFEST")
# 0. the compiled sources: src/main/java less the pom's exclusion list (app.excludes), linked into target/src-main
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') \
  | { grep -vxF -f <(printf '%s\n' ${APP_EXCLUDES:-} '') || true; } | while read -r f; do
    mkdir -p "$T/src-main/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$T/src-main/$f"; done
# 1. explode AARs; put their classes on the main or test class path (output dirs are class path roots)
declare -a RES_DIRS=() MAIN_PKGS=() TEST_PKGS=()
for scope in compile runtime test; do
  [ -d "$T/aar/$scope" ] || continue
  if [ $scope = test ]; then dest=$T/test-classes; else dest=$T/classes; fi
  for aar in "$T/aar/$scope"/*.aar; do
    name=$(basename "$aar" .aar); d=$X/$name
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d"; unzip_to "$aar" "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip_to "$j" "$dest"; done
      touch "$d/.done"
    fi
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_DIRS+=("$d/res")
    # a library whose R.txt is non-empty has code that may read its own R class
    if [ -s "$d/R.txt" ]; then
      p=$(pkg_of "$d/AndroidManifest.xml")
      if [ $scope = test ]; then TEST_PKGS+=("$p"); else MAIN_PKGS+=("$p"); fi
    fi
  done
done

# 2. Copies of the library resources that Debian's aapt (v1, knows the API 29 framework only) accepts.
#    The AARs were compiled for aapt2 and newer frameworks; rewrite what aapt v1 rejects:
#    - <id name="x"/> shorthand                      -> <item type="id" name="x"/>
#    - <macro name="m">v</macro> + @macro/m           -> v inlined, macro removed
#    - <attr format=".." name="android:x"/> in styleables -> format dropped (aapt v1: "already defined")
#    - <dimen name="x">30%</dimen>                    -> <item name="x" type="dimen">30%</item>
#    - @id/x used before (or without) its @+id/x       -> every @+id is pre-declared in ids.xml
#    - framework resources newer than API 29 (android:lStar, @android:color/system_neutral1_600, ...)
#      are declared, with their real ids from android-all's android.R$<type> classes, in a small extra
#      "android" package (fw-supplement.apk) given to aapt as a second -I: aapt cannot read newer
#      framework tables (android-all's resources.arsc: "Entry offset ... points outside the Type's boundaries").
mkdir -p "$OUT"
if [ ! -s "$OUT/framework-res.txt" ] || [ "$FRAMEWORK_RES" -nt "$OUT/framework-res.txt" ]; then
  "$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null \
    | sed -n 's/.*spec resource 0x01[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\).*/\1/p' | sort -u > "$OUT/framework-res.txt"
fi
rm -rf "$OUT/res" "$OUT/res-ids"; declare -a S_ARGS=(-S "$PWD/src/main/res")
for r in "${RES_DIRS[@]}"; do
  c=$OUT/res/$(basename "$(dirname "$r")"); mkdir -p "$c"; cp -r "$r/." "$c/"; S_ARGS+=(-S "$c")
done
if [ -d "$OUT/res" ]; then
  find "$OUT/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
  # macros: one sed command per definition, with \x01 as delimiter (values contain / ? @ #)
  { grep -rh '<macro name=' "$OUT/res" || true; } | sed -n -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#\1\t\2#p' \
    | awk -F'\t' '{ v = $2; gsub(/[\\&]/, "\\\\&", v); printf "s\001@macro/%s\\b\001%s\001g\n", $1, v }' > "$OUT/macros.sed"
  if [ -s "$OUT/macros.sed" ]; then
    { grep -rlZ --include='*.xml' -e '<macro ' -e '@macro/' "$OUT/res" || true; } \
      | xargs -0 -r sed -i -E -f "$OUT/macros.sed" -e '/<macro name=/d'
  fi
  mkdir -p "$OUT/res-ids/values"
  { echo '<resources>'
    { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$PWD/src/main/res" "$OUT/res" || true; } | sed 's#@+id/##' | sort -u \
      | sed 's#.*#  <item type="id" name="&"/>#'
    echo '</resources>'; } > "$OUT/res-ids/values/ids.xml"
  S_ARGS+=(-S "$OUT/res-ids")
fi
# framework references (type/name) that API 29's framework-res lacks
{ grep -rhoE '((name="|[[:space:]])android:[A-Za-z_][A-Za-z0-9_]*|[@?]android:[a-z]+/[A-Za-z0-9_.]+)' "$PWD/src/main/res" "$OUT/res" 2>/dev/null || true; } \
  | sed -E -e 's#^[@?]android:##' -e 's#^(name="|[[:space:]])android:#attr/#' | sort -u \
  | comm -23 - "$OUT/framework-res.txt" > "$OUT/framework-missing.txt"
I_ARGS=(-I "$FRAMEWORK_RES")
if [ -s "$OUT/framework-missing.txt" ]; then
  F=$OUT/fw-supplement; rm -rf "$F"; mkdir -p "$F/res/values" "$F/m" "$F/cls"
  types=$(cut -d/ -f1 "$OUT/framework-missing.txt" | sort -u)
  for t in $types; do unzip_to "$ANDROID_ALL" "$F/cls" "android/R\$$t.class" >/dev/null 2>&1 || true; done
  for t in $types; do [ -f "$F/cls/android/R\$$t.class" ] && "$JAVAP" -constants -cp "$F/cls" "android.R\$$t" \
      | sed -n "s/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/$t \1 \2/p"; done > "$F/ids.txt"
  { echo '<resources>'
    while IFS=/ read -r t n; do
      id=$(awk -v t="$t" -v n="${n//./_}" '$1 == t && $2 == n { print $3 }' "$F/ids.txt")
      if [ -z "$id" ]; then echo "android-prepare: android:$t/$n not in android-all either; left as is" >&2; continue; fi
      case $t in
        attr) echo "  <attr name=\"$n\"/>";;
        color|drawable) echo "  <color name=\"$n\">#00000000</color>";;
        dimen) echo "  <dimen name=\"$n\">0dp</dimen>";;
        string) echo "  <string name=\"$n\"></string>";;
        integer) echo "  <integer name=\"$n\">0</integer>";;
        bool) echo "  <bool name=\"$n\">false</bool>";;
        style) echo "  <style name=\"$n\"/>";;
        *) echo "  <item type=\"$t\" name=\"$n\"/>";;
      esac
      printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$t" "$n" "$id"
    done < "$OUT/framework-missing.txt"
    echo '</resources>'; } > "$F/res/values/supplement.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$F/m/AndroidManifest.xml"
  if grep -q '<public' "$F/res/values/supplement.xml"; then
    "$AAPT" package -f -x -M "$F/m/AndroidManifest.xml" -S "$F/res" -F "$OUT/fw-supplement.apk"
    I_ARGS+=(-I "$OUT/fw-supplement.apk")
  fi
fi

# 3. aapt: one merged resource table (first -S wins on conflicts: app, then libraries), R.java for the app
#    package and, with identical ids, for every library package, plus the compiled resource APK.
rm -rf "$GEN" "$GEN_TEST"; mkdir -p "$GEN" "$GEN_TEST"
EXTRA=$(printf '%s\n' ${MAIN_PKGS[@]+"${MAIN_PKGS[@]}"} ${TEST_PKGS[@]+"${TEST_PKGS[@]}"} | { grep -vx -e "$APP_PKG" -e '' || true; } | sort -u | paste -sd: -)
A_ARGS=(); [ -d src/main/assets ] && A_ARGS=(-A "$PWD/src/main/assets")
rc=0
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${I_ARGS[@]}" "${S_ARGS[@]}" ${A_ARGS[@]+"${A_ARGS[@]}"} \
  -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 || rc=$?
# (two "android" packages make aapt warn about entry counts: expected)
grep -v -e 'entry count inconsistent' -e 'is beyond type entryCount' -e 'is larger than entry count' -e 'Package not found for resource #0101' -e '^$' "$OUT/aapt.log" >&2 || true
[ $rc = 0 ] || { echo "android-prepare: aapt failed" >&2; exit 1; }
# R classes of test-only libraries belong to the test class path
for p in $(printf '%s\n' "${TEST_PKGS[@]}" | sort -u); do
  printf '%s\n' "${MAIN_PKGS[@]}" "$APP_PKG" | grep -qx "$p" && continue
  rel=${p//.//}; mkdir -p "$GEN_TEST/$rel"; mv "$GEN/$rel/R.java" "$GEN_TEST/$rel/R.java"
done

# 4. what Robolectric (DefaultManifestFactory) reads from the test class path
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-prepare: ${#RES_DIRS[@]} library res dirs, R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | grep -c .) library packages" >&2
