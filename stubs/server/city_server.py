#!/usr/bin/env python3
"""Stand-in for the city's app servers, which can't be had here (test use only).

One small HTTP server on 127.0.0.1 plays every host the app talks to:
  - the current app's API host ("api/..." paths; EnvironmentConfig.apiBaseUrl) and member
    host ("ntpc/..." paths; EnvironmentConfig.apiMemberUrl), JSON in and out, replies wrapped
    as {code, message, errors, meta, data} the way model.BaseResponse reads them;
  - the earlier version's hosts (ServerUtils and R.string.*_server_url): the OpenID host
    ("api/login", "api/register", ...) and the events host ("app/json/*.jsp", ...), form posts;
  - the web pages the app opens in web views ("/pages/...", the earlier version's "/app/..." and its
    form posts to "/pay/..."), and plain one-colour images ("/img/...").
The payment service and the sign-in services behind it (OAuth/SSO, HAPPY GO, iPass, EasyCard,
DD Pay) are plain stand-ins: a payment is a page on this server whose two links mark the order
paid or failed; a vendor account is "signed in" from the small account list in seed.json.
Every reply is computed from the request and from in-memory state started from seed.json.
Endpoints under /__stub/ belong to this stand-in only (tests read OTPs there, e.g.
GET /__stub/otp?account=0912345678); the app never calls them.

Start: python3 stubs/server/city_server.py --port PORT   (0 = pick a free port; the first
stdout line is then PORT=<n>).
"""
import argparse, copy, datetime as dt, email.parser, email.policy, hashlib, hmac, json, math, os, re, secrets, struct, sys
import threading, time, traceback, uuid, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.RLock()
OPTS = argparse.Namespace(oauth_secret='', token_ttl=3600, verbose=False)
SEED = {}
S = {}
ROUTES = []

# ---------------------------------------------------------------- replies and errors
class E(Exception):
    """An error reply: HTTP status, message, the app-level code (ApiErrorCode), field errors."""
    def __init__(self, status, message, code=None, errors=None, data=None):
        super().__init__(message)
        self.status, self.message, self.code, self.errors, self.data = status, message, code or status, errors, data
class Raw:
    def __init__(self, status, ctype, data, headers=None):
        self.status, self.ctype, self.data, self.headers = status, ctype, data, headers or {}
def wrap(message, code, data=None, errors=None, meta=None):
    out = {'code': code, 'message': message}
    if errors is not None: out['errors'] = errors
    if meta is not None: out['meta'] = meta
    if data is not None: out['data'] = data
    return out
def ok(data=None, meta=None, message='success'):
    return wrap(message, 200, {} if data is None else data, meta=meta)
def records(items, meta=None):
    return ok({'records': items}, meta)
def html(title, body, status=200):
    page = ('<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" '
            'content="width=device-width,initial-scale=1"><title>%s</title></head><body><h1>%s</h1>%s'
            '</body></html>') % (title, title, body)
    return Raw(status, 'text/html; charset=utf-8', page.encode())
def plain(text):
    """An HTML text as the plain text the app shows (<br> as a line break, tags dropped)."""
    return re.sub(r'<[^>]+>', '', re.sub(r'<br\s*/?>', '\n', text))
def blank(v):
    return v is None or (isinstance(v, str) and not v.strip()) or (isinstance(v, (list, dict)) and not v)
def need(req, *names):
    errs = {n: ['%s 為必填欄位' % n] for n in names if blank(req.p(n))}
    if errs: raise E(422, '\n'.join(m[0] for m in errs.values()), 422, errs)
def bad(field, msg, code=4045):
    raise E(422, msg, code, {field: [msg]})
def missing(what='資料'):
    raise E(404, '查無%s' % what, 404)
def as_int(v, default=None):
    try: return int(float(v))
    except (TypeError, ValueError): return default
def as_float(v, default=None):
    try: return float(v)
    except (TypeError, ValueError): return default
def truthy(v):
    return str(v).lower() in ('1', 'true', 'y', 'yes')
def pick(d, keys):
    return {k: d.get(k) for k in keys.split()}
def nid():
    S['seq'] += 1
    return S['seq']
def now():
    return dt.datetime.now().replace(microsecond=0)
def ts(d=None):
    """A local time as the ISO-8601 instant the app reads (utils isoToFormat), e.g. 2025-04-27T16:00:00.000000Z."""
    return (d or now()).astimezone(dt.timezone.utc).strftime('%Y-%m-%dT%H:%M:%S.%fZ')
def parse_time(s):
    """Local time of a "YYYY-MM-DD[ HH:MM:SS]" text (the seed's form) or of an instant."""
    try: d = dt.datetime.fromisoformat(str(s).replace('/', '-').replace(' ', 'T').replace('Z', '+00:00'))
    except ValueError: return None
    return d.astimezone().replace(tzinfo=None) if d.tzinfo else d
def iso(s):
    """A seed's or a stored time as an instant (ts); None stays None."""
    return s and ts(parse_time(s))
def old_ts(s):
    """A stored time as the earlier version reads it ("yyyy-MM-dd HH:mm:ss")."""
    return parse_time(s).strftime('%Y-%m-%d %H:%M:%S')
def today(offset=0):
    return (dt.date.today() + dt.timedelta(days=offset)).isoformat()
def md5u(s):
    return hashlib.md5(str(s).encode()).hexdigest().upper()
def mask(s, keep=3):
    s = s or ''
    return s[:keep] + '*' * max(0, len(s) - keep - 2) + s[-2:] if len(s) > keep + 2 else s
def km(lat1, lng1, lat2, lng2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lng2 - lng1) / 2) ** 2
    return 6371 * 2 * math.asin(math.sqrt(a))
def valid_id(s):
    """Taiwan national ID: letter + 1/2 + 8 digits, with its check digit."""
    s = (s or '').upper()
    if not re.fullmatch(r'[A-Z][12]\d{8}', s): return False
    n = 'ABCDEFGHJKLMNPQRSTUVXYWZIO'.index(s[0]) + 10
    total = n // 10 + (n % 10) * 9 + sum(int(c) * w for c, w in zip(s[1:9], range(8, 0, -1))) + int(s[9])
    return total % 10 == 0
def valid_mobile(s):
    return bool(re.fullmatch(r'09\d{8}', s or ''))
def valid_email(s):
    return bool(re.fullmatch(r'[^@\s]+@[^@\s]+\.[^@\s]+', s or ''))
def paged(req, items, default=20):
    """Pages a list by the request's page and limit (or per_page / size) into records + meta."""
    page = max(1, as_int(req.p('page'), 1))
    per = max(1, as_int(req.p('limit') or req.p('per_page') or req.p('size'), default))
    start, total = (page - 1) * per, len(items)
    chunk = items[start:start + per]
    meta = {'current_page': page, 'last_page': max(1, math.ceil(total / per)), 'per_page': per,
            'from': start + 1 if chunk else None, 'to': start + len(chunk) if chunk else None, 'total': total}
    return records(chunk, meta)
def png(name, size=16):
    r, g, b = hashlib.md5(name.encode()).digest()[:3]
    rows = b''.join(b'\x00' + bytes((r, g, b)) * size for _ in range(size))
    def chunk(tag, data):
        return struct.pack('>I', len(data)) + tag + data + struct.pack('>I', zlib.crc32(tag + data) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))

# ---------------------------------------------------------------- state
def new_member(username, password_md5, **kw):
    m = {'username': username.upper(), 'sub': str(uuid.uuid4()), 'password': password_md5, 'name': '',
         'nickname': '', 'birthday': '', 'region': '', 'locality': '', 'street_address': '', 'postal_code': '',
         'mobile': '', 'mobile_verified': False, 'email': '', 'email_verified': False, 'country_code': '+886',
         'picture': None, 'points': 0, 'reserved': 0, 'wallet_password': None, 'bio': None, 'devices': set(),
         'love_code': '', 'carrier': None, 'invoices': {}, 'bookmarks': [], 'cars': [], 'push': {}, 'prefs': {},
         'terms': {}, 'inbox': [], 'ledger': [], 'coupons': {}, 'tickets': [], 'events': {}, 'awards': set(), 'carbon': None,
         'reductions': {}, 'lotteries': {}, 'steps': {}, 'borrows': [], 'reservations': [], 'cases': [],
         'bindings': {}, 'advance': 0, 'village_chief': False, 'fcm': [], 'ads_read': set(), 'pets': [], 'google': None, 'photo': None,
         'enabled': True, 'created_at': ts()}
    m.update(kw)
    for c in SEED['coupons']: m['coupons'][c['id']] = {'used_at': None}
    for t in SEED['tickets']: m['tickets'].append(dict(t, tid=t['id'], id=nid(), used_at=None, code='T%010d' % nid()))
    S['members'][m['username']] = m
    return m
def reset_state():
    global SEED
    with open(os.path.join(HERE, 'seed.json'), encoding='utf-8') as f: SEED = json.load(f)
    S.clear()
    S.update(seq=1000, members={}, tokens={}, refresh={}, otps={}, last_otp={}, verifs={}, codes={},
             products={p['id']: dict(p) for p in SEED['products']}, bills=copy.deepcopy(SEED['bills']),
             events={e['id']: dict(e, given=0) for e in SEED['events']}, txns={}, orders={}, qr={},
             wallet_tokens={}, uploads={}, bookings=[], items={}, vendor=copy.deepcopy(SEED['vendors']),
             einvoice=copy.deepcopy(SEED['einvoice']), pending_login={}, hg_cases={}, tracks=[],
             contacts=[], guests={}, old_tokens={}, old_bio={}, captchas={}, aes_key=secrets.token_hex(8),
             reports=[], old_cases=[])
    for b in S['bills'].values():
        for x in b: x['pay_at'] = None
    for bk in SEED['library']['books']:
        for it in bk['items']: S['items'][it['item_number']] = dict(it, bib_id=bk['id'])
    for s in SEED['members']:
        m = new_member(s['username'], md5u(s['password']), **{k: v for k, v in s.items() if k in (
            'name', 'nickname', 'birthday', 'region', 'locality', 'street_address', 'postal_code', 'mobile',
            'email', 'points', 'pets', 'village_chief')})
        m.update(mobile_verified=bool(m['mobile']), email_verified=bool(m['email']), devices=set(s.get('devices', [])),
                 wallet_password=md5u(s['wallet_password']) if s.get('wallet_password') else None)
        for b in s.get('borrows', []): m['borrows'].append(dict(b, id='BR%d' % nid(), renew_count=0))
        if m['points']:
            m['ledger'].append({'id': nid(), 'type': 'manual_add', 'type_name': '系統發放', 'description': '開站點數',
                                'twd': m['points'], 'amount': m['points'], 'created_at': ts(), 'comment': '',
                                'transaction': None})

# ---------------------------------------------------------------- members, tokens, OTPs
def find_member(ident):
    ident = (ident or '').strip()
    if not ident: return None
    return S['members'].get(ident.upper()) or next(
        (m for m in S['members'].values() if ident in (m['mobile'], m['email'], m['sub'])), None)
def pw_ok(stored, given, req=None):
    """The app sends the password's upper-case MD5 (register, old app) or HMAC-SHA256 of that MD5
    keyed with the OAuth secret (login); the secret is the request's client_secret or --oauth-secret."""
    if not stored or blank(given): return False
    given = str(given)
    if hmac.compare_digest(stored, given) or hmac.compare_digest(stored, md5u(given)): return True
    keys = {OPTS.oauth_secret, str((req.p('client_secret') if req else '') or '')}
    return any(hmac.compare_digest(hmac.new(k.encode(), stored.encode(), hashlib.sha256).hexdigest(), given.lower())
               for k in keys)
def login_data(m, **extra):
    at, rt = secrets.token_hex(20), secrets.token_hex(24)
    S['tokens'][at] = {'u': m['username'], 'exp': time.time() + OPTS.token_ttl}
    S['refresh'][rt] = m['username']
    d = {'token_type': 'Bearer', 'access_token': at, 'refresh_token': rt, 'expires_in': OPTS.token_ttl,
         'refresh_expires_in': 30 * 86400, 'need_mobile_verify': not m['mobile_verified'],
         'is_wallet_password_set': bool(m['wallet_password']), 'is_bio_identify_set': bool(m['bio']),
         'identifier': m['sub'], 'otp_token': None, 'user': {'mobile': m['mobile']}}
    d.update(extra)
    return d
def token_member(tok):
    t = S['tokens'].get(tok or '')
    if not t or t['exp'] < time.time(): return None
    return S['members'].get(t['u'])
def issue_otp(purpose, target, *aliases):
    code = '%06d' % secrets.randbelow(10 ** 6)
    S['otps'][(purpose, target)] = {'code': code, 'exp': time.time() + 300}
    for a in (target,) + aliases:
        if a: S['last_otp'][str(a)] = {'account': str(a), 'otp': code, 'purpose': purpose, 'target': target}
    return code
def check_otp(purpose, target, code, field='verify_code'):
    if blank(code): raise E(422, '請輸入驗證碼', 422, {field: ['請輸入驗證碼']})
    o = S['otps'].get((purpose, target))
    if not o or o['exp'] < time.time(): raise E(400, '驗證碼已失效，請重新發送', 4016, {field: ['驗證碼已失效，請重新發送']})
    if not hmac.compare_digest(o['code'], str(code).strip()): raise E(400, '驗證碼錯誤', 4015, {field: ['驗證碼錯誤']})
    del S['otps'][(purpose, target)]
def issue_verif(kind, target):
    u, vp = str(uuid.uuid4()), secrets.token_hex(16)
    S['verifs'][u] = {'vp': vp, 'kind': kind, 'target': target, 'exp': time.time() + 900}
    return {'uuid': u, 'verify_pass': vp}
def use_verif(req, kinds, target=None):
    """Checks (and spends) the uuid + verify_pass pair an earlier OTP or wallet-password check gave."""
    u, vp = req.p('uuid'), req.p('verify_pass')
    v = S['verifs'].get(u or '')
    if not v or not hmac.compare_digest(v['vp'], str(vp or '')) or v['kind'] not in kinds.split() \
            or (target is not None and v['target'] != target) or v['exp'] < time.time():
        raise E(400, '驗證已失效，請重新驗證', 4017)
    del S['verifs'][u]
    return v
WALLET_TYPES = {'purchase': '消費', 'transfer_in': '轉入', 'transfer_out': '轉出', 'reward': '獎勵', 'donation': '捐贈',
                'refund': '退款', 'expired': '過期', 'manual_add': '系統發放', 'manual_subtract': '系統扣除', 'revert': '沖正'}
def move_points(m, amount, kind, desc, comment='', txn=None):
    if amount < 0 and m['points'] + amount < 0: raise E(400, '點數不足', 4046)
    m['points'] += amount
    rec = {'id': nid(), 'type': kind, 'type_name': WALLET_TYPES[kind], 'description': desc, 'twd': abs(amount),
           'amount': amount, 'created_at': ts(), 'comment': comment, 'transaction': txn}
    m['ledger'].insert(0, rec)
    return rec
def push_to(m, tag_id, title, content):
    m['inbox'].insert(0, {'id': nid(), 'tag_id': tag_id, 'title': title, 'content': content, 'notified_at': ts(), 'type': 'user'})

# ---------------------------------------------------------------- request, routing
class Req:
    def __init__(self, handler, method, url, raw):
        self.method, self.raw, self.headers, self.files, self.user = method, raw, handler.headers, {}, None
        self.path = norm(url.path)
        # The app's query maps (utils toQueryMap) send a null field as the text "null": read it as absent.
        self.query = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items() if v[-1] != 'null'}
        self.base = 'http://%s' % (handler.headers.get('Host') or '127.0.0.1:%d' % handler.server.server_port)
        self.body = {}
        ctype = handler.headers.get('Content-Type', '')
        if raw and 'multipart/form-data' in ctype:
            msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
                b'Content-Type: ' + re.sub(r'boundary=([^";\s]+)', r'boundary="\1"', ctype).encode() + b'\r\n\r\n' + raw)  # quoted: the earlier app's boundary is *****
            for part in msg.iter_parts():
                name, data = part.get_param('name', header='content-disposition'), part.get_payload(decode=True) or b''
                if part.get_filename():
                    self.files[name] = {'filename': part.get_filename(), 'type': part.get_content_type(), 'data': data}
                else: self.body[name] = data.decode('utf-8', 'replace')
        elif raw and 'octet-stream' not in ctype:
            try: self.body = json.loads(raw.decode('utf-8'))
            except ValueError:
                self.body = {k: v[-1] for k, v in parse_qs(raw.decode('utf-8', 'replace'), keep_blank_values=True).items()}
        if not isinstance(self.body, dict): self.body = {'_': self.body}
    def p(self, k, default=None):
        v = self.body.get(k)
        if v is None: v = self.query.get(k)
        return default if v is None else v
    def s(self, k):
        v = self.p(k)
        return '' if v is None else str(v).strip()
def norm(path):
    p = unquote(path).lstrip('/')
    if p.startswith(('__', 'pages/', 'img/', 'pay/', 'bind/')): return p.rstrip('/')
    m = re.search(r'(?:^|/)((?:api|ntpc|app)/.*)$', p)
    return (m.group(1) if m else p).rstrip('/')
def route(method, pattern, auth=None):
    def deco(fn):
        ROUTES.append((method, re.compile(pattern), fn, auth))
        return fn
    return deco
def owner(req):
    """The member signed in, or a guest record keyed by device (push state for guests)."""
    if req.user: return req.user
    key = req.headers.get('device-uuid') or req.s('gcm_id') or 'anonymous'
    return S['guests'].setdefault(key, {'push': {}, 'prefs': {}})
HOLDS = {}  # path -> threading.Event: the answer waits until __stub/release (the start command's Greeting)
def dispatch(req):
    allowed = False
    for method, rx, fn, auth in ROUTES:
        m = rx.fullmatch(req.path)
        if not m: continue
        allowed = True
        if not re.fullmatch(method, req.method): continue
        if auth:
            hdr = req.headers.get('Authorization') or ''
            req.user = token_member(hdr[7:].strip() if hdr[:7].lower() == 'bearer ' else '')
            if auth is True and not req.user: raise E(401, 'Unauthenticated.', 401)
        return fn(req, *m.groups())
    if allowed: raise E(405, 'Method Not Allowed', 405)
    # Web pages: GETs outside the APIs; the earlier version also POSTs to its pages (app/..., pay/...).
    if (req.method == 'GET' or req.method == 'POST' and req.path.startswith(('app/', 'pay/'))) \
            and not req.path.startswith(('api/', 'ntpc/', 'app/json/', '__')): return page(req, req.path)
    raise E(404, 'Not Found', 404)
