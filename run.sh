#!/usr/bin/env bash
# Builds the MIDlet and starts it in MicroEmulator's phone window, with the on/off server stand-in
# answering the word given (Yes by default) on the port the manifest's STATS names.
set -eu
cd "$(dirname "$0")"
mvn -B -q package -DskipTests
java stubs/server/onoff/OnOffServer.java "${1:-Yes}" &
server=$!
trap 'kill $server' EXIT
emu=$HOME/.m2/repository/org/microemu
java -cp "$emu/microemulator/2.0.4/microemulator-2.0.4.jar:$emu/microemu-device-large/2.0.4/microemu-device-large-2.0.4.jar" \
    org.microemu.app.Main --device org/microemu/device/large/device.xml target/pacman-1.0.0.jar
