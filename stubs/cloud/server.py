#!/usr/bin/env python3
"""The app's own cloud services, served on this machine over plain http.

Answers the endpoints that the app's Retrofit clients call (service discovery, initialize, remote
config, product features, tokens and OTP, EULA, devices and settings, protection score and cards,
dark-web monitoring, data cleanup, credit, transactions, parental controls, home protection, push
tokens, VPN token, analytics uploads). What the app sends is kept in memory (and in a JSON state
file when one is given) and every read is answered from it; data of the outside world that no app
call creates (breach records, credit files, bank accounts, data-broker listings, app and domain
categories, the product catalog) is read from the JSON files in data/. One-time passwords are made
at random and written to the outbox file instead of being sent. Licence, subscription and
activation requests are always refused.

The CSP core's own hosts are reached through this server as the test JVM's https proxy (CONNECT):
a tunnel to its service-discovery host (TLS_HOSTS) ends here and is answered over TLS under
tls.pem, a self-signed certificate and its key made for that host alone, which the test JVM trusts
through tls-trust.p12 (password changeit); a tunnel to any other host is refused. Discovery then
hands out this server's own address for the CSP services it serves.

Start: python3 stubs/cloud/server.py [--port 8765] [--host 127.0.0.1] [--state FILE]
       [--data DIR] [--outbox FILE]   (or CLOUD_PORT, CLOUD_HOST, CLOUD_STATE, CLOUD_DATA,
       CLOUD_OUTBOX). Port 0 takes a free port; the first line printed names the address.
Standard library only.
"""

import argparse
import copy
import datetime
import hashlib
import html
import json
import os
import random
import re
import secrets
import ssl
import sys
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, parse_qsl, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))

ACCESS_TTL = 3600
REFRESH_TTL = 30 * 86400
OTP_TTL_MINUTES = 10
OTP_ATTEMPTS = 3
OTP_RESENDS = 3
OTP_RESEND_AFTER = 30
KBA_ROUNDS = 2

# The URL keys of the app's configuration that service discovery hands out; each one points at
# this server.
DISCOVERY_KEYS = ["SECURITY_MGMT", "EINSTEIN_BASE_URL", "PPS_AUTHENTICATION", "UNIFIED_ACTIVATION",
                  "PPS_MESSAGING", "ICON_PROVIDER_SERVICE", "IDS_UNIFIED_APIS",
                  "IDSHISTORY_UNIFIED_APIS", "PPS_DASHBOARD", "VAULT_UNIFIED", "PRE_INITIALIZE_URL"]

# The sub-status of every account here: no request can create a subscription.
SUB_STATUS = "Free"


def now():
    return time.time()


