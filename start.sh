#!/bin/bash
# Builds, then starts the stand-in server (other services, object store) and the sales service against MariaDB on localhost.
set -e
cd "$(dirname "$0")"
STANDIN_PORT=${STANDIN_PORT:-18090}
mvn -B -q install -DskipTests
(cd stubs && mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt)
java -cp "stubs/target/classes:$(cat stubs/target/classpath.txt)" standin.StandInServer "$STANDIN_PORT" &
trap 'kill $!' EXIT
java --add-opens java.base/java.lang=ALL-UNNAMED -Dstandin.port="$STANDIN_PORT" -jar sales/target/mirifen-sales-1.0.0.jar
