-- Local XMPP server (Debian's Prosody 0.12) for runs and tests; stubs/start-servers.sh fills in @STATE@ and @REPO@.
run_as_root = true
pidfile = "@STATE@/prosody.pid"
data_path = "@STATE@/data"
plugin_paths = { "@REPO@/stubs/prosody/modules" }
log = { info = "@STATE@/prosody.log"; error = "@STATE@/prosody.err" }

admins = { }
modules_enabled = {
	"roster"; "saslauth"; "tls"; "disco"; "posix";
	"carbons"; "pep"; "private"; "bookmarks"; "blocklist"; "vcard4"; "vcard_legacy";
	"version"; "uptime"; "time"; "ping"; "mam"; "csi_simple"; "smacks"; "offline";
}
modules_disabled = { "s2s" }

authentication = "internal_hashed"
storage = "internal"
allow_registration = false
c2s_require_encryption = true
archive_expires_after = "never"
default_archive_policy = true

ssl = {
	certificate = "@STATE@/certs/server.crt";
	key = "@STATE@/certs/server.key";
}
http_ports = { 5280 }
https_ports = { 5281 }
https_ssl = {
	certificate = "@STATE@/certs/server.crt";
	key = "@STATE@/certs/server.key";
}

VirtualHost "chat.example"
	-- The chat service's own IQs (stubs/prosody/modules/mod_chatapp_services.lua), XEP-0215 TURN, and
	-- sign-in by the sign-in stand-in's JWTs (mod_chatapp_token_auth.lua; the stand-in signs with the same secret).
	modules_enabled = { "chatapp_services"; "turn_external"; "chatapp_token_auth" }
	chatapp_jwt_secret = "local-jwt-secret"
	turn_external_secret = "local-turn-secret"
	turn_external_host = "xmpp.example"
	chatapp_release = {
		pn = "cu.android.chatapp"; vc = 10000; vn = "1.0"; min_required_vc = 10000;
		published_at = 1767225600000; download_url = "https://updates.example/app";
	}

Component "conference.chat.example" "muc"
	modules_enabled = { "muc_mam" }
	restrict_room_creation = false
	muc_room_default_public = false
	muc_room_default_persistent = true

Component "upload.chat.example" "http_file_share"
	http_file_share_size_limit = 64 * 1024 * 1024
	http_host = "upload.chat.example"
	http_external_url = "https://upload.chat.example:5281/"
