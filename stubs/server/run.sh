#!/bin/sh
# Compiles the backend stand-in into /tmp and starts it (manual use): stubs/server/run.sh [--port N] [--advertising 0|1]
set -e
here=$(cd "$(dirname "$0")" && pwd)
gson=$(ls ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar)
mkdir -p /tmp/backend-classes
javac -nowarn -d /tmp/backend-classes -cp "$gson" "$here"/src/main/java/backend/*.java
exec java -cp "/tmp/backend-classes:$gson" backend.BackendServer --data "$here/data" "$@"
