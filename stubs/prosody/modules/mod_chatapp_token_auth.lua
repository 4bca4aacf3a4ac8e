-- Stand-in for the chat service's token sign-in: offers SASL X-OAUTH2 and accepts a JWT that the sign-in stand-in issued (HS256 with chatapp_jwt_secret, "username" the account, "exp" not passed); any other token is refused.
local jwt = require "util.jwt";
local sasl = require "util.sasl";
local nodeprep = require "util.encodings".stringprep.nodeprep;
local usermanager = require "core.usermanager";

local host = module.host;
local secret = assert(module:get_option_string("chatapp_jwt_secret"), "chatapp_jwt_secret is not set");

-- The account a token signs in, or nil.
local function token_user(_, username, token)
	local ok, claims = jwt.verify(secret, token);
	if ok and claims.username == username and tonumber(claims.exp) and claims.exp > os.time()
		and usermanager.user_exists(username, host) then
		return username;
	end
end

-- Smack sends X-OAUTH2 as PLAIN does: an empty authzid, the username and the token, NUL-separated.
local function x_oauth2(self, message)
	local username, token = (message or ""):match("^[^%z]*%z([^%z]+)%z([^%z]+)$");
	username = username and nodeprep(username);
	if not username then
		return "failure", "malformed-request";
	end
	if not self.profile.x_oauth2(self, username, token) then
		return "failure", "not-authorized", "The token is not valid.";
	end
	self.username = username;
	return "success";
end
sasl.registerMechanism("X-OAUTH2", { "x_oauth2" }, x_oauth2);

-- The host's auth provider (loaded before its modules) hands out SASL handlers that also offer X-OAUTH2.
local users = prosody.hosts[host].users;
local get_sasl_handler = users.get_sasl_handler;
function users.get_sasl_handler(...)
	local handler = get_sasl_handler(...);
	handler.profile.x_oauth2 = token_user;
	handler.mechs["X-OAUTH2"] = true;
	return handler;
end

function module.unload()
	users.get_sasl_handler = get_sasl_handler;
end
