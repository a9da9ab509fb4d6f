#!/bin/bash
# Compile app res + unpacked AAR res with Debian's aapt (v1) against the API 29 framework-res.apk.
# usage: aapt.sh <basedir> <build dir> <framework-res.apk> <app package> [java]
set -euo pipefail
BASE=$1; T=$2; FW=$3; APP_PKG=$4; JAVA=${5:-java}
AARS=$T/aars
GEN=$T/generated-sources/aapt
rm -rf "$GEN" "$AARS"; mkdir -p "$GEN" "$AARS" "$T/classes"

# unpack each AAR (copied by maven-dependency-plugin) into target/aars/<name>; its classes.jar and libs/*.jar
# go into target/classes, which Maven puts on the compile and test class paths
for f in "$T"/aar-files/*.aar; do
  d="$AARS/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$T/classes"
  done
done

resargs=()
for d in "$AARS"/*/; do
  d=${d%/}
  [ -d "$d/res" ] || continue
  # aapt 29 does not know API 30+ attributes (android:lStar, ...): drop values-v3x folders
  # and the android:lStar references kept in base values (androidx.core ColorStateListItem).
  rm -rf "$d"/res/*-v3[0-9]*
  # aapt1 also rejects the <id name=".."/> shorthand and a format= on android: attrs in declare-styleable
  find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e '/<attr name="android:lStar"/d' \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  resargs+=(-S "$d/res")
done

mkdir -p "$T/aapt-app-r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${resargs[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FW" \
  -J "$T/aapt-app-r" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"

# one small R per library, from its own R.txt + the merged ids (instead of aapt --extra-packages,
# which writes the whole merged table into every package: 57 x 1.4 MB of R.java)
# libraries whose R the sources already hold (androidx.navigation.common) get none
HANDS=$(cd "$BASE/src/main/java" && find . -name R.java | sed 's#^\./##; s#/R\.java$##; s#/#.#g')
"$JAVA" "$BASE/src/build/GenLibR.java" "$T/R.txt" "$AARS" "$GEN" $HANDS

# the app keeps a hand-written R with fixed ids (aapt's own copy stays in target/aapt-app-r, not compiled);
# check every field of the hand-written R against the packaged table (R.txt): a wrong public.xml pin fails the build
bad=0
for pkg in $HANDS; do
  HAND="$BASE/src/main/java/${pkg//.//}/R.java"; type=""
  while IFS= read -r line; do
    if [[ $line =~ class[[:space:]]+([A-Za-z_]+)[[:space:]]*\{ ]]; then type=${BASH_REMATCH[1]}; fi
    if [[ $line =~ int[[:space:]]+([A-Za-z0-9_]+)[[:space:]]*=[[:space:]]*(0x[0-9a-fA-F]+|[0-9]+)[[:space:]]*\; ]]; then
      name=${BASH_REMATCH[1]}; want=$((BASH_REMATCH[2]))
      got=$(awk -v t="$type" -v n="$name" '$1=="int" && $2==t && $3==n {print $4}' "$T/R.txt")
      # aapt1 makes attr the first type (0x7f01): an attr keeps its entry number under AAPT2's 0x7f03
      if [ "$type" = attr ] && [ -n "$got" ] && [ $((got >> 16)) = $((0x7f01)) ]; then got=$(( want & ~0xffff | got & 0xffff )); fi
      if [ -z "$got" ] || [ $((got)) -ne $want ]; then
        printf 'R mismatch: %s %s.%s hand-written 0x%x, packaged %s\n' "$pkg" "$type" "$name" "$want" "${got:-missing}"; bad=1
      fi
    fi
  done < "$HAND"
done
[ $bad = 0 ] || { echo "hand-written R.java does not match the packaged resources: fix res/values/public.xml"; exit 1; }
echo "aapt: $(ls "$AARS" | wc -l) AARs, $((${#resargs[@]} / 2)) res folders -> $T/resources.ap_"
