#!/usr/bin/env bash
# Links into target/src-main the sources that build/sources.txt (or $SOURCES) takes into the app, for the compilers.
set -e
cd "$(dirname "$0")/.."
T=${OUT:-target}
out=$T/src-main
rm -rf "$out"; mkdir -p "$out"
mapfile -t rules < <(grep -vE '^[[:space:]]*(#|$)' "${SOURCES:-build/sources.txt}")
find src/main/java stubs/sdk -type f \( -name '*.kt' -o -name '*.java' \) 2>/dev/null | sort | while read -r f; do
  keep=0
  for r in "${rules[@]}"; do
    if [[ $f == ${r:2} ]]; then [[ ${r:0:1} == + ]] && keep=1 || keep=0; fi
  done
  if [ $keep = 1 ]; then mkdir -p "$out/$(dirname "$f")"; ln -s "$PWD/$f" "$out/$f"; fi
done
echo "sources: $(find "$out" -type l | wc -l) files"
