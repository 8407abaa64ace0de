#!/bin/bash
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
cap=node_modules/@capacitor/android/capacitor/src/main
mkdir -p target/aar target/r
res=(-S $cap/res) pkgs=com.getcapacitor.android
for aar in target/lib/*.aar; do
  d=target/aar/$(basename $aar .aar)
  unzip -qo $aar -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes
  pkgs=$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ -d $d/res ] && res+=(-S $d/res)
done
# Debian's aapt does not read <id name="…"/>
sed -i 's/<id name=/<item type="id" name=/g' target/aar/*/res/values*/*.xml
aapt package -f -m -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay --extra-packages $pkgs \
  -I target/lib/android-all-*.jar -J target/r -A src/main/assets -A $cap/assets -F target/app.ap_
# src/main/java holds this one
rm target/r/androidx/coordinatorlayout/R.java
cp="target/classes:$(echo target/lib/*.jar | tr ' ' :)"
javac -nowarn -d target/classes -cp "$cp" $(find $cap/java target/r src -name '*.java')
java -cp "target/classes:src/test/resources:$cp" org.junit.runner.JUnitCore com.melvavel.dcSoftMob.MainActivityTest