def iso(ts=None):
    return datetime.datetime.fromtimestamp(now() if ts is None else ts,
                                           datetime.timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ")


def parse_date(text):
    """A date or date-time in ISO form, as a UTC timestamp; None when it does not parse."""
    if not text:
        return None
    text = str(text).strip().replace("Z", "+00:00")
    for fmt in (None, "%Y-%m-%d", "%m/%d/%Y", "%Y%m%d"):
        try:
            if fmt is None:
                d = datetime.datetime.fromisoformat(text)
            else:
                d = datetime.datetime.strptime(text, fmt)
        except ValueError:
            continue
        if d.tzinfo is None:
            d = d.replace(tzinfo=datetime.timezone.utc)
        return d.timestamp()
    return None


def new_id():
    return str(uuid.uuid4())


def digits(text):
    return re.sub(r"\D", "", str(text or ""))


def norm_value(kind, value):
    """An asset value in the form that two records of the same thing share."""
    value = str(value or "").strip()
    if kind in ("email", "username"):
        return value.lower()
    if kind in ("phone", "ssn", "credit_card", "bank_acc", "tax_id", "national_id", "health_id"):
        return digits(value)
    return value.upper().replace(" ", "").replace("-", "")


def mask(kind, value):
    value = str(value or "")
    if kind == "email" and "@" in value:
        name, domain = value.split("@", 1)
        return name[:1] + "*" * max(len(name) - 1, 1) + "@" + domain
    return "*" * max(len(value) - 4, 0) + value[-4:]


class HttpError(Exception):
    """An error answer: the status, and a body with the same code and a message (the app's clients
    read one or the other)."""

    def __init__(self, status, code=None, message="", body=None):
        super().__init__(message)
        self.status = status
        self.body = body if body is not None else {"code": str(code if code is not None else status),
                                                   "message": message}


class Reply:
    def __init__(self, status=200, body=None, content_type="application/json"):
        self.status = status
        self.body = body
        self.content_type = content_type


ROUTES = []


def route(method, pattern, auth=True):
    """Registers a handler; auth=True answers 401 unless the request carries a live bearer token."""
    def deco(fn):
        ROUTES.append((method, re.compile("^" + pattern + "/?$", re.I), auth, fn))
        return fn
    return deco


class Cloud:
    def __init__(self, data_dir, state_file, outbox):
        self.data_dir = data_dir
        self.state_file = state_file
        self.outbox = outbox
        self.lock = threading.RLock()
        self.base = ""
        self.state = {"accounts": {}, "clients": {}, "tokens": {}, "refresh": {}, "otps": {},
                      "emails": {}, "analytics": 0, "csp_clients": {}, "web": {}}
        if state_file and os.path.exists(state_file):
            with open(state_file, encoding="utf-8") as f:
                self.state.update(json.load(f))

    def data(self, name):
        """A data file of this folder, read on every use so that a replaced file counts at once."""
        with open(os.path.join(self.data_dir, name + ".json"), encoding="utf-8") as f:
            return json.load(f)

    def save(self):
        if not self.state_file:
            return
        tmp = self.state_file + ".tmp"
        with open(tmp, "w", encoding="utf-8") as f:
            json.dump(self.state, f, indent=1, sort_keys=True)
        os.replace(tmp, self.state_file)

    # accounts and tokens

    def new_account(self):
        acc_id = new_id()
        account = {
            "id": acc_id, "user_ref_id": new_id(), "grid": new_id(), "provision_id": new_id(),
            "aff_id": 0, "ebiz_acct_id": random.randint(10 ** 8, 10 ** 9 - 1), "email": "",
            "phone": "", "created": iso(), "devices": {}, "settings": {}, "device_settings": {},
            "assets": [], "breach_status": {}, "pdc": {}, "credit": {}, "ftm": {}, "parental": {},
            "home": {}, "push": {}, "device_map": {}, "eula": [], "claims": {},
        }
        self.state["accounts"][acc_id] = account
        return account

    def account_for_client(self, client_id, aff_id=None):
        accounts = self.state["accounts"]
        acc_id = self.state["clients"].get(client_id) if client_id else None
        account = accounts.get(acc_id) if acc_id else None
        if account is None:
            account = self.new_account()
            if client_id:
                self.state["clients"][client_id] = account["id"]
        if aff_id not in (None, ""):
            try:
                account["aff_id"] = int(aff_id)
            except ValueError:
                pass
        return account

    def issue_tokens(self, account, client_id="", kind="access"):
        access = secrets.token_urlsafe(32)
        refresh = secrets.token_urlsafe(32)
        self.state["tokens"][access] = {"account": account["id"], "client": client_id, "kind": kind,
                                        "expires": now() + ACCESS_TTL}
        self.state["refresh"][refresh] = {"account": account["id"], "client": client_id,
                                          "access": access, "expires": now() + REFRESH_TTL}
        return access, refresh

    def token_account(self, headers):
        value = headers.get("Authorization") or ""
        token = value[7:].strip() if value.lower().startswith("bearer ") else value.strip()
        entry = self.state["tokens"].get(token) if token else None
        if not entry or entry["expires"] < now():
            return None, None
        return self.state["accounts"].get(entry["account"]), entry

    # one-time passwords

    def send_otp(self, channel, address, purpose, account_id=None, transaction=None):
        code = "%06d" % secrets.randbelow(10 ** 6)
        transaction = transaction or new_id()
        otp = self.state["otps"].get(transaction)
        if otp is None:
            otp = {"resends": OTP_RESENDS}
            self.state["otps"][transaction] = otp
        otp.update({"code": code, "channel": channel, "address": address, "purpose": purpose,
                    "account": account_id, "attempts": OTP_ATTEMPTS, "used": False,
                    "expires": now() + OTP_TTL_MINUTES * 60, "sent": now()})
        os.makedirs(os.path.dirname(os.path.abspath(self.outbox)), exist_ok=True)
        with open(self.outbox, "a", encoding="utf-8") as f:
            f.write(json.dumps({"time": iso(), "to": address, "channel": channel,
                                "purpose": purpose, "transaction": transaction, "code": code}) + "\n")
        return transaction, otp

    def otp_answer(self, transaction, otp):
        return {"expiry_in_mins": OTP_TTL_MINUTES, "verify_attempts_remaining": otp["attempts"],
                "regen_after_seconds": OTP_RESEND_AFTER, "resend_after_seconds": OTP_RESEND_AFTER,
                "resend_remaining": otp["resends"], "transaction_key": transaction,
                "transaction_id": transaction}

    def check_otp(self, transaction, code, address=None):
        """Checks a code against its transaction; raises the error the app's OTP screens read."""
        otp = self.state["otps"].get(transaction or "")
        if otp is None:
            raise HttpError(472, 472, "Unknown transaction key")
        if otp["used"]:
            raise HttpError(473, 473, "Code already used")
        if otp["attempts"] <= 0:
            raise HttpError(474, 474, "Too many attempts")
        if otp["expires"] < now():
            raise HttpError(470, 470, "Code expired")
        if address is not None and norm_value(otp["channel"], address) != norm_value(otp["channel"], otp["address"]):
            raise HttpError(476, 476, "Code was sent for another address")
        if str(code or "").strip() != otp["code"]:
            otp["attempts"] -= 1
            raise HttpError(475, 475, "Wrong code")
        otp["used"] = True
        return otp

    def resend_otp(self, transaction):
        otp = self.state["otps"].get(transaction or "")
        if otp is None:
            raise HttpError(472, 472, "Unknown transaction key")
        if otp["resends"] <= 0:
            raise HttpError(474, 474, "No resends left")
        if now() - otp["sent"] < OTP_RESEND_AFTER:
            raise HttpError(471, 471, "Wait before asking for a new code")
        otp["resends"] -= 1
        return self.send_otp(otp["channel"], otp["address"], otp["purpose"], otp["account"], transaction)


class Request:
    def __init__(self, cloud, method, path, query, headers, body):
        self.cloud = cloud
        self.method = method
        self.path = path
        self.query = query
        self.headers = headers
        self.body = body
        self.params = {}
        self.account = None
        self.token = None

    def q(self, name, default=""):
        return self.query.get(name, default)

    def json(self):
        return self.body if isinstance(self.body, (dict, list)) else {}


# ---------------------------------------------------------------------------------------------
# Bootstrap: discovery, initialize, remote config, product definition and features
# ---------------------------------------------------------------------------------------------

@route("GET", r"/config/v1/servicediscovery/(?P<app>[^/]+)", auth=False)
def service_discovery(req):
    urls = [{"service_name": key, "primary_url": req.cloud.base, "secondary_url": None,
             "refresh_type": None, "additional_params": None} for key in DISCOVERY_KEYS]
    return {"sd_info": {"primary_id": "", "ttl": 86400, "profile_status": "",
                        "application_id": req.params["app"], "urls": urls}}


@route("GET", r"/initialize/(?P<app>[^/]+)/prepare", auth=False)
def pre_initialize(req):
    answer = service_discovery(req)
    answer["legal_info"] = legal_info(req, req.q("device.os_locale", "en-us"),
                                      ["EULA", "PRIVACYPOLICY"])
    return answer


@route("GET", r"/initialize/(?P<app>[^/]+)", auth=False)
def initialize(req):
    client_id = req.q("csp_client_id")
    catalog = req.cloud.data("catalog")
    account = req.cloud.account_for_client(client_id, req.q("utm.affid") or None) if client_id else None
    if account is not None:
        device = account["devices"].setdefault(client_id, {"device_id": client_id})
        device.update({k: v for k, v in req.query.items() if k.startswith("device.") or k.startswith("build.")})
    return {"feature_code": catalog["feature_code"], "csp_client_id": client_id, "next_action": ""}


@route("GET", r"/config/v1/remoteconfig/(?P<aff>[^/]+)/(?P<app>[^/]+)", auth=False)
def remote_config(req):
    catalog = req.cloud.data("catalog")
    settings = dict(catalog["remote_config"])
    settings["event_action_map_url"] = req.cloud.base + "/config/v1/eventactionmap/" + req.params["app"]
    return {"config_info": {"settings": settings, "id": req.params["app"] + "-" + req.params["aff"],
                            "version": catalog["version"]}}


@route("GET", r"/config/v1/eventactionmap/(?P<app>[^/]+)", auth=False)
def event_action_map(req):
    return req.cloud.data("catalog")["event_action_map"]


def plan_features(catalog, feature_code=None):
    """The catalog's features of one plan (the default plan when no code is given), with the plan's own limits."""
    code = feature_code or catalog["feature_code"]
    names, limits = set(catalog["plans"][code]), catalog["plan_limits"].get(code, {})
    return [dict(f, **limits.get(f["name"], {})) for f in catalog["features"] if f["name"] in names]


@route("GET", r"/feature/v1/product-definition/(?P<app>[^/]+)", auth=False)
def product_definition(req):
    catalog = req.cloud.data("catalog")
    skus = [{"name": f["name"], "exp_date": "", "limit": int(f.get("limit") or 0)}
            for f in plan_features(catalog) if SUB_STATUS in f["supported_sub_status"].split(",")]
    return {"product_definition": {"device_license_count": 0, "exp_date": "", "sub_status": SUB_STATUS,
                                   "sub_length": "0", "renew_url": "", "time_to_expiry_in_seconds": "0",
                                   "features_user_disabled": [], "features_sku": skus, "settings": {}}}


def product_features(req, feature_code):
    catalog = req.cloud.data("catalog")
    if feature_code and feature_code not in catalog["plans"]:
        raise HttpError(404, 404, "Unknown feature code")
    account, _ = req.cloud.token_account(req.headers)
    package = dict(catalog["plan_packages"].get(feature_code, catalog["package_info"]),
                   pkg_entitled_count=catalog["plan_devices"].get(feature_code or catalog["feature_code"], 1))
    return {"package_info": package, "features": plan_features(catalog, feature_code),
            "product_settings": catalog["product_settings"], "product_ab_settings": [],
            "feature_code": feature_code or catalog["feature_code"], "feature_ttl": 86400,
            "is_authenticated": bool(account and account.get("email"))}


@route("GET", r"/features/v1/product-features/(?P<app>[^/]+)", auth=False)
def get_product_features(req):
    return product_features(req, req.q("feature_code"))


@route("POST", r"/features/v1/catalog-product-features/(?P<app>[^/]+)", auth=False)
def catalog_product_features(req):
    """A plan of the catalog as the plan comparison shows it, with the number of devices it covers."""
    body = req.json()
    code = body.get("catalog_feature_code") or body.get("feature_code")
    answer = product_features(req, code)
    answer["subscription_info"] = {"device_license_count": answer["package_info"]["pkg_entitled_count"]}
    return answer


@route("GET", r"/features/v1/list", auth=False)
def feature_list(req):
    """Each feature of the catalog under its feature-list key, enabled where the account's plan has it."""
    catalog = req.cloud.data("catalog")
    answer = {}
    for feature in plan_features(catalog):
        key = feature.get("list_key")
        if not key:
            continue
        included = SUB_STATUS in feature["supported_sub_status"].split(",")
        answer[key] = {"name": feature["name"], "category": feature.get("category", ""),
                       "entitled": "true" if included else "false", "enabled": included,
                       "asset_type": feature.get("asset_type", ""), "exp_date": "",
                       "version": catalog["version"], "treatment": ""}
    return {"features": answer, "product_settings": catalog["product_settings"], "product_ab_settings": []}


@route("GET", r"/features/v1/metadata", auth=False)
def feature_metadata(req):
    return {"plan_metadata": req.cloud.data("catalog")["plan_metadata"]}


# ---------------------------------------------------------------------------------------------
# CSP core: service discovery (over the CONNECT tunnel), enrollment, policy
# ---------------------------------------------------------------------------------------------

# The CSP core's https hosts whose CONNECT tunnel ends here (the names in tls.pem).
TLS_HOSTS = {"servicediscovery.ccs.vendor.com.example"}

# The CSP core's services that discovery hands out, each at a path of this server.
CSP_SERVICES = {"SERVER_BASIC_ENROLLMENT": "/csp/basic-enroll/",
                "SERVER_CONTEXT_ENROLLMENT": "/csp/context-enroll/",
                "SERVER_POLICY": "/csp/policy/", "SERVER_POLICY_ORCHESTRATION": "/csp/policy/",
                "SERVER_DATA_ANALYTICS": "/analytics/csp/", "SERVER_DATA_ANALYTICS_FLUME": "/analytics/csp/"}

CSP_CLIENT_TTL = 7 * 86400


@route("POST", r"/applicationurls", auth=False)
def csp_service_discovery(req):
    """One entry for each application asked for: this server's services, valid for a day; the
    profile exists once the client id sent has been enrolled here."""
    body = req.json()
    enrolled = (body.get("client_id") or "") in req.cloud.state["csp_clients"]
    urls = [{"service_name": name, "primary_url": req.cloud.base + path, "secondary_url": ""}
            for name, path in {**CSP_SERVICES, **ISP_SERVICES}.items()]
    return [{"application_id": app["application_id"], "ttl": str(int(now()) + 86400),
             "profile_status": "exists" if enrolled else "notexists", "urls": urls}
            for app in body["app_list"]]


@route("POST", r"/csp/basic-enroll/SyncClientId", auth=False)
def csp_sync_client_id(req):
    """The client id of the device: the one sent, when one of the previous nonces sent is the last
    nonce given for it; otherwise a new id (a new device, or one that cannot show it holds the id).
    The next nonce sent becomes the id's nonce."""
    body = req.json()
    clients = req.cloud.state["csp_clients"]
    client_id = body.get("client_id") or ""
    if client_id not in clients or clients[client_id]["nonce"] not in (body.get("prev_nonce") or "").split(","):
        client_id = new_id()
    nonce = body["next_nonce"]
    clients[client_id] = {"nonce": nonce, "synced": iso()}
    return {"client_id": client_id, "nonce": nonce, "ttl": str(int(now()) + CSP_CLIENT_TTL)}


@route("POST", r"/csp/context-enroll/SyncContext", auth=False)
def csp_sync_context(req):
    """Keeps the context (applications, channels, key types) that an enrolled client id sends."""
    body = req.json()
    client = req.cloud.state["csp_clients"].get(body["enroll_request"].get("client_id") or "")
    if client is None:
        raise HttpError(400, body={"Error Code": "CE_1013", "Error Description": "Client id is not enrolled"})
    client["context"] = body
    return {}


@route("POST", r"/csp/policy/Policy/GetConfig", auth=False)
def csp_policy(req):
    """The policy of the application asked for: its own id, no settings of its own, so the
    client's default settings stand."""
    return {"policy_id": req.json()["app_id"], "policy_version": "1", "policy_general_settings": {}}


# ---------------------------------------------------------------------------------------------
# Licence, subscription, activation: always refused
# ---------------------------------------------------------------------------------------------

def refuse(message):
    raise HttpError(403, 403, message)


@route("POST", r"/subscription/v2/register")
def subscription_register(req):
    refuse("No subscription can be created")


# The ISP SDK's in-app purchase registration, which discovery hands out at this server's address.
ISP_SERVICES = {"SubmitUserAction": "/inappupsell/api/v2/submituseraction"}


@route("POST", r"/inappupsell/api/v2/submituseraction", auth=False)
def submit_user_action(req):
    refuse("No purchase can be registered")


@route("POST", r"/subscription/v1/verify/activation-code")
def verify_activation_code(req):
    raise HttpError(400, 400, "Activation code is not valid")


@route("POST", r"/subscription/v1/move")
def move_fake_to_real(req):
    refuse("No subscription to move")


@route("POST", r"/subscription/v1/verify/code-Ref-Id")
def decode_activation_code(req):
    raise HttpError(404, 404, "No activation code for this reference")


@route("POST", r"/subscription/v1/strategy")
def entitlement_strategy(req):
    return {"strategy": "none", "provision_id": req.account["provision_id"], "verify_activtion_code": "false"}


@route("GET", r"/subscription/v1/list")
def subscription_list(req):
    return {"data": []}


@route("GET", r"/features/v1/Subscription/(?P<app>[^/]+)", auth=False)
def subscription_details(req):
    # The caller's account has the sub-status Free: no plan, no expiry date, no device licence.
    account = req.account or {}
    return {"subscription_info": {"sub_status": SUB_STATUS, "device_license_count": 0, "exp_date": "", "id": "",
                                  "renew_url": "", "sub_length": 0, "time_to_expiry_in_seconds": 0,
                                  "auto_renewal_flag": "", "version": "", "affid": account.get("aff_id", 0),
                                  "provision_id": account.get("provision_id", ""),
                                  "is_authenticated": str(bool(account.get("email"))).lower()},
            "subscription_ttl_in_seconds": 86400}


@route("GET", r"/features/v1/onboarding")
def entitlement(req):
    return {}


@route("POST", r"/device/(?P<client>[^/]+)/reactivate", auth=False)
def reactivate(req):
    refuse("No licence to reactivate")


# The pages of the product settings manage_licenses_url and get_more_licenses_url.
@route("GET", r"/licenses/manage", auth=False)
def manage_licenses(req):
    return web_page("This account holds no device licence.")


@route("GET", r"/licenses/more", auth=False)
def more_licenses(req):
    return web_page("No licences are sold on this server.")


@route("GET", r"/subscription/v2/details")
def smb_subscription(req):
    # The account's small-business plan: none (an empty classification).
    return {k: "" for k in ("sb_business_info", "sb_business_name", "plan_classification", "sub_ref_id",
                            "plan_code", "channel_ref_id", "order_ref_id", "plan_type")}


@route("GET", r"/subscription/v1/(?P<sub>[^/]+)/entitlements/current")
def subscription_entitlements(req):
    raise HttpError(404, 404, "No subscription")


@route("GET", r"/provision/v1/download")
def keycard_download(req):
    raise HttpError(404, 404, "No activation code")


# The web sign-up and sign-in page that the app's activation screen shows: plain forms that ask for
# the e-mail address, then for the code sent to it, and hand the result to the app's
# UnifiedActivation bridge (onActivationSuccess with the token answer, onActivationFailure with the
# error). An activation code (flow=code) would grant a licence, which this server never does: every
# code is refused through onActivationFailure.

def web_page(text, form="", fields=None, script=""):
    hidden = "".join('<input type="hidden" name="%s" value="%s">' % (k, html.escape(v or ""))
                     for k, v in (fields or {}).items())
    inputs = ('<form method="post" action="%s">%s%s</form>' % (form[0], hidden, form[1])) if form else ""
    return Reply(200, '<!DOCTYPE html><html><head><meta name="viewport" content="width=device-width">'
                 '</head><body><p>%s</p>%s%s</body></html>' % (html.escape(text), inputs,
                 ("<script>UnifiedActivation.%s</script>" % script) if script else ""), "text/html")


def email_form(req, session, text="Enter your e-mail address. A code is sent to it."):
    return web_page(text, ("/app/%s/activate/code" % req.params["app"],
                           '<input type="email" name="email"><button type="submit">Send code</button>'),
                    {"session": session})


def code_form(req, session, transaction, email):
    return web_page("Enter the code sent to " + email + ".",
                    ("/app/%s/activate/verify" % req.params["app"],
                     '<input type="text" name="otp_code"><button type="submit">Verify</button>'),
                    {"session": session, "transaction": transaction, "email": email})


def bridge(name, answer):
    return web_page("", script="%s(%s)" % (name, json.dumps(json.dumps(answer))))


def activation_code_form(req, text="Enter your activation code."):
    return web_page(text, ("/app/%s/activate/redeem" % req.params["app"],
                           '<input type="text" name="activation_code"><button type="submit">Activate</button>'))


@route("GET", r"/app/(?P<app>[^/]+)/activate", auth=False)
def web_activation(req):
    if req.q("flow") == "code":
        return activation_code_form(req)
    if req.q("flow") not in ("signup", "signin"):
        return Reply(404, "<html><body><p>Sign-up is not offered on this server.</p></body></html>", "text/html")
    account, token = req.cloud.token_account(req.headers)
    session = new_id()
    req.cloud.state["web"][session] = {"flow": req.q("flow"), "account": account["id"] if account else None,
                                       "client": token["client"] if token else ""}
    return email_form(req, session)


@route("POST", r"/app/(?P<app>[^/]+)/activate/code", auth=False)
def web_send_code(req):
    body = req.json()
    web = req.cloud.state["web"][body["session"]]
    email = (body.get("email") or "").strip()
    if not re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", email):
        return email_form(req, body["session"], "Enter your e-mail address.")
    if web["flow"] == "signin" and "email:" + norm_value("email", email) not in req.cloud.state["emails"]:
        return bridge("onActivationFailure", {"statusCode": "404", "value": {
            "eror_code": 404, "message": "No account with this e-mail address"}})
    transaction, _ = req.cloud.send_otp("email", email, web["flow"], web["account"])
    return code_form(req, body["session"], transaction, email)


@route("POST", r"/app/(?P<app>[^/]+)/activate/redeem", auth=False)
def web_redeem_code(req):
    if not (req.json().get("activation_code") or "").strip():
        return activation_code_form(req)
    return bridge("onActivationFailure", {"statusCode": "400", "value": {
        "eror_code": 400, "message": "Activation code is not valid"}})


@route("POST", r"/app/(?P<app>[^/]+)/activate/verify", auth=False)
def web_verify(req):
    """Signs in the account of a verified address, or makes the device's account the account of that
    address (sign-up)."""
    body = req.json()
    cloud = req.cloud
    web = cloud.state["web"][body["session"]]
    if not (body.get("otp_code") or "").strip():
        return code_form(req, body["session"], body.get("transaction"), body["email"])
    try:
        cloud.check_otp(body.get("transaction"), body.get("otp_code"), body.get("email"))
    except HttpError as err:
        return bridge("onActivationFailure", {"statusCode": str(err.status),
                                              "value": {"eror_code": err.status, "message": str(err)}})
    key = "email:" + norm_value("email", body["email"])
    found = cloud.state["emails"].get(key)
    account = cloud.state["accounts"].get(found or web["account"]) or cloud.new_account()
    cloud.state["emails"][key] = account["id"]
    account["email"] = body["email"]
    if web["client"]:
        cloud.state["clients"][web["client"]] = account["id"]
    access, refresh = cloud.issue_tokens(account, web["client"])
    answer = token_answer(cloud, account, access, refresh)
    answer.update({"act": "si" if found else "su", "id_token": ""})
    return bridge("onActivationSuccess", answer)


# ---------------------------------------------------------------------------------------------
# Tokens, OTP, claims, strategy, logout
# ---------------------------------------------------------------------------------------------

def token_answer(cloud, account, access, refresh):
    return {"access_token": access, "refresh_token": refresh, "access_token_ttl": ACCESS_TTL,
            "refresh_token_ttl": REFRESH_TTL, "token_type": "Bearer", "expires_in": ACCESS_TTL,
            "token_claims": {"aff_id": account["aff_id"], "ebiz_acct_id": account["ebiz_acct_id"],
                             "grid": account["grid"], "provision_id": account["provision_id"],
                             "device_status": "Deactivated"}}


@route("POST", r"/auth/v2/token", auth=False)
def auth_token(req):
    body = req.json()
    grant = body.get("grant_type", "")
    cloud = req.cloud
    if grant == "client_credentials":
        claims = body.get("claims") or {}
        client_id = claims.get("csp_client_id", "")
        if not client_id:
            raise HttpError(400, 400, "claims.csp_client_id is required")
        account = cloud.account_for_client(client_id, claims.get("aff_id"))
        access, refresh = cloud.issue_tokens(account, client_id)
        return token_answer(cloud, account, access, refresh)
    if grant == "refreshtoken":
        entry = cloud.state["refresh"].pop(body.get("code", ""), None)
        if not entry or entry["expires"] < now():
            raise HttpError(401, 401, "Refresh token is not valid")
        cloud.state["tokens"].pop(entry["access"], None)
        account = cloud.state["accounts"][entry["account"]]
        access, refresh = cloud.issue_tokens(account, entry["client"])
        return token_answer(cloud, account, access, refresh)
    raise HttpError(400, 400, "Unsupported grant_type")


@route("POST", r"/auth/v2/token/revoke", auth=False)
def revoke_token(req):
    """Ends the token and the refresh token issued with it; a token that is already gone needs nothing."""
    token = req.json().get("token", "")
    req.cloud.state["tokens"].pop(token, None)
    for key, value in list(req.cloud.state["refresh"].items()):
        if value["access"] == token:
            del req.cloud.state["refresh"][key]
    return Reply(204)


@route("GET", r"/v1/auth/token", auth=False)
def auth_code_token(req):
    # Authentication codes come from the browser sign-in page, which this server does not offer.
    raise HttpError(400, 400, "Authentication code is not valid")


@route("POST", r"/v1/eulatoken", auth=False)
def eula_token(req):
    client_id = req.json().get("csp_client_id", "")
    if not client_id:
        raise HttpError(400, 400, "csp_client_id is required")
    account = req.cloud.account_for_client(client_id)
    access, _ = req.cloud.issue_tokens(account, client_id, "eula")
    return {"access_token": access}


def otp_address(body):
    if body.get("email"):
        return "email", body["email"]
    if body.get("phone_number"):
        return "phone", str(body["phone_number"])
    raise HttpError(400, 422, "email or phone_number is required")


@route("POST", r"/OTP/v1/SendOtp", auth=False)
def send_otp(req):
    body = req.json()
    channel, address = otp_address(body)
    account, _ = req.cloud.token_account(req.headers)
    transaction, otp = req.cloud.send_otp(channel, address, body.get("scope", "signin"),
                                          account["id"] if account else None,
                                          body.get("transaction_key") or None)
    return req.cloud.otp_answer(transaction, otp)


def phone_codes(body, err):
    """The account's phone-number sheets (scope phone_verified) read the code errors as 4007x:
    470 is 40069, 475 is 40074."""
    if body.get("scope") == "phone_verified" and 470 <= err.status <= 476:
        err.body["code"] = str(err.status + 39599)
    return err


@route("POST", r"/OTP/v1/resendotp", auth=False)
def resend_otp(req):
    try:
        transaction, otp = req.cloud.resend_otp(req.json().get("transaction_key"))
    except HttpError as err:
        raise phone_codes(req.json(), err)
    return req.cloud.otp_answer(transaction, otp)


@route("POST", r"/OTP/v1/VerifyOtp", auth=False)
def verify_otp(req):
    body = req.json()
    channel, address = otp_address(body)
    cloud = req.cloud
    try:
        otp = cloud.check_otp(body.get("transaction_key"), body.get("otp_code"), address)
    except HttpError as err:
        raise phone_codes(body, err)
    # A verified address belongs to one account: the account that asked for the code, or the one
    # that verified the address before, or a new one.
    key = channel + ":" + norm_value(channel, address)
    acc_id = cloud.state["emails"].get(key) or otp.get("account")
    account = cloud.state["accounts"].get(acc_id) if acc_id else None
    if account is None:
        account = cloud.new_account()
    cloud.state["emails"][key] = account["id"]
    account["email" if channel == "email" else "phone"] = address
    access, _ = cloud.issue_tokens(account, "", "otp")
    return {"access_token": access, "expires_in": ACCESS_TTL, "access_token_ttl": ACCESS_TTL}


@route("GET", r"/auth/v1/token/claims")
def token_claims(req):
    return {"provisionId": req.account["provision_id"], "affId": str(req.account["aff_id"])}


@route("POST", r"/information/v1/claims", auth=False)
def custom_claims(req):
    # The app's claims client sends the Auth0 token only, which a sign-in on the web page does not
    # have: without it, the account is the one of the device (CSP client id) and provision named.
    body = req.json()
    account = req.account
    if account is None:
        account = req.cloud.state["accounts"].get(req.cloud.state["clients"].get(body.get("device_id") or "", ""))
        if account is None or account["provision_id"] != body.get("provision_id"):
            raise HttpError(401, 401, "Access token is missing, unknown or expired")
    account["claims"] = body
    return {"usrrefid": account["user_ref_id"], "grid": account["grid"]}


@route("POST", r"/information/v2/claims")
def custom_child_claims(req):
    body = req.json()
    for child in req.account.get("parental", {}).get("users", []):
        if child.get("subRefID") == body.get("subRefId") or child["userRefID"] == body.get("subRefId"):
            return {"usrrefid": child["userRefID"], "grid": req.account["grid"]}
    return {"usrrefid": req.account["user_ref_id"], "grid": req.account["grid"]}


@route("POST", r"/auth/v1/strategy", auth=False)
def auth_strategy(req):
    """Parameters for the browser sign-in page: log in when the handle names a known account."""
    body = req.json()
    handle = body.get("handle") or ""
    known = False
    if handle:
        if body.get("handle_type") == "provision_id":
            known = any(a["provision_id"] == handle for a in req.cloud.state["accounts"].values())
        else:
            known = ("email:" + norm_value("email", handle)) in req.cloud.state["emails"] \
                or handle in req.cloud.state["accounts"]
    answer = {"screen_hint": "login" if known else "signup"}
    if body.get("flow"):
        answer["flow"] = body["flow"]
    if req.headers.get("x-mcafee-agent", "").lower() == "m1ac":
        answer["user_role"] = "child"
    return answer


# ---------------------------------------------------------------------------------------------
# EULA and key card
# ---------------------------------------------------------------------------------------------

def legal_info(req, culture, types):
    legal = req.cloud.data("catalog")["legal"]
    answer = []
    for kind in types:
        doc = legal.get(kind)
        if doc is None:
            continue
        answer.append({"key": kind, "legal_response": {
            "legal_content": "", "legal_version": doc["version"],
            "legal_url": [{"key": "url", "value": req.cloud.base + "/legal/" + kind.lower() + "?culture=" + culture}],
            "legal_glossary": []}})
    return answer


@route("POST", r"/eula/v1", auth=False)
def eula_links(req):
    body = req.json()
    types = [t.get("legal_type", "") for t in body.get("legal_types") or []]
    return legal_info(req, body.get("culture") or "en-us", types)


@route("GET", r"/legal/(?P<kind>[a-z]+)", auth=False)
def legal_document(req):
    doc = req.cloud.data("catalog")["legal"].get(req.params["kind"].upper())
    if doc is None:
        raise HttpError(404, 404, "No such document")
    return Reply(200, "<html><body><h1>%s</h1><p>%s</p></body></html>" % (doc["title"], doc["text"]),
                 "text/html")


@route("PUT", r"/eula/v1/Track")
def eula_track(req):
    req.account["eula"].append(req.json())
    return Reply(204)


@route("PATCH", r"/eula/v1/track/context")
def eula_context(req):
    req.account["eula"].append({"context": req.json()})
    return Reply(204)


@route("POST", r"/eula/v2/track")
def eula_track_v2(req):
    body = req.json()
    account = req.account
    ref = new_id()
    agreements = [dict(c, agreementRefId=new_id(), createdBy=account["user_ref_id"], legalResponseRefId=ref)
                  for c in body.get("agreements") or []]
    record = {"actionTime": body.get("actionTime", int(now() * 1000)), "agreements": agreements,
              "createdBy": account["user_ref_id"], "deviceRefId": body.get("deviceRefId", ""),
              "functionality": body.get("functionality", ""), "legalResponseRefId": ref,
              "sourceClientId": body.get("deviceRefId", ""), "userRefId": account["user_ref_id"]}
    account["eula"].append(record)
    return {"data": record}


@route("POST", r"/keycard/v1/email/(?P<app>[^/]+)", auth=False)
def keycard_email(req):
    # The key card carries an activation code, and no activation code is ever issued here.
    raise HttpError(404, 404, "No key card for this account")


# ---------------------------------------------------------------------------------------------
# Devices, settings, push tokens
# ---------------------------------------------------------------------------------------------

@route("PUT", r"/device-context/v1/device/(?P<client>[^/]+)")
def device_context(req):
    device = req.account["devices"].setdefault(req.params["client"], {"device_id": req.params["client"]})
    device["context"] = req.json()
    device["updated"] = iso()
    return Reply(204)


@route("PATCH", r"/apps/v2/devices/(?P<device>[^/]+)")
def device_sync_v2(req):
    device = req.account["devices"].setdefault(req.params["device"], {"device_id": req.params["device"]})
    device.setdefault("app", {}).update(req.json())
    device["updated"] = iso()
    return {"ttl": "86400"}


@route("PATCH", r"/apps/v1/devices/(?P<device>[^/]+)")
def upload_user_actions(req):
    device = req.account["devices"].setdefault(req.params["device"], {"device_id": req.params["device"]})
    device.setdefault("actions", {}).update(req.json())
    return Reply(204)


def setting_list(values):
    return {"settings": [{"name": k, "value": v} for k, v in values.items()]}


@route("GET", r"/setting/v1/account/(?P<app>[^/]+)/(?P<feature>[^/]+)")
def get_account_settings(req):
    values = req.account["settings"].get(req.params["app"], {}).get(req.params["feature"])
    if values is None:
        raise HttpError(404, 404, "No settings for this feature")
    return setting_list(values)


@route("PUT", r"/setting/v2/account/(?P<app>[^/]+)/(?P<feature>[^/]+)")
def put_account_settings(req):
    values = req.account["settings"].setdefault(req.params["app"], {}).setdefault(req.params["feature"], {})
    for item in req.json().get("settings") or []:
        values[item["name"]] = item.get("value", "")
    return Reply(204)


@route("DELETE", r"/setting/v1/account/(?P<app>[^/]+)/(?P<feature>[^/]+)/(?P<name>[^/]+)")
def delete_account_setting(req):
    values = req.account["settings"].get(req.params["app"], {}).get(req.params["feature"], {})
    if values.pop(req.params["name"], None) is None:
        raise HttpError(404, 404, "No such setting")
    return Reply(204)


@route("GET", r"/setting/v2/device/(?P<device>[^/]+)/(?P<app>[^/]+)/(?P<feature>[^/]+)")
def get_device_settings(req):
    values = req.account["device_settings"].get(req.params["device"], {}) \
        .get(req.params["app"], {}).get(req.params["feature"])
    if values is None:
        raise HttpError(404, 404, "No settings for this feature")
    return setting_list(values)


@route("PUT", r"/setting/v2/device/(?P<device>[^/]+)/(?P<app>[^/]+)/(?P<feature>[^/]+)")
def put_device_settings(req):
    values = req.account["device_settings"].setdefault(req.params["device"], {}) \
        .setdefault(req.params["app"], {}).setdefault(req.params["feature"], {})
    for item in req.json().get("settings") or []:
        values[item["name"]] = item.get("value", "")
    return Reply(204)


@route("POST", r"/apps/v1/push-token")
def register_push_token(req):
    body = req.json()
    if not body.get("deviceRefId") or not body.get("token"):
        raise HttpError(400, 400, "deviceRefId and token are required")
    req.account["push"][body["deviceRefId"]] = body
    return Reply(201, {"deviceRefId": body["deviceRefId"]})


@route("PATCH", r"/apps/v1/push-token")
def update_push_token(req):
    body = req.json()
    if body.get("deviceRefId") not in req.account["push"]:
        raise HttpError(404, 404, "No push token registered for this device")
    req.account["push"][body["deviceRefId"]] = body
    return {"deviceRefId": body["deviceRefId"]}


@route("PUT", r"/trek/appinfo-orch/apps/v1/devicemap/accounts/(?P<acc>[^/]+)/users/(?P<user>[^/]+)")
def device_map(req):
    devices = req.account["device_map"].setdefault(req.params["user"], [])
    for device in req.json().get("devices") or []:
        if device not in devices:
            devices.append(device)
    return {"devices": devices}


@route("GET", r"/feature/safeconnect/v1/vpntoken")
def vpn_token(req):
    device_id = req.q("device_id")
    if not device_id:
        raise HttpError(400, 400, "device_id is required")
    device = req.account["devices"].setdefault(device_id, {"device_id": device_id})
    device["vpn_token"] = secrets.token_urlsafe(24)
    return {"token": device["vpn_token"]}


# ---------------------------------------------------------------------------------------------
# Protection score, recommendations, dashboard cards
# ---------------------------------------------------------------------------------------------

def device_actions(account):
    actions = {}
    for device in account["devices"].values():
        for key, value in dict(device.get("app", {}), **device.get("actions", {})).items():
            if isinstance(value, bool):
                actions[key] = actions.get(key, False) or value
    return actions


def open_breaches(cloud, account):
    return [b for b in account_breaches(cloud, account)
            if account["breach_status"].get(b["breach_ref_id"] + "|" + b["asset_public_id"], {}).get("status") != "acted"]


@route("GET", r"/protection/v1/score")
def protection_score(req):
    """Points for each protection the devices report set up and each monitored asset, less breaches left open."""
    rules = req.cloud.data("catalog")["protection_score"]
    actions = device_actions(req.account)
    raw = sum(points for key, points in rules["actions"].items() if actions.get(key))
    monitored = {a["meta"]["type"] for a in req.account["assets"] if a["meta"]["dwsMonitor"] == "enabled"}
    raw += sum(points for kind, points in rules["assets"].items() if kind in monitored)
    raw = max(raw - rules["open_breach"] * len(open_breaches(req.cloud, req.account)), 0)
    top = sum(rules["actions"].values()) + sum(rules["assets"].values())
    updated = max([parse_date(d.get("updated")) or 0 for d in req.account["devices"].values()] + [0])
    return {"normalized_score": round(1000 * raw / top) if top else 0, "raw_score": raw,
            "raw_max_score": top, "update_timestamp": int(updated * 1000)}


@route("POST", r"/protection/v1/recommendation")
def recommendations(req):
    body = req.json()
    context = body.get("context") or {}
    categories = context.get("recommendation_category") or []
    rules = req.cloud.data("catalog")["protection_score"]
    actions = device_actions(req.account)
    monitored = {a["meta"]["type"] for a in req.account["assets"] if a["meta"]["dwsMonitor"] == "enabled"}
    found = []
    if "PROTECT_DEVICE" in categories:
        for key, points in rules["actions"].items():
            if not actions.get(key):
                found.append((points, key, "device", key.replace("_setup", "").replace("_enabled", ""), []))
    for category, kind in (("EMAIL_MONITORING", "email"), ("PHONE_MONITORING", "phone")):
        if category in categories and kind not in monitored:
            found.append((rules["assets"].get(kind, 0), "monitor_" + kind, kind, "dws", []))
    if "BREACH_REMEDIATION" in categories:
        for breach in open_breaches(req.cloud, req.account):
            found.append((rules["open_breach"], "remediate_breach", breach["asset_type"], "dws",
                          [{"asset_public_id": breach["asset_public_id"]}]))
    found.sort(key=lambda item: -item[0])
    top = sum(rules["actions"].values()) + sum(rules["assets"].values()) or 1
    page = max(int(body.get("page_number") or 1), 1)
    limit = max(int(body.get("page_limit") or 20), 1)
    chosen = found[(page - 1) * limit:page * limit]
    items = [{"recommendation_id": new_id(), "message_id": action + "_message",
              "normalized_improvement_score": round(1000 * points / top), "improvement_score": float(points),
              "action_id": action, "rank": (page - 1) * limit + i + 1,
              "action_context": {"asset": asset, "vector": vector, "requires_action": True},
              "message_params": params}
             for i, (points, action, asset, vector, params) in enumerate(chosen)]
    pages = (len(found) + limit - 1) // limit
    return {"recommendations": items,
            "pagination_metadata": {"current_page_number": page, "total_pages": pages, "limit": limit,
                                    "more_records_available": 1 if page < pages else 0}}


def matching_cards(cloud, facts):
    """The catalog's cards whose conditions all hold for the facts the app sent."""
    cards = []
    for card in cloud.data("catalog")["cards"]:
        if all(str(facts.get(k, "")).lower() == str(v).lower() for k, v in card.get("when", {}).items()):
            cards.append(card)
    return cards


@route("POST", r"/api/v1/cards/from-current-context", auth=False)
def cards_v1(req):
    account, _ = req.cloud.token_account(req.headers)
    device = account["devices"].get(req.json().get("client_id", ""), {}) if account else {}
    facts = dict(device.get("app", {}), **device.get("actions", {}))
    cards = matching_cards(req.cloud, facts)
    return {"sessionid": new_id(), "cards": [{"id": c["card_id"], "order": i + 1} for i, c in enumerate(cards)]}


@route("POST", r"/api/v2/cards/from-current-context", auth=False)
def cards_v2(req):
    facts = req.json()
    cards = matching_cards(req.cloud, facts)
    segment = "anonymous" if not facts.get("user_global_reference_id") else "registered"
    return {"metadata": {"target_segment": {"id": 1 if segment == "anonymous" else 2, "name": segment},
                         "session_id": new_id()},
            "viewers": [{"id": new_id(), "card_id": c["card_id"], "order": i + 1} for i, c in enumerate(cards)]}


# ---------------------------------------------------------------------------------------------
# Dark-web monitoring
# ---------------------------------------------------------------------------------------------

def asset_value(kind, value):
    """The asset's value from the app's value object (its field named for the type)."""
    value = value or {}
    field = {"tax_id": "tax_id", "bank_acc": "bank_acc", "driver_lic": "driver_lic"}.get(kind, kind)
    return value.get(field) or value.get("last_four") or ""


def find_breaches(cloud, kind, value):
    key = norm_value(kind, value)
    found = []
    for breach in cloud.data("breaches")["breaches"]:
        for exposed in breach["exposed"]:
            if exposed["type"] == kind and norm_value(kind, exposed["value"]) == key:
                found.append((breach, exposed))
    return found


def account_breaches(cloud, account):
    """The breaches of every monitored asset of the account, one record per breach and asset."""
    result = []
    for asset in account["assets"]:
        if asset["meta"]["dwsMonitor"] != "enabled":
            continue
        kind = asset["meta"]["type"]
        for breach, exposed in find_breaches(cloud, kind, asset_value(kind, asset["value"])):
            status = account["breach_status"].get(breach["breach_ref_id"] + "|" + asset["publicId"], {})
            result.append({
                "breach": breach, "exposed": exposed, "asset": asset,
                "breach_ref_id": breach["breach_ref_id"], "asset_public_id": asset["publicId"],
                "asset_type": kind, "status": status.get("status", "not acted"),
                "status_date": status.get("date", "")})
    result.sort(key=lambda r: r["breach"]["breach_date"], reverse=True)
    return result


def asset_json(asset):
    return {"label": asset.get("label"), "meta": asset["meta"], "publicId": asset["publicId"],
            "value": asset["value"]}


def asset_limits(cloud, account):
    limits = cloud.data("catalog")["asset_limits"]
    return [{"enabled": True, "entitled": "true", "maximum": maximum, "type": kind,
             "used": sum(1 for a in account["assets"] if a["meta"]["type"] == kind)}
            for kind, maximum in limits.items()]


def add_asset(cloud, account, body):
    kind = body.get("asset_type", "")
    value = asset_value(kind, body.get("asset_value"))
    if not kind or not value:
        raise HttpError(422, 422, "asset_type and asset_value are required")
    maximum = cloud.data("catalog")["asset_limits"].get(kind)
    if maximum is None:
        raise HttpError(400, 400, "Unknown asset type")
    for asset in account["assets"]:
        if asset["meta"]["type"] == kind and norm_value(kind, asset_value(kind, asset["value"])) == norm_value(kind, value):
            raise HttpError(409, 409, "Asset already present")
    if sum(1 for a in account["assets"] if a["meta"]["type"] == kind) >= maximum:
        raise HttpError(403, 403, "Asset limit reached")
    return kind, value


def store_asset(account, kind, body, validated):
    value = dict(body.get("asset_value") or {})
    if kind == "credit_card":
        value["last_four"] = asset_value(kind, value)[-4:]
    asset = {"publicId": new_id(), "label": body.get("label"), "value": value,
             "meta": {"created": iso(), "dwsMonitor": "enabled", "lastUpdated": iso(),
                      "masked": kind not in ("email", "phone", "username"),
                      "ownerValidated": validated, "type": kind}}
    account["assets"].append(asset)
    return asset


@route("POST", r"/identity/v2/assets")
def request_asset_otp(req):
    body = req.json()
    kind, value = add_asset(req.cloud, req.account, body)
    if kind not in ("email", "phone"):
        raise HttpError(400, 400, "Only e-mail and phone assets are verified by code")
    transaction, otp = req.cloud.send_otp(kind, value, "add_asset", req.account["id"])
    return req.cloud.otp_answer(transaction, otp)


@route("POST", r"/identity/v3/assets")
def add_asset_v3(req):
    body = req.json()
    kind, value = add_asset(req.cloud, req.account, body)
    validated = False
    if body.get("otp") or body.get("transaction_id"):
        req.cloud.check_otp(body.get("transaction_id"), body.get("otp"), value)
        validated = True
    elif kind in ("email", "phone"):
        own = req.account["email" if kind == "email" else "phone"]
        if not own or norm_value(kind, own) != norm_value(kind, value):
            raise HttpError(422, 422, "otp and transaction_id are required")
        validated = True
    return asset_json(store_asset(req.account, kind, body, validated))


@route("PATCH", r"/identity/v2/assets")
def update_asset(req):
    body = req.json()
    for asset in req.account["assets"]:
        if asset["publicId"] == body.get("asset_public_id"):
            asset["meta"]["dwsMonitor"] = "enabled" if body.get("dws_monitor") else "disabled"
            asset["meta"]["lastUpdated"] = iso()
            return asset_json(asset)
    raise HttpError(404, 404, "No such asset")


@route("GET", r"/identity/v2/assets")
def get_assets(req):
    monitored = req.q("monitored")
    kind = req.q("type")
    assets = [asset_json(a) for a in req.account["assets"]
              if (not monitored or a["meta"]["dwsMonitor"] == monitored) and (not kind or a["meta"]["type"] == kind)]
    return {"assets": assets}


@route("DELETE", r"/identity/v2/assets/(?P<id>[^/]+)")
def delete_asset(req):
    for asset in list(req.account["assets"]):
        if asset["publicId"] == req.params["id"]:
            req.account["assets"].remove(asset)
            return asset_json(asset)
    raise HttpError(404, 404, "No such asset")


@route("GET", r"/identity/v1/assets/limits")
def get_asset_limits(req):
    return {"limits": asset_limits(req.cloud, req.account)}


@route("POST", r"/identity/v1/one-time-scan")
def one_time_scan(req):
    body = req.json()
    kind = body.get("asset_type", "")
    if not kind or not body.get("asset_value"):
        raise HttpError(422, 422, "asset_type and asset_value are required")
    return {"breach_count": len(find_breaches(req.cloud, kind, body["asset_value"]))}


STATUS_CODES = {"not acted": 0, "shown": 1, "acted": 2}


@route("GET", r"/identity/v1/breaches")
def breach_history(req):
    records = account_breaches(req.cloud, req.account)
    size = req.cloud.data("catalog")["breach_page_size"]
    page = max(int(req.q("page", "1") or 1), 1)
    chosen = records[(page - 1) * size:page * size]
    more = page * size < len(records)
    items = []
    for r in chosen:
        b, e, a = r["breach"], r["exposed"], r["asset"]
        fields = set(b.get("data_classes", []))
        items.append({
            "title": b["title"], "breach_date": b["breach_date"], "asset_public_id": a["publicId"],
            "asset_type": r["asset_type"], "site": b["site"], "public_date": b["publish_date"],
            "breach_id": b["breach_ref_id"], "status": r["status"], "source_type": b.get("source_type", "breach"),
            "password_available": "password" in e, "password_type": b.get("password_type", "") if "password" in e else "",
            "first_name_available": "first_name" in fields, "last_name_available": "last_name" in fields,
            "dob_available": "dob" in fields, "address1_available": "address" in fields,
            "ssn_available": "ssn" in fields, "bank_acc_number_available": "bank_acc" in fields,
            "severity": b["severity"], "confidence": b["confidence"],
            "remediation_status": STATUS_CODES.get(r["status"], 0), "breach_addressed_date": r["status_date"],
            "breach_source_id": b["breach_ref_id"], "asset_value": mask(r["asset_type"], asset_value(r["asset_type"], a["value"])),
            "asset_label": a.get("label") or "", "is_masked": True})
    return {"next_page": str(page + 1) if more else None, "records_available": more, "breach_info": items}


def breach_detail(cloud, account, breach_ref, asset_id, reveal):
    for r in account_breaches(cloud, account):
        if r["breach_ref_id"] == breach_ref and r["asset_public_id"] == asset_id:
            b, e, a = r["breach"], r["exposed"], r["asset"]
            kind = r["asset_type"]
            value = asset_value(kind, a["value"])
            fields = set(b.get("data_classes", []))
            # The kinds of personal data the breach exposed (the app's Flags), from its data classes and the entry.
            flags = {"account_password_available": "password" in e, "password_available": "password" in e,
                     "first_name_available": "first_name" in fields, "last_name_available": "last_name" in fields,
                     "full_name_available": "full_name" in fields, "address1_available": "address" in fields,
                     "address2_available": "address2" in fields, "bank_acct_number_available": "bank_acc" in fields,
                     "social_security_number_available": "ssn" in fields, "dob_available": "dob" in fields,
                     "phone_number_available": "phone" in fields}
            info = {"asset_public_id": asset_id, "breach_addressed_date": r["status_date"],
                    "breach_ref_id": breach_ref, "breach_publish_date": b["publish_date"],
                    "severity": b["severity"], "breach_date": b["breach_date"], "site": b["site"],
                    "breach_description": b["description"], "title": b["title"],
                    "acquisition_date": b.get("acquisition_date", b["publish_date"]),
                    "confidence": b["confidence"], "combo_list_flag": "Y" if b.get("combo_list") else "N",
                    "asset_type": kind, "password_type": b.get("password_type") if "password" in e else None,
                    "password": (e.get("password") if reveal else mask("password", e.get("password", ""))) if "password" in e else None,
                    "flags": flags, "remediationStatus": STATUS_CODES.get(r["status"], 0),
                    "asset_value": value if reveal else mask(kind, value), "asset_label": a.get("label") or "",
                    "is_masked": not reveal}
            remediation = {"breach_ref_id": breach_ref, "asset_public_id": asset_id, "status": str(STATUS_CODES.get(r["status"], 0)),
                           "status_date": r["status_date"],
                           "remediation_status": {"password_available": {
                               "key": "password", "status": "available" if "password" in e else "not_available"}}}
            return {"breach_info": [info], "remediation_info": [remediation]}
    raise HttpError(404, 404, "No such breach for this asset")


@route("GET", r"/identity/v1/breaches/detail")
def get_breach_detail(req):
    return breach_detail(req.cloud, req.account, req.q("breach_ref_id"), req.q("asset_public_id"), False)


@route("POST", r"/identity/v2/breaches/detail/private")
def private_breach_detail(req):
    """Without a code: sends one to the breached asset; with a code: the unmasked detail."""
    body = req.json()
    detail = breach_detail(req.cloud, req.account, body.get("breach_ref_id"), body.get("asset_public_id"), False)
    info = detail["breach_info"][0]
    asset = next(a for a in req.account["assets"] if a["publicId"] == info["asset_public_id"])
    kind = asset["meta"]["type"]
    value = asset_value(kind, asset["value"])
    if not body.get("otp"):
        if kind not in ("email", "phone"):
            return breach_detail(req.cloud, req.account, info["breach_ref_id"], info["asset_public_id"], True)
        transaction, otp = req.cloud.send_otp(kind, value, "breach_detail", req.account["id"])
        return req.cloud.otp_answer(transaction, otp)
    req.cloud.check_otp(body.get("transaction_id"), body.get("otp"), value)
    return breach_detail(req.cloud, req.account, info["breach_ref_id"], info["asset_public_id"], True)


@route("POST", r"/identity/v1/breaches/status")
def remediate_breach(req):
    body = req.json()
    status = body.get("status", "")
    if status not in STATUS_CODES:
        raise HttpError(400, 400, "Unknown status")
    breach_detail(req.cloud, req.account, body.get("breach_ref_id"), body.get("asset_public_id"), False)
    req.account["breach_status"][body["breach_ref_id"] + "|" + body["asset_public_id"]] = {"status": status, "date": iso()}
    return Reply(204)


@route("GET", r"/favicon/(?P<site>[^/]+)", auth=False)
def favicon(req):
    """A 16x16 one-colour icon, its colour taken from the site name."""
    import struct
    import zlib
    colour = hashlib.sha256(req.params["site"].lower().encode()).digest()[:3]
    raw = b"".join(b"\0" + colour * 16 for _ in range(16))

    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xffffffff)
    png = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 16, 16, 8, 2, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")
    return Reply(200, png, "image/png")


