#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in target/aars (their classes into target/classes,
# the test AARs' into target/test-classes) and links the app's and the AARs' resources with aapt
# into target/generated-sources/r (R.java) and target/resources.ap_ (read by Robolectric).
set -euo pipefail
T=target
X=$T/aar
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$X/$n
  case $n in monitor-*|espresso-idling-resource-*) out=$T/test-classes test=1 ;; *) out=$T/classes test= ;; esac
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && (cd "$d" && jar xf "../../../$a")
    if [ -f "$d/classes.jar" ]; then (cd "$out" && jar xf "../../$d/classes.jar" && rm -rf META-INF); fi
  fi
  if [ -z "$test" ] && [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
# aapt v1 refuses lifecycle-runtime's <id name="x"/>.
sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' $X/lifecycle-runtime-*/res/values/values.xml
# core 1.7+ uses android:attr/lStar (API 31), which Debian's framework-res lacks: a tiny apk declares it.
L=$T/lstar
if [ ! -f $L.apk ]; then
  mkdir -p $L/res/values
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $L/AndroidManifest.xml
  cat > $L/res/values/attrs.xml <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  aapt package -f -x -M $L/AndroidManifest.xml -S $L/res -F $L.apk
fi
pk=androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.coordinatorlayout:androidx.core
pk=$pk:androidx.fragment:androidx.lifecycle.runtime:androidx.navigation:androidx.navigation.common
pk=$pk:androidx.navigation.fragment:androidx.recyclerview:androidx.transition:androidx.viewpager2
pk=$pk:com.bumptech.glide:com.google.android.material:com.liulishuo.filedownloader
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I $FW -I $L.apk -S src/main/res "${res[@]}" -A src/main/assets \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $pk > $T/aapt.log 2>&1 || { cat $T/aapt.log; exit 1; }
