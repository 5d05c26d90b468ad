#!/bin/sh
# Start the app in Robolectric and keep it open: builds (test-compile), then runs RunApp with stdin
# attached, so you can type: dump | click ID | tap TEXT | type ID TEXT | shot FILE | back | quit
# (Maven gets </dev/null: exec:exec pumps stdin and would eat your input.) Extra args go to Maven, e.g. -o.
set -e
cd "$(dirname "$0")"
mvn -q "$@" test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/run-classpath.txt </dev/null
REPO="${MAVEN_REPO:-$HOME/.m2/repository}"
exec java -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Drobolectric.offline=true \
  -Drobolectric.dependency.dir="$REPO/org/robolectric/android-all/15-robolectric-14663667-2" -Drun.interactive=true \
  -Drun.activity="${RUN_ACTIVITY:-}" -Drun.screenshot="${RUN_SCREENSHOT:-target/screen.png}" \
  -cp "target/test-classes:target/classes:$(cat target/run-classpath.txt)" com.calvilix.RunApp