# ---------------------------------------------------------------------------------------------
# Personal data cleanup
# ---------------------------------------------------------------------------------------------

def pdc_profile(account):
    profile = account["pdc"].get("profile")
    if profile is None:
        raise HttpError(404, 404, "No profile for this account")
    return profile


def check_pdc_limits(cloud, profile):
    for field, maximum in cloud.data("catalog")["pdc_limits"].items():
        value = profile.get(field)
        count = len(value) if isinstance(value, list) else (1 if value else 0)
        if count > maximum:
            raise HttpError(400, 400, "Too many values for " + field)


@route("GET", r"/dbm/v1/profile")
def get_pdc_profile(req):
    profile = pdc_profile(req.account)
    scan = req.account["pdc"].get("scan") or {}
    return dict(profile, last_scanned=scan.get("createdAt"),
                manual_scan_count=str(req.account["pdc"].get("manual_scans", 0)),
                subscription_type=SUB_STATUS, enrollment_type="manual")


@route("POST", r"/dbm/v2/profile")
def create_pdc_profile(req):
    if req.account["pdc"].get("profile") is not None:
        raise HttpError(400, 400, "Profile already exists")
    profile = req.json()
    if not (profile.get("name") or {}).get("first") or not (profile.get("name") or {}).get("last"):
        raise HttpError(400, 400, "name.first and name.last are required")
    check_pdc_limits(req.cloud, profile)
    req.account["pdc"]["profile"] = profile
    # The cloud scans a new profile at once; the app reads the result from GET /dbm/v2/scan.
    new_pdc_scan(req, profile)
    return Reply(204)