class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'
    def log_message(self, fmt, *args):
        if OPTS.verbose: sys.stderr.write('%s %s\n' % (self.address_string(), fmt % args))
    def _any(self):
        url = urlsplit(self.path)
        length = int(self.headers.get('Content-Length') or 0)
        raw, req = self.rfile.read(length) if length else b'', None
        if 'chunked' in (self.headers.get('Transfer-Encoding') or '').lower():  # streamed bodies (multipart files)
            while True:
                size = int(self.rfile.readline().split(b';')[0].strip() or b'0', 16)
                if not size: break
                raw += self.rfile.read(size)
                self.rfile.readline()
            while self.rfile.readline() not in (b'\r\n', b'\n', b''): pass
        try:
            req = Req(self, self.command, url, raw)
            if req.path in HOLDS: HOLDS[req.path].wait(60)
            with LOCK: res = dispatch(req)
        except E as e:
            res = (e.status, wrap(e.message, e.code, e.data, e.errors))
        except Exception:  # a fault in the stand-in itself
            traceback.print_exc()
            res = (500, wrap('Server Error', 500))
        base = req.base if req else 'http://127.0.0.1'
        if isinstance(res, Raw):
            status, ctype, data, headers = res.status, res.ctype, res.data, res.headers
            if ctype.startswith('text/html'): data = data.replace(b'"@/', ('"%s/' % base).encode())
        else:
            status, obj = res if isinstance(res, tuple) else (200, res)
            ctype, headers = 'application/json; charset=utf-8', {}
            data = json.dumps(obj, ensure_ascii=False, default=list).replace('"@/', '"%s/' % base).encode()
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        for k, v in headers.items(): self.send_header(k, v)
        self.end_headers()
        if self.command != 'HEAD': self.wfile.write(data)
    do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = do_HEAD = _any

# ---------------------------------------------------------------- this stand-in's own endpoints (tests only)
@route('GET', r'__stub/otp')
def stub_otp(req):
    o = S['last_otp'].get(req.s('account'))
    return o or (404, wrap('no OTP issued for this account', 404))
@route('GET', r'__stub/captcha')
def stub_captcha(req):
    c = S['captchas'].get(req.s('token'))
    return {'token': req.s('token'), 'code': c} if c else (404, wrap('unknown captcha token', 404))
@route('POST', r'__stub/reset')
def stub_reset(req):
    reset_state()
    return ok()
@route('POST', r'__stub/hold')
def stub_hold(req):
    HOLDS[req.s('path')] = threading.Event()
    return ok()
@route('POST', r'__stub/release')
def stub_release(req):
    for e in HOLDS.values(): e.set()
    HOLDS.clear()
    return ok()
@route('POST', r'__stub/expire-token')
def stub_expire(req):
    t = S['tokens'].get(req.s('token'))
    if t: t['exp'] = 0
    return ok({'expired': bool(t)})
@route('POST', r'__stub/advance')
def stub_advance(req):
    """The city's review of an advanced-member application: passes the account (advance 3)."""
    m = S['members'].get(req.s('account').upper()) or missing('會員')
    m['advance'] = 3
    return ok({'status': m['advance']})
@route('POST', r'__stub/merchant/charge')
def stub_charge(req):
    """A shop's till scanning the member's payment QR code (api/payment/qrcode)."""
    q = next((x for x in S['qr'].values() if x['user_code'] == req.s('user_code')), None)
    if not q: missing('付款碼')
    amount, m = as_int(req.p('amount'), 0), S['members'][q['u']]
    if q['status'] != 'unpaid' or q['exp'] < time.time() or amount <= 0 or amount > q['point'] or amount > m['points']:
        q['status'] = 'failure'
    else:
        t = new_txn(m, 'qrcode', req.s('store') or '特約商店', amount, amount, 0)
        move_points(m, -amount, 'purchase', t['title'], txn=t['serial'])
        finish_txn(t, True)
        q.update(status='paid', txn=t['serial'])
    return ok({'status': q['status'], 'transaction_serial': q['txn']})

@route('POST', r'__stub/merchant/redeem')
def stub_redeem(req):
    """A shop scanning the code of a member's ticket (api/tickets/{id}'s code): the ticket is used."""
    t = next((x for m in S['members'].values() for x in m['tickets'] if x['code'] == req.s('code')), None) or missing('票券')
    if voucher_state(t['start_at'], t['end_at'], t['used_at'])[0] != '0': raise E(400, '票券已使用或已過期', 4040)
    t['used_at'] = ts()
    return ok({'used_at': t['used_at']})

# ---------------------------------------------------------------- web pages, images, uploads, pay pages
def page(req, path):
    parts = path.split('/')
    title, body = parts[-1] or '首頁', '<p>%s</p>' % path
    if path.startswith('pages/news/'):
        n = next((x for x in SEED['news'] if str(x['id']) == parts[-1]), None) or missing('消息')
        title, body = n['title'], '<p>%s</p><p>%s</p>' % (n['start_at'], n['text'])
    elif path.startswith('pages/terms/'):
        t = SEED['terms'].get(parts[-1]) or missing('條款')
        title, body = '條款 %s v%s' % (parts[-1], t['version']), '<p>%s</p>' % t['content']
    elif path.startswith('pages/notice/'):
        n = next((x for x in SEED['notifications'] if str(x['id']) == parts[-1]), None) or missing('通知')
        title, body = n['title'], '<p>%s</p>' % n['content']
    elif req.query or req.body:  # the earlier version's pages take their fields as a form post
        body += '<ul>%s</ul>' % ''.join('<li>%s = %s</li>' % kv for kv in sorted(dict(req.query, **req.body).items()))
    # The member a page of the earlier version is for: its identifier (uid, memberId) or its token.
    m = next((x for x in S['members'].values() if x['sub'] in (req.s('identifier'), req.s('uid'), req.s('memberId'),
                                                                S['old_tokens'].get(req.s('token')))), None)
    if m: body += '<p id="member">%s（%s）</p>' % (m['name'], mask(m['username']))
    return html(title, body)
@route('GET', r'img/([\w.-]+)\.png')
def image(req, name):
    return Raw(200, 'image/png', png(name))
@route('PUT', r'__upload/([\w-]+)/(\d+)')
def upload_part(req, uid, part):
    u = S['uploads'].get(uid) or missing('上傳')
    u['parts'][int(part)] = req.raw
    return Raw(200, 'text/plain', b'', {'ETag': '"%s"' % hashlib.md5(req.raw).hexdigest()})
@route('GET', r'__upload/([\w-]+)')
def upload_get(req, uid):
    u = S['uploads'].get(uid)
    if not u or not u['done']: missing('檔案')
    return Raw(200, u['mime_type'], b''.join(u['parts'][k] for k in sorted(u['parts'])))
@route('GET', r'__upload/([\w-]+)/[^/]+\.\w+')
def upload_named(req, uid):
    """A file under its name (the link a case's attachment gives, whose ending tells its kind)."""
    return upload_get(req, uid)
def new_txn(m, kind, title, amount, points, cash, ref=None, order=None):
    t = {'serial': 'T%s%04d' % (now().strftime('%Y%m%d%H%M%S'), nid() % 10000), 'u': m['username'], 'kind': kind,
         'title': title, 'amount': amount, 'points': points, 'cash': cash, 'ref': ref, 'order': order,
         'status': 'incomplete', 'at': ts(), 'expired_at': ts(now() + dt.timedelta(minutes=30))}
    S['txns'][t['serial']] = t
    return t
def finish_txn(t, paid):
    m = S['members'].get(t['u'])
    t['status'] = 'success' if paid else 'failure'
    if t['kind'] == 'bill' and paid:
        for b in S['bills'][t['ref'][0]]:
            if b['notice_no'] == t['ref'][1]: b['pay_at'] = ts()
    if t['order']:
        o = S['orders'][t['order']]
        o['status'] = 'paid' if paid else 'failure'
        if paid and m: grant_product_tickets(m, S['products'][o['product_id']], o['quantity'])
        elif not paid: S['products'][o['product_id']]['stock'] += o['quantity']
    if not paid and m and t['points']: move_points(m, t['points'], 'refund', '%s 付款失敗退點' % t['title'], txn=t['serial'])
    if m: push_to(m, 3, '付款%s' % ('成功' if paid else '失敗'), '%s 金額 %d 元' % (t['title'], t['amount']))
@route('GET', r'pay/(T\d+)')
def pay_page(req, serial):
    t = S['txns'].get(serial) or missing('交易')
    if t['status'] != 'incomplete': return html('交易 %s' % serial, '<p id="status">%s</p>' % t['status'])
    return html('付款 %s' % serial, '<p>%s：應付 %d 元</p><p><a id="pay" href="@/pay/%s/complete?result=success">'
                '付款</a></p><p><a id="fail" href="@/pay/%s/complete?result=failure">取消</a></p>'
                % (t['title'], t['cash'], serial, serial))
@route('GET', r'pay/(\w+)/complete')
def pay_complete(req, serial):
    t = S['txns'].get(serial) or missing('交易')
    if t['status'] == 'incomplete': finish_txn(t, req.s('result') == 'success')
    return html('交易 %s' % serial, '<p id="status">%s</p>' % t['status'])
@route('GET', r'bind/([\w-]+)/(\w+)')
def bind_page(req, vendor, code):
    """The vendors' own sign-in pages: opening the one-time link binds a vendor account."""
    u = S['codes'].pop(code, None)
    if not u or u[0] != 'bind:' + vendor: return html('綁定失敗', '<p>連結已失效</p>', 400)
    m = S['members'][u[1]]
    acct = '%s-%s' % (vendor, m['username'][-4:])
    S['vendor'][vendor]['accounts'].setdefault(acct, 0)
    m['bindings'][vendor] = {'account': acct, 'records': [], 'bound_at': ts()}
    return html('綁定成功', '<p>%s 已綁定 %s</p>' % (S['vendor'][vendor]['name'], acct))

# ---------------------------------------------------------------- api/: common
def vkey(v):
    return tuple(int(x) for x in re.findall(r'\d+', str(v)))
@route('POST', r'api/version')
def version(req):
    need(req, 'platform', 'version')
    v = SEED['version'].get(req.s('platform').lower()) or bad('platform', '平台錯誤')
    cur = vkey(req.s('version'))
    status = 'enforce' if cur < vkey(v['enforce_below']) else 'reminder' if cur < vkey(v['reminder_below']) else 'none'
    return ok({'version': v['latest'], 'status': status})
@route('GET', r'api/configurations')
def configurations(req):
    # The app asks by name only for its platform/map settings ("key") yet stores some 30 general ones
    # (PreferenceManager.configMap): the general settings come with every answer, the named ones on top.
    # "@host" in a value is this server's host name (the deep-link host, README "Start the program").
    keys, host = [k for k in req.s('key').split(',') if k], urlsplit(req.base).hostname
    return records([dict(pick(c, 'name key value'), value=c['value'].replace('@host', host)) for c in SEED['configurations']
                    if not keys or c['key'] in keys or not c.get('on_request')])
@route('GET', r'api/banners')
def banners(req):
    return records([pick(b, 'id link img times') for b in SEED['banners']
                    if blank(req.p('placement')) or str(b['placement']) == req.s('placement')])
@route('GET', r'api/advertisements', auth='opt')
def advertisements(req):
    return records([pick(a, 'id name image_url redirect_url') for a in SEED['advertisements']
                    if (not req.s('type') or a['type'] == req.s('type')) and not (req.user and a['id'] in req.user['ads_read'])])
@route('POST', r'api/advertisements/read', auth=True)
def advertisements_read(req):
    req.user['ads_read'].update(a['id'] for a in SEED['advertisements'])
    return ok()
@route('GET', r'api/cities')
def cities(req):
    cs = SEED['cities'] if truthy(req.p('is_all', 'false')) else SEED['cities'][:1]
    return records([{'name': c['name'], 'districts': [pick(d, 'name code') for d in c['districts']]} for c in cs])
@route('POST', r'api/address')
def address(req):
    need(req, 'latitude', 'longitude')
    lat, lng = as_float(req.p('latitude')), as_float(req.p('longitude'))
    if lat is None or lng is None: bad('latitude', '座標格式錯誤')
    c, d = min(((c, d) for c in SEED['cities'] for d in c['districts']), key=lambda x: km(lat, lng, x[1]['lat'], x[1]['lng']))
    return ok({'formatted_address': '%d%s%s' % (d['code'], c['name'], d['name'])})
@route('GET', r'api/terms/([\w-]+)')
def terms(req, kind):
    t = SEED['terms'].get(kind) or missing('條款')
    return ok(pick(t, 'id content version'))
@route('POST', r'api/terms/([\w-]+)/check', auth=True)
def terms_check(req, kind):
    t = SEED['terms'].get(kind) or missing('條款')
    return ok({'is_need_agree': req.user['terms'].get(kind) != t['version']})
@route('POST', r'api/terms/accept', auth=True)
def terms_accept(req):
    need(req, 'id')
    kind = next((k for k, t in SEED['terms'].items() if t['id'] == as_int(req.p('id'))), None) or missing('條款')
    req.user['terms'][kind] = SEED['terms'][kind]['version']
    return ok()
@route('GET', r'api/announcement/(\w+)')
def announcement(req, cat):
    return ok(SEED['announcements'].get(cat) or missing('公告'))
@route('POST', r'api/sso/one-time-link')
def sso_link(req):
    """A one-time link into the city's other web services; its code signs in through ntpc/oauth/token."""
    need(req, 'access_token', 'link_type')
    m = token_member(req.s('access_token'))
    if not m: raise E(401, 'Unauthenticated.', 401)
    if req.s('link_type') not in ('online-application', 'venue-rental'): bad('link_type', '連結類型錯誤')
    code = secrets.token_hex(12)
    S['codes'][code] = ('login', m['username'])
    return ok({'link': '@/pages/sso/%s?code=%s' % (req.s('link_type'), code)})
@route('POST', r'api/customer-service/contact-records', auth='opt')
def contact(req):
    need(req, 'contact_phone')
    if not re.fullmatch(r'0\d{8,9}', req.s('contact_phone')): bad('contact_phone', '電話格式錯誤')
    if req.s('id_number') and not valid_id(req.s('id_number')): bad('id_number', '身分證字號格式錯誤')
    S['contacts'].append({'phone': req.s('contact_phone'), 'id_number': req.s('id_number'), 'at': ts(),
                          'member': req.user and req.user['username']})
    return ok()
@route('POST', r'api/awards', auth=True)
def awards(req):
    need(req, 'serial_number')
    serial = req.s('serial_number').upper()
    pts = SEED['award_serials'].get(serial)
    if pts is None: bad('serial_number', '序號不存在')
    if serial in req.user['awards']: raise E(409, '此序號已兌換', 409)
    req.user['awards'].add(serial)
    move_points(req.user, pts, 'reward', '序號兌換 %s' % serial)
    return ok()

# ---------------------------------------------------------------- api/: point shop, orders, transactions
def product_view(p):
    return {'id': p['id'], 'name': p['name'], 'image': '@/img/product-%d.png' % p['id'], 'price': p['price'],
            'start_at': p['start_at'], 'in_stock': p['stock'] > 0, 'payment_method': p['payment_method'],
            'limit_quantity_per_purchase': p['limit'], 'redeem_shop': p['redeem_shop'],
            'redeem_address': p['redeem_address'], 'specification': p['specification'], 'note': p['note'],
            'quantity': p['stock']}
@route('GET', r'api/commerce/categories')
def commerce_categories(req):
    return records(SEED['commerce_categories'])
@route('GET', r'api/commerce')
def commerce_list(req):
    items = [p for p in S['products'].values() if (blank(req.p('category_id')) or p['category_id'] == as_int(req.p('category_id')))
             and req.s('name') in p['name']]
    if req.s('sort') in ('asc', 'desc'): items.sort(key=lambda p: p['price'], reverse=req.s('sort') == 'desc')
    return paged(req, [product_view(p) for p in items])
@route('GET', r'api/commerce/(\d+)')
def commerce_detail(req, pid):
    return ok(product_view(S['products'].get(int(pid)) or missing('商品')))
def grant_product_tickets(m, p, qty):
    for _ in range(qty):
        m['tickets'].append({'id': nid(), 'tid': None, 'name': p['name'], 'categories': '點數商城', 'start_at': ts(),
                             'end_at': ts(now() + dt.timedelta(days=180)), 'redeem_shop': p['redeem_shop'],
                             'redeem_address': p['redeem_address'], 'specification': p['specification'],
                             'note': p['note'], 'code_type': 'qrcode', 'used_at': None, 'code': 'T%010d' % nid()})
@route('POST', r'api/commerce/order', auth=True)
def commerce_order(req):
    m = req.user
    need(req, 'product_id', 'quantity', 'invoice_type')
    p = S['products'].get(as_int(req.p('product_id'))) or missing('商品')
    qty = as_int(req.p('quantity'), 0)
    if qty < 1 or qty > p['limit']: bad('quantity', '每次限購 %d 份' % p['limit'])
    if req.s('invoice_type') == '3J0002' and req.s('carrier_number') and not re.fullmatch(r'/[0-9A-Z+\-.]{7}', req.s('carrier_number')):
        bad('carrier_number', '手機條碼格式錯誤')
    if p['stock'] < qty: raise E(400, '商品已售完', 4040)
    # A points product is paid wholly in points; a cash product may take point_amount points, the rest in cash.
    total, pts = p['price'] * qty, as_int(req.p('point_amount'), 0)
    if p['payment_method'] == '10' and pts != total: bad('point_amount', '折抵點數與金額不符')
    if pts < 0 or pts > total: bad('point_amount', '折抵點數不可超過金額')
    if pts > m['points']: raise E(400, '點數不足', 4046)
    if pts: use_verif(req, 'wallet', m['username'])
    serial = 'O%s%04d' % (now().strftime('%Y%m%d'), nid() % 10000)
    S['orders'][serial] = {'order_serial': serial, 'u': m['username'], 'product_id': p['id'], 'quantity': qty,
                           'status': 'unpaid', 'subtotal': total, 'point': pts, 'total': total,
                           'invoice_type': req.s('invoice_type'), 'carrier_number': req.s('carrier_number') or None}
    p['stock'] -= qty
    t = new_txn(m, 'order', p['name'], total, pts, total - pts, order=serial)
    if pts: move_points(m, -pts, 'purchase', p['name'], txn=t['serial'])
    if pts == total: finish_txn(t, True)
    return ok({'order_serial': serial, 'transaction_serial': t['serial'],
               'url': '@/pages/order/%s' % serial if pts == total else '@/pay/%s' % t['serial']})
