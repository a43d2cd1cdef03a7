#!/bin/bash
# Builds the app from npm, Maven Central and aapt2, then runs its test under Robolectric.
set -e
C=target/node_modules/@capacitor/android/capacitor/src/main L="androidx.appcompat:appcompat:1.4.2:aar
androidx.coordinatorlayout:coordinatorlayout:1.2.0:aar
org.apache.cordova:framework:10.1.1:aar
org.robolectric:android-all:14-robolectric-10818077:jar
org.robolectric:robolectric:4.18.1:jar
junit:junit:4.13.2:jar"
npm i -s --prefix target @capacitor/android@3.9.0
echo "<project><modelVersion>4.0.0</modelVersion><groupId>e</groupId><artifactId>e</artifactId><version>1</version><dependencies>$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' ${L//:/ })</dependencies></project>" >target/pom.xml
mvn -q -f target/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
aapt2 compile --dir $C/res -o target/lib/capacitor.zip
for a in target/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d target/classes
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
done
aapt2 link -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml target/lib/*.zip \
  -A src/main/assets -A $C/assets -o target/app.apk --java target/gen --custom-package com.getcapacitor.android \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' target/lib/*/AndroidManifest.xml | paste -sd:)
CP="target/classes:src/test/resources:target/lib/*"
javac -nowarn -d target/classes -cp "$CP" $(find target/gen $C/java src -name '*.java')
java -cp "$CP" org.junit.runner.JUnitCore com.eldenia.app.MainActivityTest