@route("PATCH", r"/dbm/v2/profile")
def update_pdc_profile(req):
    profile = pdc_profile(req.account)
    changed = dict(profile, **{k: v for k, v in req.json().items() if v is not None})
    check_pdc_limits(req.cloud, changed)
    req.account["pdc"]["profile"] = changed
    # As for a new profile, the cloud scans the changed one at once.
    new_pdc_scan(req, changed)
    return Reply(204)


@route("DELETE", r"/dbm/v1/profile")
def delete_pdc_profile(req):
    pdc_profile(req.account)
    req.account["pdc"] = {}
    return Reply(204)


@route("GET", r"/dbm/v1/brokers")
def data_brokers(req):
    return {"dataBrokers": [{k: b.get(k) for k in ("id", "name", "url", "icon", "broker_type")}
                            for b in req.cloud.data("brokers")["brokers"]]}


@route("GET", r"/dbm/v1/user/limits")
def pdc_limits(req):
    profile = req.account["pdc"].get("profile") or {}
    answer = {}
    for field, maximum in req.cloud.data("catalog")["pdc_limits"].items():
        value = profile.get(field)
        answer[field] = {"maximum": maximum, "used": len(value) if isinstance(value, list) else (1 if value else 0)}
    return answer


def state_keys(state, country):
    """A state's code and name in lower case, as the app's pdc_country_list.json gives both (the editor saves the
    name, the set-up the code), so that either matches; a state the list doesn't know stands for itself."""
    with open(os.path.join(HERE, "..", "..", "src", "main", "assets", "pdc_country_list.json"), encoding="utf-8") as f:
        countries = json.load(f)["country_list"]
    keys = {state.lower()}
    for c in countries:
        if not country or country.lower() in (c["short_name"].lower(), c["country"].lower()):
            for s in c["states"]:
                if state.lower() in (s["name"].lower(), s["sort_name"].lower()):
                    keys |= {s["name"].lower(), s["sort_name"].lower()}
    return keys


