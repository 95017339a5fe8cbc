#!/usr/bin/env bash
# Run by pom.xml before compiling. Maven puts no AAR on a class path: this unpacks each AAR that
# Maven copied to target/aars, puts its classes.jar where javac and the tests see them (the
# androidx.test ones, which Robolectric brings, only for the tests), and runs Debian's aapt over the
# app's and the AARs' resources. aapt writes the R classes and target/resources.ap_, which
# Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -e
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=()
pkgs=()
for f in $t/aars/*.aar; do
    d=$t/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    case $f in
        */androidx.test*) unzip -qo "$d/classes.jar" -d $t/test-classes -x 'META-INF/*'; continue ;;
        *) [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*' ;;
    esac
    [ ! -d "$d/res" ] || res+=(-S "$d/res")
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