@route('GET', r'api/commerce/order/(\w+)', auth=True)
def commerce_order_detail(req, serial):
    o = S['orders'].get(serial)
    if not o or o['u'] != req.user['username']: missing('訂單')
    return ok(dict({k: v for k, v in o.items() if k not in ('u', 'product_id', 'quantity')}, discount=0, shipping_fee=0,
                   products=[dict(product_view(S['products'][o['product_id']]), quantity=o['quantity'])]))
@route('GET', r'api/transactions/(\w+)', auth=True)
def transaction(req, serial):
    t = S['txns'].get(serial)
    if not t or t['u'] != req.user['username']: missing('交易')
    o = S['orders'].get(t['order']) if t['order'] else None
    return ok({'transaction_serial': t['serial'], 'status': t['status'], 'status_name': {'success': '成功', 'failure': '失敗'}
               .get(t['status'], '處理中'), 'type': t['kind'], 'type_name': t['title'], 'transaction_dot_id': None,
               'transaction_at': t['at'], 'amount': t['amount'], 'payment_amount': t['cash'],
               'payment_type': 'point' if not t['cash'] else 'credit', 'payment_type_name': '點數' if not t['cash'] else '信用卡',
               'payment_card_no': None, 'channel_dot_id': None, 'points_amount': t['points'], 'coupon_code': None,
               'coupon_amount': 0, 'expired_at': t['expired_at'],
               'payment_url': '@/pay/%s' % serial if t['status'] == 'incomplete' else None,
               'channel': {'app_name': '市民卡', 'img': '@/img/channel.png'},
               'order': o and {'order_serial': o['order_serial'], 'type': 'commerce', 'status': o['status'],
                               'invoice_type': o['invoice_type'], 'invoice_type_name': o['invoice_type'],
                               'carrier_number': o['carrier_number'],
                               'order_entries': [{'item_name': S['products'][o['product_id']]['name'],
                                                  'price': S['products'][o['product_id']]['price'],
                                                  'quantity': o['quantity'], 'subtotal': o['subtotal']}]}})

# ---------------------------------------------------------------- api/: payment (stand-in)
def wallet_check(req):
    wt = req.headers.get('wallet-token')
    if wt:
        if S['wallet_tokens'].get(wt) != req.user['username']: raise E(400, '錢包憑證已失效，請重新驗證', 4017)
        return wt
    use_verif(req, 'wallet', req.user['username'])
    wt = secrets.token_hex(16)
    S['wallet_tokens'][wt] = req.user['username']
    return wt
@route('GET', r'api/payment/qrcode', auth=True)
def payment_qrcode(req):
    point = as_int(req.p('point'), -1)
    if point < 0 or point > req.user['points']: bad('point', '點數不足或格式錯誤', 4046)
    wt = wallet_check(req)
    oid, exp = 'DD%d%06d' % (int(time.time()), nid()), now() + dt.timedelta(minutes=5)
    S['qr'][oid] = {'u': req.user['username'], 'point': point, 'status': 'unpaid', 'txn': None,
                    'user_code': '%016d' % secrets.randbelow(10 ** 16), 'exp': exp.timestamp()}
    return ok({'userCode': S['qr'][oid]['user_code'], 'ddpayOrderId': oid, 'expireAt': exp.astimezone().isoformat(timespec='seconds'), 'wallet_token': wt})
@route('GET', r'api/payment/qrcode/(\w+)/status', auth=True)
def payment_status(req, oid):
    q = S['qr'].get(oid)
    if not q or q['u'] != req.user['username']: missing('付款碼')
    if q['status'] == 'unpaid' and q['exp'] < time.time(): q['status'] = 'failure'
    return ok({'status': q['status'], 'transaction_serial': q['txn']})
@route('GET', r'api/payment/url', auth=True)
def payment_url(req):
    need(req, 'url')
    target = urlsplit(req.s('url'))
    if target.scheme not in ('http', 'https'): bad('url', '付款連結格式錯誤')
    use_verif(req, 'wallet', req.user['username'])
    amount = as_int(parse_qs(target.query).get('amount', ['0'])[0], 0)
    t = new_txn(req.user, 'url', target.netloc or '特約商店', amount, 0, amount)
    return ok({'url': '@/pay/%s' % t['serial']})

# ---------------------------------------------------------------- api/: bills (fines, rent, parking)
def bill_out(kind, b):
    if kind == 'fine':
        return dict(pick(b, 'case_law amount notice_no levy departmentName case_sequence deadLine'), payAt=b['pay_at'])
    if kind == 'renting': return pick(b, 'case_law amount penalty notice_no levy lands dead_line pay_at')
    return pick(b, 'amount offset_amount order_no notice_no park_date pay_at dead_line')
@route('GET', r'api/bills/(fine|renting)(/paid)?')
def bills_by_id(req, kind, paid):
    need(req, 'identify')
    ident = req.s('identify').upper()
    if not valid_id(ident): bad('identify', '身分證字號格式錯誤')
    rs = [bill_out(kind, b) for b in S['bills'][kind] if b['identify'] == ident and bool(b['pay_at']) == bool(paid)]
    link = '@/pages/bills/%s?identify=%s' % (kind, ident)
    return ok({'e_bill': link, 'records': rs} if kind == 'fine' else {'payment_link': link, 'records': rs})
@route('GET', r'api/bills/parking(/paid)?')
def bills_parking(req, paid):
    need(req, 'car_no', 'type')
    car, kind = req.s('car_no').upper(), req.s('type').upper()
    if kind not in ('M', 'C'): bad('type', '車種錯誤')
    rs = [bill_out('parking', b) for b in S['bills']['parking'] if b['car_no'] == car and b['type'] == kind
          and bool(b['pay_at']) == bool(paid)]
    return ok({'car_no': car, 'type': kind, 'payment_link': '@/pages/bills/parking?car_no=%s' % car, 'records': rs})
@route('POST', r'api/bills/payment', auth=True)
def bills_pay(req):
    need(req, 'type', 'notice_no', 'total_amount')
    kind = {'2': 'parking', '3': 'renting', '4': 'fine'}.get(req.s('type')) or bad('type', '帳單類型錯誤')
    b = next((x for x in S['bills'][kind] if x['notice_no'] == req.s('notice_no')), None) or missing('帳單')
    if b['pay_at']: raise E(409, '此帳單已繳納', 409)
    total, pts, cash = b['amount'] + b.get('penalty', 0), as_int(req.p('use_points'), 0), as_int(req.p('payment_amount'), 0)
    if as_int(req.p('total_amount')) != total or pts < 0 or cash < 0 or pts + cash != total:
        bad('total_amount', '繳費金額不符，應繳 %d 元' % total)
    if pts: use_verif(req, 'wallet', req.user['username'])
    t = new_txn(req.user, 'bill', '繳費 %s' % b['notice_no'], total, pts, cash, ref=(kind, b['notice_no']))
    if pts: move_points(req.user, -pts, 'purchase', t['title'], txn=t['serial'])
    if not cash: finish_txn(t, True)
    return ok({'order_serial': b['notice_no'], 'transaction_serial': t['serial'],
               'url': '@/pay/%s' % t['serial'] if cash else '@/pages/transaction/%s' % t['serial']})
@route('POST', r'api/bills/one-time-link', auth='opt')
def bills_link(req):
    need(req, 'identifier')
    code = secrets.token_hex(10)
    S['codes'][code] = ('paylink', req.s('identifier'))
    return ok({'url': '@/pages/pay-link?identifier=%s&code=%s' % (quote(req.s('identifier')), code)})

# ---------------------------------------------------------------- api/: coupons and tickets
def voucher_state(start, end, used):
    expired = not used and (parse_time(end) or now()) < now()
    return ('1' if used else '2' if expired else '0'), expired
@route('GET', r'api/coupons', auth=True)
def coupons(req):
    out = []
    for c in SEED['coupons']:
        own = req.user['coupons'].get(c['id'])
        if own is None: continue
        st, exp = voucher_state(c['start_at'], c['end_at'], own['used_at'])
        if blank(req.p('status')) or req.s('status') == st:
            out.append(dict(pick(c, 'id name amount'), img='@/img/coupon-%d.png' % c['id'], start_at=iso(c['start_at']),
                            end_at=iso(c['end_at']), used_at=iso(own['used_at']), is_used=bool(own['used_at']), is_expired=exp))
    return paged(req, out)
@route('GET', r'api/coupons/(\d+)', auth=True)
def coupon(req, cid):
    c = next((x for x in SEED['coupons'] if x['id'] == int(cid)), None)
    own = req.user['coupons'].get(int(cid))
    if not c or own is None: missing('優惠券')
    st, exp = voucher_state(c['start_at'], c['end_at'], own['used_at'])
    return ok(dict(pick(c, 'id name amount spec description stores'), img='@/img/coupon-%d.png' % c['id'], start_at=iso(c['start_at']),
                   end_at=iso(c['end_at']), used_at=iso(own['used_at']), is_used=bool(own['used_at']), is_expired=exp))
def ticket_view(t, detail=False):
    st, exp = voucher_state(t['start_at'], t['end_at'], t['used_at'])
    v = dict(pick(t, 'id name categories'), img='@/img/ticket-%d.png' % t['id'], used_at=iso(t['used_at']),
             start_at=iso(t['start_at']), end_at=iso(t['end_at']), is_used=bool(t['used_at']), is_expired=exp)
    if detail:
        v.update(pick(t, 'redeem_shop redeem_address specification note'), code={'type': t['code_type'], 'code': t['code']})
    return st, v
@route('GET', r'api/tickets', auth=True)
def tickets(req):
    return paged(req, [v for st, v in map(ticket_view, req.user['tickets']) if blank(req.p('status')) or req.s('status') == st])
@route('GET', r'api/tickets/(\d+)', auth=True)
def ticket(req, tid):
    t = next((x for x in req.user['tickets'] if x['id'] == int(tid)), None) or missing('票券')
    return ok(ticket_view(t, True)[1])