def listing_matches(profile, record):
    """A broker listing is the profile's person when a name and, where the listing has them, the state (by its code
    or its name) and birth year agree."""
    names = [profile.get("name") or {}] + list(profile.get("other_names") or [])
    if not any(n.get("first", "").lower() == record["first"].lower() and n.get("last", "").lower() == record["last"].lower()
               for n in names if n):
        return False
    states = set().union(*(state_keys(a.get("state") or "", a.get("country") or "") for a in profile.get("addresses") or []))
    if record.get("state") and states and record["state"].lower() not in states:
        return False
    born = parse_date(profile.get("dob"))
    if record.get("birth_year") and born:
        year = datetime.datetime.fromtimestamp(born, datetime.timezone.utc).year
        if abs(year - int(record["birth_year"])) > 1:
            return False
    return True


def new_pdc_scan(req, profile):
    """Scans the brokers' listings for the profile and keeps the scan as the account's latest."""
    scan_id = new_id()
    found = []
    brokers = req.cloud.data("brokers")["brokers"]
    for broker in brokers:
        for record in broker.get("listings", []):
            if listing_matches(profile, record):
                found.append({"broker_id": broker["id"], "scan_id": scan_id, "created_at": iso(), "status": "not_removed",
                              "customer_name": record["first"] + " " + record["last"],
                              "age": str(datetime.datetime.now(datetime.timezone.utc).year - record["birth_year"])
                              if record.get("birth_year") else None,
                              "gender": record.get("gender"), "addresses": record.get("addresses", []),
                              "relatives": record.get("relatives", []), "phone_numbers": record.get("phone_numbers", []),
                              "email_addresses": record.get("email_addresses", []), "education": record.get("education"),
                              "employment": record.get("employment", []), "occupation": record.get("occupation"),
                              "property": record.get("property", [])})
    scan = {"id": scan_id, "customerId": req.account["user_ref_id"], "enrollmentId": req.account["id"],
            "status": "done", "brokerCount": len(brokers), "realtime": "false", "createdAt": iso(),
            "modifiedAt": iso(), "startedAt": iso(), "stoppedAt": iso(), "details": found}
    req.account["pdc"]["scan"] = scan
    return scan


@route("POST", r"/dbm/v1/scan")
def start_pdc_scan(req):
    scan = new_pdc_scan(req, pdc_profile(req.account))
    req.account["pdc"]["manual_scans"] = req.account["pdc"].get("manual_scans", 0) + 1
    return {k: v for k, v in scan.items() if k != "details"}


@route("GET", r"/dbm/v2/scan")
def pdc_scan_result(req):
    pdc_profile(req.account)
    scan = req.account["pdc"].get("scan")
    if scan is None:
        raise HttpError(404, 404, "No scan for this profile")
    details = scan["details"]

    def count(field):
        return sum(1 for d in details if d.get(field))
    return {"scan_status": scan["status"], "last_scan": scan["createdAt"],
            "next_scan": iso(parse_date(scan["createdAt"]) + 30 * 86400),
            "aggregation": {"first_last_name": len(details), "age_dob": count("age"),
                            "phone_number": count("phone_numbers"), "family_info": count("relatives"),
                            "email_addresses": count("email_addresses"), "addresses": count("addresses")},
            "details": details}


# ---------------------------------------------------------------------------------------------
# Credit monitoring
# ---------------------------------------------------------------------------------------------

def credit_person(cloud, account, product=None):
    """The verified person's credit file; with a product, only once the account enrolled in it."""
    if product and product not in account["credit"].get("enrolled", {}):
        raise HttpError(403, 403, "Not enrolled in " + product)
    ssn = account["credit"].get("ssn")
    for person in cloud.data("credit")["people"]:
        if ssn and digits(person["ssn"]) == ssn:
            return person
    raise HttpError(404, 404, "Not enrolled in credit monitoring")


def credit_session(req, session_id):
    session = req.account["credit"].get("sessions", {}).get(session_id)
    if session is None:
        raise HttpError(404, 404, "Unknown credit session")
    return session


@route("POST", r"/identity/v1/credit/session")
def credit_new_session(req):
    session_id = new_id()
    req.account["credit"].setdefault("sessions", {})[session_id] = {"created": iso(), "status": "started"}
    return {"credit_session_id": session_id}


def kba_questions(person):
    return {"authentication_flow": "KBA", "multi_choice_question": [
        {"question_text": q["question_text"], "question_id": q["question_id"],
         "answerChoices": [{"answer_choice_text": a["text"], "answer_choice_id": a["id"]} for a in q["answers"]]}
        for q in person["kba"]]}


def otp_question(person):
    """The ways of getting a code that the file gives: a text or a call to its phone number (the app
    picks the choice whose text holds "message" or "call")."""
    ending = digits(person["phone"])[-4:]
    return {"question_text": "How should we send your code?", "question_id": 1, "answerChoices": [
        {"answer_choice_text": "Text message to the phone number ending in " + ending, "answer_choice_id": 1},
        {"answer_choice_text": "Call the phone number ending in " + ending, "answer_choice_id": 2}]}


def credit_challenge(person, session):
    """How the person proves who they are: the file's questions, or the ways to get a code."""
    if session["flow"] == "KBA":
        return kba_questions(person)
    return {"authentication_flow": "OTP", "multi_choice_question": [otp_question(person)]}


def session_person(req, session):
    return next(p for p in req.cloud.data("credit")["people"] if digits(p["ssn"]) == session["ssn"])


@route("POST", r"/identity/v1/credit/(?P<sid>[^/]+)/onboarding")
def credit_onboarding(req):
    """Finds the person in the credit file; the answer names how the person proves who they are.
    No file for that SSN, last name and date of birth (or only the SSN's last four digits) is 400,
    which the app reads as "SSN not found" and asks for the full SSN."""
    session = credit_session(req, req.params["sid"])
    body = req.json()
    ssn = digits(body.get("ssn"))
    for person in req.cloud.data("credit")["people"]:
        if digits(person["ssn"]) == ssn and person["last_name"].lower() == (body.get("last_name") or "").lower() \
                and parse_date(person["dob"]) == parse_date(body.get("dob")):
            session.update({"ssn": ssn, "status": "identified", "flow": "KBA" if person.get("kba") else "OTP"})
            return credit_challenge(person, session)
    raise HttpError(400, 400, "No credit file for this person")


@route("GET", r"/identity/v1/credit/(?P<sid>[^/]+)/auth")
def credit_auth_status(req):
    session = credit_session(req, req.params["sid"])
    if not session.get("flow"):
        return {"authentication_flow": "", "multi_choice_question": []}
    return credit_challenge(session_person(req, session), session)


def credit_verified(req, session):
    session["status"] = "verified"
    req.account["credit"].update({"ssn": session["ssn"], "verified": iso(), "status": "Verified"})


@route("POST", r"/identity/v2/credit/(?P<sid>[^/]+)/auth/KBA")
def credit_kba(req):
    session = credit_session(req, req.params["sid"])
    if session.get("flow") != "KBA":
        raise HttpError(400, 400, "This session does not verify by questions")
    person = session_person(req, session)
    answers = {a.get("question_id"): a.get("answer_choice_id") for a in req.json().get("multi_choice_question") or []}
    if any(answers.get(q["question_id"]) != q["correct"] for q in person["kba"]):
        # The app reads 200 as another round of questions and 403 as no tries left.
        session["kba_rounds"] = session.get("kba_rounds", 1) + 1
        if session["kba_rounds"] <= KBA_ROUNDS:
            return kba_questions(person)
        session["status"] = "failed"
        req.account["credit"]["status"] = "Support"
        raise HttpError(403, 403, "Answers do not match the credit file")
    credit_verified(req, session)
    return Reply(204)


def otp_session(req):
    session = credit_session(req, req.params["sid"])
    if session.get("flow") != "OTP":
        raise HttpError(400, 400, "This session does not verify by code")
    return session


@route("POST", r"/identity/v1/credit/(?P<sid>[^/]+)/auth")
def credit_auth_mobile(req):
    """The way picked to get the code: the code goes to the file's phone number (the outbox); the
    answer names the pick, which the app sends back with the code."""
    session = otp_session(req)
    person = session_person(req, session)
    body = req.json()
    question = otp_question(person)
    choice = next((a for a in question["answerChoices"] if a["answer_choice_id"] == body.get("answer_choice_id")), None)
    if body.get("question_id") != question["question_id"] or choice is None:
        raise HttpError(400, 400, "No such way to send the code")
    channel = "call" if choice["answer_choice_text"].startswith("Call") else "phone"
    session["transaction"], _ = req.cloud.send_otp(channel, person["phone"], "credit", req.account["id"])
    return {"question_id": question["question_id"], "question_text": question["question_text"],
            "answer_choice_id": choice["answer_choice_id"], "answer_choice_text": choice["answer_choice_text"]}


