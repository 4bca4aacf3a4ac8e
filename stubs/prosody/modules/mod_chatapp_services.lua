-- Stand-in for the chat service's own IQs (users, privacy and blocking, polls, avatar upload, TURN credentials, update info), kept in Prosody storage.
local st = require "util.stanza";
local jid_split = require "util.jid".split;
local jid_bare = require "util.jid".bare;
local jid_prep = require "util.jid".prep;
local usermanager = require "core.usermanager";
local rostermanager = require "core.rostermanager";
local uuid = require "util.uuid".generate;
local base64 = require "util.encodings".base64;
local hashes = require "util.hashes";
local json = require "util.json";
local lfs = require "lfs";

local host = module.host;
local profiles = module:open_store("chatapp_profiles");
local privacy = module:open_store("chatapp_privacy");
local polls_store = module:open_store("chatapp_polls");
local slots = module:open_store("chatapp_avatar_slots");

local function now_ms() return os.time() * 1000; end

-- A username, or a JID of this host, to the local username.
local function local_name(user)
	if not user or user == "" then return nil; end
	local node, domain = jid_split(jid_prep(user) or user);
	if node then return domain == host and node or nil; end
	return domain;
end

local function reply_query(stanza, ns, attr)
	local a = { xmlns = ns };
	for k, v in pairs(attr or {}) do a[k] = tostring(v); end
	return st.reply(stanza):tag("query", a);
end

local function app_error(stanza, condition, error_ns, cn, m)
	return st.error_reply(stanza, "cancel", condition, m):tag("error", { xmlns = error_ns, cn = cn, m = m });
end

