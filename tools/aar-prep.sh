#!/usr/bin/env bash
# aar-prep.sh BASEDIR BUILDDIR DEPS_LIST APP_PACKAGE FRAMEWORK_RES_APK JETIFIER_CORE_JAR (run by the pom in
# generate-sources): puts the AARs' classes on the class paths, links the app's and the libraries' res with
# Debian's aapt keeping R.java's ids, writes the library R classes and the view bindings, and writes
# Robolectric's test_config.properties.
set -euo pipefail
BASE=$(cd "$1" && pwd); BUILD=$2; DEPS=$3; PKG=$4; FW=$5; JETIFIER=$6
OUT=$BUILD/aar
MANIFEST=$BASE/src/main/AndroidManifest.xml
APPRES=$BASE/src/main/res
JAVA=$BASE/src/main/java/${PKG//.//}
GENSRC=$BUILD/generated-sources/aar-r
BINDSRC=$BUILD/generated-sources/viewbinding
TOOLS=$(dirname "$(readlink -f "${BASH_SOURCE[0]}")")
die() { echo "aar-prep: ERROR: $*" >&2; exit 1; }
for t in aapt unzip perl; do command -v $t >/dev/null || die "'$t' not found (apt-get install -y aapt android-framework-res unzip)"; done
[ -f "$FW" ] || die "$FW not found (apt-get install -y android-framework-res)"
rm -rf "$OUT/exploded" "$OUT/res" "$OUT/app-res" "$GENSRC" "$BINDSRC"
mkdir -p "$OUT/exploded" "$OUT/res" "$OUT/app-res" "$OUT/pass1" "$BUILD/classes" "$BUILD/test-classes" "$GENSRC" "$BINDSRC"

# ---- 1. AARs -> class paths ----
unzip -p "$JETIFIER" default.generated.config | sed -n '/"types": {/,/^    }/p' \
  | perl -ne 'print "$1 $2\n" if m{"(android/[^"]+)": "([^"]+)"}' > "$OUT/jetifier-map.txt"
: > "$OUT/libs.txt"
# deps.txt lines: "   group:artifact:aar[:classifier]:version:scope:/abs/path.aar"
sed -n 's/ -- module.*//; s/^ *//; /^[^ :]*:[^ :]*:aar:/p' "$DEPS" | while IFS= read -r line; do
  IFS=: read -r -a f <<< "$line"
  n=${#f[@]}; path=${f[$((n-1))]}; scope=${f[$((n-2))]}
  dir="$OUT/exploded/${f[0]}_${f[1]}"; mkdir -p "$dir/classes"
  unzip -q -o "$path" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dir/classes"; fi
  done
  rm -f "$dir/classes/META-INF/MANIFEST.MF"
  if [ ! -d "$dir/classes/androidx" ] && [ ! -d "$dir/classes/com/google/android/material" ] \
     && grep -rqF 'android/support/' "$dir/classes"; then
    jd=("$dir/classes"); if [ -d "$dir/res" ]; then jd+=("$dir/res"); fi
    find "${jd[@]}" -type f \( -name '*.class' -o -name '*.xml' \) -print0 | perl "$TOOLS/jetify.pl" "$OUT/jetifier-map.txt"
  fi
  if [ "$scope" = test ]; then cp -rp "$dir/classes/." "$BUILD/test-classes/"; continue; fi
  cp -rp "$dir/classes/." "$BUILD/classes/"
  echo "$dir" >> "$OUT/libs.txt"
done

# ---- 2. resources ----
# aapt 1 can't read some AGP-made library res: fix copies (<id/>, android: attrs with formats in styleables,
# % dimens) and declare every @+id in values so that forward @id/ references resolve
declare_ids() {
  local ids; ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$1" --include='*.xml' | sed 's#@+id/##' | sort -u || true)
  [ -n "$ids" ] || return 0
  mkdir -p "$1/values"
  { echo '<resources>'; for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$1/values/zz_ids.xml"
}
LIBRES=()
while read -r dir; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  key=$(basename "$dir"); cp -r "$dir/res" "$OUT/res/$key"
  find "$OUT/res/$key" -path '*/values*' -name '*.xml' -exec perl -pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;' {} +
  declare_ids "$OUT/res/$key"
  LIBRES+=(-S "$OUT/res/$key")
done < "$OUT/libs.txt"
cp -r "$APPRES/." "$OUT/app-res/"
AAPT=(aapt package -f --auto-add-overlay --max-res-version 29 -I "$FW")
# pass 1: the library res alone, for the real names behind R's java names (Theme.AppCompat -> Theme_AppCompat)
printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="aarprep.pass1"/>\n' > "$OUT/pass1/AndroidManifest.xml"
"${AAPT[@]}" -M "$OUT/pass1/AndroidManifest.xml" "${LIBRES[@]}" -F "$OUT/pass1/libs.ap_" > "$OUT/pass1/aapt.log" 2>&1 \
  || { cat "$OUT/pass1/aapt.log" >&2; die "aapt failed on the library resources"; }
aapt dump resources "$OUT/pass1/libs.ap_" | perl -ne 'print "$1 $2\n" if /^\s+spec resource 0x\S+ [^:]+:([^\/]+)\/(.+): flags/' > "$OUT/pass1/names.txt"
perl "$TOOLS/pin-ids.pl" "$JAVA/R.java" "$OUT/pass1/names.txt" "$OUT/app-res" > "$OUT/pinned.log"
declare_ids "$OUT/app-res"
# pass 2: the real link; the app's res first (highest priority), then the libraries in class-path order
mkdir -p "$OUT/aapt-r"
"${AAPT[@]}" -M "$MANIFEST" -S "$OUT/app-res" "${LIBRES[@]}" -J "$OUT/aapt-r" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log" >&2; die "aapt failed"; }
perl "$TOOLS/lib-r.pl" "$OUT/R.txt" "$OUT/libs.txt" "$GENSRC" "$PKG" "$OUT/pinned.log" || die "R.java does not match the resource table"

# ---- 3. view binding ----
perl "$TOOLS/viewbinding.pl" "$APPRES/layout" "$JAVA/databinding" "$BINDSRC" "$PKG"

# ---- 4. Robolectric's build-system API (4.18.1 reads these three keys) ----
mkdir -p "$BUILD/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$MANIFEST" "$OUT/resources.ap_" "$PKG" > "$BUILD/test-classes/com/android/tools/test_config.properties"
echo "aar-prep: $(wc -l < "$OUT/libs.txt") AARs linked; $(tail -1 "$OUT/pinned.log")"