@route("POST", r"/identity/v2/credit/(?P<sid>[^/]+)/auth/OTP")
def credit_auth_otp(req):
    """Checks the code: 204 verified; the app reads 200 as a wrong code and 403 as no tries left."""
    session = otp_session(req)
    body = req.json()
    try:
        req.cloud.check_otp(session.get("transaction"), body.get("otp"))
    except HttpError as error:
        if error.status == 475:
            return {k: body.get(k) for k in ("question_id", "answer_choice_id")}
        if error.status == 474:
            req.account["credit"]["status"] = "Support"
            raise HttpError(403, 403, "Too many wrong codes")
        raise
    credit_verified(req, session)
    return Reply(204)


def credit_enroll_type(req, kind):
    if not req.account["credit"].get("verified"):
        raise HttpError(403, 403, "Identity is not verified")
    req.account["credit"].setdefault("enrolled", {})[kind] = iso()
    return Reply(204)


@route("PUT", r"/identity/v1/credit/enroll/ftm")
def ftm_enroll(req):
    config = req.json().get("ftm_config", "")
    ftm = req.account["ftm"]
    ftm.update({"enrolled": iso(), "config": config, "token": secrets.token_urlsafe(24)})
    return {"ftm_token": ftm["token"]}


@route("PUT", r"/identity/v1/credit/enroll/(?P<kind>[^/]+)")
def credit_enroll(req):
    return credit_enroll_type(req, req.params["kind"])


@route("POST", r"/identity/v1/credit/alerts/enroll/(?P<kind>[^/]+)")
def credit_alerts_enroll(req):
    return credit_enroll_type(req, req.params["kind"])


@route("GET", r"/identity/v1/credit/enrolment/status")
def credit_status(req):
    credit = req.account["credit"]
    enrolled = credit.get("enrolled", {})
    return {"authentication_status": credit.get("status", ""),
            "credit_monitoring_status": "monitor" in enrolled, "credit_lock_status": "lock" in enrolled,
            "idpa_monitoring_status": "idpa" in enrolled, "ftm_status": bool(req.account["ftm"].get("enrolled")),
            "nclm_status": "nclm" in enrolled}


@route("GET", r"/identity/v1/credit/lock")
def credit_lock_status(req):
    credit_person(req.cloud, req.account)
    locked = req.account["credit"].get("locked", False)
    return {"status": "LOCKED" if locked else "UNLOCKED", "code": "200"}


@route("PATCH", r"/identity/v1/credit/lock")
def credit_lock(req):
    credit_person(req.cloud, req.account)
    if "lock" not in req.account["credit"].get("enrolled", {}):
        raise HttpError(403, 403, "Not enrolled in credit lock")
    req.account["credit"]["locked"] = bool(req.json().get("lock"))
    return {"status": "LOCKED" if req.account["credit"]["locked"] else "UNLOCKED", "code": 200}


@route("GET", r"/identity/v1/credit/report")
def credit_report(req):
    person = credit_person(req.cloud, req.account, "monitor")
    key = req.account["credit"].setdefault("report_key", secrets.token_urlsafe(16))
    answer = {}
    for product, content in person["reports"].items():
        answer[product] = {"product_display_url": "%s/credit/bureau/%s/%s" % (req.cloud.base, key, product),
                           "update_frequency": content.get("update_frequency", 30)}
    return answer


@route("GET", r"/credit/bureau/(?P<key>[^/]+)/(?P<product>[^/]+)", auth=False)
def bureau_report(req):
    for account in req.cloud.state["accounts"].values():
        if account["credit"].get("report_key") == req.params["key"]:
            person = credit_person(req.cloud, account)
            report = person["reports"].get(req.params["product"])
            if report is None:
                break
            return report["content"]
    raise HttpError(404, 404, "No such report")


@route("GET", r"/identity/v1/credit-freeze-links")
def credit_freeze_links(req):
    return req.cloud.data("credit")["freeze_links"]


@route("GET", r"/identity/v1/credit/alerts")
def credit_alerts(req):
    person = credit_person(req.cloud, req.account, "monitor")
    return {"alerts": [{k: a[k] for k in ("id", "type", "bureau", "creation_date")} for a in person.get("alerts", [])]}


@route("GET", r"/identity/v1/credit/alerts/(?P<id>[^/]+)/detail")
def credit_alert_detail(req):
    person = credit_person(req.cloud, req.account, "monitor")
    for alert in person.get("alerts", []):
        if alert["id"] == req.params["id"]:
            key = req.account["credit"].setdefault("report_key", secrets.token_urlsafe(16))
            return {"alert_display_url": "%s/credit/alert/%s/%s" % (req.cloud.base, key, alert["id"])}
    raise HttpError(404, 404, "No such alert")


def alert_bundle(alert):
    """An alert's details in the bureau's form the app parses: the TransUnion inquiry's detail, or
    the generic alert's key and value rows (a TransUnion change of address), processed on the
    alert's creation date."""
    detail = alert.get("detail", {})
    text = lambda value: {"$": value}
    processed = datetime.datetime.strptime(alert["creation_date"], "%m/%d/%Y %H:%M:%S").strftime("%Y-%m-%d")
    body = {"@d3p1:currentversion": "1", "d3p1:ProcessedDate": text(processed)}
    if alert["type"] == "NewInquiry":
        address = detail["address"]
        body["d3p1:TUCAlert"] = {"d3p1:AvailableDate": text(detail["inquiry_date"]), "d3p1:FraudIndicator": text("false"),
            "d3p1:TUCAlertsDetail": {"d3p1:NewInquiry": {
                "d3p1:InquirerName": text(detail["subscriber"]), "d3p1:IndustryType": text(detail["industry"]),
                "d3p1:PhoneNumber": {"d3p1:Number": text(detail["phone"])},
                "d3p1:SubscriberAddres": {"d3p1:StreetAddressLineOne": text(address["street"]), "d3p1:City": text(address["city"]),
                                          "d3p1:State": text(address["state"]), "d3p1:Zip": text(address["zip"])}}}}
    else:
        body["d3p1:GenericAlert"] = {"d3p1:Bureau": text(alert["bureau"]), "d3p1:GAType": text(alert["type"]),
            "d3p1:GAElement": [{"d3p1:Key": text(key), "d3p1:Value": text(value)} for key, value in detail.items() if key != "type"]}
    return {"BundleComponents": {"BundleComponent": {"Type": text("Alerts"),
                                                     "GetAlertsResponseSuccess": {"Alerts": {"AlertType": body}}}}}


@route("GET", r"/credit/alert/(?P<key>[^/]+)/(?P<id>[^/]+)", auth=False)
def credit_alert_page(req):
    for account in req.cloud.state["accounts"].values():
        if account["credit"].get("report_key") == req.params["key"]:
            for alert in credit_person(req.cloud, account).get("alerts", []):
                if alert["id"] == req.params["id"]:
                    return alert_bundle(alert)
    raise HttpError(404, 404, "No such alert")


# ---------------------------------------------------------------------------------------------
# Transaction monitoring
# ---------------------------------------------------------------------------------------------

def ftm_accounts(req):
    ftm = req.account["ftm"]
    if not ftm.get("enrolled"):
        raise HttpError(404, 404, "Not enrolled in transaction monitoring")
    removed = set(ftm.get("removed", []))
    linked = set(ftm.get("linked", []))
    return [a for a in req.cloud.data("bank")["accounts"] if str(a["id"]) not in removed and str(a["providerId"]) in linked]


def days_ago(days):
    return (datetime.datetime.now(datetime.timezone.utc) - datetime.timedelta(days=days)).strftime("%Y-%m-%d")


def account_json(account):
    return {k: v for k, v in account.items() if k not in ("transactions", "opened_days_ago")}


def dated(txn):
    """A transaction of the data file with its dates: as written, or counted back from today."""
    txn = copy.deepcopy(txn)
    if "days_ago" in txn:
        txn["date"] = txn["transactionDate"] = days_ago(txn.pop("days_ago"))
    for insight in txn.get("insights", []):
        insight.setdefault("createdDate", txn.get("transactionDate"))
    return txn


def kind_matches(kind, txn):
    """"all" (or none) takes every transaction, "suspicious" the suspicious ones, another word the base type."""
    kind = (kind or "all").lower()
    if kind == "all":
        return True
    if kind == "suspicious":
        return bool(txn.get("isSuspicious"))
    return kind == str(txn.get("baseType", "")).lower()


def flagged(req, txn):
    """The transaction with an insight for each threshold of the bank data that it passes (a purchase or a
    deposit above the amount the user set, or the data file's amount), suspicious when it has any insight."""
    stored = req.account["ftm"].get("thresholds", {})
    for insight in req.cloud.data("bank")["insights"]:
        config = insight["userConfiguration"][0]
        threshold = config["threshold"][0]
        limit = stored.get("%s|%s|%s" % (insight["insightName"], config["entityType"], threshold["name"]), threshold["value"])
        if insight.get("baseType") == txn.get("baseType") and config.get("isSubscribed") and txn["amount"]["amount"] > float(limit):
            txn["insights"] = txn.get("insights", []) + [{"insightName": insight["insightName"], "isSuspicious": True,
                                                          "createdDate": txn.get("transactionDate")}]
    txn["isSuspicious"] = any(i.get("isSuspicious") for i in txn.get("insights", []))
    return txn


def ftm_transactions(req, account_ids, from_date, to_date, kind=None):
    """The transactions of the given linked accounts within the dates, newest first, with stored remediation
    and flagged by the user's thresholds."""
    start = parse_date(from_date) if from_date else None
    end = parse_date(to_date) if to_date else None
    if end is not None and len(str(to_date)) <= 10:
        end += 86400 - 1
    wanted = {str(i) for i in account_ids if str(i)}
    remediation = req.account["ftm"].get("remediation", {})
    found = []
    for account in ftm_accounts(req):
        if wanted and str(account["id"]) not in wanted:
            continue
        for txn in (flagged(req, dated(t)) for t in account.get("transactions", [])):
            when = parse_date(txn.get("transactionDate") or txn.get("date"))
            if (start is not None and when < start) or (end is not None and when > end):
                continue
            if not kind_matches(kind, txn):
                continue
            item = dict(txn, accountId=account["id"], CONTAINER=account["CONTAINER"])
            if str(txn["id"]) in remediation:
                item["remediationStatus"] = remediation[str(txn["id"])]
            found.append(item)
    found.sort(key=lambda t: t.get("transactionDate") or t.get("date") or "", reverse=True)
    return found


def page(items, skip, top):
    skip = int(skip or 0)
    top = int(top or 0)
    return items[skip:skip + top] if top > 0 else items[skip:]


@route("GET", r"/identity/v1/ftm/accounts")
def get_ftm_accounts(req):
    return {"accounts": [account_json(a) for a in ftm_accounts(req)]}


@route("GET", r"/trek/financial-monitoring/v1/ftm/transactions")
def get_ftm_transactions(req):
    found = ftm_transactions(req, req.q("accountId").split(","), req.q("from_date"), req.q("to_date"), req.q("type"))
    return {"transactions": page(found, req.q("skip"), req.q("top")), "link": None, "total_count": len(found)}


@route("POST", r"/identity/v1/ftm/accounts/transactions")
def post_ftm_transactions(req):
    body = req.json()
    found = ftm_transactions(req, body.get("account_ids") or [], body.get("from_date"), body.get("to_date"), body.get("type"))
    return {"transactions": page(found, body.get("skip"), body.get("top")), "link": None, "total_count": len(found)}


@route("GET", r"/trek/financial-monitoring/v1/ftm/transaction/(?P<id>[^/]+)")
def get_ftm_transaction(req):
    for txn in ftm_transactions(req, [], None, None):
        if str(txn["id"]) == req.params["id"]:
            return txn
    raise HttpError(404, 404, "No such transaction")


@route("GET", r"/trek/financial-monitoring/v1/ftm/transactions/count")
def ftm_suspicious_count(req):
    found = ftm_transactions(req, req.q("accountId").split(","), req.q("fromDate"), req.q("toDate"))
    status = req.q("remediationStatus")
    kind = req.q("type")
    count = sum(1 for t in found if (not kind or kind.lower() != "suspicious" or t.get("isSuspicious"))
                and (not status or str(t.get("remediationStatus", "")).lower() == status.lower()))
    return {"count": count}


# The app takes only a 200 as the success of its PATCH calls.
@route("PATCH", r"/trek/financial-monitoring/v1/ftm/transactions")
def ftm_remediate_transactions(req):
    known = {str(t["id"]) for t in ftm_transactions(req, [], None, None)}
    remediation = req.account["ftm"].setdefault("remediation", {})
    for txn in req.json().get("transactions") or []:
        if str(txn.get("transactionId")) not in known:
            raise HttpError(404, 404, "No such transaction")
        remediation[str(txn["transactionId"])] = txn.get("remediationStatus", "")
    return Reply(200)


def account_insights(req):
    """One insight for each linked account opened within the data file's new-account days, named for
    the kind of account; its remediation status is kept by insight name."""
    bank = req.cloud.data("bank")
    stored = req.account["ftm"].get("insights", {})
    insights = []
    for account in ftm_accounts(req):
        opened = parse_date(account.get("openedDate") or (days_ago(account["opened_days_ago"])
                                                          if "opened_days_ago" in account else ""))
        name = bank["account_insights"].get(account["CONTAINER"])
        if opened is None or name is None or now() - opened > bank["new_account_days"] * 86400:
            continue
        insights.append({"name": name, "type": account["CONTAINER"], "remediationStatus": stored.get(name, "unread"),
                         "opened": opened})
    return insights


