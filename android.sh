#!/usr/bin/env bash
# Run by Maven before compiling. Maven can't resolve the androidx POMs nor put an AAR on a class path,
# so this fetches the libraries of android-libs.txt without their transitives, unpacks their classes
# into target/classes, and makes the resource apk and the R classes with Debian's aapt.
set -euo pipefail
T=target/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T target/classes
if [ ! -f $T/unpacked ]; then
  {
    echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>android-libs</artifactId><version>1</version><dependencies>'
    while IFS=: read -r g a v type; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${type:-aar}</type>"
      echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
    done < android-libs.txt
    echo '</dependencies></project>'
  } > $T/pom.xml
  rm -rf $T/libs $T/aar && mkdir $T/aar
  mvn -q -f $T/pom.xml dependency:copy-dependencies -DoutputDirectory="$PWD/$T/libs"
  for f in $T/libs/*; do
    case $f in
      *.jar) unzip -qo "$f" -d target/classes ;;
      *.aar) d=$T/aar/$(basename "$f" .aar); unzip -qo "$f" -d "$d"; unzip -qo "$d/classes.jar" -d target/classes ;;
    esac
  done
  # Fixes for Debian's aapt, which reads the API-29 framework.
  grep -rl '<id name=' $T/aar/*/res | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
  find $T/aar -name values.xml | xargs sed -i '/android:lStar/d'
  grep -rl '@android:color/system_' $T/aar/*/res | xargs -r rm
  touch $T/unpacked
fi
res=() packages=()
for d in $T/aar/*; do
  if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
  fi
done
rm -rf $T/gen && mkdir $T/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I $FRAMEWORK --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $T/gen -F $T/res.apk
find $T/gen -name R.java | xargs sed -i 's/^\(.*\)ColorStateListItem_lStar\(=.*\)$/&\n\1ColorStateListItem_android_lStar\2/'
javac -nowarn -d target/classes $(find $T/gen -name R.java)
