#!/bin/sh
# Puts the AARs' classes and R in target, then runs mvn test.
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
res= packages=mobile.en.com.educationalnetworksmobile
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  packages="$packages:$(grep -o 'package="[^"]*' "$dir/AndroidManifest.xml" | cut -c10-)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $packages -J target -F target/resources.ap_
javac --release 8 -d target/classes $(find target -name R.java)
mvn test "$@"
