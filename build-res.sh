# Called by Maven (antrun) with every AAR path: puts their classes on the class path and
# links the app's and their resources with Debian's aapt into R classes and target/app.ap_.
set -e
mkdir -p target/aar target/classes target/r target/test-classes/com/android/tools
res=""; pkgs=""
for aar in "$@"; do
  dir=target/aar/$(basename "$aar" .aar)
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  if [ -d "$dir/res" ]; then
    res="$res -S $dir/res"
    find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g' {} +
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    pkgs="$pkgs${pkgs:+:}$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res $res --extra-packages "$pkgs" \
  -J target/r -F target/app.ap_
javac -nowarn -d target/classes $(find target/r -name R.java)
printf 'android_resource_apk=%s/target/app.ap_\nandroid_merged_manifest=%s/src/main/AndroidManifest.xml\n' \
  "$PWD" "$PWD" > target/test-classes/com/android/tools/test_config.properties