@route("GET", r"/trek/financial-monitoring/v1/ftm/insights/groupby")
def ftm_new_accounts(req):
    start = parse_date(req.q("fromDate")) or 0
    end = (parse_date(req.q("toDate")) or now()) + (86400 - 1 if len(req.q("toDate")) <= 10 else 0)
    names = {n for n in req.q("insightName").split(",") if n}
    status = req.q("remediationStatus")
    found = [{k: v for k, v in i.items() if k != "opened"} for i in account_insights(req)
             if start <= i["opened"] <= end and (not names or i["name"] in names)
             and (not status or i["remediationStatus"].lower() == status.lower())]
    return {"insights": found}


@route("PATCH", r"/trek/financial-monitoring/v1/ftm/insights")
def ftm_remediate_insights(req):
    known = {i["name"] for i in account_insights(req)}
    stored = req.account["ftm"].setdefault("insights", {})
    for insight in req.json().get("insights") or []:
        if insight.get("name") not in known:
            raise HttpError(404, 404, "No such insight")
        stored[insight["name"]] = insight.get("remediationStatus", "")
    return Reply(200)


@route("GET", r"/trek/financial-monitoring/v1/ftm/insights/configs/userthresholds")
def ftm_thresholds(req):
    ftm_accounts(req)
    stored = req.account["ftm"].get("thresholds", {})
    answer = []
    for insight in copy.deepcopy(req.cloud.data("bank")["insights"]):
        for config in insight["userConfiguration"]:
            for threshold in config["threshold"]:
                threshold["value"] = stored.get("%s|%s|%s" % (insight["insightName"], config["entityType"], threshold["name"]),
                                                threshold["value"])
        answer.append(insight)
    return {"userSubscription": answer}


@route("PATCH", r"/trek/financial-monitoring/v1/ftm/insights/configs/userthresholds")
def ftm_set_thresholds(req):
    ftm_accounts(req)
    stored = req.account["ftm"].setdefault("thresholds", {})
    for insight in req.json().get("userSubscription") or []:
        for config in insight.get("userConfiguration") or []:
            for threshold in config.get("threshold") or []:
                stored["%s|%s|%s" % (insight["insightName"], config["entityType"], threshold["name"])] = threshold["value"]
    return Reply(200)


@route("DELETE", r"/identity/v1/ftm/accounts/(?P<id>[^/]+)")
def ftm_delete_account(req):
    if req.params["id"] not in {str(a["id"]) for a in ftm_accounts(req)}:
        raise HttpError(404, 404, "No such account")
    req.account["ftm"].setdefault("removed", []).append(req.params["id"])
    return Reply(204)


def provider_accounts(req, ids, field):
    found = []
    for account in ftm_accounts(req):
        if not ids or str(account[field]) in {str(i) for i in ids}:
            entry = {"id": account["providerAccountId"], "providerId": int(account["providerId"]), "status": "SUCCESS",
                     "requestId": new_id(), "dataset": account.get("dataset", [])}
            if entry not in found:
                found.append(entry)
    return found


@route("POST", r"/identity/v1/ftm/accounts/refresh")
def ftm_refresh(req):
    return {"provider_accounts": provider_accounts(req, req.json().get("provider_account_ids") or [], "providerAccountId")}


@route("POST", r"/identity/v1/ftm/accounts/provider")
def ftm_provider_accounts(req):
    return {"provider_accounts": provider_accounts(req, req.json().get("provider_ids") or [], "providerId")}


# The bank-link page that the app's set-up shows in its WebView (posted to FTM_FAST_LINK_URL with the
# token of the app's enrolment): the bank data's providers as a form; the pick links that provider's
# accounts and hands the app's YWebViewHandler bridge the page's exit message with the linked site.

def ftm_by_token(req, token):
    token = (token or "").replace("Bearer", "").strip()
    for account in req.cloud.state["accounts"].values():
        if token and account["ftm"].get("token") == token:
            return account
    raise HttpError(401, 401, "Unknown transaction monitoring token")


@route("POST", r"/ftm/fastlink", auth=False)
def ftm_fastlink(req):
    token = req.json().get("accessToken")
    ftm_by_token(req, token)
    choices = "".join('<label><input type="radio" name="providerId" value="%s">%s</label>' % (p["providerId"], html.escape(p["name"]))
                      for p in req.cloud.data("bank")["providers"])
    return Reply(200, '<!DOCTYPE html><html><body><p>Choose your bank.</p><form method="post" action="/ftm/fastlink/link">'
                 '<input type="hidden" name="accessToken" value="%s">%s<button type="submit">Link</button></form></body></html>'
                 % (html.escape(token), choices), "text/html")


@route("POST", r"/ftm/fastlink/link", auth=False)
def ftm_fastlink_link(req):
    form = req.json()
    account = ftm_by_token(req, form.get("accessToken"))
    provider = next((p for p in req.cloud.data("bank")["providers"] if str(p["providerId"]) == form.get("providerId")), None)
    if provider is None:
        return Reply(200, "<!DOCTYPE html><html><body><p>Choose your bank.</p></body></html>", "text/html")
    linked = account["ftm"].setdefault("linked", [])
    if str(provider["providerId"]) not in linked:
        linked.append(str(provider["providerId"]))
    sites = [{"providerId": provider["providerId"], "providerName": provider["name"], "requestId": new_id(), "status": "SUCCESS",
              "additionalStatus": "ACCT_SUMMARY_RECEIVED", "providerAccountId": a["providerAccountId"]}
             for a in req.cloud.data("bank")["accounts"] if str(a["providerId"]) == str(provider["providerId"])]
    message = {"type": "POST_MESSAGE", "data": {"action": "exit", "fnToCall": "accountStatus", "sites": sites[:1]}}
    return Reply(200, "<!DOCTYPE html><html><body><script>YWebViewHandler.postMessage(%s)</script></body></html>"
                 % json.dumps(json.dumps(message)), "text/html")


@route("GET", r"/identity/v1/ftm/catalog/(?P<id>[^/]+)")
def ftm_provider_icon(req):
    for provider in req.cloud.data("bank")["providers"]:
        if str(provider["providerId"]) == req.params["id"]:
            return {"baseUrl": provider["baseUrl"], "providerId": provider["providerId"],
                    "favicon": req.cloud.base + "/favicon/" + provider["baseUrl"].split("//")[-1].strip("/")}
    raise HttpError(404, 404, "No such provider")


# ---------------------------------------------------------------------------------------------
# Parental controls and home protection
# ---------------------------------------------------------------------------------------------

def family(account):
    parental = account["parental"]
    parental.setdefault("invitations", [])
    parental.setdefault("users", [])
    parental.setdefault("groups", {})
    parental.setdefault("user_groups", {})
    parental.setdefault("slips", {})
    return parental


def parent_user(account):
    return {"accountRefID": account["id"], "accountType": "family", "userRefID": account["user_ref_id"],
            "profileRefID": 1, "globalRefID": account["grid"], "countryCode": "US",
            "emails": [{"id": 1, "emailAddress": account["email"], "isVerified": bool(account["email"]),
                        "isPrimary": True, "createdBy": account["user_ref_id"], "createdTime": 0}] if account["email"] else [],
            "userOptins": [], "dateOfBirth": "", "cultureCode": "en-us", "passwordType": "", "authRefID": "",
            "role": {"id": 1, "roleName": "parent", "createdBy": "", "createdTime": 0}, "userNickName": "",
            "status": "Active", "createdBy": "", "changedBy": "", "createdTime": 0, "changedTime": 0,
            "firstName": "", "lastName": "", "phones": [], "gender": ""}


@route("POST", r"/trek/account-func/api/v1/accounts/invitations")
def send_invitation(req):
    body = req.json()
    parental = family(req.account)
    nick = (body.get("nickName") or "").strip()
    if not nick:
        raise HttpError(400, 400, "nickName is required")
    if any(u["userNickName"].lower() == nick.lower() for u in parental["users"]):
        raise HttpError(400, 400, "A profile with this name already exists")
    user_ref = new_id()
    created = int(now() * 1000)
    parental["invitations"].append({
        "invitationRefID": new_id(), "senderUserRefID": body.get("senderUserRefID") or req.account["user_ref_id"],
        "invitationSentTo": body.get("invitationSentTo", ""), "invitationMedium": body.get("invitationMedium", ""),
        "associationStatus": body.get("associationStatus") or "Pending", "receiverRoleID": 2, "nickName": nick,
        "createdBy": req.account["user_ref_id"], "createdTime": created, "expiryDate": created + 7 * 86400 * 1000,
        "receiverDOB": body.get("receiverDOB", ""), "receiverRole": body.get("receiverRole") or "child",
        "receiverUserRefID": user_ref})
    user = parent_user(req.account)
    user.update({"userRefID": user_ref, "profileRefID": len(parental["users"]) + 2, "dateOfBirth": body.get("receiverDOB", ""),
                 "role": {"id": 2, "roleName": body.get("receiverRole") or "child", "createdBy": req.account["user_ref_id"],
                          "createdTime": created}, "userNickName": nick, "emails": [], "createdTime": created,
                 "subRefID": body.get("subRefID", "")})
    parental["users"].append(user)
    add_time_span(req, user_ref, {"name": nick}, True)
    return Reply(201)


@route("GET", r"/trek/account-func/api/v1/invitations")
def get_invitations(req):
    parental = family(req.account)
    sender = req.q("senderUserRefID")
    status = req.q("associationStatus")
    return {"data": [{k: v for k, v in i.items() if k != "receiverUserRefID"} for i in parental["invitations"]
                     if (not sender or i["senderUserRefID"] == sender) and (not status or i["associationStatus"].lower() == status.lower())]}


@route("GET", r"/trek/account-func/api/v1/accounts/(?P<acc>[^/]+)")
def get_family_users(req):
    if req.params["acc"] != req.account["id"]:
        raise HttpError(404, 404, "No such account")
    users = [parent_user(req.account)] + [{k: v for k, v in u.items() if k != "subRefID"} for u in family(req.account)["users"]]
    return {"data": {"users": users}}


@route("POST", r"/trek/preference-func/api/v1/account/(?P<acc>[^/]+)/preference")
def set_preference(req):
    family(req.account).setdefault("preferences", {})[req.json().get("name", "")] = req.json()
    return Reply(201)


def predefined_policies(cloud, name):
    groups = cloud.data("parental")["predefined_groups"]
    if name not in groups:
        raise HttpError(404, 404, "No such predefined group")
    return groups[name]


@route("GET", r"/trek/policystore-orch/policy-store/v1/group/predefined/(?P<name>[^/]+)")
def predefined_group(req):
    return {"name": req.params["name"], "is-global": True,
            "policies": predefined_policies(req.cloud, req.params["name"])}


def family_member(req, user_ref):
    if user_ref == req.account["user_ref_id"] or any(u["userRefID"] == user_ref for u in family(req.account)["users"]):
        return
    raise HttpError(404, 404, "No such user")


def add_time_span(req, user_ref, body, default):
    """A time span of a member with a policy group of its own, predefined for the member's age."""
    parental = family(req.account)
    member = next((u for u in parental["users"] if u["userRefID"] == user_ref), None)
    # The member's age picks the predefined group; without a date of birth, the oldest group.
    age_groups = req.cloud.data("parental")["age_groups"]
    group_name = age_groups[-1]["group"]
    born = parse_date(member["dateOfBirth"]) if member else None
    if born:
        age = (now() - born) / (365.25 * 86400)
        group_name = next((g["group"] for g in age_groups if age < g["below_age"]), group_name)
    group_id = new_id()
    parental["groups"][group_id] = {"group-id": group_id, "predefined": group_name,
                                    "policies": copy.deepcopy(predefined_policies(req.cloud, group_name))}
    upg_id = new_id()
    parental["user_groups"][upg_id] = {"user": user_ref, "user-policygroup-id": upg_id,
                                       "predefined-group": group_name, "customized": False,
                                       "is_default_time_span": default, "is_enabled": bool(body.get("is_enabled", True)),
                                       "policy-group": {"group-id": group_id}, "name": body.get("name", ""),
                                       "days": body.get("days") or [], "time_from": body.get("time_from", ""),
                                       "time_to": body.get("time_to", "")}
    return {"user-policygroup-id": upg_id, "group-id": group_id}


@route("POST", r"/trek/policystore-orch/policy-store/v1/user-policygroups/accounts/(?P<acc>[^/]+)/users/(?P<user>[^/]+)")
def create_time_span(req):
    family_member(req, req.params["user"])
    return add_time_span(req, req.params["user"], req.json(), False)


@route("PATCH", r"/trek/policystore-orch/policy-store/v1/user-policygroups/(?P<id>[^/]+)")
def update_time_span(req):
    group = family(req.account)["user_groups"].get(req.params["id"])
    if group is None:
        raise HttpError(404, 404, "No such policy group")
    body = req.json()
    group.update({"name": body.get("name", group["name"]), "is_enabled": bool(body.get("is_enabled", group["is_enabled"])),
                  "days": body.get("days", group["days"]), "time_from": body.get("time_from", group["time_from"]),
                  "time_to": body.get("time_to", group["time_to"])})
    return Reply(200)


@route("GET", r"/trek/policystore-orch/policy-store/v1/group/accounts/(?P<acc>[^/]+)/users/(?P<user>[^/]+)")
def get_user_policies(req):
    family_member(req, req.params["user"])
    parental = family(req.account)
    groups = []
    for g in parental["user_groups"].values():
        if g["user"] != req.params["user"]:
            continue
        policy_group = parental["groups"][g["policy-group"]["group-id"]]
        item = {k: v for k, v in g.items() if k != "user"}
        item["policy-group"] = {"group-id": policy_group["group-id"], "policies": policy_group["policies"]}
        item["customized"] = policy_group["policies"] != predefined_policies(req.cloud, policy_group["predefined"])
        groups.append(item)
    if not groups:
        raise HttpError(404, 404, "No policies for this user")
    return {"usrref-id": req.params["user"], "userpolicygroups": groups}


