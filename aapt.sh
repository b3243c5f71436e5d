#!/bin/sh
# Unpacks the aars that Maven copied to target/aar, puts their classes into target/classes (so
# javac and the tests see them), makes R for the app and for every library package with aapt, and
# writes the file that tells Robolectric where the resources are.
set -e
S=""; P=""; mkdir -p target/classes
for f in target/aar/*.aar; do d=${f%.aar}; mkdir -p $d; (cd $d && unzip -qo ../$(basename $f)); done
for d in target/aar/*/; do
  if [ -f $d/classes.jar ]; then (cd target/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*'); fi
  [ -d $d/res ] && S="$S -S $d/res"
  if [ -s $d/R.txt ]; then P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; fi
done
mkdir -p target/generated-sources/r target/classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages ${P#:} -F target/resources.ap_
cat > target/classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$(pwd)/target/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=sports.ProTeam11.fantasy_team_prediction_news_tips
EOT
