#!/bin/sh
# Starts the app here: the stand-in feed server from stubs/ on 127.0.0.1 with its sample data, then
# the app under Robolectric, pointed at that server through the feed.host setting. Screens are
# printed and saved as PNGs in target/screens; the server stops when the app run ends.
cd "$(dirname "$0")"
PORT=${PORT:-8765}
python3 stubs/feed/server.py --port "$PORT" --data stubs/feed/sample.json --key "${PUSH_KEY:-dev-key}" &
SERVER=$!
trap 'kill $SERVER' EXIT
sleep 1
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dfeed.host="http://127.0.0.1:$PORT"
