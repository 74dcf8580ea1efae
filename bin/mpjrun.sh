#!/bin/sh
# Starts an MPJ Express program with Debian's libmpj-java (mpj.jar), e.g. from the project's root:
#   bin/mpjrun.sh -np 3 -dev multicore -cp target/classes <main class> [args]
# Debian's /usr/bin/mpjrun fails as shipped (its jars look for log4j-1.2.jar in $MPJ_HOME/lib), so this
# builds a private MPJ_HOME in target/mpj: copies of MPJ's jars under unversioned names, log4j, the config.
set -e
MPJ_HOME="$(cd "$(dirname "$0")/.." && pwd)/target/mpj"
mkdir -p "$MPJ_HOME/lib" "$MPJ_HOME/conf"
for jar in /usr/share/mpj/lib/*-0.44.jar; do
	cp "$jar" "$MPJ_HOME/lib/$(basename "$jar" -0.44.jar).jar"
done
cp /usr/share/java/log4j-1.2.jar "$MPJ_HOME/lib/"
cp /etc/mpj/* "$MPJ_HOME/conf/"
export MPJ_HOME
exec java -jar "$MPJ_HOME/lib/starter.jar" "$@"
