#!/usr/bin/env bash
# Unpacks each AAR into its own folder and puts its classes.jar on a class path folder.
# Usage: aar-classes.sh <folder of .aar files> <unpack folder> <classes folder>
set -euo pipefail
mkdir -p "$2" "$3"
for aar in "$1"/*.aar; do
  [ -e "$aar" ] || continue
  dir="$2/$(basename "$aar" .aar)"
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$3"
done
