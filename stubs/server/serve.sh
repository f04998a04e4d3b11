#!/bin/sh
# Serves this folder (the ringtone library's JSON and audio) at the app's voice_server_url.
cd "$(dirname "$0")" && exec python3 -m http.server 8808 --bind 127.0.0.1