@route("PUT", r"/trek/policystore-orch/policy-store/v1/policy/(?P<group>[^/]+)/(?P<name>[^/]+)")
def update_policy(req):
    """Replaces one named policy of a group: parental groups and home-protection groups alike."""
    group = family(req.account)["groups"].get(req.params["group"]) \
        or req.account["home"].get("groups", {}).get(req.params["group"])
    if group is None:
        raise HttpError(404, 404, "No such policy group", {"errors": "No such policy group"})
    policy = group["policies"].setdefault(req.params["name"], {"class": "custom"})
    body = req.json()
    policy.update({k: v for k, v in body.items()})
    return Reply(200, json.dumps(group))


@route("POST", r"/trek/policystore-orch/policy-store/v1/permissionslips")
def request_permission_slip(req):
    """A child's device (signed in to the family's account) asks for an app or a domain: the slip
    is kept, and the push message that tells the parent's devices is written to the outbox."""
    body = req.json()
    child = next((u for u in family(req.account)["users"] if u["userRefID"] == body.get("user_ref_id")), None)
    if child is None:
        raise HttpError(404, 404, "No such user")
    app_id, domain = body.get("app_id") or "", body.get("domain") or ""
    if not app_id and not domain:
        raise HttpError(400, 400, "app_id or domain is required")
    slip_id = new_id()
    family(req.account)["slips"][slip_id] = {"user": child["userRefID"], "app_id": app_id, "domain": domain,
                                             "duration": body.get("duration") or "", "status": "requested",
                                             "raised_at": iso()}
    name = req.cloud.data("parental")["apps"].get(app_id, {}).get("title") or app_id or domain
    message = {"notf_category": ("app" if app_id else "domain") + "_permission_slip_requested",
               "PermissionSlipID": slip_id, "notificationRefId": new_id(), "account_ref_id": req.account["id"],
               "user_ref_id": child["userRefID"], "app_id": app_id, "app_name": name if app_id else "",
               "domain": domain, "duration": body.get("duration") or "",
               "visualPayload_title": "%s asks for %s" % (child["userNickName"], name),
               "visualPayload_body": "Tap to allow or deny."}
    os.makedirs(os.path.dirname(os.path.abspath(req.cloud.outbox)), exist_ok=True)
    with open(req.cloud.outbox, "a", encoding="utf-8") as f:
        f.write(json.dumps({"time": iso(), "to": req.account["id"], "channel": "push",
                            "purpose": message["notf_category"], "data": message}) + "\n")
    return Reply(201, json.dumps({"PermissionSlipID": slip_id}))


@route("PUT", r"/trek/policystore-orch/policy-store/v1/permissionslips/(?P<id>[^/]+)/status")
def permission_slip(req):
    slip = family(req.account)["slips"].get(req.params["id"])
    if slip is None:
        raise HttpError(404, 404, "No such permission slip")
    slip.update(req.json())
    slip["statusupdate_at"] = iso()
    return Reply(200)


@route("GET", r"/trek/policystore-orch/policy-store/v1/domain-category-list")
def domain_categories(req):
    return {"categories": req.cloud.data("parental")["domain_categories"]}


@route("GET", r"/trek/appinfo-orch/apps/v1/categories/android")
def app_categories(req):
    return {"ecosystem": "android", "categories": req.cloud.data("parental")["app_categories"]}


@route("GET", r"/trek/appinfo-orch/apps/v1/metadata/android/(?P<app>[^/]+)")
def app_metadata(req):
    apps = req.cloud.data("parental")["apps"]
    wanted = [a for a in unquote(req.params["app"]).split(",") if a]
    found = [{"appid": a, "metadata": apps[a]} for a in wanted if a in apps]
    if not found:
        raise HttpError(404, 404, "No such app")
    return {"apps": found, "ecosystem": "android"}


def home(account):
    if not account["home"].get("router_id"):
        raise HttpError(404, 404, "No router linked", {"errors": "No router linked"})
    return account["home"]


@route("GET", r"/trek/mhp-api-orch/mhp/v1/profile")
def home_profile(req):
    h = home(req.account)
    features = req.cloud.data("home")["feature_set"]
    return Reply(200, json.dumps({"data": {"router_id": h["router_id"], "router_version": h.get("router_version", ""),
                                           "system_version": h.get("system_version", ""),
                                           "shp_agent_status": h.get("state", "enabled"), "feature_set": features}}))


@route("POST", r"/trek/mhp-api-orch/mhpagent/v1/user/link")
def home_link(req):
    router_data = req.json().get("router_data") or ""
    if not router_data:
        raise HttpError(400, 400, "router_data is required", {"errors": "router_data is required"})
    h = req.account["home"]
    h.update({"router_id": hashlib.sha256(router_data.encode()).hexdigest()[:16], "router_data": router_data,
              "linked": iso(), "state": "enabled"})
    h.setdefault("devices", {d["id"]: d for d in copy.deepcopy(req.cloud.data("home")["devices"])})
    return Reply(204)


@route("PUT", r"/trek/mhp-api-orch/mhpagent/v1/state")
def home_state(req):
    h = home(req.account)
    h["state"] = req.json().get("shp_agent_status", h.get("state"))
    return Reply(204)


@route("GET", r"/trek/mhp-device-orch/device-store/v1/devices")
def home_devices(req):
    return Reply(200, json.dumps({"data": {"devices": list(home(req.account)["devices"].values())}}))


def home_device(req):
    devices = home(req.account)["devices"]
    device = devices.get(req.params["id"]) or next((d for d in devices.values()
                                                    if d.get("mac", "").lower() == req.params["id"].lower()), None)
    if device is None:
        raise HttpError(404, 404, "No such device", {"errors": "No such device"})
    return device


@route("GET", r"/trek/mhp-device-orch/device-store/v1/devices/(?P<id>[^/]+)")
def home_device_info(req):
    return Reply(200, json.dumps({"data": home_device(req)}))


@route("PATCH", r"/trek/mhp-device-orch/device-store/v1/devices/(?P<id>[^/]+)")
def home_update_device(req):
    device = home_device(req)
    device.update({k: v for k, v in req.json().items() if v is not None})
    return Reply(204)


def home_group(cloud, h, key, display):
    groups = h.setdefault("groups", {})
    for group in groups.values():
        if group["key"] == key:
            return group
    group_id = new_id()
    group = {"key": key, "group-id": group_id, "policygroup-id": group_id, "displayname": display,
             "predefined-group": cloud.data("home")["default_group"], "customized": False, "days": [],
             "is_default_time_span": True, "is_enabled": True, "name": display, "time_from": "", "time_to": "",
             "policies": copy.deepcopy(predefined_policies(cloud, cloud.data("home")["default_group"]))}
    groups[group_id] = group
    return group


def group_json(group):
    return {k: v for k, v in group.items() if k not in ("key", "group-id", "displayname")}


@route("POST", r"/trek/policystore-orch/policy-store/v2/device-policygroup/subscription/(?P<sub>[^/]+)/devices/(?P<id>[^/]+)/default")
def home_create_device_policy(req):
    home_device(req)
    group = home_group(req.cloud, req.account["home"], "device:" + req.params["id"], req.params["id"])
    return Reply(200, json.dumps({"device-id": req.params["id"], "policygroups": [group_json(group)]}))


@route("GET", r"/trek/policystore-orch/policy-store/v2/account-policygroup/subscription/(?P<sub>[^/]+)/default")
def home_account_policy(req):
    group = home_group(req.cloud, home(req.account), "account", "default")
    return Reply(200, json.dumps({"displayname": group["displayname"], "policygroups": [group_json(group)]}))


@route("GET", r"/trek/policystore-orch/policy-store/v2/device-profile/subscription/(?P<sub>[^/]+)/devices/(?P<id>[^/]+)")
def home_device_policy(req):
    home_device(req)
    groups = [group_json(g) for g in req.account["home"].get("groups", {}).values() if g["key"] == "device:" + req.params["id"]]
    if not groups:
        raise HttpError(404, 404, "No policy for this device", {"errors": "No policy for this device"})
    slips = [s for s in family(req.account)["slips"].values() if s.get("device") == req.params["id"]]
    return Reply(200, json.dumps({"device-id": req.params["id"], "permissionslips": slips, "policygroups": groups}))


# ---------------------------------------------------------------------------------------------
# Small business, analytics
# ---------------------------------------------------------------------------------------------

@route("GET", r"/account/v2/details")
def smb_account(req):
    # The caller's account: its id, and its verified address as the address of its administrator.
    account = req.account
    return {"account_id": str(account["ebiz_acct_id"]), "account_ref_id": account["id"], "account_type": "family",
            "admin_email": [account["email"]] if account["email"] else []}


@route("GET", r"/user/v1/details")
def smb_user(req):
    raise HttpError(404, 404, "No business account")


@route("GET", r"/sb/v1/command")
def smb_commands(req):
    raise HttpError(404, 404, "No business account")


@route("POST", r"/sb/v1/feature/status")
def smb_feature_status(req):
    raise HttpError(404, 404, "No business account")


@route("PATCH", r"/sb/v1/command/status")
def smb_command_status(req):
    raise HttpError(404, 404, "No business account")


@route("POST", r"/analytics/.*", auth=False)
def analytics_post(req):
    req.cloud.state["analytics"] += 1
    return Reply(200, {"accepted": True})


@route("PUT", r"/analytics/.*", auth=False)
def analytics_put(req):
    req.cloud.state["analytics"] += 1
    return Reply(200, {"accepted": True})


# ---------------------------------------------------------------------------------------------
# HTTP
# ---------------------------------------------------------------------------------------------

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "cloud/1"
    cloud = None
    tls = None

    def log_message(self, fmt, *args):
        if os.environ.get("CLOUD_LOG"):
            sys.stderr.write("%s %s\n" % (self.log_date_time_string(), fmt % args))

    def do_HEAD(self):
        # Every HEAD is answered with the Date header alone; the app reads the time from it.
        self.send_response(200)
        self.send_header("Content-Length", "0")
        self.end_headers()

    def do_CONNECT(self):
        # A tunnel to a host of TLS_HOSTS ends here: its requests are read over TLS and answered
        # from the same routes. Any other host is refused, so its calls fail as offline.
        if self.path.rsplit(":", 1)[0].lower() not in TLS_HOSTS:
            self.send(Reply(502, {"code": "502", "message": "No tunnel to " + self.path}))
            self.close_connection = True
            return
        self.send_response(200, "Connection established")
        self.end_headers()
        self.connection = self.tls.wrap_socket(self.connection, server_side=True)
        self.rfile = self.connection.makefile("rb")
        self.wfile = self.connection.makefile("wb")

    def do_GET(self):
        self.handle_call("GET")

    def do_POST(self):
        self.handle_call("POST")

    def do_PUT(self):
        self.handle_call("PUT")

    def do_PATCH(self):
        self.handle_call("PATCH")

    def do_DELETE(self):
        self.handle_call("DELETE")

    def handle_call(self, method):
        parts = urlsplit(self.path)
        path = "/" + parts.path.lstrip("/")
        query = {k: v[-1] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        try:
            if "form-urlencoded" in (self.headers.get("Content-Type") or ""):
                body = dict(parse_qsl(raw.decode("utf-8"), keep_blank_values=True))
            else:
                body = json.loads(raw.decode("utf-8")) if raw.strip() else None
        except ValueError:
            body = None
        cloud = self.cloud
        req = Request(cloud, method, path, query, self.headers, body)
        try:
            with cloud.lock:
                try:
                    reply = self.dispatch(req)
                finally:
                    cloud.save()
        except HttpError as err:
            reply = Reply(err.status, err.body)
        except (KeyError, TypeError, ValueError, AttributeError) as err:
            reply = Reply(400, {"code": "400", "message": "Malformed request: %r" % err})
        except Exception as err:
            reply = Reply(500, {"code": "500", "message": "%s: %s" % (type(err).__name__, err)})
        self.send(reply)

    def dispatch(self, req):
        allowed = False
        for method, pattern, auth, fn in ROUTES:
            match = pattern.match(req.path)
            if not match:
                continue
            allowed = True
            if method != req.method:
                continue
            req.params = {k: unquote(v) for k, v in match.groupdict().items()}
            account, token = req.cloud.token_account(req.headers)
            if auth and account is None:
                raise HttpError(401, 401, "Access token is missing, unknown or expired")
            req.account, req.token = account, token
            result = fn(req)
            return result if isinstance(result, Reply) else Reply(200, result)
        if allowed:
            raise HttpError(405, 405, "Method not allowed")
        raise HttpError(404, 404, "No such endpoint")

    def send(self, reply):
        body = reply.body
        if body is None:
            data = b""
        elif isinstance(body, bytes):
            data = body
        elif isinstance(body, str):
            data = body.encode("utf-8")
        else:
            data = json.dumps(body).encode("utf-8")
        self.send_response(reply.status)
        if data:
            self.send_header("Content-Type", reply.content_type + ("; charset=utf-8" if not reply.content_type.startswith("image") else ""))
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if data and reply.status != 204:
            self.wfile.write(data)


def main(argv=None):
    parser = argparse.ArgumentParser(description="The app's cloud services on this machine.")
    parser.add_argument("--host", default=os.environ.get("CLOUD_HOST", "127.0.0.1"))
    parser.add_argument("--port", type=int, default=int(os.environ.get("CLOUD_PORT", "8765")))
    parser.add_argument("--state", default=os.environ.get("CLOUD_STATE", ""),
                        help="JSON file that keeps what the app sent across restarts")
    parser.add_argument("--data", default=os.environ.get("CLOUD_DATA", os.path.join(HERE, "data")))
    parser.add_argument("--outbox", default=os.environ.get(
        "CLOUD_OUTBOX", os.path.join(HERE, "..", "..", "target", "cloud", "outbox.jsonl")),
        help="file that receives each one-time password, one JSON line each")
    args = parser.parse_args(argv)
    cloud = Cloud(args.data, args.state, args.outbox)
    Handler.cloud = cloud
    Handler.tls = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    Handler.tls.load_cert_chain(os.path.join(HERE, "tls.pem"))
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    cloud.base = "http://%s:%d" % (args.host, server.server_address[1])
    print("cloud listening on " + cloud.base, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
