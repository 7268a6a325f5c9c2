#!/usr/bin/env bash
# Unpacks the AARs' classes into target/classes, builds target/resources.ap_ and every R class with Debian's aapt,
# writes the BuildConfig fields Gradle would have generated, and tells Robolectric where the resources are.
set -e
cd "$(dirname "$0")/.."
T=${OUT:-target}
rm -rf $T/aar; mkdir -p $T/aar $T/classes
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar); unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; fi
  done
done
# aapt2-only syntax in library values that Debian's aapt (v1) refuses
for f in $T/aar/*/res/values*/*.xml; do
  sed -i -E -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' -e '/<attr name="android:lStar"\s*\/>/d' "$f"
done
out=$T/generated-sources/r
rm -rf $out; mkdir -p $out
own="com.selnetor.core_localization com.selnetor.core_utils com.selnetor.core_regions_languages com.selnetor.core_step_sources
 com.selnetor.feature_dashboard com.selnetor.feature_invite_friends com.selnetor.feature_invite_friends.presentation
 com.selnetor.feature_leaderboard com.selnetor.feature_marketplace com.selnetor.feature_migration com.selnetor.feature_my_orders
 com.selnetor.feature_offer_details com.selnetor.feature_onboarding com.selnetor.feature_points_history com.selnetor.feature_profile
 com.selnetor.feature_settings com.selnetor.feature_steps_history com.selnetor.steps_history straigth_icons"
pkgs=$( (for m in $T/aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done; echo $own | tr ' ' '\n') | sort -u | tr '\n' ':')
res=""
for d in $T/aar/*/res; do [ -d "$d" ] && res="$res -S $d"; done
aapt package -f -m --auto-add-overlay --non-constant-id -M "${MANIFEST:-src/main/AndroidManifest.xml}" -S "${RES:-src/main/res}" $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $out --extra-packages "${pkgs%:}" -F $T/resources.ap_
buildconfig() { # package, fields
  mkdir -p "$out/${1//.//}"
  printf 'package %s;\n\npublic final class BuildConfig {\n%s\n}\n' "$1" "$2" > "$out/${1//.//}/BuildConfig.java"
}
buildconfig com.selnetor.core_apollo '  public static final String BUILD_TYPE = "release";'
buildconfig com.selnetor.core_localization '  public static final String[] LOCALES = new String[]{"en", "sv", "no", "de", "pl", "es", "es-rMX"};'
buildconfig com.selnetor.navigation '  public static final String PRIVACY_POLICY_URL_HTTP = "http://www.walkapp.example/t-c-and-privacy-policy/privacy-policy";
  public static final String PRIVACY_POLICY_URL_HTTPS = "https://www.walkapp.example/t-c-and-privacy-policy/privacy-policy";'
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.selnetor\n' "$PWD/src/main/AndroidManifest.xml" "$(realpath $T/resources.ap_)" > $T/test-classes/com/android/tools/test_config.properties
