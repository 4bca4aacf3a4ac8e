#!/usr/bin/env bash
# Starts the local servers that runs and tests use: Debian's Prosody (stubs/prosody/) on this machine.
# The code's host names point here through /etc/hosts, at a TEST-NET address on the loopback device
# (the app refuses private and loopback addresses for transfers, so 127.0.0.1 would not do).
# State (accounts, archives, certificates) lives in $CHATAPP_SERVERS (default /var/tmp/chatapp-servers).
set -euo pipefail
repo=$(cd "$(dirname "$0")/.." && pwd)
state=${CHATAPP_SERVERS:-/var/tmp/chatapp-servers}
addr=198.51.100.10
hosts="xmpp.example chat.example conference.chat.example upload.chat.example"

ip addr show dev lo | grep -q " $addr/" || ip addr add "$addr/32" dev lo
grep -q "^$addr $hosts\$" /etc/hosts || echo "$addr $hosts" >> /etc/hosts

mkdir -p "$state/data" "$state/certs"
certs=$state/certs
if [ ! -f "$certs/server.crt" ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=Local test CA" \
    -keyout "$certs/ca.key" -out "$certs/ca.crt" 2>/dev/null
  openssl req -newkey rsa:2048 -nodes -subj "/CN=chat.example" \
    -keyout "$certs/server.key" -out "$certs/server.csr" 2>/dev/null
  san=$(echo "$hosts" | sed 's/\([^ ]*\)/DNS:\1/g; s/ /,/g')
  printf 'subjectAltName=%s\nbasicConstraints=CA:FALSE\n' "$san" > "$certs/ext.cnf"
  openssl x509 -req -in "$certs/server.csr" -CA "$certs/ca.crt" -CAkey "$certs/ca.key" -CAcreateserial \
    -days 3650 -extfile "$certs/ext.cnf" -out "$certs/server.crt" 2>/dev/null
  chmod 644 "$certs"/*
fi

sed "s#@STATE@#$state#g; s#@REPO@#$repo#g" "$repo/stubs/prosody/prosody.cfg.lua" > "$state/prosody.cfg.new"
running() { kill -0 "$(cat "$state/prosody.pid" 2>/dev/null)" 2>/dev/null; }
if running && ! cmp -s "$state/prosody.cfg.new" "$state/prosody.cfg.lua"; then
  # a changed configuration (or module path) takes a restart
  kill "$(cat "$state/prosody.pid")"
  for _ in $(seq 1 50); do running || break; sleep 0.2; done
fi
mv "$state/prosody.cfg.new" "$state/prosody.cfg.lua"
if ! running; then
  nohup prosody -F --config "$state/prosody.cfg.lua" > "$state/prosody.out" 2>&1 &
fi
for _ in $(seq 1 50); do
  (exec 3<>/dev/tcp/$addr/5222) 2>/dev/null && break
  sleep 0.2
done
(exec 3<>/dev/tcp/$addr/5222) 2>/dev/null || { cat "$state"/prosody.*; echo "prosody did not start" >&2; exit 1; }
echo "servers up: prosody on $addr (state in $state)"