local function split_list(s)
	local out = {};
	for item in (s or ""):gmatch("[^,%s]+") do out[#out + 1] = item; end
	return out;
end

-- Users ---------------------------------------------------------------------

local USERS_ERROR = "todus:error";
local EDITABLE = {
	mobile = true, full_name = true, province = true, org_link = true, description = true, task = true,
	email = true, age = true, profile_picture = true, profile_thumbnail_picture = true,
};

-- The stored profile of an existing account; a first look gives it a stable id and creation time.
local function profile_of(username)
	if not username or not usermanager.user_exists(username, host) then return nil; end
	local p = profiles:get(username);
	if not p then
		p = { user_id = uuid(), created_at = tostring(now_ms()) };
		profiles:set(username, p);
	end
	return p;
end

local function privacy_of(username)
	return privacy:get(username) or {};
end

-- Whether viewer (a bare JID) may see what owner shares at this level.
local function visible(level, owner, viewer)
	level = level or "all";
	if viewer == owner .. "@" .. host or level == "all" then return true; end
	if level == "contacts" then return rostermanager.is_contact_subscribed(owner, host, viewer); end
	return false;
end

local function user_attrs(username, viewer)
	local p = profile_of(username);
	if not p then return nil; end
	local settings = privacy_of(username);
	local a = {
		username = username, alias = p.full_name, user_id = p.user_id, created_at = p.created_at,
		updated_at = p.updated_at, active = "true", official = p.official and "true" or "false",
	};
	if visible(settings.profile_photo, username, viewer) then
		a.pic_url, a.pic_thumb_url = p.profile_picture, p.profile_thumbnail_picture;
	end
	if visible(settings.info, username, viewer) then
		a.mobile, a.province, a.org_link, a.description = p.mobile, p.province, p.org_link, p.description;
		a.task, a.email, a.age = p.task, p.email, p.age;
	end
	return a;
end

local function add_users(reply, names, viewer, minimal)
	for _, name in ipairs(names) do
		local a = user_attrs(local_name(name), viewer);
		if a then
			if minimal then
				a = { username = a.username, alias = a.alias, pic_thumb_url = a.pic_thumb_url, user_id = a.user_id };
			end
			reply:tag("user", a):up();
		end
	end
	return reply;
end

local function viewer_of(stanza) return jid_bare(stanza.attr.from); end

module:hook("iq-get/host/todus:users:getuser:query", function (event)
	local stanza = event.stanza;
	local reply = reply_query(stanza, "todus:users:getuser");
	event.origin.send(add_users(reply, { stanza.tags[1].attr.user }, viewer_of(stanza)));
	return true;
end);

module:hook("iq-get/host/todus:users:getinfo:query", function (event)
	local stanza = event.stanza;
	local reply = reply_query(stanza, "todus:users:getinfo");
	event.origin.send(add_users(reply, split_list(stanza.tags[1].attr.users), viewer_of(stanza)));
	return true;
end);

module:hook("iq-get/host/todus:users:getinfominimal:query", function (event)
	local stanza = event.stanza;
	local reply = reply_query(stanza, "todus:users:getinfominimal");
	event.origin.send(add_users(reply, split_list(stanza.tags[1].attr.user), viewer_of(stanza), true));
	return true;
end);

module:hook("iq-get/host/todus:users:getmyprofile:query", function (event)
	local stanza = event.stanza;
	local reply = reply_query(stanza, "todus:users:getmyprofile");
	event.origin.send(add_users(reply, { event.origin.username }, viewer_of(stanza)));
	return true;
end);

module:hook("iq-get/host/todus:users:getuserid:query", function (event)
	local stanza = event.stanza;
	local p = profile_of(local_name(stanza.tags[1].attr.user));
	if not p then
		event.origin.send(app_error(stanza, "item-not-found", USERS_ERROR, "ERR_USER_NOT_FOUND", "Usuario no encontrado"));
	else
		event.origin.send(reply_query(stanza, "todus:users:getuserid", { user_id = p.user_id }));
	end
	return true;
end);

module:hook("iq-set/host/todus:users:updatemyprofile:query", function (event)
	local stanza, origin = event.stanza, event.origin;
	local p = profile_of(origin.username);
	for k, v in pairs(stanza.tags[1].attr) do
		if k ~= "xmlns" then
			if not EDITABLE[k] or (k == "age" and v ~= "" and not tonumber(v)) then
				origin.send(app_error(stanza, "bad-request", USERS_ERROR, "ERR_USER_BAD_REQUEST", "Campo no válido: " .. k));
				return true;
			end
		end
	end
	for k, v in pairs(stanza.tags[1].attr) do
		if k ~= "xmlns" then p[k] = v ~= "" and v or nil; end
	end
	p.updated_at = tostring(now_ms());
	profiles:set(origin.username, p);
	origin.send(reply_query(stanza, "todus:users:updatemyprofile"));
	return true;
end);

-- Sent to the user's own bare JID.
local function user_getinfo(event)
	local stanza = event.stanza;
	local target = jid_split(stanza.attr.to) or event.origin.username;
	local a = user_attrs(target, viewer_of(stanza));
	if not a then
		event.origin.send(app_error(stanza, "item-not-found", USERS_ERROR, "ERR_USER_NOT_FOUND", "Usuario no encontrado"));
	else
		event.origin.send(reply_query(stanza, "todus:user:getinfo", a));
	end
	return true;
end
module:hook("iq-get/bare/todus:user:getinfo:query", user_getinfo);
module:hook("iq-get/self/todus:user:getinfo:query", user_getinfo);

-- Privacy and blocking --------------------------------------------------------

local LEVELS = { all = true, contacts = true, none = true };

module:hook("iq-get/host/custom:privacy:query", function (event)
	local s = privacy_of(event.origin.username);
	event.origin.send(reply_query(event.stanza, "custom:privacy",
		{ last = s.last or "all", profile_photo = s.profile_photo or "all", info = s.info or "all" }));
	return true;
end);

module:hook("iq-set/host/custom:privacy:query", function (event)
	local stanza, origin = event.stanza, event.origin;
	local s = privacy_of(origin.username);
	for _, k in ipairs({ "last", "profile_photo", "info" }) do
		local v = stanza.tags[1].attr[k];
		if v ~= nil and not LEVELS[v] then
			origin.send(st.error_reply(stanza, "modify", "bad-request", "Nivel no válido: " .. v));
			return true;
		end
		if v then s[k] = v; end
	end
	privacy:set(origin.username, s);
	origin.send(reply_query(stanza, "custom:privacy"));
	return true;
end);

-- Runs a XEP-0191 request through mod_blocklist, which keeps the list and enforces it, and hands
-- its reply to on_reply.
local function via_blocklist(event, kind, action, child, on_reply)
	local origin = event.origin;
	local inner = st.iq({ type = kind, id = event.stanza.attr.id, from = origin.full_jid,
		to = origin.username .. "@" .. host }):add_child(child);
	local proxy = setmetatable({ send = on_reply }, { __index = origin });
	module:fire_event("iq-" .. kind .. "/self/urn:xmpp:blocking:" .. action, { origin = proxy, stanza = inner });
end

local function edit_block(action, ns)
	return function (event)
		local stanza = event.stanza;
		local contact = stanza.tags[1].attr.contact or "";
		if not contact:find("@", 1, true) then contact = contact .. "@" .. host; end
		local child = st.stanza(action, { xmlns = "urn:xmpp:blocking" }):tag("item", { jid = contact });
		via_blocklist(event, "set", action, child, function (r)
			if r.attr.type == "result" then
				event.origin.send(reply_query(stanza, ns));
			else
				event.origin.send(st.error_reply(stanza, "modify", "bad-request", "Contacto no válido"));
			end
		end);
		return true;
	end
end
module:hook("iq-set/host/custom:block:v2:query", edit_block("block", "custom:block:v2"));
module:hook("iq-set/host/custom:unblock:v2:query", edit_block("unblock", "custom:unblock:v2"));

module:hook("iq-get/host/custom:block:get:3:query", function (event)
	local stanza = event.stanza;
	local limit = tonumber(stanza.tags[1].attr.limit) or 10;
	local offset = tonumber(stanza.tags[1].attr.offset) or 0;
	via_blocklist(event, "get", "blocklist", st.stanza("blocklist", { xmlns = "urn:xmpp:blocking" }), function (r)
		local jids = {};
		local list = r:get_child("blocklist", "urn:xmpp:blocking");
		for item in (list and list:childtags("item") or function () end) do jids[#jids + 1] = item.attr.jid; end
		table.sort(jids);
		local page = {};
		for i = offset + 1, math.min(#jids, offset + limit) do page[#page + 1] = jids[i]; end
		event.origin.send(reply_query(stanza, "custom:block:get:3", { blist = table.concat(page, ",") }));
	end);
	return true;
end);

-- Polls -----------------------------------------------------------------------

local POLLS_ERROR = "surveys:polls:error";

local function load_polls() return polls_store:get("polls") or {}; end
local function save_polls(all) polls_store:set("polls", all); end

local function poll_error(event, condition, cn, m)
	event.origin.send(app_error(event.stanza, condition, POLLS_ERROR, cn, m));
	return true;
end

local function can_see(poll, who)
	if poll.creator == who or #poll.participants == 0 then return true; end
	for _, p in ipairs(poll.participants) do
		if jid_bare(p) == who then return true; end
	end
	return false;
end

local function tally(poll)
	local counts = {};
	for _, key in pairs(poll.votes) do counts[key] = (counts[key] or 0) + 1; end
	return counts;
end

local function add_options(reply, poll)
	local counts = tally(poll);
	for _, o in ipairs(poll.options) do
		reply:tag("option", { key = o.key, label = o.label, votes = tostring(counts[o.key] or 0) }):up();
	end
end

-- The app reads the outcome from a query element inside the reply's query.
local function poll_reply(stanza, ns, attr)
	return reply_query(stanza, ns):tag("query", attr):up();
end

module:hook("iq-set/host/surveys:polls:create:query", function (event)
	local q = event.stanza.tags[1];
	local poll = { id = uuid(), title = q.attr.title or "", creator = viewer_of(event.stanza), status = "OPEN",
		created_at = now_ms(), options = {}, participants = {}, votes = {} };
	local options = q:get_child("options");
	for o in (options and options:childtags("option") or function () end) do
		poll.options[#poll.options + 1] = { key = o.attr.key, label = o.attr.label };
	end
	local participants = q:get_child("participants");
	for p in (participants and participants:childtags("participant") or function () end) do
		poll.participants[#poll.participants + 1] = p.attr.jid;
	end
	if poll.title == "" or #poll.options < 2 then
		return poll_error(event, "bad-request", "BAD_REQUEST", "Faltan el título o las opciones");
	end
	local all = load_polls();
	all[poll.id] = poll;
	save_polls(all);
	event.origin.send(poll_reply(event.stanza, "surveys:polls:create", { poll_id = poll.id, status = poll.status }));
	return true;
end);

-- Loads the poll named by poll_id for a change by its creator; answers the error itself.
local function own_poll(event)
	local all = load_polls();
	local poll = all[event.stanza.tags[1].attr.poll_id or ""];
	if not poll then return nil, poll_error(event, "item-not-found", "NOT_FOUND", "La encuesta no existe"); end
	if poll.creator ~= viewer_of(event.stanza) then
		return nil, poll_error(event, "forbidden", "PERMISSION_DENIED", "Solo el creador");
	end
	return poll, all;
end

module:hook("iq-set/host/surveys:polls:close:query", function (event)
	local poll, all = own_poll(event);
	if not poll then return true; end
	poll.status = "CLOSED";
	save_polls(all);
	event.origin.send(poll_reply(event.stanza, "surveys:polls:close", { poll_id = poll.id, status = poll.status }));
	return true;
end);

module:hook("iq-set/host/surveys:polls:update:query", function (event)
	local poll, all = own_poll(event);
	if not poll then return true; end
	if poll.status ~= "OPEN" then
		return poll_error(event, "not-allowed", "FAILED_PRECONDITION", "La encuesta está cerrada");
	end
	poll.title = event.stanza.tags[1].attr.title or poll.title;
	save_polls(all);
	event.origin.send(poll_reply(event.stanza, "surveys:polls:update",
		{ poll_id = poll.id, title = poll.title, status = poll.status }));
	return true;
end);

module:hook("iq-set/host/surveys:polls:vote:query", function (event)
	local q, voter = event.stanza.tags[1], viewer_of(event.stanza);
	local all = load_polls();
	local poll = all[q.attr.poll_id or ""];
	if not poll or not can_see(poll, voter) then
		return poll_error(event, "item-not-found", "NOT_FOUND", "La encuesta no existe");
	end
	if poll.status ~= "OPEN" then
		return poll_error(event, "not-allowed", "FAILED_PRECONDITION", "La encuesta está cerrada");
	end
	local known = false;
	for _, o in ipairs(poll.options) do known = known or o.key == q.attr.option_key; end
	if not known then return poll_error(event, "bad-request", "BAD_REQUEST", "Opción desconocida"); end
	if poll.votes[voter] then
		return poll_error(event, "conflict", "ALREADY_EXISTS", "Ya votaste en esta encuesta");
	end
	poll.votes[voter] = q.attr.option_key;
	save_polls(all);
	event.origin.send(poll_reply(event.stanza, "surveys:polls:vote",
		{ poll_id = poll.id, option_key = q.attr.option_key, code = "OK" }));
	return true;
end);

module:hook("iq-get/host/surveys:polls:results:query", function (event)
	local poll = load_polls()[event.stanza.tags[1].attr.poll_id or ""];
	if not poll or not can_see(poll, viewer_of(event.stanza)) then
		return poll_error(event, "item-not-found", "NOT_FOUND", "La encuesta no existe");
	end
	local reply = poll_reply(event.stanza, "surveys:polls:results",
		{ poll_id = poll.id, title = poll.title, status = poll.status });
	add_options(reply, poll);
	event.origin.send(reply);
	return true;
end);

local function list_polls(event, ns, status, with_options)
	local who = viewer_of(event.stanza);
	local reply = reply_query(event.stanza, ns);
	local mine = {};
	for _, poll in pairs(load_polls()) do
		if can_see(poll, who) and (not status or poll.status == status) then mine[#mine + 1] = poll; end
	end
	table.sort(mine, function (a, b) return a.created_at > b.created_at; end);
	for _, poll in ipairs(mine) do
		reply:tag("poll", { poll_id = poll.id, title = poll.title, creator_jid = poll.creator, status = poll.status,
			created_at = tostring(poll.created_at), total_options = tostring(#poll.options) });
		if with_options then add_options(reply, poll); end
		reply:up();
	end
	event.origin.send(reply);
	return true;
end

module:hook("iq-get/host/surveys:polls:list:query", function (event)
	local status = event.stanza.tags[1].attr.status;
	return list_polls(event, "surveys:polls:list", status ~= "" and status or nil, false);
end);

module:hook("iq-get/host/surveys:polls:active:query", function (event)
	return list_polls(event, "surveys:polls:active", "OPEN", true);
end);

-- Avatar upload ---------------------------------------------------------------

local S3_ERROR = "todus:error";
local secret = module:get_option_string("chatapp_upload_secret") or uuid();
local max_avatar = module:get_option_number("chatapp_avatar_size_limit", 5 * 1024 * 1024);
local slot_ttl = 300;
local avatar_dir = prosody.paths.data .. "/chatapp_avatars";
lfs.mkdir(avatar_dir);

module:depends("http");
local function avatar_url(key) return module:http_url(nil, "/avatars") .. "/" .. key; end

local function signature(key, expires)
	return (base64.encode(hashes.hmac_sha256(secret, key .. ":" .. expires)):gsub("[+/=]", { ["+"] = "-", ["/"] = "_", ["="] = "" }));
end

-- Sent without an address, so they reach the user's own account.
local function request_slot(event)
	local q, origin = event.stanza.tags[1], event.origin;
	local size = tonumber(q.attr.file_size);
	local ext = (q.attr.file_extension or ""):match("^%w+$");
	if not size or size <= 0 or not ext then
		origin.send(app_error(event.stanza, "bad-request", S3_ERROR, "ERR_S3_BAD_REQUEST", "Petición incorrecta"));
		return true;
	end
	if size > max_avatar then
		origin.send(app_error(event.stanza, "not-acceptable", S3_ERROR, "ERR_S3_TOO_LARGE", "Archivo demasiado grande"));
		return true;
	end
	local key = origin.username:gsub("[^%w_-]", "_") .. "-" .. uuid() .. "." .. ext;
	local expires = os.time() + slot_ttl;
	slots:set(key, { owner = origin.username, size = size, expires = expires, id = q.attr.id });
	origin.send(reply_query(event.stanza, "todus:s3:upload", {
		status = "ok", id = q.attr.id,
		put = avatar_url(key) .. "?expires=" .. expires .. "&sig=" .. signature(key, expires),
		get = avatar_url(key),
	}));
	return true;
end
module:hook("iq-set/self/todus:s3:upload:query", request_slot);
module:hook("iq-set/host/todus:s3:upload:query", request_slot);

local function confirm_upload(event)
	local q, origin = event.stanza.tags[1], event.origin;
	local slot = slots:get(q.attr.key or "");
	if not slot or slot.owner ~= origin.username or not slot.uploaded then
		origin.send(app_error(event.stanza, "item-not-found", S3_ERROR, "ERR_S3_NOT_FOUND", "No hay archivo subido"));
		return true;
	end
	local p = profile_of(origin.username);
	p.profile_picture, p.profile_thumbnail_picture = avatar_url(q.attr.key), avatar_url(q.attr.key);
	p.updated_at = tostring(now_ms());
	profiles:set(origin.username, p);
	origin.send(reply_query(event.stanza, "todus:s3:done", { status = "ok", id = q.attr.id }));
	return true;
end
module:hook("iq-set/self/todus:s3:done:query", confirm_upload);
module:hook("iq-set/host/todus:s3:done:query", confirm_upload);

local function put_avatar(event, key)
	local request = event.request;
	local slot = key and slots:get(key);
	local expires = tonumber(request.url.query and request.url.query:match("expires=(%d+)"));
	local sig = request.url.query and request.url.query:match("sig=([%w_-]+)");
	if not slot or not expires or expires ~= slot.expires or expires < os.time() or sig ~= signature(key, expires) then
		return 403;
	end
	local body = request.body or "";
	if #body ~= slot.size then return 400; end
	local f = assert(io.open(avatar_dir .. "/" .. key, "wb"));
	f:write(body);
	f:close();
	slot.uploaded = true;
	slots:set(key, slot);
	return 201;
end

local function get_avatar(event, key)
	local f = key and key:match("^[%w_.-]+$") and io.open(avatar_dir .. "/" .. key, "rb");
	if not f then return 404; end
	local data = f:read("*a");
	f:close();
	event.response.headers.content_type = "application/octet-stream";
	return data;
end

module:provides("http", {
	default_path = "/avatars";
	route = { ["PUT /*"] = put_avatar; ["GET /*"] = get_avatar };
});

-- TURN credentials --------------------------------------------------------------

-- Time-limited credentials from the shared secret, as mod_turn_external hands out over XEP-0215.
local function turn_cred(event)
	local turn_secret = module:get_option_string("turn_external_secret");
	if not turn_secret then
		event.origin.send(st.error_reply(event.stanza, "cancel", "service-unavailable"));
		return true;
	end
	local turn_host = module:get_option_string("turn_external_host", host);
	local port = module:get_option_number("turn_external_port", 3478);
	local username = tostring(os.time() + module:get_option_number("turn_external_ttl", 86400)) .. ":" .. event.origin.username;
	local creds = {
		uris = {
			{ uri = ("turn:%s:%d?transport=udp"):format(turn_host, port), proto = "udp" };
			{ uri = ("turn:%s:%d?transport=tcp"):format(turn_host, port), proto = "tcp" };
		};
		username = username;
		password = base64.encode(hashes.hmac_sha1(turn_secret, username));
	};
	event.origin.send(reply_query(event.stanza, "todus:turn:cred"):text(base64.encode(json.encode(creds))));
	return true;
end
module:hook("iq-get/self/todus:turn:cred:query", turn_cred);
module:hook("iq-get/bare/todus:turn:cred:query", turn_cred);

-- Update info -------------------------------------------------------------------

module:hook("iq-get/host/todus:version:getupdateinfo:query", function (event)
	local release = module:get_option("chatapp_release");
	if type(release) ~= "table" then
		event.origin.send(st.error_reply(event.stanza, "cancel", "item-not-found", "No hay versión publicada"));
		return true;
	end
	event.origin.send(reply_query(event.stanza, "todus:version:getupdateinfo", {
		pn = release.pn, vc = release.vc, vn = release.vn, min_required_vc = release.min_required_vc,
		published_at = release.published_at, download_url = release.download_url,
	}));
	return true;
end);
