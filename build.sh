#!/bin/sh
# Builds, packs the resources under R's ids with aapt and runs the test.
set -e
mvn -q test-compile
cp -r src/main/res target
awk 'BEGIN{print "<resources>"} / class /{t=$(NF-1)} / int /{if(t=="id") print "<item type=\"id\" name=\""$4"\"/>"; print "<public type=\""t"\" name=\""$4"\" id=\""$6+0"\"/>"} END{print "</resources>"}' src/main/java/com/sellerex/books23706/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I "$(find ~/.m2 -name 'android-all-14*.jar' | head -1)" -F target/res.apk
(cd target/test-classes && jar xf "$(find ~/.m2 -name 'monitor-*.aar' | head -1)" classes.jar && jar xf classes.jar)
mvn test