# ---------------------------------------------------------------- api/: invoices and carrier
def period_of(at):
    d = parse_time(at) or now()
    return '%03d%02d' % (d.year - 1911, (d.month + 1) // 2 * 2)
def invoice_view(inv, detail=True):
    wins = SEED['winning_numbers'].get(period_of(inv['invoice_at']))
    winner = -1 if wins is None else int(any(inv['invoice_no'][-3:] == w[-3:] for w in wins))
    v = dict(pick(inv, 'invoice_no random_number seller_name seller_address amount card_type source'), invoice_at=iso(inv['invoice_at']),
             card_type_name={'3J0002': '手機條碼', 'key': '手動輸入', 'scan': '掃描'}.get(inv['card_type'], inv['card_type']),
             source_name=['載具', '掃描', '手動'][inv['source']], is_valid=True, is_donated=bool(inv.get('donated_to')),
             is_winner=winner, winner_text={-1: '未開獎', 0: '未中獎', 1: '中獎'}[winner],
             invoice_donatable=int(not inv.get('donated_to') and winner != 1 and inv['source'] == 0))
    if detail: v['details'] = inv.get('details') or []
    return v
def carrier_view(m):
    c = m['carrier']
    acct = c and S['einvoice'].get(c['phone'])
    love = next((d for d in SEED['donate_units'] if d['code'] == m['love_code']), None)
    return {'need_update': bool(c and (not acct or acct['password'] != c['password'])), 'carried': c['phone'] if c else '',
            'love_code': m['love_code'], 'love_name': love['name'] if love else ''}
def carrier_login(req):
    phone, pw = req.s('carried_phone').upper(), req.s('carried_password')
    if not re.fullmatch(r'/[0-9A-Z+\-.]{7}', phone): bad('carried_phone', '手機條碼格式錯誤')
    acct = S['einvoice'].get(phone)
    if not acct or acct['password'] != pw: raise E(400, '手機條碼或驗證碼錯誤', 4048)
    return phone, pw
@route('GET', r'api/invoices/carried', auth=True)
def carrier_get(req):
    return ok(carrier_view(req.user))
@route('POST', r'api/invoices/carried', auth=True)
def carrier_bind(req):
    need(req, 'carried_phone', 'carried_password')
    phone, pw = carrier_login(req)
    req.user['carrier'] = {'phone': phone, 'password': pw}
    return ok(carrier_view(req.user))
@route('PATCH', r'api/invoices/carried', auth=True)
def carrier_update(req):
    need(req, 'carried_password')
    if not req.user['carrier']: raise E(400, '尚未綁定載具', 4031)
    req.body['carried_phone'] = req.user['carrier']['phone']
    req.user['carrier']['password'] = carrier_login(req)[1]
    return ok(carrier_view(req.user))
@route('DELETE', r'api/invoices/carried', auth=True)
def carrier_delete(req):
    if not req.user['carrier']: raise E(400, '尚未綁定載具', 4031)
    req.user['carrier'] = None
    return ok()
@route('GET', r'api/invoices', auth=True)
def invoices(req):
    need(req, 'period')
    if not re.fullmatch(r'\d{5}', req.s('period')): bad('period', '期別格式錯誤')
    items = sorted((i for i in req.user['invoices'].values() if period_of(i['invoice_at']) == req.s('period')),
                   key=lambda i: parse_time(i['invoice_at']), reverse=True)
    return paged(req, [invoice_view(i, False) for i in items], 100)
@route('POST', r'api/invoices', auth=True)
def invoice_add(req):
    need(req, 'invoice_no', 'invoice_date')
    no = req.s('invoice_no').upper().replace('-', '')
    if not re.fullmatch(r'[A-Z]{2}\d{8}', no): bad('invoice_no', '發票號碼格式錯誤')
    day_ = parse_time(req.s('invoice_date')[:10]) or bad('invoice_date', '發票日期格式錯誤')
    if day_ > now(): bad('invoice_date', '發票日期不可晚於今日')
    if no in req.user['invoices']: raise E(409, '此發票已存在', 409)
    source = as_int(req.p('source'), 2)
    req.user['invoices'][no] = {'invoice_no': no, 'random_number': req.s('random_number') or None,
                                'seller_name': req.s('seller_name'), 'seller_address': '', 'amount': as_int(req.p('amount'), 0),
                                'invoice_at': ts(day_), 'card_type': 'scan' if source == 1 else 'key',
                                'source': source if source in (0, 1, 2) else 2, 'comment': req.s('comment')}
    return ok()
@route('PATCH', r'api/invoices', auth=True)
def invoice_sync(req):
    c = req.user['carrier']
    if not c: raise E(400, '尚未綁定載具', 4031)
    acct = S['einvoice'].get(c['phone'])
    if not acct or acct['password'] != c['password']: raise E(400, '載具驗證碼已變更，請重新設定', 4048)
    for inv in acct['invoices']: req.user['invoices'].setdefault(inv['invoice_no'], dict(inv, card_type='3J0002', source=0))
    return ok()
@route('GET', r'api/invoices/loves')
def donate_units(req):
    k = req.s('condition')
    return records([d for d in SEED['donate_units'] if k in d['name'] or k in d['code']])
@route('POST', r'api/invoices/love', auth=True)
def donate_unit_set(req):
    need(req, 'code')
    if not any(d['code'] == req.s('code') for d in SEED['donate_units']): bad('code', '捐贈碼不存在')
    req.user['love_code'] = req.s('code')
    return ok()
@route('POST', r'api/invoices/donate', auth=True)
def invoice_donate(req):
    need(req, 'invoices')
    if not req.user['love_code']: raise E(400, '請先設定捐贈單位', 4045)
    out = []
    for no in req.p('invoices') if isinstance(req.p('invoices'), list) else req.s('invoices').split(','):
        inv = req.user['invoices'].get(str(no).upper())
        okd = bool(inv) and bool(invoice_view(inv)['invoice_donatable'])
        if okd: inv['donated_to'] = req.user['love_code']
        out.append({'is_success': okd, 'invoice_no': str(no), 'message': '捐贈成功' if okd else '此發票無法捐贈'})
    return records(out)
@route('GET', r'api/invoices/([\w-]+)', auth=True)
def invoice_get(req, no):
    return ok(invoice_view(req.user['invoices'].get(no.upper()) or missing('發票')))
@route('DELETE', r'api/invoices/([\w-]+)', auth=True)
def invoice_delete(req, no):
    inv = req.user['invoices'].get(no.upper()) or missing('發票')
    if inv['source'] == 0: raise E(400, '載具發票無法刪除', 4045)
    del req.user['invoices'][no.upper()]
    return ok()

# ---------------------------------------------------------------- api/: steps and carbon
@route('POST', r'api/steps', auth=True)
def steps_upload(req):
    steps = req.p('steps')
    if not isinstance(steps, list) or not steps: bad('steps', '步數資料為必填')
    for s in steps:
        if not parse_time(s.get('date')) or as_int(s.get('quantity'), -1) < 0: bad('steps', '步數資料格式錯誤')
        req.user['steps'][s['date'][:10]] = as_int(s['quantity'])
    return ok()
def steps_in(req):
    need(req, 'start_date', 'end_date')
    a, b = req.s('start_date')[:10], req.s('end_date')[:10]
    return [{'uuid': None, 'date': d, 'quantity': q} for d, q in sorted(req.user['steps'].items()) if a <= d <= b]
@route('GET', r'api/steps', auth=True)
def steps_get(req):
    st = steps_in(req)
    return ok({'average_steps': sum(s['quantity'] for s in st) // len(st) if st else 0, 'steps': st})
@route('GET', r'api/steps/statistics', auth=True)
def steps_stats(req):
    st, c, day_ = steps_in(req), SEED['carbon'], req.user['steps'].get(today(), 0)
    return ok({'updated_at': ts(), 'daily_steps_target': c['daily_steps_target'], 'daily_total_steps': day_,
               'daily_distance': round(day_ * 0.0007, 2), 'daily_kilocalorie': round(day_ * 0.04, 1),
               'week_average_steps': round(sum(s['quantity'] for s in st) / len(st), 1) if st else 0.0,
               'week_total_steps': sum(s['quantity'] for s in st), 'did_lottery': today() in req.user['lotteries'],
               'carbon_per_step': c['carbon_per_step']})
@route('GET', r'api/carbons/check', auth=True)
def carbon_check(req):
    return ok({'is_new': req.user['carbon'] is None, 'has_valid': req.user['carbon'] is not None})
@route('GET', r'api/carbons', auth=True)
def carbon_questions(req):
    q = SEED['carbon']['questionnaire']
    return ok({'id': q['id'], 'name': q['name'], 'questions': [
        {'id': x['id'], 'name': x['name'], 'options': [pick(o, 'id name') for o in x['options']]} for x in q['questions']]})
@route('POST', r'api/carbons', auth=True)
def carbon_answer(req):
    need(req, 'id', 'questions')
    q = SEED['carbon']['questionnaire']
    given = {as_int(a.get('question_id')): as_int(a.get('option_id')) for a in req.p('questions') if isinstance(a, dict)}
    total = 0.0
    for x in q['questions']:
        opt = next((o for o in x['options'] if o['id'] == given.get(x['id'])), None)
        if not opt: bad('questions', '請回答：%s' % x['name'])
        total += opt['carbon']
    req.user['carbon'] = {'carbon': round(total, 2), 'average_carbon': SEED['carbon']['average_carbon'], 'created_at': ts()}
    return ok(req.user['carbon'])
@route('GET', r'api/carbons/last', auth=True)
def carbon_last(req):
    if not req.user['carbon']: raise E(400, '尚未完成減碳問卷', 4029)
    return ok(req.user['carbon'])
def reduction_view(m):
    recs = [m['reductions'][d] for d in sorted(m['reductions'], reverse=True)]
    total = round(sum(r['reduction_value'] for r in recs), 4)
    base = (m['carbon'] or {}).get('carbon') or 1
    return {'total_reduction': total, 'total_reduction_percentage': round(total / base * 100, 2),
            'can_lottery': today() in m['reductions'] and today() not in m['lotteries'], 'records': recs}
@route('GET', r'api/carbons/reduction', auth=True)
def carbon_reduction(req):
    return ok(reduction_view(req.user))
@route('POST', r'api/carbons/reduction', auth=True)
def carbon_reduce(req):
    need(req, 'date', 'quantity')
    if not req.user['carbon']: raise E(400, '尚未完成減碳問卷', 4029)
    value = round(as_int(req.p('quantity'), 0) * SEED['carbon']['carbon_per_step'], 4)
    req.user['reductions'][req.s('date')[:10]] = {
        'record_type': 1, 'date': req.s('date')[:10], 'reduction_value': value, 'updated_at': ts(),
        'reduction_percentage': round(value / (req.user['carbon']['carbon'] or 1) * 100, 2)}
    return ok(reduction_view(req.user))
@route('POST', r'api/carbons/lottery', auth=True)
def carbon_lottery(req):
    need(req, 'date')
    day_ = req.s('date')[:10]
    if day_ not in req.user['reductions']: raise E(400, '當日尚未上傳減碳紀錄', 4029)
    if day_ in req.user['lotteries']: raise E(409, '當日已抽獎', 409)
    n = int(hashlib.sha256((req.user['username'] + day_).encode()).hexdigest(), 16)
    prizes = SEED['carbon']['lottery_prizes']
    win = n % 3 == 0
    p = prizes[n % len(prizes)]
    req.user['lotteries'][day_] = r = {'is_winning': win, 'message': '恭喜中獎' if win else '謝謝參加',
                                       'unit': p['unit'] if win else '', 'name': p['name'] if win else '',
                                       'quantity': p['quantity'] if win else 0}
    return ok(r)

# ---------------------------------------------------------------- api/: events (municipalities)
def ev_state(m, e):
    own = (m or {'events': {}})['events'].get(e['id'], {})
    return {'prize_is_finished': e['given'] >= e['prize_total'], 'is_done': bool(own.get('done')),
            'is_received': bool(own.get('received'))}
def ev_item(m, e):
    agency = next((a['name'] for a in SEED['agencies'] if a['id'] == e['agency_id']), '')
    return dict(pick(e, 'id type name prize_type points'), img='@/img/event-%d.png' % e['id'], event_start=iso(e['event_start']),
                event_end=iso(e['event_end']), text=plain(e['content']), agency_name=agency,
                coupon_num=1 if e['prize_type'] == 'coupon' else None, **ev_state(m, e))
def questions_of(e, key):
    return [dict(pick(q, 'id name type tips'), municipality_id=e['id'], options=[
        dict(o, municipality_question_id=q['id']) for o in q['options']]) for q in e.get(key, [])] or None
@route('GET', r'api/municipalities/params')
def event_params(req):
    return ok({'tags': SEED['event_tags'], 'offices': SEED['agencies']})
@route('POST', r'api/municipalities', auth='opt')
def event_list(req):
    tags = req.p('tags') or []
    out = [ev_item(req.user, e) for e in S['events'].values()
           if req.s('name') in e['name'] and (blank(req.p('type')) or as_int(req.p('type')) == e['type'])
           and (not tags or set(map(as_int, tags)) & set(e['tags']))
           and (blank(req.p('agency_id')) or as_int(req.p('agency_id')) == e['agency_id'])
           and (blank(req.p('prize_type')) or req.s('prize_type') == e['prize_type'])]
    out = [x for x in out if (req.p('is_done') is None or x['is_done'] == truthy(req.p('is_done')))
           and (req.p('prize_is_finished') is None or x['prize_is_finished'] == truthy(req.p('prize_is_finished')))]
    out.sort(key=lambda x: x['event_start'], reverse=req.s('sort') != 'asc')
    return paged(req, out)
@route('GET', r'api/municipalities/(\d+)', auth='opt')
def event_detail(req, eid):
    e = S['events'].get(int(eid)) or missing('活動')
    q = e.get('qrcode')
    return ok(dict(ev_item(req.user, e), location=e['location'], address=e['address'], app_content=plain(e['content']),
                   content=e['content'], tags=[t['name'] for t in SEED['event_tags'] if t['id'] in e['tags']],
                   prize_total=e['prize_total'], prize_count=e['prize_total'] - e['given'], prize_process=e['given'],
                   question_count=len(e.get('questions', [])), questions=questions_of(e, 'questions'),
                   opens=questions_of(e, 'opens'), qrcode=q and pick(q, 'type is_range longitude latitude distance')))
def event_grant(m, e):
    if not (parse_time(e['event_start']) <= now() <= parse_time(e['event_end'])): raise E(400, '活動未開始或已結束', 4045)
    own = m['events'].setdefault(e['id'], {})
    if own.get('received'): raise E(409, '已參加過此活動', 409)
    own['done'] = True
    if e['given'] >= e['prize_total']:
        return ok({'prize_is_finished': True, 'get_prize': False, 'type': e['prize_type'], 'num': 0})
    e['given'] += 1
    own['received'] = True
    if e['prize_type'] == 'point': move_points(m, e['points'], 'reward', e['name'])
    else: m['coupons'][e['coupon_id']] = {'used_at': None}
    return ok({'prize_is_finished': e['given'] >= e['prize_total'], 'get_prize': True, 'type': e['prize_type'],
               'num': e['points'] if e['prize_type'] == 'point' else 1})
@route('POST', r'api/municipalities/(\d+)/question', auth=True)
def event_quiz_done(req, eid):
    e = S['events'].get(int(eid)) or missing('活動')
    if not e.get('questions'): raise E(400, '此活動沒有問答', 4045)
    return event_grant(req.user, e)
@route('POST', r'api/municipalities/(\d+)/open', auth=True)
def event_open(req, eid):
    e = S['events'].get(int(eid)) or missing('活動')
    answers = {as_int(a.get('id')): a for a in (req.p('opens') or []) if isinstance(a, dict)}
    for q in e.get('opens') or missing('問卷'):
        a = answers.get(q['id']) or {}
        good = any(o['id'] == as_int(a.get('option_id')) for o in q['options']) if q['options'] else not blank(a.get('answer'))
        if not good: bad('opens', '請回答：%s' % q['name'])
    return event_grant(req.user, e)
@route('POST', r'api/municipalities/(\d+)/qrcode', auth=True)
def event_checkin(req, eid):
    e = S['events'].get(int(eid)) or missing('活動')
    need(req, 'qrcode')
    q = e.get('qrcode') or missing('報到資訊')
    if req.s('qrcode') != q['code']: bad('qrcode', 'QR code 與活動不符')
    if q['is_range']:
        lat, lng = as_float(req.p('latitude')), as_float(req.p('longitude'))
        if lat is None or lng is None or km(lat, lng, q['latitude'], q['longitude']) * 1000 > q['distance']:
            raise E(400, '不在活動範圍內', 4045)
    return event_grant(req.user, e)

# ---------------------------------------------------------------- api/: stores (channels) and venues
def near(req, items, lat_key='latitude', lng_key='longitude'):
    lat, lng = as_float(req.p(lat_key)), as_float(req.p(lng_key))
    return [dict(x, distance=round(km(lat, lng, x['latitude'], x['longitude']) * 1000, 1) if lat is not None and lng is not None
                 else None) for x in items]
@route('GET', r'api/industry-types')
def industry_types(req):
    return records(SEED['industry_types'])
@route('GET', r'api/channels')
def stores(req):
    items = [s for s in near(req, SEED['stores']) if req.s('name') in s['name']
             and (blank(req.p('industry_id')) or s['industry_id'] == as_int(req.p('industry_id')))
             and (req.p('is_recommend') is None or s['is_recommend'] == truthy(req.p('is_recommend')))
             and (req.p('has_discount') is None or s['has_discount'] == truthy(req.p('has_discount')))]
    clat, clng, dist = as_float(req.p('camera_latitude')), as_float(req.p('camera_longitude')), as_float(req.p('distance'))
    if None not in (clat, clng, dist): items = [s for s in items if km(clat, clng, s['latitude'], s['longitude']) <= dist]
    items.sort(key=lambda s: (s['distance'] is None, s['distance'] or 0) if as_int(req.p('sort'), 0) == 0 else (not s['is_recommend'], s['id']))
    names = {t['id']: t['name'] for t in SEED['industry_types']}
    return paged(req, [dict(pick(s, 'id name city district address has_discount is_recommend longitude latitude distance'),
                            image='@/img/store-%d.png' % s['id'], industry_type_name=names.get(s['industry_id'])) for s in items])
@route('GET', r'api/channels/(\d+)')
def store(req, sid):
    s = next((x for x in near(req, SEED['stores']) if x['id'] == int(sid)), None) or missing('店家')
    return ok(dict({k: v for k, v in s.items() if k != 'industry_id'}, image='@/img/store-%d.png' % s['id'],
                   industry_type_name=next(t['name'] for t in SEED['industry_types'] if t['id'] == s['industry_id'])))
@route('GET', r'api/venues')
def venues(req):
    need(req, 'category_code')
    items = [dict(v, img='@/img/venue-%d.png' % v['id'], url='@/pages/venue/%d' % v['id'])
             for v in near(req, SEED['venues'], 'lat', 'lng') if v['category_code'] == req.s('category_code')
             and (req.s('keyword') in v['name'] or req.s('keyword') in v['address'])
             and (req.p('has_discount') is None or v['has_discount'] == truthy(req.p('has_discount')))]
    items.sort(key=lambda v: (v['distance'] is None, v['distance'] or 0, v['id']))
    return paged(req, items)

# ---------------------------------------------------------------- api/: vendor bindings (stand-ins)
def bound(m, vendor):
    b = m['bindings'].get(vendor)
    if not b: raise E(400, '尚未綁定', 4031)
    return b
def vendor_balance(vendor, b):
    return S['vendor'][vendor]['accounts'].get(b['account'], 0)
def hg_account(req):
    need(req, 'phone', 'id_no')
    # The app sends the ID number's last four characters; an account matches on phone and those four.
    tail = req.s('id_no').upper()[-4:]
    key = next((k for k in S['vendor']['happy-go']['accounts']
                if k.split('|')[0] == req.s('phone') and k.split('|')[1].endswith(tail)), None)
    if not key or len(tail) < 4: raise E(404, '查無 HAPPY GO 會員資料', 404)
    return key
def hg_point(m):
    b = bound(m, 'happy-go')
    return ok({'phone': b['account'].split('|')[0], 'remain_point': vendor_balance('happy-go', b)})
@route('GET', r'api/bindings', auth=True)
def bindings(req):
    return paged(req, [{'id': i + 1, 'vendor': {'ipass-money': 'ipass-deposit'}.get(v, v), 'name': S['vendor'][v]['name'],
                        'img': '@/img/vendor-%s.png' % v} for i, v in enumerate(S['vendor'])], 300)
@route('POST', r'api/bindings/happy-go/login', auth=True)
def hg_login(req):
    key = hg_account(req)
    b = req.user['bindings'].get('happy-go')
    if b and b['account'] == key: return hg_point(req.user)
    raise E(400, '需要簡訊驗證', 5026)
@route('POST', r'api/bindings/happy-go/otp-send', auth=True)
def hg_otp_send(req):
    key = hg_account(req)
    case = secrets.token_hex(8)
    S['hg_cases'][case] = (req.user['username'], key)
    issue_otp('happy-go', case, req.s('phone'))
    return ok({'case_id': case})
@route('POST', r'api/bindings/happy-go/otp-verify', auth=True)
def hg_otp_verify(req):
    need(req, 'case_id')
    key = hg_account(req)
    if S['hg_cases'].get(req.s('case_id')) != (req.user['username'], key): raise E(400, '驗證已失效，請重新發送', 4017)
    check_otp('happy-go', req.s('case_id'), req.p('otp_code'), 'otp_code')
    del S['hg_cases'][req.s('case_id')]
    req.user['bindings']['happy-go'] = {'account': key, 'records': [], 'bound_at': ts()}
    return hg_point(req.user)
@route('GET', r'api/bindings/happy-go/points', auth=True)
def hg_points(req):
    return hg_point(req.user)
@route('POST', r'api/bindings/ipass-esg/verify-cards', auth=True)
def esg_verify(req):
    need(req, 'outward_no')
    if req.s('outward_no') not in S['vendor']['ipass-esg']['accounts']: raise E(404, '查無此一卡通卡號', 404)
    req.user['esg_verified'] = (req.s('outward_no'), ts())
    return ok({'verify_time': ts()})
@route('POST', r'api/bindings/ipass-esg/bind', auth=True)
def esg_bind(req):
    need(req, 'outward_no', 'consent_version')
    if (req.user.get('esg_verified') or ('',))[0] != req.s('outward_no'): raise E(400, '請先驗證卡片', 4017)
    if req.s('consent_version') != SEED['terms']['ipass-esg']['version']: bad('consent_version', '同意書版本不符')
    req.user['bindings']['ipass-esg'] = {'account': req.s('outward_no'), 'records': [], 'bound_at': ts()}
    return ok({'verify_time': req.user['esg_verified'][1], 'allow_time': ts()})
@route('GET', r'api/bindings/ipass-card/cards', auth=True)
def esg_cards(req):
    # The member's own iPass cards (the bind page chooses one of them), bound or not.
    return records([{'card_no': c, 'card_name': '一卡通', 'card_face_id': '1', 'register_type': 'esg'}
                    for c, who in S['vendor']['ipass-esg']['owners'].items() if who == req.user['username']])
@route('GET', r'api/bindings/ipass-esg/info', auth=True)
def esg_info(req):
    b = bound(req.user, 'ipass-esg')
    spent = sum(r['points'] for r in b['records'] if r.get('out'))
    left = vendor_balance('ipass-esg', b)
    return ok({'vendor_point': {'vendor_points': float(left + spent), 'exchanged_vendor_points': float(spent),
                                'remain_point': float(left)}, 'binding_account': b['account'], 'vendor': 'ipass-esg'})
@route('GET', r'api/bindings/ipass-esg/esg-point-records', auth=True)
def esg_point_records(req):
    b = bound(req.user, 'ipass-esg')
    return paged(req, [r for r in b['records'] if r.get('card_id')], 300)
@route('GET', r'api/bindings/ipass-esg/exchange', auth=True)
def esg_rate(req):
    """The ESG rule as the app reads it: binding_points ESG points for points city points."""
    b, rule = bound(req.user, 'ipass-esg'), S['vendor']['ipass-esg']['rule']
    left, spent = vendor_balance('ipass-esg', b), sum(r['points'] for r in b['records'] if r.get('out'))
    return ok(dict(rule, exchange_process=spent * 100 // (left + spent) if left + spent else 0,
                   remain_num=left // rule['binding_points'], tips='每 %d 點可兌換 %d 點' % (rule['binding_points'], rule['points'])))
@route('GET', r'api/bindings/(ipass-money|dd-pay)', auth=True)
def vendor_link(req, vendor):
    code = secrets.token_hex(10)
    S['codes'][code] = ('bind:' + vendor, req.user['username'])
    return ok({'is_binding': vendor in req.user['bindings'], 'url': '@/bind/%s/%s' % (vendor, code)})
@route('GET', r'api/bindings/(happy-go|ipass-money|easycard|ipass-money-v2)/exchange', auth=True)
def vendor_rate(req, vendor):
    vendor = vendor.replace('-v2', '')  # ipass-money-v2: the deposit's rate, city points into iPass money
    b, rule = bound(req.user, vendor), S['vendor'][vendor]['rule']
    return ok(dict(rule, exchange_process=sum(1 for r in b['records'] if r.get('out')),
                   remain_num=vendor_balance(vendor, b) // rule['points'], tips='每 %d 點可兌換 %d 點' % (rule['points'], rule['binding_points'])))
@route('POST', r'api/bindings/(happy-go|ipass-esg|ipass-money|easycard)/exchange', auth=True)
def vendor_exchange(req, vendor):
    """Vendor points in, city points out, at the vendor's rule (the ESG screen reads its rule the other way round)."""
    need(req, 'rule_id', 'points', 'exchange_points')
    b, rule = bound(req.user, vendor), S['vendor'][vendor]['rule']
    side, city = ('binding_points', 'points') if vendor == 'ipass-esg' else ('points', 'binding_points')
    pts, got = as_int(req.p('points'), 0), as_int(req.p('exchange_points'), 0)
    if as_int(req.p('rule_id')) != rule['id'] or pts <= 0 or pts % rule[side] or got != pts // rule[side] * rule[city]:
        bad('points', '兌換點數不符規則')
    if pts > vendor_balance(vendor, b): raise E(400, '%s 點數不足' % S['vendor'][vendor]['name'], 4046)
    use_verif(req, 'wallet', req.user['username'])
    S['vendor'][vendor]['accounts'][b['account']] -= pts
    move_points(req.user, got, 'reward', '%s 點數兌換' % S['vendor'][vendor]['name'])
    b['records'].insert(0, {'id': nid(), 'points': pts, 'exchange_points': got, 'exchange_at': ts(), 'out': True,
                            'rate': {'points': rule[side], 'exchange_points': rule[city]}})
    return hg_point(req.user) if vendor == 'happy-go' else ok()
@route('POST', r'api/bindings/ipass-money-v2/deposit-prepaid', auth=True)
def ipass_deposit(req):
    """City points out, iPass money in."""
    need(req, 'points')
    b, pts = bound(req.user, 'ipass-money'), as_int(req.p('points'), 0)
    if pts <= 0: bad('points', '儲值點數需大於 0')
    use_verif(req, 'wallet', req.user['username'])
    move_points(req.user, -pts, 'purchase', '一卡通儲值')
    S['vendor']['ipass-money']['accounts'][b['account']] += pts
    b['records'].insert(0, {'id': nid(), 'points': pts, 'exchange_points': pts, 'exchange_at': ts(),
                            'rate': {'points': 1, 'exchange_points': 1}})
    return ok()
@route('GET', r'api/bindings/(happy-go|ipass-esg|ipass-money|easycard|ipass-money-v2)/(?:point-records|exchange-point-records|deposit-query)', auth=True)
def vendor_records(req, vendor):
    b = bound(req.user, vendor.replace('-v2', ''))
    return paged(req, [{k: v for k, v in r.items() if k != 'out'} for r in b['records'] if 'rate' in r], 300)
@route('POST', r'api/bindings/(happy-go|ipass-esg|ipass-money)/unbind', auth=True)
def vendor_unbind(req, vendor):
    bound(req.user, vendor)
    del req.user['bindings'][vendor]
    return ok()

# ---------------------------------------------------------------- api/: library
def book(bid):
    return next((b for b in SEED['library']['books'] if b['id'] == bid), None) or missing('書目')
def loc_name(lid):
    return next((l['name'] for l in SEED['library']['locations'] if l['id'] == lid), '')
def book_base(b):
    return {'material_type': b['type'], 'type': b['type'], 'type_code': b['type_code'], 'type_text': b['type_text']}
def bookmark_of(m, bid):
    return next((k['id'] for k in (m or {'bookmarks': []})['bookmarks'] if bid in k['items']), None)
def bookmark(m, kid):
    return next((k for k in m['bookmarks'] if k['id'] == kid), None) or missing('書籤')
def bookmark_view(k):
    return dict(pick(k, 'id name description is_private created_at updated_at'), item_count=len(k['items']))
def all_reservations():
    return [r for m in S['members'].values() for r in m['reservations']]
def lib_status(r):
    return 'available' if r['hold_item'] else 'reserved'
@route('GET', r'api/library/home', auth=True)
def library_home(req):
    m, t = req.user, today()
    return ok({'reserved_count': sum(lib_status(r) == 'reserved' for r in m['reservations']),
               'available_count': sum(lib_status(r) == 'available' for r in m['reservations']),
               'borrowed_count': len(m['borrows']), 'overdue_count': sum(b['due_date'] < t for b in m['borrows'])})
@route('GET', r'api/library/locations')
def library_locations(req):
    return records([pick(l, 'id name name_en') for l in SEED['library']['locations']])
@route('GET', r'api/library/reservation-pickup-locations')
def library_pickups(req):
    return records([pick(l, 'id name name_en') for l in SEED['library']['locations'] if l['pickup']])
@route('GET', r'api/library/bookmarks', auth=True)
def bookmarks(req):
    return paged(req, [bookmark_view(k) for k in req.user['bookmarks']])
@route('POST', r'api/library/bookmarks', auth=True)
def bookmark_add(req):
    need(req, 'name')
    if any(k['name'] == req.s('name') for k in req.user['bookmarks']): raise E(409, '書籤名稱已存在', 409)
    k = {'id': 'BM%d' % nid(), 'name': req.s('name'), 'description': req.s('description'), 'items': [],
         'is_private': truthy(req.p('is_private', True)), 'created_at': ts(), 'updated_at': ts()}
    req.user['bookmarks'].append(k)
    return ok(bookmark_view(k))
@route('DELETE', r'api/library/bookmarks/(\w+)', auth=True)
def bookmark_delete(req, kid):
    req.user['bookmarks'].remove(bookmark(req.user, kid))
    return ok()
@route('GET', r'api/library/bookmarks/(\w+)/bibs', auth=True)
def bookmark_books(req, kid):
    return paged(req, [dict(pick(b, 'id title type type_code'), author=', '.join(b['authors']), publisher=', '.join(b['publishers']),
                            cover_url='@/img/book-%s.png' % b['id']) for b in map(book, bookmark(req.user, kid)['items'])])
@route('(POST|DELETE)', r'api/library/bookmarks/(\w+)/bibs', auth=True)
def bookmark_books_edit(req, kid):
    k, ids = bookmark(req.user, kid), req.p('bib_ids')
    if not isinstance(ids, list) or not ids: bad('bib_ids', 'bib_ids 為必填欄位', 422)
    for bid in map(str, ids):
        book(bid)
        if req.method == 'POST' and bid not in k['items']: k['items'].append(bid)
        elif req.method == 'DELETE' and bid in k['items']: k['items'].remove(bid)
    k['updated_at'] = ts()
    return ok(bookmark_view(k))
@route('POST', r'api/library/bibs/search', auth='opt')
def book_search(req):
    qs = [q for q in (req.p('search_queries') or []) if isinstance(q, dict) and not blank(q.get('keyword'))]
    if not qs: bad('search_queries', '請輸入查詢關鍵字', 422)
    def hit(b, q):
        f = {'title': [b['title']], 'author': b['authors'], 'isbn': [b['isbn']], 'subject': [b['subjects']],
             'publisher': b['publishers']}.get(q.get('field_type'), [b['title'], b['isbn'], b['subjects']] + b['authors'])
        return any(q['keyword'].lower() in x.lower() for x in f)
    out = []
    for b in SEED['library']['books']:
        keep = hit(b, qs[0])
        for q in qs[1:]:
            c = str(q.get('condition', 'AND')).upper()
            keep = keep or hit(b, q) if c == 'OR' else keep and not hit(b, q) if c == 'NOT' else keep and hit(b, q)
        if keep:
            out.append(dict(book_base(b), bib_id=b['id'], title=b['title'], authors=b['authors'], publishers=b['publishers'],
                            place_of_publication=b['place'], year=b['year'], bookmark_id=bookmark_of(req.user, b['id']),
                            onshelf_item_count=sum(S['items'][i['item_number']]['status'] == 'shelf' for i in b['items'])))
    out.sort(key=lambda x: x['year'], reverse=req.s('sort') == 'year_desc')
    return paged(req, out, 10)
@route('GET', r'api/library/bibs/(\w+)')
def book_detail(req, bid):
    b = book(bid)
    return ok(dict(book_base(b), id=b['id'], bib_data=b['title'], quantity=len(b['items']), query_count=0, title=b['title'],
                   authors=b['authors'], publishers=b['publishers'], publish_years=[b['year']], publish_places=[b['place']],
                   isbn=b['isbn'], cover_url='@/img/book-%s.png' % b['id'], cover_path='', cover_source='stub',
                   subjects_nds=[b['subjects']], subjects=b['subjects'], serieses=[], issns=[], isbd=b['title'],
                   reviews_quantity='0'))
@route('GET', r'api/library/bibs/(\w+)/me', auth=True)
def book_me(req, bid):
    b, m = book(bid), req.user
    br = next((x for x in m['borrows'] if x['bib_id'] == bid), None)
    rs = next((x for x in m['reservations'] if x['bib_id'] == bid), None)
    shelf = sum(S['items'][i['item_number']]['status'] == 'shelf' for i in b['items'])
    return ok({'bib_id': bid, 'bookmark_id': bookmark_of(m, bid), 'available_count': shelf, 'can_reserve': not br and not rs,
               'borrow_info': br and dict(pick(br, 'id item_number due_date renew_count'), hidden_renew=br['renew_count'] >= 2,
                                          overdue_days=max(0, (dt.date.today() - dt.date.fromisoformat(br['due_date'])).days)),
               'reservation_info': rs and dict(pick(rs, 'id reserved_date'), reserve_priority=rs['priority'],
                                               pickup_location_name=loc_name(rs['pickup']))})
@route('GET', r'api/library/bibs/(\w+)/items')
def book_items(req, bid):
    b, out = book(bid), {}
    for i in b['items']:
        st = S['items'][i['item_number']]['status']
        v = out.setdefault(i['volume_number'], {'volume_number': i['volume_number'], 'item_amount': 0, 'shelf_amount': 0,
                                                'borrow_amount': 0, 'reserve_amount': 0, 'rank_amount': 0, 'hold_amount': 0})
        v['item_amount'] += 1
        v[{'shelf': 'shelf_amount', 'borrowed': 'borrow_amount', 'hold': 'hold_amount'}[st]] += 1
    for r in all_reservations():
        if r['bib_id'] == bid and (r['volume_number'] in out):
            out[r['volume_number']]['reserve_amount'] += 1
            out[r['volume_number']]['rank_amount'] += not r['hold_item']
    return records(list(out.values()))
@route('GET', r'api/library/borrows', auth=True)
def borrows(req):
    t, st = today(), req.s('status')
    out = []
    for br in req.user['borrows']:
        b = book(br['bib_id'])
        s = 'overdue' if br['due_date'] < t else 'borrowed'
        if st in ('', 'all', s) or (st == 'borrowed' and s == 'overdue'):
            out.append(dict(book_base(b), **pick(br, 'id item_number bib_id start_date due_date renew_count area_name'),
                            book_name=b['title'], volume_number=S['items'][br['item_number']]['volume_number'] or '',
                            authors=', '.join(b['authors']), call_number=b['isbn'][-6:], book_img_url='@/img/book-%s.png' % b['id'],
                            overdue_days=max(0, (dt.date.today() - dt.date.fromisoformat(br['due_date'])).days),
                            hidden_renew=br['renew_count'] >= 2, status=s, status_text={'overdue': '逾期', 'borrowed': '借閱中'}[s]))
    return paged(req, out, 100)
@route('POST', r'api/library/renewals', auth=True)
def renew(req):
    need(req, 'item_number')
    br = next((x for x in req.user['borrows'] if x['item_number'] == req.s('item_number')), None) or missing('借閱紀錄')
    if br['renew_count'] >= 2: raise E(400, '已達續借次數上限', 4045)
    if br['due_date'] < today(): raise E(400, '逾期資料無法續借', 4045)
    if any(r['bib_id'] == br['bib_id'] for r in all_reservations()): raise E(400, '此書已有他人預約，無法續借', 4045)
    br['due_date'] = (dt.date.fromisoformat(br['due_date']) + dt.timedelta(days=14)).isoformat()
    br['renew_count'] += 1
    return ok()
@route('GET', r'api/library/reservations', auth=True)
def reservations(req):
    out = []
    for r in req.user['reservations']:
        b, s = book(r['bib_id']), lib_status(r)
        if req.s('status') in ('', 'all', s):
            out.append(dict(book_base(b), **pick(r, 'id bib_id reserved_date'), volume_number=r['volume_number'] or '', book_name=b['title'],
                            authors=', '.join(b['authors']), item_number=r['hold_item'] or '', call_number=b['isbn'][-6:],
                            pickup_location_name=loc_name(r['pickup']), reserve_priority=r['priority'],
                            can_edit_pickup_location=s == 'reserved', status=s, status_text={'reserved': '預約中', 'available': '可取書'}[s],
                            book_img_url='@/img/book-%s.png' % b['id'], start_date=r['reserved_date'],
                            due_date=r['hold_until'] or '', reserve_amount=sum(x['bib_id'] == b['id'] for x in all_reservations()),
                            hold_no='H' + r['hold_item'] if r['hold_item'] else ''))
    return paged(req, out, 100)
@route('POST', r'api/library/reservations', auth=True)
def reserve(req):
    need(req, 'pickup_location_id', 'bib_id')
    b, m = book(req.s('bib_id')), req.user
    if not any(l['id'] == req.s('pickup_location_id') and l['pickup'] for l in SEED['library']['locations']):
        bad('pickup_location_id', '取書地點錯誤')
    if any(x['bib_id'] == b['id'] for x in m['reservations'] + m['borrows']): raise E(409, '已預約或借閱此書', 409)
    vol = req.p('volume_number')
    items = [S['items'][i['item_number']] for i in b['items'] if vol in (None, '', i['volume_number'])] or bad('volume_number', '冊次錯誤')
    free = next((i for i in items if i['status'] == 'shelf'), None)
    if free: free['status'] = 'hold'
    m['reservations'].append({'id': 'RS%d' % nid(), 'bib_id': b['id'], 'volume_number': items[0]['volume_number'],
                              'pickup': req.s('pickup_location_id'), 'reserved_date': today(), 'hold_item': free and free['item_number'],
                              'hold_until': free and today(7), 'priority': 0 if free else 1 + sum(
                                  r['bib_id'] == b['id'] and not r['hold_item'] for r in all_reservations())})
    return ok()
def my_reservation(req, rid):
    return next((r for r in req.user['reservations'] if r['id'] == rid), None) or missing('預約紀錄')
@route('PATCH', r'api/library/reservations/(\w+)/pickup-location', auth=True)
def reserve_move(req, rid):
    need(req, 'pickup_location_id')
    r = my_reservation(req, rid)
    if r['hold_item']: raise E(400, '已到館的預約無法變更取書地點', 4045)
    if not any(l['id'] == req.s('pickup_location_id') and l['pickup'] for l in SEED['library']['locations']):
        bad('pickup_location_id', '取書地點錯誤')
    r['pickup'] = req.s('pickup_location_id')
    return ok()
@route('DELETE', r'api/library/reservations/(\w+)', auth=True)
def reserve_cancel(req, rid):
    r = my_reservation(req, rid)
    req.user['reservations'].remove(r)
    if r['hold_item']: S['items'][r['hold_item']]['status'] = 'shelf'
    return ok()

# ---------------------------------------------------------------- ntpc/: sign-in (OAuth stand-in) and registration
@route('POST', r'ntpc/oauth/authorize')
def authorize(req):
    bio = req.headers.get('bio-identify')
    if req.s('login_type') == 'bio_verify' or bio:
        m = next((x for x in S['members'].values() if bio and x['bio'] == bio), None)
        if not m: raise E(400, '生物辨識已失效，請使用帳號密碼登入', 4010)
    else:
        need(req, 'identify', 'credential')
        m = find_member(req.s('identify'))
        if not m or not pw_ok(m['password'], req.s('credential'), req): raise E(400, '帳號或密碼錯誤', 4010, {'credential': ['帳號或密碼錯誤']})
    device = req.headers.get('device-uuid') or ''
    if m['mobile'] and m['mobile_verified'] and device not in m['devices']:
        if blank(req.p('otp_token')) or blank(req.p('otp_code')):
            tok = secrets.token_hex(16)
            S['pending_login'][tok] = m['username']
            raise E(400, '新裝置登入，需簡訊驗證', 4014, data={'otp_token': tok, 'user': {'mobile': m['mobile']}})
        if S['pending_login'].get(req.s('otp_token')) != m['username']: raise E(400, '驗證已失效，請重新登入', 4017)
        check_otp('login', req.s('otp_token'), req.p('otp_code'), 'otp_code')
        del S['pending_login'][req.s('otp_token')]
        m['devices'].add(device)
    return ok(login_data(m))
@route('POST', r'ntpc/oauth/send-otp-verify')
def login_otp(req):
    need(req, 'mobile', 'otp_token')
    u = S['pending_login'].get(req.s('otp_token'))
    m = S['members'].get(u or '')
    if not m or req.s('mobile') not in (m['mobile'], m['username'], m['email']): raise E(400, '驗證已失效，請重新登入', 4017)
    issue_otp('login', req.s('otp_token'), m['mobile'], m['username'])
    return ok()
@route('POST', r'ntpc/oauth/token')
def oauth_token(req):
    grant = req.s('grant_type') or ('authorization_code' if req.p('code') else 'refresh_token')
    if grant == 'authorization_code':
        need(req, 'code')
        u = S['codes'].pop(req.s('code'), None)
        if not u or u[0] != 'login': raise E(400, '授權碼無效', 4011)
        return ok(login_data(S['members'][u[1]]))
    need(req, 'refresh_token')
    u = S['refresh'].pop(req.s('refresh_token'), None)
    if not u or u not in S['members']: raise E(400, 'refresh token 無效', 4011)
    return ok(login_data(S['members'][u]))
@route('POST', r'ntpc/oauth/logout', auth=True)
def logout(req):
    tok = req.headers['Authorization'][7:].strip()
    S['tokens'].pop(tok, None)
    return ok()
@route('POST', r'ntpc/oauth/exchange', auth=True)
def oauth_exchange(req):
    need(req, 'code')
    if req.s('code') != 'NTPC-TRAVEL': bad('code', '服務代碼錯誤')
    code = secrets.token_hex(12)
    S['codes'][code] = ('login', req.user['username'])
    return ok({'redirect_url': '@/pages/travel?code=%s' % code})
@route('POST', r'ntpc/user/check-register')
def check_register(req):
    need(req, 'preferred_username')
    if not valid_id(req.s('preferred_username')): bad('preferred_username', '身分證字號格式錯誤')
    if req.s('preferred_username').upper() in S['members']: raise E(409, '此身分證字號已註冊', 409)
    return ok()
@route('POST', r'ntpc/user/check-user')
def check_user(req):
    need(req, 'preferred_username')
    m = S['members'].get(req.s('preferred_username').upper()) or missing('會員')
    return ok({'email': mask(m['email']) or None, 'mobile': mask(m['mobile']) or None})
@route('POST', r'ntpc/user/send-mobile-verify', auth='opt')
def send_mobile(req):
    need(req, 'mobile')
    mob = req.s('mobile')
    if not valid_mobile(mob): bad('mobile', '手機號碼格式錯誤')
    if any(x['mobile'] == mob and x['mobile_verified'] and x is not req.user for x in S['members'].values()):
        raise E(409, '此手機號碼已被使用', 409)
    issue_otp('phone-verify', mob)
    return ok()
@route('POST', r'ntpc/user/send-email-verify', auth='opt')
def send_email(req):
    need(req, 'email')
    if not valid_email(req.s('email')): bad('email', 'Email 格式錯誤')
    issue_otp('email-verify', req.s('email').lower())
    return ok()
@route('POST', r'ntpc/user/(forget|forget-wallet)')
def forget(req, kind):
    need(req, 'preferred_username', 'type')
    m = S['members'].get(req.s('preferred_username').upper()) or missing('會員')
    to = m['email'] if req.s('type') == 'email' else m['mobile'] if req.s('type') == 'sms' else bad('type', '寄送方式錯誤')
    if not to: raise E(400, '會員未設定此聯絡方式', 4045)
    issue_otp(kind, m['username'], to)
    return ok()
@route('POST', r'ntpc/user/complete-verify', auth='opt')
def complete_verify(req):
    need(req, 'verify_type', 'verify_code')
    kind = req.s('verify_type')
    field = {'phone-verify': 'mobile', 'email-verify': 'email', 'forget': 'preferred_username',
             'forget-wallet': 'preferred_username'}.get(kind) or bad('verify_type', '驗證類型錯誤')
    need(req, field)
    target = {'mobile': req.s('mobile'), 'email': req.s('email').lower(), 'preferred_username': req.s('preferred_username').upper()}[field]
    check_otp(kind, target, req.p('verify_code'))
    m = req.user
    if m and kind == 'phone-verify': m.update(mobile=target, mobile_verified=True)
    elif m and kind == 'email-verify': m.update(email=target, email_verified=True)
    return ok(issue_verif(kind, target))
def register_member(req, picture):
    need(req, 'preferred_username', 'hashed_password', 'name', 'birthday', 'uuid', 'verify_pass')
    user = req.s('preferred_username').upper()
    if not valid_id(user): bad('preferred_username', '身分證字號格式錯誤')
    if user in S['members']: raise E(409, '此身分證字號已註冊', 409)
    if not parse_time(req.s('birthday')): bad('birthday', '生日格式錯誤')
    v = S['verifs'].get(req.s('uuid')) or {}
    target = req.s('mobile') if v.get('kind') == 'phone-verify' else req.s('email').lower()
    use_verif(req, 'phone-verify email-verify', target)
    m = new_member(user, req.s('hashed_password'), picture=picture, name=req.s('name'), birthday=req.s('birthday')[:10],
                   region=req.s('region'), locality=req.s('locality'), street_address=req.s('street_address'),
                   postal_code=req.s('postal_code'), country_code=req.s('country_code') or '+886')
    m.update({'mobile': target, 'mobile_verified': True} if v['kind'] == 'phone-verify' else {'email': target, 'email_verified': True})
    m['devices'].add(req.headers.get('device-uuid') or '')
    for k in SEED['terms']: m['terms'][k] = SEED['terms'][k]['version']
    return ok(login_data(m))
@route('POST', r'ntpc/user/register-by-image-uuid')
def register_uuid(req):
    pic = req.s('picture')
    if pic and not (S['uploads'].get(pic) or {}).get('done'): bad('picture', '圖片不存在')
    return register_member(req, pic and '@/__upload/%s' % pic)
@route('POST', r'ntpc/user/register')
def register_form(req):
    f = req.files.get('picture')
    return register_member(req, f and store_file(f)['url'])
@route('PATCH', r'ntpc/user/reset-(password|wallet-password)')
def reset_password(req, kind):
    need(req, 'preferred_username', 'hashed_password', 'uuid', 'verify_pass')
    m = S['members'].get(req.s('preferred_username').upper()) or missing('會員')
    use_verif(req, 'forget' if kind == 'password' else 'forget-wallet', m['username'])
    m['password' if kind == 'password' else 'wallet_password'] = req.s('hashed_password')
    return ok()
@route('PATCH', r'ntpc/user/change-password', auth=True)
def change_password(req):
    need(req, 'old_hashed_password', 'hashed_password')
    if not pw_ok(req.user['password'], req.s('old_hashed_password'), req):
        raise E(400, '舊密碼錯誤', 4010, {'old_hashed_password': ['舊密碼錯誤']})
    req.user['password'] = req.s('hashed_password')
    return ok()

# ---------------------------------------------------------------- ntpc/: member profile, wallet, cards
def profile(m):
    return {'birthday': m['birthday'], 'country_code': m['country_code'], 'email': m['email'], 'email_verified': m['email_verified'],
            'email_hidden': mask(m['email']), 'is_advance': m['advance'] == 3, 'is_citizen': m['region'] == SEED['cities'][0]['name'],
            'has_pet_card': bool(m['pets']), 'is_wallet_password_set': bool(m['wallet_password']), 'is_bio_identify_set': bool(m['bio']),
            'love_code': m['love_code'], 'mobile': m['mobile'], 'mobile_verified': m['mobile_verified'], 'mobile_hidden': mask(m['mobile']),
            'phone_number': m['mobile'], 'phone_number_hidden': mask(m['mobile']), 'name': m['name'], 'name_hidden': mask(m['name'], 1),
            'nickname': m['nickname'], 'picture': m['picture'] or '@/img/avatar-%s.png' % m['sub'][:8],
            'preferred_username_hidden': mask(m['username']), 'referral_code': m['sub'][:8].upper(), 'sub': m['sub'],
            'address_hidden': mask(m['region'] + m['locality'] + m['street_address'], 6), 'mailing_address_hidden': mask(m['street_address'], 2)}
@route('GET', r'ntpc/user', auth=True)
def user_profile(req):
    return ok(profile(req.user))
@route('GET', r'ntpc/user/info', auth=True)
def user_info(req):
    m = req.user
    return ok(dict(pick(m, 'sub name nickname preferred_username mobile email birthday'), picture=profile(m)['picture'],
                   preferred_username=m['username'], address=dict(pick(m, 'postal_code region locality street_address'), country='TW',
                   formatted=m['postal_code'] + m['region'] + m['locality'] + m['street_address'])))
@route('GET', r'ntpc/user/status', auth=True)
def user_status(req):
    return ok({'is_register': True, 'is_mobile_verified': req.user['mobile_verified'],
               'is_wallet_password_set': bool(req.user['wallet_password'])})
def update_profile(req, m, address, picture):
    if not blank(req.p('birthday')) and not parse_time(req.s('birthday')): bad('birthday', '生日格式錯誤')
    for k in ('name', 'nickname', 'birthday'):
        if not blank(req.p(k)): m[k] = req.s(k)[:10] if k == 'birthday' else req.s(k)
    m.update({k: str(v) for k, v in (address or {}).items() if k in ('region', 'locality', 'street_address') and not blank(v)})
    if picture: m['picture'] = picture
    return ok(profile(m))
@route('POST', r'ntpc/user', auth=True)
def user_update(req):
    addr = {k[8:-1]: v for k, v in req.body.items() if k.startswith('address[')}
    f = req.files.get('picture')
    return update_profile(req, req.user, addr, f and store_file(f)['url'])
@route('POST', r'ntpc/user/update-by-image-uuid', auth=True)
def user_update_uuid(req):
    pic = req.s('picture')
    if pic and not (S['uploads'].get(pic) or {}).get('done'): bad('picture', '圖片不存在')
    return update_profile(req, req.user, req.p('address') if isinstance(req.p('address'), dict) else {}, pic and '@/__upload/%s' % pic)
@route('(POST|DELETE)', r'ntpc/user/bio-identify', auth=True)
def bio(req):
    req.user['bio'] = secrets.token_hex(24) if req.method == 'POST' else None
    return ok({'bio_identify': req.user['bio']} if req.user['bio'] else {})
@route('POST', r'ntpc/user/set-wallet-password', auth=True)
def wallet_set(req):
    need(req, 'hashed_password')
    if req.user['wallet_password']: raise E(409, '已設定錢包密碼', 409)
    req.user['wallet_password'] = req.s('hashed_password')
    return ok()
@route('POST', r'ntpc/user/verify-wallet-password', auth=True)
def wallet_verify(req):
    m = req.user
    if not m['wallet_password']: raise E(400, '尚未設定錢包密碼', 4008)
    if req.s('verify_type') == 'bio_verify' or req.headers.get('bio-identify'):
        good = bool(m['bio']) and req.headers.get('bio-identify') == m['bio']
    else:
        need(req, 'hashed_password')
        good = pw_ok(m['wallet_password'], req.s('hashed_password'), req)
    if not good: raise E(400, '錢包密碼錯誤', 4008, {'hashed_password': ['錢包密碼錯誤']})
    return ok(issue_verif('wallet', m['username']))
@route('GET', r'ntpc/user/points', auth=True)
def points(req):
    return ok({'points': {'amount': req.user['points'], 'reserved_amount': req.user['reserved']},
               'expiring_points': {'amount': 0, 'expired_date': ts(dt.datetime(now().year, 12, 31, 23, 59, 59))}})
@route('GET', r'ntpc/user/point-record', auth=True)
def point_records(req):
    t = req.s('type')
    recs = [r for r in req.user['ledger'] if t in ('', 'all') or r['type'] == t or (t in ('in', 'income') and r['amount'] > 0)
            or (t in ('out', 'expense') and r['amount'] < 0)]
    return paged(req, [{k: v for k, v in r.items() if k not in ('comment', 'transaction', 'peer')} for r in recs])
@route('GET', r'ntpc/user/point-record/(\d+)', auth=True)
def point_record(req, rid):
    r = next((x for x in req.user['ledger'] if x['id'] == int(rid)), None) or missing('紀錄')
    t = S['txns'].get(r['transaction'] or '')
    peer = S['members'].get(r.get('peer') or '')
    return ok(dict(r, transaction=t and {
        'status': t['status'], 'status_name': t['status'], 'type': t['kind'], 'type_name': t['title'], 'comment': r['comment'],
        'handle_at': t['at'], 'transaction_dot_id': None, 'transaction_at': t['at'], 'amount': t['amount'],
        'payment_amount': t['cash'], 'payment_type': None, 'payment_type_name': None, 'payment_card_no': None,
        'channel_dot_id': None, 'points_amount': t['points'], 'coupon_code': None, 'coupon_amount': 0,
        'user': peer and {'account': mask(peer['mobile']), 'nickname': peer['nickname']}}))
@route('POST', r'ntpc/user/query', auth=True)
def query_member(req):
    need(req, 'mobile')
    m = next((x for x in S['members'].values() if x['mobile'] == req.s('mobile') and x['mobile_verified']), None) or missing('會員')
    return ok({'picture': profile(m)['picture'], 'nickname': m['nickname'] or mask(m['name'], 1), 'mobile': m['mobile']})
@route('POST', r'ntpc/user/points/transfer', auth=True)
def transfer(req):
    need(req, 'mobile', 'amount', 'uuid', 'verify_pass')
    m, amount = req.user, as_int(req.p('amount'), 0)
    to = next((x for x in S['members'].values() if x['mobile'] == req.s('mobile') and x['mobile_verified']), None) or missing('受贈會員')
    if to is m: bad('mobile', '不可轉贈給自己')
    if amount <= 0: bad('amount', '轉贈點數需大於 0')
    use_verif(req, 'wallet', m['username'])
    t = new_txn(m, 'transfer', '點數轉贈', amount, amount, 0)
    move_points(m, -amount, 'transfer_out', '轉贈給 %s' % mask(to['mobile']), txn=t['serial'])['peer'] = to['username']
    move_points(to, amount, 'transfer_in', '來自 %s' % mask(m['mobile']), txn=t['serial'])['peer'] = m['username']
    t['status'] = 'success'
    push_to(to, 1, '收到點數轉贈', '%s 轉贈 %d 點' % (mask(m['mobile']), amount))
    return ok()
@route('POST', r'ntpc/user/(check-delete|delete)', auth=True)
def delete_user(req, step):
    need(req, 'preferred_username', 'hashed_password')
    m = req.user
    if req.s('preferred_username').upper() != m['username'] or not pw_ok(m['password'], req.s('hashed_password'), req):
        raise E(400, '帳號或密碼錯誤', 4010)
    if step == 'check-delete': return ok({'is_wallet_password_set': bool(m['wallet_password']), 'amount': m['points']})
    if m['wallet_password']: use_verif(req, 'wallet', m['username'])
    del S['members'][m['username']]
    for tok in [k for k, v in S['tokens'].items() if v['u'] == m['username']]: del S['tokens'][tok]
    return ok()
def member_cards(m):
    out = [{'name': '新北市民卡', 'card_number': 'N' + m['sub'].replace('-', '')[:12].upper(), 'image': '@/img/card-n.png', 'type': 'N'}]
    if m['advance'] == 3: out.append({'name': '樂活卡', 'card_number': 'C' + m['username'][1:], 'image': '@/img/card-c.png', 'type': 'C'})
    return out + [{'name': '寵物卡 %s' % p['petName'], 'card_number': p['chipId'], 'image': '@/img/card-pet.png', 'type': 'PET'} for p in m['pets']]
@route('GET', r'ntpc/user/cards', auth=True)
def cards(req):
    return records([c for c in member_cards(req.user) if blank(req.p('type')) or c['type'] == req.s('type')])
@route('GET', r'ntpc/user/pets', auth=True)
def pets(req):
    return records(req.user['pets'])
@route('GET', r'ntpc/user/apply-status', auth=True)
def advance_status(req):
    return ok({'status': req.user['advance']})
@route('POST', r'ntpc/user/apply-advance(-by-image-uuid)?', auth=True)
def advance_apply(req, by_uuid):
    if req.user['advance'] in (1, 3): raise E(409, '已送出申請' if req.user['advance'] == 1 else '已是進階會員', 409)
    if by_uuid:
        need(req, 'id_card_front_uuid', 'id_card_back_uuid')
        for k in ('id_card_front_uuid', 'id_card_back_uuid', 'driver_license_front_uuid', 'driver_license_back_uuid', 'health_card_front_uuid'):
            if req.s(k) and not (S['uploads'].get(req.s(k)) or {}).get('done'): bad(k, '圖片不存在')
    elif len(req.files) < 2: bad('files', '請上傳身分證正反面', 422)
    req.user['advance'] = 1
    return ok()
@route('(GET|PUT)', r'ntpc/user/notification-preferences', auth=True)
def preferences(req):
    prefs = req.user['prefs']
    if req.method == 'PUT':
        items = req.p('preference')
        if not isinstance(items, list) or not items: bad('preference', 'preference 為必填欄位', 422)
        for it in items:
            if not any(t['id'] == as_int(it.get('notification_tag_id')) for t in SEED['notification_tags']):
                bad('preference', '通知類別錯誤')
            prefs[as_int(it['notification_tag_id'])] = (bool(it.get('is_receive_message')), bool(it.get('is_push_enabled')))
    got = {t['id']: prefs.get(t['id'], (True, True)) for t in SEED['notification_tags']}
    return records([dict(t, is_receive_message=got[t['id']][0], is_push_enabled=got[t['id']][1], is_push_enable=got[t['id']][1])
                    for t in SEED['notification_tags']])

# ---------------------------------------------------------------- ntpc/: notifications
def pushes(o, kind, by_prefs=True):
    st = o['push']
    src = [dict(n, type='broadcast') for n in SEED['notifications']] if kind == 'broadcast' else o.get('inbox', [])
    return [n for n in src if not st.get(n['id'], {}).get('deleted') and (not by_prefs or o['prefs'].get(n['tag_id'], (True,))[0])]
def push_view(o, n, detail):
    st, tag = o['push'].get(n['id'], {}), next(t for t in SEED['notification_tags'] if t['id'] == n['tag_id'])
    return {'id': n['id'], 'tag_name': tag['name'], 'title': n['title'], 'content': n['content'] if detail else '',
            'notified_at': iso(n['notified_at']), 'is_read': bool(st.get('read')), 'is_pinned': bool(st.get('pinned'))}
def push_ids(req, o, kinds):
    ids = req.p('ids')
    return [n['id'] for k in kinds for n in pushes(o, k) if ids is None or n['id'] in ids]
@route('GET', r'ntpc/notifications/unread', auth='opt')
def push_unread(req):
    o = owner(req)
    return ok({k: sum(not o['push'].get(n['id'], {}).get('read') for n in pushes(o, k)) for k in ('broadcast', 'user')})
@route('GET', r'ntpc/notifications(/pinned)?', auth='opt')
def push_list(req, pinned):
    o = owner(req)
    items = [push_view(o, n, truthy(req.p('show_detail', 0))) for n in pushes(o, req.s('type') or 'broadcast')]
    items.sort(key=lambda x: x['notified_at'], reverse=True)
    return records([x for x in items if x['is_pinned']]) if pinned else paged(req, items)
@route('GET', r'ntpc/notifications/(\d+)', auth='opt')
def push_detail(req, nid_):
    o = owner(req)
    n = next((x for k in ('broadcast', 'user') for x in pushes(o, k, False) if x['id'] == int(nid_)), None) or missing('通知')
    o['push'].setdefault(n['id'], {})['read'] = True
    return ok(dict(push_view(o, n, True), files=[{'url': n['url'], 'text': '詳細內容'}] if n.get('url') else []))
@route('(PUT|DELETE)', r'ntpc/notifications(/pin|/unpin)?', auth='opt')
def push_edit(req, op):
    o = owner(req)
    if op and not isinstance(req.p('ids'), list): bad('ids', 'ids 為必填欄位', 422)
    ids = push_ids(req, o, ('broadcast', 'user') if op else (req.s('type') or 'broadcast',))
    flag = {'/pin': ('pinned', True), '/unpin': ('pinned', False)}.get(op) or (('read', True) if req.method == 'PUT' else ('deleted', True))
    for i in ids: o['push'].setdefault(i, {})[flag[0]] = flag[1]
    return ok({'count': len(ids)})

# ---------------------------------------------------------------- ntpc/: hospital registration
def hospital(area):
    return next((h for h in SEED['hospitals'] if h['area_code'] == area), None) or missing('醫院')
def depts(area=None):
    return [(h, d) for h in SEED['hospitals'] if area in (None, h['area_code']) for d in h['depts']]
def doctor(dept_id, doctor_id):
    return next(((h, d, x) for h, d in depts() if d['dept_id'] == dept_id for x in d['doctors'] if x['doctor_id'] == doctor_id),
                None) or missing('醫師')
def sessions(x, days=14):
    return [today(i) for i in range(1, days + 1) if (dt.date.today() + dt.timedelta(days=i)).isoweekday() in x['days']]
def slot_count(dept_id, doctor_id, date, time_id):
    return sum((b['dept_id'], b['doctor_id'], b['opd_date'], b['opd_time_id']) == (dept_id, doctor_id, date, time_id) for b in S['bookings'])
def called(date, time_id):
    start = next(t['start'] for t in SEED['opd_times'] if t['opd_time_id'] == time_id)
    mins = (now() - parse_time('%s %s:00' % (date, start))).total_seconds() // 60
    return str(max(0, min(40, int(mins // 5)))) if date == today() else '0'
@route('GET', r'ntpc/hospitals')
def hospitals(req):
    return records([pick(h, 'area_code hospital_name') for h in SEED['hospitals']])
@route('GET', r'ntpc/hospitals/dept')
def hospital_depts(req):
    need(req, 'area_code')
    return records([pick(d, 'dept_id dept_name') for h, d in depts(hospital(req.s('area_code'))['area_code'])])
def doctor_view(x):
    return pick(x, 'doctor_id doctor_name doctor_introduction')
@route('GET', r'ntpc/hospitals/doctors')
def hospital_doctors(req):
    need(req, 'area_code')
    return records([dict(pick(d, 'dept_id dept_name'), doctors=[doctor_view(x) for x in d['doctors']])
                    for h, d in depts(hospital(req.s('area_code'))['area_code'])])
@route('GET', r'ntpc/hospitals/query-doctors')
def hospital_query_doctors(req):
    need(req, 'area_code', 'dept_id')
    return records([doctor_view(x) for h, d in depts(req.s('area_code')) if d['dept_id'] == req.s('dept_id') for x in d['doctors']])
@route('GET', r'ntpc/hospitals/query-doctor-schedule')
def hospital_schedule(req):
    need(req, 'dept_id', 'doctor_id')
    h, d, x = doctor(req.s('dept_id'), req.s('doctor_id'))
    return records([{'opd_date': day_, 'opd_times': [pick(t, 'opd_time_id opd_time_name') for t in SEED['opd_times']]} for day_ in sessions(x)])
@route('GET', r'ntpc/hospitals/progress')
def hospital_progress(req):
    need(req, 'area_code')
    wd, out = dt.date.today().isoweekday(), []
    for h, d in depts(hospital(req.s('area_code'))['area_code']):
        for x in d['doctors']:
            if wd in x['days']:
                out += [dict(pick(d, 'dept_id dept_name'), **pick(x, 'doctor_id doctor_name'), **pick(t, 'opd_time_id opd_time_name'),
                             opd_date=today(), called_number=called(today(), t['opd_time_id']), can_reg=False,
                             sub_doctor_id='', sub_doctor_name='') for t in SEED['opd_times']]
    return records(out)
@route('POST', r'ntpc/hospitals/register', auth=True)
def opd_book(req):
    need(req, 'reg_type', 'dept_id', 'doctor_id', 'opd_date', 'opd_time_id')
    h, d, x = doctor(req.s('dept_id'), req.s('doctor_id'))
    if req.s('reg_type') not in ('first', 'follow-up'): bad('reg_type', '初複診類別錯誤')
    t = next((t for t in SEED['opd_times'] if t['opd_time_id'] == req.s('opd_time_id')), None)
    if req.s('opd_date') not in sessions(x) or not t: bad('opd_date', '此時段無門診')
    key = (req.s('dept_id'), req.s('doctor_id'), req.s('opd_date'), req.s('opd_time_id'))
    if any(b['u'] == req.user['username'] and (b['dept_id'], b['doctor_id'], b['opd_date'], b['opd_time_id']) == key for b in S['bookings']):
        raise E(409, '已掛號此診次', 409)
    n = slot_count(*key) + 1
    S['bookings'].append(dict(zip(('dept_id', 'doctor_id', 'opd_date', 'opd_time_id'), key), u=req.user['username'], reg_number=str(n),
                              hospital_name=h['hospital_name'], dept_name=d['dept_name'], doctor_name=x['doctor_name'],
                              opd_time_name=t['opd_time_name'], reg_type=req.s('reg_type')))
    esti = parse_time('%s %s:00' % (req.s('opd_date'), t['start'])) + dt.timedelta(minutes=5 * (n - 1))
    return ok({'reg_number': str(n), 'esti_time': esti.strftime('%H:%M')})
@route('(GET|PUT)', r'ntpc/hospitals/schedule', auth=True)
def opd_bookings(req):
    mine = [b for b in S['bookings'] if b['u'] == req.user['username']]
    if req.method == 'PUT':
        need(req, 'dept_id', 'doctor_id', 'opd_date', 'opd_time_id')
        b = next((b for b in mine if all(b[k] == req.s(k) for k in ('dept_id', 'doctor_id', 'opd_date', 'opd_time_id'))), None) or missing('掛號紀錄')
        S['bookings'].remove(b)
        return ok()
    return records([dict({k: v for k, v in b.items() if k not in ('u', 'reg_type')}, called_number=called(b['opd_date'], b['opd_time_id']))
                    for b in sorted(mine, key=lambda b: (b['opd_date'], b['opd_time_id']))])

# ---------------------------------------------------------------- ntpc/: mayor's mailbox (cases)
@route('GET', r'ntpc/cases/terms')
def case_terms(req):
    return ok(pick(SEED['terms']['cases'], 'id content version'))
@route('GET', r'ntpc/cases/types')
def case_types(req):
    parent = next((t for t in SEED['case_types'] if t['code'] == req.s('code')), None) if req.s('code') else None
    if req.s('code') and not parent: missing('案件類別')
    return records([{k: v for k, v in t.items()} for t in SEED['case_types'] if t['parent_id'] == (parent and str(parent['id']))])
def new_case(req, files):
    need(req, 'case_type_id', 'title', 'description', 'id_number', 'email')
    t = next((t for t in SEED['case_types'] if t['id'] == as_int(req.p('case_type_id')) and t['parent_id']), None)
    if not t: bad('case_type_id', '案件類別錯誤')
    if not valid_id(req.s('id_number')): bad('id_number', '身分證字號格式錯誤')
    if not valid_email(req.s('email')): bad('email', 'Email 格式錯誤')
    c = {'id': nid(), 'case_no': 'C%s%05d' % (now().strftime('%Y%m%d'), S['seq']), 'subject': req.s('title'), 'content': req.s('description'),
         'status': 'accepting', 'create_time': ts(), 'case_type': t['name'], 'case_type_id': t['id'], 'location_address': req.s('address'),
         'attachments': [{'file_name': f['filename'], 'file_url': f['url']} for f in files]}
    req.user['cases'].insert(0, c)
    return ok({'id': c['id'], 'case_no': c['case_no']})
@route('POST', r'ntpc/cases/new-submit', auth=True)
def case_submit_uuid(req):
    files = []
    for u in req.p('files') or []:
        up = S['uploads'].get(str(u))
        if not up or not up['done']: bad('files', '附件不存在')
        files.append({'filename': up['original_name'], 'url': '@/__upload/%s/%s' % (u, up['original_name'])})
    return new_case(req, files)
@route('POST', r'ntpc/cases/submit', auth=True)
def case_submit_form(req):
    return new_case(req, [store_file(f) for f in req.files.values()])
def case_item(c):
    return dict(pick(c, 'id case_no subject status create_time case_type'), source_case_no=c['case_no'],
                status_text={'accepting': '受理中'}.get(c['status'], c['status']))
@route('GET', r'ntpc/cases', auth=True)
def cases(req):
    k = req.s('keyword')
    return paged(req, [case_item(c) for c in req.user['cases'] if (k in c['subject'] or k in c['content'])
                       and req.s('case_no') in c['case_no'] and (blank(req.p('case_type_id')) or c['case_type_id'] == as_int(req.p('case_type_id')))
                       and (req.s('upload_status') in ('', 'all') or (req.s('upload_status') == 'with_files') == bool(c['attachments']))])
@route('GET', r'ntpc/cases/(\d+)', auth=True)
def case(req, cid):
    c = next((c for c in req.user['cases'] if c['id'] == int(cid)), None) or missing('案件')
    return ok(dict(case_item(c), content=c['content'], location_address=c['location_address'], attachments=c['attachments'],
                   replies=[], questionnaire={'is_done': '0', 'link': '@/pages/questionnaire/%d' % c['id']}))

# ---------------------------------------------------------------- ntpc/: uploads (multipart, presigned parts on this server)
PART_MIN, PART_MAX = 1024 * 1024, 5 * 1024 * 1024
def store_file(f):
    uid = str(uuid.uuid4())
    S['uploads'][uid] = {'parts': {1: f['data']}, 'done': True, 'original_name': f['filename'], 'mime_type': f['type'],
                         'size': len(f['data']), 'created_at': ts()}
    return {'filename': f['filename'], 'url': '@/__upload/%s' % uid}
@route('GET', r'ntpc/uploads/config', auth='opt')
def upload_config(req):
    return ok({'part_size': {'min': PART_MIN, 'max': PART_MAX}})
@route('POST', r'ntpc/uploads', auth='opt')
def upload_init(req):
    need(req, 'filename', 'size', 'mime_type', 'feature')
    size, part = as_int(req.p('size'), 0), as_int(req.p('part_size'), PART_MAX)
    if size <= 0 or size > 50 * PART_MAX: bad('size', '檔案大小不符')
    if not PART_MIN <= part <= PART_MAX: bad('part_size', '分段大小不符')
    if req.s('feature') not in ('cases', 'articles', 'products', 'stores', 'users'): bad('feature', '用途錯誤')
    uid = str(uuid.uuid4())
    S['uploads'][uid] = {'parts': {}, 'done': False, 'original_name': req.s('filename'), 'mime_type': req.s('mime_type'),
                         'size': size, 'created_at': ts()}
    return ok({'uuid': uid, 'upload_id': 'UP%d' % nid(), 'expires_at': ts(now() + dt.timedelta(hours=1)),
               'presigned_urls': [{'part_number': i, 'url': '@/__upload/%s/%d' % (uid, i)} for i in range(1, math.ceil(size / part) + 1)]})
@route('POST', r'ntpc/uploads/([\w-]+)/complete', auth='opt')
def upload_complete(req, uid):
    u = S['uploads'].get(uid) or missing('上傳')
    parts = {as_int(p.get('PartNumber')): str(p.get('ETag', '')).strip('"') for p in req.p('parts') or [] if isinstance(p, dict)}
    if not parts or set(parts) != set(u['parts']) or any(hashlib.md5(u['parts'][n]).hexdigest() != e for n, e in parts.items()):
        bad('parts', '分段資料不符')
    if sum(len(b) for b in u['parts'].values()) != u['size']: bad('parts', '檔案大小不符')
    u['done'] = True
    return ok(dict(pick(u, 'original_name size mime_type created_at'), uuid=uid, url='@/__upload/%s' % uid))

# ---------------------------------------------------------------- ntpc/: home, news, device, vehicles, misc
@route('GET', r'ntpc/features')
def features(req):
    return records(sorted(SEED['features'], key=lambda f: f['sort']))
@route('GET', r'ntpc/news')
def news(req):
    types = [t for t in (req.s('types').split(',') if req.s('types') else []) + [req.s('type')] if t]
    items = [dict(pick(n, 'id title text start_at'), url='@/pages/news/%d' % n['id'], img='@/img/news-%d.png' % n['id'],
                  publish_start=iso(n['start_at']), publish_end=None) for n in SEED['news']
             if (blank(req.p('placement')) or n['placement'] == as_int(req.p('placement'))) and (not types or n['type'] in types)
             and (blank(req.p('agency_id')) or n['agency_id'] == as_int(req.p('agency_id')))]
    items.sort(key=lambda n: n['start_at'], reverse=req.s('sort') != 'asc')
    return paged(req, items, 10)
@route('GET', r'ntpc/apple-device-models')
def device_models(req):
    return ok(SEED['device_models'])
def pregnancy():
    p, h = SEED['pregnancy'], now().hour
    down = h in p['maintenance_hours']
    return {'is_maintenance': down, 'message': p['message'] if down else None, 'url': '@/pages/goodluck',
            'qrcode_url': '@/pages/goodluck/qrcode', 'gps_url': '@/pages/goodluck/gps',
            'qrcode_receive_url': '@/pages/goodluck/qrcode-receive', 'gps_receive_url': '@/pages/goodluck/gps-receive'}
@route('GET', r'ntpc/pregnancy-car/check-maintenance')
def pregnancy_check(req):
    return ok(pregnancy())
@route('POST', r'ntpc/track', auth='opt')
def track(req):
    need(req, 'click_code', 'platform', 'event_code')
    S['tracks'].append({'click_code': req.s('click_code'), 'platform': req.s('platform'), 'event_code': req.s('event_code'),
                        'member': req.user and req.user['username'], 'at': ts()})
    return ok(pregnancy())  # the app reads this reply as a PregnancyResponse
@route('POST', r'ntpc/device', auth='opt')
def device(req):
    need(req, 'token', 'os')
    if req.s('os').lower() not in ('android', 'ios'): bad('os', '作業系統錯誤')
    if req.user and req.s('token') not in req.user['fcm']: req.user['fcm'].append(req.s('token'))
    return ok({'token': req.s('token'), 'os': req.s('os')})
@route('(GET|POST)', r'ntpc/bills/cars', auth=True)
def cars(req):
    if req.method == 'POST':
        need(req, 'car_no', 'type')
        car = req.s('car_no').upper()
        if not re.fullmatch(r'[A-Z0-9]{2,4}-[A-Z0-9]{2,4}', car): bad('car_no', '車牌格式錯誤')
        if req.s('type') not in ('M', 'C'): bad('type', '車種錯誤')
        if any(c['car_no'] == car for c in req.user['cars']): raise E(409, '此車牌已加入', 409)
        req.user['cars'].append({'id': nid(), 'car_no': car, 'type': req.s('type')})
    return records(req.user['cars'])
@route('DELETE', r'ntpc/bills/cars/([\w-]+)', auth=True)
def car_delete(req, cid):
    c = next((c for c in req.user['cars'] if cid.upper() in (str(c['id']), c['car_no'])), None) or missing('車輛')
    req.user['cars'].remove(c)
    return ok()

# ---------------------------------------------------------------- the earlier version: OpenID host (form posts, {success, message})
def old_member(req):
    return next((m for m in S['members'].values() if m['sub'] == req.s('identifier')), None)
def old_fail(msg, **kw):
    return dict(success=False, message=msg, **kw)
@route('POST', r'api/verifySubId')
def old_verify_id(req):
    ident = req.s('identifier').upper()
    if not valid_id(ident): return old_fail('身分證字號格式錯誤')
    return old_fail('此身分證字號已註冊') if ident in S['members'] else {'success': True, 'message': ''}
@route('POST', r'api/register')
def old_register(req):
    user, mob = req.s('sub').upper(), req.s('mobile')
    missing_ = [k for k in ('familyName', 'givenName', 'sub', 'mobile', 'birthdate', 'password') if blank(req.p(k))]
    if missing_: return old_fail('請填寫：%s' % '、'.join(missing_))
    if not valid_id(user) or not valid_mobile(mob) or not parse_time(req.s('birthdate')): return old_fail('資料格式錯誤')
    if user in S['members']: return old_fail('此身分證字號已註冊')
    m = new_member(user, req.s('password'), name=req.s('familyName') + req.s('givenName'), mobile=mob,
                   birthday=req.s('birthdate')[:10], region=req.s('region'), locality=req.s('locality'),
                   street_address=req.s('streetAddress'), enabled=False)
    return old_resend_for(m)
def old_resend_for(m):
    code = issue_otp('old-mobile', m['sub'], m['mobile'], m['username'])
    return {'success': True, 'message': '', 'identifier': m['sub'], 'verifyCode': code,
            'expiresAt': old_ts(now() + dt.timedelta(minutes=5))}
@route('POST', r'api/resend')
def old_resend(req):
    m = old_member(req)
    return old_resend_for(m) if m and m['mobile'] else old_fail('查無會員')
@route('POST', r'api/verifyMobile')
def old_verify_mobile(req):
    m = old_member(req)
    if not m: return old_fail('查無會員')
    try: check_otp('old-mobile', m['sub'], req.p('verifyCode'), 'verifyCode')
    except E as e: return old_fail(e.message)
    m.update(mobile_verified=True, enabled=True)
    return {'success': True, 'message': '驗證成功'}
@route('POST', r'api/login')
def old_login(req):
    kind, m = req.s('type'), None
    if kind == 'biometric':
        m = next((x for x in S['members'].values() if x['sub'] == req.s('account') and S['old_bio'].get(x['sub'])), None)
    elif kind == 'googleplus':
        m = next((x for x in S['members'].values() if x['google'] and x['google'] == req.s('account')), None)
    elif kind == 'member':
        m = find_member(req.s('account'))
        m = m if m and pw_ok(m['password'], req.s('password')) else None
    if not m: return old_fail('帳號或密碼錯誤' if kind == 'member' else '尚未綁定此登入方式')
    if not m['enabled']: return old_fail('帳號已停用，請完成手機驗證', mobileVerified=str(m['mobile_verified']).lower(), mobile=m['mobile'])
    tok = secrets.token_hex(20)
    S['old_tokens'][tok] = m['sub']
    return {'success': True, 'message': '', 'identifier': m['sub'], 'token': tok, 'mobile': m['mobile'], 'mobileVerified': 'true'}
@route('POST', r'api/changePassword')
def old_change_password(req):
    m = old_member(req)
    if not m or not pw_ok(m['password'], req.s('opwd')): return dict(old_fail('舊密碼錯誤'), identifier=req.s('identifier'))
    if blank(req.p('ppwd')): return dict(old_fail('請輸入新密碼'), identifier=m['sub'])
    m['password'] = md5u(req.s('ppwd'))  # sent in clear; stored as login compares it (upper-case MD5)
    return {'success': True, 'message': '密碼已變更', 'identifier': m['sub']}
@route('POST', r'api/userInfo')
def old_user_info(req):
    m = old_member(req)
    if not m or S['old_tokens'].get(req.s('token')) != m['sub']: return (403, wrap('session expired', 403))
    addr = dict(pick(m, 'postal_code region locality street_address'), country='TW',
                formatted=m['postal_code'] + m['region'] + m['locality'] + m['street_address'])
    return {'success': True, 'sub': m['sub'], 'name': m['name'], 'nickname': m['nickname'], 'family_name': m['name'][:1],
            'given_name': m['name'][1:], 'preferred_username': m['username'], 'picture': m['photo'] or '', 'email': m['email'],
            'email_verified': m['email_verified'], 'birthdate': m['birthday'], 'mobile': m['mobile'],
            'mobile_verified': m['mobile_verified'], 'phone_number': m['mobile'], 'address': addr, 'mailingAddress': addr,
            'cards': [{'cardNumber': c['card_number'], 'category': c['type'], 'cardInternalCode': ''} for c in member_cards(m)],
            'certificates': [], 'level': 'advance' if m['advance'] == 3 else 'basic', 'virtualLibrary': 'yes' if m['borrows'] or m['reservations'] else 'no', 'register_type': 'app',
            'household': m['region'], 'updated_at': m['created_at']}
@route('POST', r'api/applyAdvance')
def old_apply_advance(req):
    m = old_member(req)
    if not m: return old_fail('查無會員')
    if m['advance'] in (1, 3): return dict(old_fail('已送出申請'), identifier=m['sub'])
    m['advance'] = 1
    return {'success': True, 'message': '已送出申請', 'identifier': m['sub']}

# ---------------------------------------------------------------- the earlier version: events host (app/*.jsp)
def old_owner(req):
    m = old_member(req)
    return m or S['guests'].setdefault(req.s('gcm_id') or 'anonymous', {'push': {}, 'prefs': {}})
def push_log(o, n):
    st, tag = o['push'].get(n['id'], {}), next(t for t in SEED['notification_tags'] if t['id'] == n['tag_id'])
    return {'PushLogId': str(n['id']), 'PushMessageId': str(n['id']), 'PushMessageType': tag['name'],
            'PushMessageTypeColor': tag['color'], 'PushMessageTitle': n['title'], 'PushMessageDate': old_ts(n['notified_at']),
            'Read': bool(st.get('read')), 'showTop': bool(st.get('pinned'))}
@route('POST', r'app/json/version_adr\.jsp')
def old_version(req):
    return SEED['old']['version']
@route('POST', r'app/json/wrong_return_code\.jsp')
def old_key(req):
    return {'code': S['aes_key']}
@route('POST', r'app/json/(setapptoken|loginRecord)\.jsp')
def old_app_token(req, kind):
    need(req, 'gcm_id')
    m = old_member(req)
    if m and req.s('gcm_id') not in m['fcm']: m['fcm'].append(req.s('gcm_id'))
    return {'status': 'success'}
@route('POST', r'app/json/noreadcount\.jsp')
def old_unread(req):
    o = old_owner(req)
    return {'NoReadCount': sum(not o['push'].get(n['id'], {}).get('read') for k in ('broadcast', 'user') for n in pushes(o, k))}
@route('POST', r'app/json/pushlogs_new\.jsp')
def old_push_logs(req):
    o = old_owner(req)
    logs = [push_log(o, n) for k in ('broadcast', 'user') for n in pushes(o, k)]
    return {'PushLogs': sorted(logs, key=lambda x: (not x['showTop'], x['PushMessageDate']), reverse=False)}
@route('POST', r'app/json/pushlogs_detail\.jsp')
def old_push_detail(req):
    n = next((n for n in SEED['notifications'] if str(n['id']) == req.s('msg_id')), None)
    if not n: return {'status': 'fail', 'status_msg': '查無訊息'}
    return {'status': 'success', 'PushMessageTitle': n['title'], 'PushMessageContent': n['content'],
            'PushMessageUrl': n.get('url', ''), 'PushMessageDate': old_ts(n['notified_at'])}
@route('POST', r'app/json/pushlogs_multiple_(read|top|disable)\.jsp')
def old_push_edit(req, op):
    o, ids = old_owner(req), [i for i in req.s('msg_id').split(',') if i]
    known = {str(n['id']) for k in ('broadcast', 'user') for n in pushes(o, k)}
    if not ids or not set(ids) <= known: return {'status': 'fail', 'status_msg': '查無訊息'}
    flag = {'read': 'read', 'top': 'pinned', 'disable': 'deleted'}[op]
    for i in ids:
        st = o['push'].setdefault(int(i), {})
        st[flag] = not st.get(flag) if op == 'top' else True
    return {'status': 'success', 'status_msg': {'read': '已設為已讀', 'top': '已更新置頂', 'disable': '已刪除'}[op]}
def old_types(o, key):
    """The push types with Enabled "y" (on) or "n" (off): key 'old_off' the receive switches, 'old_push_off' the push ones."""
    return [dict(t, Enabled='n' if t['TypeId'] in o['prefs'].get(key, []) else 'y') for t in SEED['old']['push_types']]
@route('POST', r'app/json/pushmessage_multiple\.jsp')
def old_push_prefs(req):
    """The app sends the types switched off: push (push switches) and receive (receive switches)."""
    o = old_owner(req)
    off = {k: [i for i in req.s(f).split(',') if i] for k, f in (('old_off', 'receive'), ('old_push_off', 'push'))}
    if not set(sum(off.values(), [])) <= {t['TypeId'] for t in SEED['old']['push_types']}: return {'status': 'fail', 'status_msg': '推播類別錯誤'}
    o['prefs'].update(off)
    return {'status': 'success', 'status_msg': '設定完成'}
def old_user_cards(m):
    if not m: return []
    return [{'Identifier': m['username'], 'UnitName': '新北市政府', 'CardTypeInfo': [],
             'CardInfo': [{'CardImg': c['image'], 'BarcodeImg': '@/img/barcode-%s.png' % c['card_number'],
                           'QrcodeImg': '@/img/qrcode-%s.png' % c['card_number'], 'display_code': c['card_number'],
                           'CardType': c['type'], 'unbind': 'N'} for c in member_cards(m)]}]
@route('POST', r'app/json/alljson_new\.jsp')
def old_all(req):
    o, m = old_owner(req), old_member(req)
    return {'Banner': [{'AdImageUrl': b['img'], 'AdLinkUrl': b['link'], 'AdSecond': str(b['times']), 'Subject': 'Banner %d' % b['id']}
                       for b in SEED['banners']],
            'memberCenter': SEED['old']['member_center'], 'MyPhoto': [{'Photo': m['photo']}] if m and m['photo'] else [], 'UserCard': old_user_cards(m),
            'chiefOfVillage': bool(m and m['village_chief']), 'Marquee': [n['title'] for n in SEED['news'][:3]], 'modal': {}, 'Facebook': [], 'IBeacon': [],
            'FacebookClass': [], 'PushTypes': old_types(o, 'old_push_off'), 'receivePushTypes': old_types(o, 'old_off'),
            'PetitionReason': SEED['old']['petition_reasons'], 'CurrentDay': today(), 'AppPushGPS': [], 'AppChineseMenu': SEED['old']['app_chinese_menu'],
            'ActivityManager': [], 'AppClass': [], 'AppData': {}, 'OtherData': {},
            'newtaipay': {'status': 'y', 'wallet': '@/pages/newtaipay/wallet', 'wallet_directions_url': '@/pages/newtaipay/help',
                          'deep_link': '', 'deep_link_adr': ''}}
@route('POST', r'app/json/biometric_(check|setting)\.jsp')
def old_biometric(req, op):
    m = old_member(req)
    if not m: return {'status_code': '0', 'status_msg': '查無會員'}
    tok, cur = req.s('token'), S['old_bio'].get(m['sub'])
    if op == 'setting':
        if req.s('action') == '1': S['old_bio'][m['sub']] = tok or secrets.token_hex(8)
        else: S['old_bio'].pop(m['sub'], None)
        return {'status_code': '1' if req.s('action') == '1' else '4', 'status_msg': '設定完成'}
    if not cur:
        other = any(v == tok for v in S['old_bio'].values()) if tok else False
        return {'status_code': '2' if other else '4', 'status_msg': '此裝置已綁定其他帳號' if other else '尚未啟用'}
    return {'status_code': '1', 'status_msg': '已啟用'} if cur == tok else {'status_code': '3', 'status_msg': '此帳號已於其他裝置啟用'}
@route('POST', r'app/json/googleId\.jsp')
def old_google(req):
    m = old_member(req)
    if not m or blank(req.p('verify')): return {'error': 'true', 'message': '綁定失敗'}
    m['google'] = req.s('verify')
    return {'error': 'false', 'message': '綁定成功'}
@route('POST', r'app/json/myphoto\.jsp')
def old_photo(req):
    m = old_member(req)
    if not m: return {'Photo': ''}
    f = next(iter(req.files.values()), None)
    m['photo'] = store_file(f)['url'] if f else '@/img/photo-%s.png' % m['sub'][:8]
    return {'Photo': m['photo'], 'MyPhoto': [{'Photo': m['photo']}]}
@route('POST', r'app/json/wrong_return\.jsp')
def old_report(req):
    if blank(req.p('content')) and blank(req.p('msg')): return {'result': 'false'}
    S['reports'].append(dict(req.body, at=ts()))
    return {'result': 'true'}
@route('POST', r'app/json/usercard\.jsp')
def old_nfc(req):
    m = old_member(req)
    code = next((req.s(k) for k in ('intercode', 'nfc_intercode', 'cardInternalCode') if req.s(k)), '')
    ext = next((req.s(k) for k in ('exteriorcode', 'cardnumber') if req.s(k)), '')
    if not m: return {'ConfirmStatus': False, 'Error': '1001'}
    if code not in SEED['old']['nfc_cards'] or (ext and ext != SEED['old']['nfc_cards'][code]):
        return {'ConfirmStatus': False, 'Error': 'CARD_NOT_FOUND'}
    if code in m.get('nfc', []): return {'ConfirmStatus': False, 'Error': '1002'}
    if any(code in x.get('nfc', []) for x in S['members'].values()): return {'ConfirmStatus': False, 'Error': '1003'}
    m.setdefault('nfc', []).append(code)
    return {'ConfirmStatus': True, 'Error': ''}
@route('POST', r'app/newtaipay/newtaipay_data\.jsp')
def old_pay_data(req):
    m = old_member(req)
    if not m: return {'status': 'fail'}
    vouchers = sum(coupon_state == '0' for coupon_state, _ in (voucher_state(c['start_at'], c['end_at'], m['coupons'][c['id']]['used_at'])
                                                              for c in SEED['coupons'] if c['id'] in m['coupons']))
    return {'status': 'success', 'voucher': str(vouchers + len(m['tickets'])), 'bonusamount': str(m['points']),
            'app_url': '@/pages/newtaipay', 'question_url': '@/pages/newtaipay/faq'}
@route('POST', r'app/newtaipay/messageAPI\.jsp')
def old_pay_messages(req):
    return {'message': SEED['old']['newtaipay_messages']}
@route('POST', r'app/pet/petzone_data\.jsp')
def old_pets(req):
    m = old_member(req)
    pet = (m or {'pets': []})['pets'][:1]
    return {'status': 'success', 'news_url': '@/pages/pet/news', 'application_process_url': '@/pages/pet/apply',
            'bulletin_url': '@/pages/pet/bulletin', 'card_image': '@/img/card-pet.png' if pet else '',
            'card_number': pet[0]['chipId'] if pet else ''}
@route('POST', r'app/petition/getVerifyImage\.jsp')
def old_captcha(req):
    tok = secrets.token_hex(8)
    S['captchas'][tok] = '%04d' % secrets.randbelow(10000)
    return {'VerifyToken': tok, 'VerifyImageURL': 'img/captcha-%s.png' % tok}
def captcha_ok(req):
    return S['captchas'].get(req.s('verifyToken')) == req.s('verifyCode') != ''
@route('POST', r'app/petition/checkVerifyImage\.jsp')
def old_captcha_check(req):
    return {'status': 'success', 'result': '驗證成功'} if captcha_ok(req) else {'status': 'fail', 'result': '驗證碼錯誤'}
@route('POST', r'app/json/casemag\.jsp')
def old_case(req):
    if not old_member(req) and not captcha_ok(req): return {'ResultStatus': 'fail', 'Error': '驗證碼錯誤'}
    S['captchas'].pop(req.s('verifyToken'), None)
    miss = [k for k in ('name', 'phone', 'email', 'reason', 'content') if blank(req.p(k))]
    if miss or not valid_email(req.s('email')): return {'ResultStatus': 'fail', 'Error': '資料不完整：%s' % '、'.join(miss or ['email'])}
    c = dict(pick(req.body, 'name gender phone email sub location area reason content'), id=nid(), at=ts(), identifier=req.s('identifier'))
    S['old_cases'].append(c)
    m = old_member(req)
    if m:
        m['cases'].insert(0, {'id': c['id'], 'case_no': 'C%s%05d' % (now().strftime('%Y%m%d'), c['id']), 'subject': c['reason'],
                              'content': c['content'], 'status': 'accepting', 'create_time': c['at'], 'case_type': c['reason'],
                              'case_type_id': 0, 'location_address': c.get('location') or '', 'attachments': []})
    return {'ResultStatus': 'success', 'Error': ''}

# ---------------------------------------------------------------- the parking map's feature service (stand-in)
# The config's arcgis-parking-map-url names this layer; the map's ServiceFeatureTable reads its
# definition (?f=json) and queries its places (/query): one point feature a seed place, WGS84
# geometry, X/Y its TWD97 (TM2, 121°E) coordinates, CELLSTATUS "Y" used / "N" free / "X" out of use.
PARKING_FIELDS = [('OBJECTID', 'esriFieldTypeOID'), ('NAME', 'esriFieldTypeString'), ('PAY', 'esriFieldTypeString'),
                  ('PAYCASH', 'esriFieldTypeString'), ('DAY', 'esriFieldTypeString'), ('HOUR', 'esriFieldTypeString'),
                  ('UPDATEDATETIME', 'esriFieldTypeString'), ('COUNTYNAME', 'esriFieldTypeString'),
                  ('TOWNNAME', 'esriFieldTypeString'), ('RDNAME', 'esriFieldTypeString'),
                  ('CELLSTATUS', 'esriFieldTypeString'), ('X', 'esriFieldTypeDouble'), ('Y', 'esriFieldTypeDouble')]
def twd97(lat, lng):
    a, f, k0, lng0 = 6378137.0, 1 / 298.257222101, 0.9999, math.radians(121)
    e2 = f * (2 - f); ep2 = e2 / (1 - e2); p, l = math.radians(lat), math.radians(lng)
    n, t, c = a / math.sqrt(1 - e2 * math.sin(p) ** 2), math.tan(p) ** 2, ep2 * math.cos(p) ** 2
    A = (l - lng0) * math.cos(p)
    M = a * ((1 - e2 / 4 - 3 * e2 ** 2 / 64 - 5 * e2 ** 3 / 256) * p - (3 * e2 / 8 + 3 * e2 ** 2 / 32 + 45 * e2 ** 3 / 1024) * math.sin(2 * p)
             + (15 * e2 ** 2 / 256 + 45 * e2 ** 3 / 1024) * math.sin(4 * p) - 35 * e2 ** 3 / 3072 * math.sin(6 * p))
    x = 250000 + k0 * n * (A + (1 - t + c) * A ** 3 / 6 + (5 - 18 * t + t * t + 72 * c - 58 * ep2) * A ** 5 / 120)
    y = k0 * (M + n * math.tan(p) * (A * A / 2 + (5 - t + 9 * c + 4 * c * c) * A ** 4 / 24
                                      + (61 - 58 * t + t * t + 600 * c - 330 * ep2) * A ** 6 / 720))
    return round(x, 3), round(y, 3)
def parking_feature(i, p):
    x, y = twd97(p['latitude'], p['longitude'])
    return {'attributes': {'OBJECTID': i + 1, 'NAME': p['name'], 'PAY': p['pay'], 'PAYCASH': p['pay_cash'], 'DAY': p['day'],
                           'HOUR': p['hour'], 'UPDATEDATETIME': now().strftime('%Y-%m-%d %H:%M:%S'), 'COUNTYNAME': p['county'],
                           'TOWNNAME': p['town'], 'RDNAME': p['road'],
                           'CELLSTATUS': 'X' if p['out_of_use'] else 'Y' if p['occupied'] else 'N', 'X': x, 'Y': y},
            'geometry': {'x': p['longitude'], 'y': p['latitude']}}
def wgs84(x, y, wkid):
    if wkid in (102100, 3857):
        return math.degrees(2 * math.atan(math.exp(y / 6378137.0)) - math.pi / 2), math.degrees(x / 6378137.0)
    return y, x
@route('GET|POST', r'pages/parking-map(/query)?')
def parking_map(req, query):
    fields = [{'name': n, 'type': t, 'alias': n} for n, t in PARKING_FIELDS]
    if not query:
        lats, lngs = [p['latitude'] for p in SEED['parking_places']], [p['longitude'] for p in SEED['parking_places']]
        return {'id': 0, 'name': '停車格', 'type': 'Feature Layer', 'geometryType': 'esriGeometryPoint', 'objectIdField': 'OBJECTID',
                'fields': fields, 'capabilities': 'Query', 'maxRecordCount': 1000, 'supportedQueryFormats': 'JSON',
                'extent': {'xmin': min(lngs), 'ymin': min(lats), 'xmax': max(lngs), 'ymax': max(lats), 'spatialReference': {'wkid': 4326}}}
    feats = [parking_feature(i, p) for i, p in enumerate(SEED['parking_places'])]
    ids = {as_int(v) for v in req.s('objectIds').split(',') if v.strip()}
    if ids: feats = [f for f in feats if f['attributes']['OBJECTID'] in ids]
    g = req.p('geometry')
    if g:
        g = json.loads(g) if isinstance(g, str) and g.strip().startswith("{") else g
        if isinstance(g, str): g = dict(zip(('xmin', 'ymin', 'xmax', 'ymax'), map(float, g.split(','))))
        wkid = as_int(req.p('inSR')) or (g.get('spatialReference') or {}).get('wkid') or 4326
        (s, w), (n, e) = wgs84(g['xmin'], g['ymin'], wkid), wgs84(g['xmax'], g['ymax'], wkid)
        feats = [f for f in feats if s <= f['geometry']['y'] <= n and w <= f['geometry']['x'] <= e]
    m = re.fullmatch(r"\s*(\w+)\s*=\s*'([^']*)'\s*", req.s('where'))
    if m: feats = [f for f in feats if str(f['attributes'].get(m.group(1).upper())) == m.group(2)]
    if truthy(req.p('returnCountOnly')): return {'count': len(feats)}
    if truthy(req.p('returnIdsOnly')): return {'objectIdFieldName': 'OBJECTID', 'objectIds': [f['attributes']['OBJECTID'] for f in feats]}
    out = [x.strip().upper() for x in req.s('outFields').split(',') if x.strip()]
    if out and '*' not in out:
        for f in feats: f['attributes'] = {k: v for k, v in f['attributes'].items() if k in out or k == 'OBJECTID'}
    if req.s('returnGeometry').lower() == 'false':
        for f in feats: f.pop('geometry')
    return {'objectIdFieldName': 'OBJECTID', 'geometryType': 'esriGeometryPoint', 'spatialReference': {'wkid': 4326},
            'fields': [x for x in fields if not out or '*' in out or x['name'] in out or x['name'] == 'OBJECTID'], 'features': feats}

# ---------------------------------------------------------------- start
def main():
    ap = argparse.ArgumentParser(description='Stand-in for the city app servers (127.0.0.1 only).')
    ap.add_argument('--port', type=int, default=0, help='0 picks a free port; PORT=<n> is printed first')
    ap.add_argument('--oauth-secret', default=os.environ.get('CITY_STUB_OAUTH_SECRET', ''),
                    help="the app's OAuth secret, to check HMAC-signed passwords (the request's client_secret is also tried)")
    ap.add_argument('--token-ttl', type=int, default=3600, help='access token lifetime in seconds')
    ap.add_argument('--verbose', action='store_true')
    OPTS.__dict__.update(vars(ap.parse_args()))
    reset_state()
    srv = ThreadingHTTPServer(('127.0.0.1', OPTS.port), Handler)
    srv.daemon_threads = True
    print('PORT=%d' % srv.server_port, flush=True)
    try: srv.serve_forever()
    except KeyboardInterrupt: pass

if __name__ == '__main__': main()
