#!/bin/sh
# Puts the AARs' classes and all resources in target, then runs mvn (default: test).
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
res= packages=
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  packages="$packages:$(grep -o 'package="[^"]*' "$dir/AndroidManifest.xml" | cut -c10-)"
done
mkdir -p target/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package mobile.en.com.educationalnetworksmobile \
  --extra-packages "${packages#:}" -J target/gen -F target/resources.ap_
javac --release 8 -d target/classes $(find target/gen -name R.java)
[ $# -gt 0 ] || set -- test
mvn "$@"
