#!/usr/bin/env bash
# Runs in generate-sources (from maven-antrun-plugin). Inputs come as env vars (see pom.xml).
#  1. explodes every copied AAR into its own folder;
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs)
#     or target/test-classes (test AARs), since Maven puts no AAR on a class path;
#  3. copies src/main/java into target/app-src, and the stand-ins under stubs/ (sources laid
#     out by package);
#  4. runs Debian's aapt once over the app's and all libraries' res/ folders, writing
#     R.java for the app package and every library package (same ids everywhere), and
#     the binary resource APK that Robolectric loads (android_resource_apk).
set -euo pipefail
: "${JAVA_SRC:?}" "${APP_SRC:?}" "${AAPT:?}" "${FRAMEWORK_RES:?}" "${MANIFEST:?}" "${APP_RES:?}" "${AAR_DIR:?}" \
  "${MAIN_CLASSES:?}" "${TEST_CLASSES:?}" "${R_OUT:?}" "${APK_OUT:?}"

rm -rf "$APP_SRC"; mkdir -p "$APP_SRC"
(cd "$JAVA_SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
  | while read -r f; do mkdir -p "$APP_SRC/$(dirname "$f")"; cp "$JAVA_SRC/$f" "$APP_SRC/$f"; done
# stubs/: stand-ins for outside code and servers that can't be had, compiled with the app.
if [ -d "${STUBS:-}" ]; then (cd "$STUBS" && find . -type f \( -name '*.java' -o -name '*.kt' \) -exec cp --parents {} "$APP_SRC" \;); fi

explode() { # $1 = folder of *.aar, $2 = class output folder
  local aar name dir jar
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$1/exploded/$name"
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
explode "$AAR_DIR/main" "$MAIN_CLASSES"
explode "$AAR_DIR/test" "$TEST_CLASSES"

# Debian's aapt (v1, Android 10) vs. resources written for aapt2 / newer SDKs:
#  - aapt1 rejects the <id name="x"/> shorthand: rewrite it to <item type="id" name="x"/>;
#  - framework-res.apk is API 29, so android:lStar (API 31) is unknown: drop its one
#    use, in androidx.core's ColorStateListItem styleable (only color-state-list
#    inflation by ColorStateListInflaterCompat would miss it).
for v in "$AAR_DIR"/main/exploded/*/res/values/values.xml; do
  sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
         -e '/<attr name="android:lStar"\/>/d' "$v"
done

res_args=(-S "$APP_RES")
# the app's assets (src/main/assets beside res/) go into the resource APK too
assets_dir="$(dirname "$APP_RES")/assets"
if [ -d "$assets_dir" ]; then res_args+=(-A "$assets_dir"); fi
pkgs=()
for d in "$AAR_DIR"/main/exploded/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then res_args+=(-S "$d/res"); fi
  # A library needs its own R class iff it declares resources (non-empty R.txt; the ids
  # in an AAR's R.txt are all 0x0, so the R classes must come from this aapt run).
  if [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$R_OUT"; mkdir -p "$R_OUT" "$(dirname "$APK_OUT")"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$R_OUT" -F "$APK_OUT"
