#!/usr/bin/env python3
"""Generates src/main/res (layouts from the view-binding classes, values for every R.<type>.<name>
the code references, placeholder drawables/fonts/raw) and nothing else. Run from the repo root:
    python3 scripts/gen_res.py
Hand-written files (AndroidManifest.xml, res/navigation, res/menu, res/values/themes.xml) are not
touched; everything this script writes is overwritten on each run."""
import re, os, json, shutil, collections
from xml.sax.saxutils import escape

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
BIND = os.path.join(JAVA, 'com/mobile/whitelabel/databinding')
SKIP_PREFIX = ('com/stripe/android/identity/', 'com/stripe/android/financialconnections/lite/')
RREF = r'(?:[\w.]*\.)?R\.(?:id|ViewIds|id_2)\.(\w+)'

# ---------------------------------------------------------------- binding classes
def strip_code(s):
    s = re.sub(r'/\*.*?\*/', ' ', s, flags=re.S)
    s = re.sub(r'//[^\n]*', '', s)
    s = re.sub(r'"(?:\\.|[^"\\])*"', '""', s)
    s = re.sub(r'\s+', ' ', s)
    s = re.sub(r'\s*\.\s*', '.', s)
    return s

def parse_binding(cls, s):
    s = strip_code(s)
    imports = {m.group(1).split('.')[-1]: m.group(1) for m in re.finditer(r'import ([\w.]+) ?;', s)}
    layouts = list(dict.fromkeys(re.findall(r'R\.layout\.(\w+)', s)))
    merge = bool(re.search(r'inflate\( ?(?:[\w.]*\.)?R\.layout\.\w+ ?, ?parent ?\)', s))
    root = None
    m = (re.search(r'new ' + cls + r' ?\( ?\( ?\( ?([\w.]+) ?\)', s) or
         re.search(r'new ' + cls + r' ?\( ?\( ?([\w.]+) ?\)', s))
    if m:
        root = m.group(1)
    else:
        m = re.search(r'(?:public|protected) (?:final )?(?:@[\w.]+ )?(?:final )?([\w.]+) getRoot ?\( ?\) ?\{ ?return (?:this\.)?(\w+)', s)
        if m:
            rt, f = m.group(1), m.group(2)
            m2 = re.search(r'(?:@[\w.]+ )?([\w.]+) ' + f + r' ?[;=]', s)
            root = m2.group(1) if m2 else rt
    ev = []
    for m in re.finditer(r'(\w+) ?= ?' + RREF, s):
        ev.append((m.start(), 'set', m.group(2)))
    for m in re.finditer(r'(?:([\w.]+) )?(?:(\w+) ?= ?)?(\( ?)?(?:\( ?([\w.]+) ?\) ?)?[\w.]*?(\w+) ?\( ?\w+ ?, ?(?:\w+ ?= ?)?(?:' + RREF + r'|(\w+)) ?\)', s):
        decl, var, par, cast, fname, lit, idv = m.groups()
        if fname in ('inflate', 'bind', 'requireNonNull', 'concat', 'addView', 'getResourceName'):
            continue
        ev.append((m.start() + 0.5, 'find', (decl, var, cast, lit, idv)))
    for m in re.finditer(r'(?:([\w.]+) )?(?:(\w+) ?= ?)?(?:\( ?([\w.]+) ?\) ?)?\w+\.findViewById ?\( ?(?:' + RREF + r'|(\w+)) ?\)', s):
        decl, var, cast, lit, idv = m.groups()
        ev.append((m.start() + 0.5, 'find', (decl, var, cast, lit, idv)))
    for m in re.finditer(r'(\w+Binding)\.bind\( ?(\w+) ?\)', s):
        ev.append((m.start(), 'bind', m.groups()))
    ev.sort(key=lambda e: e[0])
    cur = None; views = []; varmap = {}
    for _, k, a in ev:
        if k == 'set':
            cur = a
        elif k == 'find':
            decl, var, cast, lit, idv = a
            idn = lit or (cur if idv else None)
            if decl in ('return', 'int', 'else', 'new'):
                decl = None
            views.append([idn, cast or decl or 'View', var])
            if var:
                varmap[var] = len(views) - 1
        else:
            b, v = a
            if v in varmap:
                views[varmap[v]][1] = b
    d = {}
    for i, t, v in views:
        if not i or (i in d and t == 'View'):
            continue
        d[i] = t
    return dict(layouts=layouts, root=root, merge=merge, views=list(d.items()), imports=imports)

bindings = {}
for fn in sorted(os.listdir(BIND)):
    if fn.endswith('.java') or fn.endswith('.kt'):
        cls = fn.rsplit('.', 1)[0]
        bindings[cls] = parse_binding(cls, open(os.path.join(BIND, fn)).read())
bind_layout = {c: b['layouts'][0] for c, b in bindings.items() if b['layouts']}

# ---------------------------------------------------------------- references in code
refs = collections.defaultdict(lambda: collections.defaultdict(set))
sources = {}
for dp, dn, fns in os.walk(JAVA):
    for f in fns:
        if not f.endswith(('.kt', '.java')):
            continue
        p = os.path.relpath(os.path.join(dp, f), JAVA)
        if p.startswith(SKIP_PREFIX):
            continue
        s = open(os.path.join(dp, f), errors='replace').read()
        sources[p] = s
        for m in re.finditer(r'(?<![\w.])(?:com\.tenantcloud\.tenant\.)?R\.(\w+)\.(\w+)', s):
            t, n = m.groups()
            if t in ('ViewIds', 'id_2'):
                t = 'id'
            refs[t][n].add(p)

def count_args(s, pos):
    """pos just after the first argument; count remaining top-level args until the closing paren."""
    depth = 0; n = 0; i = pos; seen = False
    while i < len(s):
        c = s[i]
        if c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                return n
            depth -= 1
        elif c == ',' and depth == 0:
            n += 1
        elif c == '"':
            j = i + 1
            while j < len(s) and s[j] != '"':
                j += 2 if s[j] == '\\' else 1
            i = j
        i += 1
    return n

str_args = collections.Counter()
for p, s in sources.items():
    for m in re.finditer(r'(?:getString|stringResource|getQuantityString|\.d)\(\s*(?:id\s*=\s*)?(?:com\.tenantcloud\.tenant\.)?R\.string\.(\w+)', s):
        n = count_args(s, m.end())
        str_args[m.group(1)] = max(str_args[m.group(1)], n)
    for m in re.finditer(r'format\(\s*(?:[\w.()]*\.)?getString\(\s*(?:com\.tenantcloud\.tenant\.)?R\.string\.(\w+)\s*\)', s):
        n = count_args(s, m.end())
        str_args[m.group(1)] = max(str_args[m.group(1)], n)

# ---------------------------------------------------------------- library resources
# When the build's rewritten AAR res (target/aar-res/*/res) is there, names the libraries define are
# left to them; without it a prefix rule guesses which names are library ones.
AAR = os.path.join(ROOT, 'target/aar-res')
lib_names = None
if os.path.isdir(AAR):
    lib_names = set()
    for lib in os.listdir(AAR):
        rd = os.path.join(AAR, lib, 'res')
        if not os.path.isdir(rd):
            continue
        for sub in os.listdir(rd):
            typ = sub.split('-')[0]
            for f in os.listdir(os.path.join(rd, sub)):
                if typ != 'values':
                    lib_names.add((typ, f.split('.')[0]))
                    continue
                try:
                    txt = open(os.path.join(rd, sub, f), errors='replace').read()
                except OSError:
                    continue
                for m in re.finditer(r'<(string|color|dimen|integer|bool|style|item|attr|declare-styleable|plurals|string-array|array)\b[^>]*?name="([^"]+)"(?:[^>]*?type="(\w+)")?', txt):
                    tag, name, typ2 = m.groups()
                    t2 = typ2 or {'string-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
                    lib_names.add((t2, name.replace('.', '_')))
def is_lib(typ, name, prefixes):
    if lib_names is not None:
        return (typ, name) in lib_names
    return name.startswith(prefixes)

# ---------------------------------------------------------------- writers
def w(path, text):
    path = os.path.join(RES, path)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)

HDR = '<?xml version="1.0" encoding="utf-8"?>\n'
NS = ('xmlns:android="http://schemas.android.com/apk/res/android" '
      'xmlns:app="http://schemas.android.com/apk/res-auto"')

FRAMEWORK_PREFIX = ('android.widget.', 'android.webkit.', 'android.view.')
def xml_name(t, imports):
    if t.endswith('Binding'):
        return None
    if '.' in t:
        fq = t
    else:
        fq = imports.get(t)
        if not fq:
            fq = 'android.view.View' if t == 'View' else 'android.widget.' + t
    for pre in FRAMEWORK_PREFIX:
        if fq.startswith(pre) and fq.count('.') == 2:
            return fq[len(pre):]
    return fq

def short(t):
    return t.split('.')[-1]

BIG = {'RecyclerView', 'ViewPager2', 'ViewPager', 'CustomViewPager', 'FragmentContainerView', 'WebView',
       'PDFView', 'PlayerView', 'YouTubePlayerView', 'SwipeRefreshLayout', 'NestedScrollView',
       'ScrollView', 'SignaturePad'}
FIXED_BIG = {'ViewPager2', 'ViewPager', 'CustomViewPager', 'FragmentContainerView', 'WebView', 'PDFView',
             'PlayerView', 'YouTubePlayerView', 'SignaturePad'}
IMAGE = {'ImageView', 'CircleImageView', 'ImageButton', 'SquareImageView', 'LottieAnimationView', 'PhotoView'}
TEXT = {'TextView', 'Button', 'MaterialButton', 'EditText', 'TextInputEditText', 'CheckBox', 'SwitchMaterial',
        'Chip', 'AppCompatTextView', 'MaterialTextView', 'RadioButton'}
WRAP = {'ProgressBar', 'CircularProgressIndicator', 'NumberPicker', 'Chip', 'SmoothCheckBox', 'InstaDotView',
        'SpringDotsIndicator'}
LINEAR_ROOTS = {'LinearLayout', 'TableLayout', 'TableRow', 'FileItemView', 'StubView', 'AddFilesView',
                'WarningBannerView', 'InfoTableLayout', 'RadioGroup', 'TextInputLayout'}
VIEWGROUP_ROOTS = {'FrameLayout', 'ConstraintLayout', 'RelativeLayout', 'CoordinatorLayout', 'CardView',
                   'ShimmerFrameLayout', 'SwipeRefreshLayout', 'NestedScrollView', 'ScrollView',
                   'HorizontalScrollView', 'SwipeLayout', 'ExpandableLayout', 'MaterialCardView',
                   'FragmentContainerView', 'DateInputView', 'AppBarLayout'}

def base_of(i):
    b = re.sub(r'([a-z])([A-Z])', r'\1_\2', i).lower()
    for suf in ('_input_layout', '_text_input', '_edit_text', '_holder', '_layout', '_input', '_container',
                '_field', '_til', '_et', '_edit', '_value', '_text'):
        if b.endswith(suf):
            return b[:-len(suf)]
    return b

# activity layouts whose FragmentContainerView root hosts a NavHostFragment
NAV_HOST_ID = {'activity_income_verification': 'nav_host_fragment_income_verification',
               'activity_screening': 'nav_host_fragment_screening'}
# activities whose graph comes from XML (the code never sets one)
XML_GRAPH = {'activity_details': 'nav_details', 'activity_manual_bank_account': 'nav_manual_bank_account',
             'activity_more_filter': 'nav_more_filter', 'activity_my_places': 'nav_my_places',
             'activity_onboarding': 'nav_onboarding', 'activity_search': 'nav_search'}
NO_HOST = {'activity_start'}

def view_xml(idn, t, imports, parent_kind, full, ind, children=''):
    """parent_kind: 'vlinear_full' (vertical LinearLayout with a fixed height), 'vlinear', 'hlinear', 'other'."""
    st = short(t)
    if t.endswith('Binding'):
        lay = bind_layout.get(t)
        if not lay:
            return ''
        a = f'{ind}<include\n{ind}    android:id="@+id/{idn}"\n{ind}    layout="@layout/{lay}"\n'
        a += f'{ind}    android:layout_width="match_parent"\n{ind}    android:layout_height="wrap_content" />\n'
        return a
    name = xml_name(t, imports)
    attrs = [f'android:id="@+id/{idn}"']
    wdt, hgt = 'match_parent', 'wrap_content'
    extra = []
    if st in IMAGE:
        wdt = hgt = '48dp'
        if st in ('ImageView', 'ImageButton', 'SquareImageView', 'CircleImageView', 'PhotoView'):
            extra.append('android:src="@drawable/ic_placeholder"')
    elif st in WRAP:
        wdt = 'wrap_content'
    elif st == 'View':
        hgt = '1dp'
        extra.append('android:background="@color/grey_20"')
    elif st == 'Guideline':
        wdt = hgt = 'wrap_content'
        extra.append('android:orientation="horizontal"')
        extra.append('app:layout_constraintGuide_percent="0.5"')
    elif st == 'PasswordRowView':
        hgt = '48dp'
    elif st == 'BottomNavigationView':
        extra.append('app:menu="@menu/menu_bottom_navigation"')
    elif st in BIG:
        if parent_kind == 'vlinear_full':
            hgt = '0dp'; extra.append('android:layout_weight="1"')
        elif st in FIXED_BIG:
            hgt = '240dp'
    sname = idn if idn in refs['string'] else (base_of(idn) if base_of(idn) in refs['string'] else None)
    if sname and str_args.get(sname):
        sname = None
    if sname and st in ('TextView', 'Button', 'MaterialButton', 'CheckBox', 'SwitchMaterial', 'Chip'):
        extra.append(f'android:text="@string/{sname}"')
    elif sname and st in ('EditText', 'TextInputLayout'):
        extra.append(f'android:hint="@string/{sname}"')
    if st in TEXT and st not in ('Chip',):
        extra.append('android:textSize="16sp"')
        extra.append('android:minHeight="24dp"')
    if st in ('TextView',):
        extra.append('android:textColor="@color/grey_70"')
    if st == 'LinearLayout' or st == 'TableRow':
        extra.append('android:orientation="vertical"' if st == 'LinearLayout' else '')
    extra = [e for e in extra if e]
    lines = [f'{ind}<{name}', f'{ind}    ' + attrs[0],
             f'{ind}    android:layout_width="{wdt}"', f'{ind}    android:layout_height="{hgt}"']
    lines += [f'{ind}    {e}' for e in extra]
    if children:
        return '\n'.join(lines) + '>\n' + children + f'{ind}</{name}>\n'
    return '\n'.join(lines) + ' />\n'

def order_views(views):
    first = [v for v in views if 'toolbar' in v[0].lower() or 'app_bar' in v[0].lower()]
    last = [v for v in views if v not in first and ('bottom' in v[0].lower() or short(v[1]) == 'BottomNavigationView')]
    mid = [v for v in views if v not in first and v not in last]
    return first + mid + last

def layout_xml(lay, b):
    imports = b['imports']
    root = b['root'] or 'LinearLayout'
    rs = short(root)
    full = lay.startswith(('activity_', 'fragment_')) and not lay.startswith('fragment_item')
    rh = 'match_parent' if full else 'wrap_content'
    views = order_views(list(b['views']))
    # nest TextInputEditText into its TextInputLayout
    tils = [v for v in views if short(v[1]) == 'TextInputLayout']
    nested = {}
    for v in views:
        if short(v[1]) in ('TextInputEditText',):
            cands = [t for t in tils if t[0] not in nested.values() and base_of(t[0]) == base_of(v[0])]
            if not cands:
                cands = [t for t in tils if t[0] not in nested.values() and
                         (t[0].startswith(base_of(v[0])) or v[0].startswith(base_of(t[0])))]
            if cands:
                nested[v[0]] = cands[0][0]
    rootname = xml_name(root, imports)
    rattrs = [NS, 'android:layout_width="match_parent"', f'android:layout_height="{rh}"']
    if rs == 'FragmentContainerView':
        if lay in NO_HOST:
            rattrs.insert(1, 'android:id="@+id/fragment_container_view"')
        else:
            rattrs.insert(1, f'android:id="@+id/{NAV_HOST_ID.get(lay, "nav_host_container")}"')
            rattrs.append('android:name="androidx.navigation.fragment.NavHostFragment"')
            rattrs.append('app:defaultNavHost="true"')
            if lay in XML_GRAPH:
                rattrs.append(f'app:navGraph="@xml/{XML_GRAPH[lay]}"')
        return HDR + f'<{rootname}\n    ' + '\n    '.join(rattrs) + ' />\n'
    if rs in TEXT or rs in ('TextView',):
        rattrs += ['android:padding="8dp"', 'android:textSize="16sp"']
        if rs == 'Chip':
            rattrs[1] = 'android:layout_width="wrap_content"'
        return HDR + f'<{rootname}\n    ' + '\n    '.join(rattrs) + ' />\n'
    if rs in ('ImageView', 'ProgressBar'):
        rattrs[1] = 'android:layout_width="wrap_content"'
        if rs == 'ImageView':
            rattrs[1] = 'android:layout_width="match_parent"'; rattrs[2] = 'android:layout_height="160dp"'
            rattrs.append('android:src="@drawable/ic_placeholder"')
            rattrs.append('android:scaleType="centerCrop"')
        return HDR + f'<{rootname}\n    ' + '\n    '.join(rattrs) + ' />\n'
    if rs == 'TableRow':
        rattrs[1] = 'android:layout_width="match_parent"'
    if rs in ('LinearLayout', 'FileItemView', 'StubView', 'AddFilesView', 'WarningBannerView'):
        rattrs.append('android:orientation="vertical"')
    if rs != 'ShimmerFrameLayout':
        rattrs.append('android:padding="8dp"' if not full else 'android:background="@color/white"')
    inner_ind = '    '
    kind = 'vlinear_full' if full else 'vlinear'
    if rs == 'TableRow':
        kind = 'hlinear'
    def build(vs, ind, kind):
        out = ''
        for v in vs:
            if v[0] in nested:
                continue
            kids = ''
            if short(v[1]) == 'TextInputLayout':
                for e, h in nested.items():
                    if h == v[0]:
                        et = dict(views)[e]
                        kids += view_xml(e, et, imports, 'other', full, ind + '    ')
            out += view_xml(v[0], v[1], imports, kind, full, ind, kids)
        return out
    if rs in LINEAR_ROOTS or (rs not in VIEWGROUP_ROOTS and imports.get(root, '').startswith('com.mobile')):
        body = build(views, inner_ind, kind if rs != 'TextInputLayout' else 'other')
    else:
        # one vertical LinearLayout holds the bound views
        wrap_h = 'wrap_content' if (rs in ('ScrollView', 'NestedScrollView', 'HorizontalScrollView') or not full) else 'match_parent'
        pre = ''
        if rs == 'SwipeLayout':
            pre = '    <FrameLayout\n        android:layout_width="80dp"\n        android:layout_height="match_parent"\n        android:background="@color/base_red" />\n'
        if not views and rs in ('ShimmerFrameLayout',):
            body = ('    <View\n        android:layout_width="match_parent"\n        android:layout_height="120dp"\n'
                    '        android:background="@color/grey_10" />\n')
        elif not views:
            body = ''
        else:
            cl = ' app:layout_constraintTop_toTopOf="parent"' if rs == 'ConstraintLayout' else ''
            guides = [v for v in views if short(v[1]) == 'Guideline'] if rs == 'ConstraintLayout' else []
            rest = [v for v in views if v not in guides]
            body = pre + build(guides, inner_ind, 'other')
            body += (f'    <LinearLayout\n        android:layout_width="match_parent"\n'
                     f'        android:layout_height="{wrap_h}"{cl}\n        android:orientation="vertical">\n')
            body += build(rest, inner_ind + '    ', 'vlinear_full' if wrap_h == 'match_parent' else 'vlinear')
            body += '    </LinearLayout>\n'
    return HDR + f'<{rootname}\n    ' + '\n    '.join(rattrs) + '>\n' + body + f'</{rootname}>\n'

# ---------------------------------------------------------------- generate
shutil.rmtree(os.path.join(RES, 'layout'), ignore_errors=True)
written_layouts = set()
for cls, b in bindings.items():
    if not b['layouts']:
        continue
    lay = b['layouts'][0]
    w(f'layout/{lay}.xml', layout_xml(lay, b))
    written_layouts.add(lay)

# ids used in layouts / navigation / menus are declared there too; declaring all in ids.xml is harmless
LIB_LAYOUTS = {'mtrl_layout_snackbar_include', 'design_layout_snackbar_include'}
for lay in refs['layout']:
    if lay not in written_layouts and lay not in LIB_LAYOUTS:
        w(f'layout/{lay}.xml', HDR + f'<LinearLayout {NS}\n    android:layout_width="match_parent"\n'
          '    android:layout_height="wrap_content"\n    android:orientation="vertical" />\n')

all_ids = set(refs['id'])
for b in bindings.values():
    all_ids.update(i for i, t in b['views'])
ids = sorted(all_ids)
w('values/ids.xml', HDR + '<resources>\n' + ''.join(f'    <item name="{i}" type="id" />\n' for i in ids) + '</resources>\n')

# ---------------------------------------------------------------- strings
SPECIAL_STR = {
    'i_agree_to_the_TC_terms_of_use': 'I agree to the Terms and Conditions and the Terms of Use.',
    'terms_of_agreement_request': 'By requesting, I agree to the Terms of Agreement.',
    'app_name': 'Tenant',
}
def humanize(n):
    t = re.sub(r'([a-z])([A-Z])', r'\1 \2', n).replace('_', ' ').strip()
    t = re.sub(r'\s+', ' ', t)
    return (t[:1].upper() + t[1:]) if t else n

def aapt_escape(t):
    t = escape(t)
    t = t.replace("'", "\\'").replace('"', '\\"')
    if t.startswith('@') or t.startswith('?'):
        t = '\\' + t
    return t

strings = dict()
for n in sorted(refs['string']):
    if is_lib('string', n, ('abc_', 'mtrl_', 'material_', 'androidx_', 'common_google', 'fab_', 'nav_app_bar', 'appbar_', 'bottom_sheet_behavior', 'character_counter', 'hide_bottom_view', 'password_toggle', 'searchbar_', 'searchview_', 'side_sheet', 'item_view_role', 'com_facebook', 'intercom_')):
        # library strings come from the AARs' res
        continue
    txt = SPECIAL_STR.get(n, humanize(n))
    k = str_args.get(n, 0)
    if k:
        txt += ': ' + ' '.join(f'%{i}$s' for i in range(1, k + 1))
    strings[n] = txt
strings.setdefault('app_name', SPECIAL_STR['app_name'])
for n, t in [('save_search_edit', 'Edit'), ('save_search_delete', 'Delete'), ('tab_title_home', 'Home'), ('tab_title_rent', 'Rent'),
             ('tab_title_messages', 'Messages'), ('tab_title_applications', 'Applications'), ('tab_title_more', 'More')]:
    strings.setdefault(n, t)
out = HDR + '<resources>\n'
for n, t in sorted(strings.items()):
    fmt = '' if '%' not in t or re.search(r'%\d\$', t) else ' formatted="false"'
    out += f'    <string name="{n}"{fmt}>{aapt_escape(t)}</string>\n'
out += '</resources>\n'
w('values/strings.xml', out)

# ---------------------------------------------------------------- colors
PAL = {'blue': '1E88E5', 'green': '43A047', 'red': 'E53935', 'orange': 'FB8C00', 'purple': '8E24AA',
       'brook': '00ACC1', 'dark': '263238', 'olive': '808000', 'white': 'FFFFFF', 'black': '000000',
       'yellow': 'FDD835', 'teal': '00897B', 'pink': 'D81B60'}
def color_of(n):
    l = n.lower()
    alpha = 'FF'
    if 'alpha' in l:
        alpha = '33'
    m = re.search(r'_(\d+)_alpha', l)
    if m and n.startswith('black'):
        alpha = '%02X' % int(int(m.group(1)) * 255 / 100)
    if l.startswith('grey_') or l.startswith('gray_'):
        v = int(re.findall(r'\d+', l)[0])
        g = max(0, 255 - int(v * 255 / 80)) if v <= 80 else 20
        return '#%s%02X%02X%02X' % (alpha, g, g, g)
    if 'shadow' in l:
        return '#33000000'
    if 'score' in l:
        return '#FF43A047' if l.endswith('_on') else '#FFE0E0E0'
    if 'primary_dark' in l:
        return '#FF1A237E'
    if 'primary' in l or l == 'colorprimary':
        return '#%s3949AB' % alpha
    if 'accent' in l:
        return '#FF00ACC1'
    if 'ribbon' in l:
        return '#FFFB8C00'
    for k, v in PAL.items():
        if k in l:
            return '#' + alpha + v
    return '#FF607D8B'

colors = {}
for n in sorted(refs['color']):
    if is_lib('color', n, ('abc_', 'mtrl_', 'material_', 'design_', 'androidx_', 'cardview_', 'intercom_', 'com_facebook')):
        continue
    colors[n] = color_of(n)
for n in ['white', 'black', 'grey_10', 'grey_20', 'grey_70', 'base_red', 'color_primary', 'color_primary_dark', 'color_accent']:
    colors.setdefault(n, color_of(n))
w('values/colors.xml', HDR + '<resources>\n' + ''.join(f'    <color name="{n}">{c}</color>\n' for n, c in sorted(colors.items())) + '</resources>\n')

# ---------------------------------------------------------------- dimens
def dimen_of(n):
    if 'text_size' in n:
        return '16sp'
    if 'stroke' in n:
        return '1dp'
    if 'thumb' in n:
        return '64dp'
    m = re.fullmatch(r'x(\d+)', n)
    if m:
        return m.group(1) + 'dp'
    if 'padding' in n:
        return '4dp'
    return '16dp'
dimens = {n: dimen_of(n) for n in refs['dimen'] if not is_lib('dimen', n, ('abc_', 'mtrl_', 'material_', 'design_'))}
w('values/dimens.xml', HDR + '<resources>\n' + ''.join(f'    <dimen name="{n}">{d}</dimen>\n' for n, d in sorted(dimens.items())) + '</resources>\n')

# ---------------------------------------------------------------- integers
INT = {'password_min_length': 8, 'zip_max_length': 5, 'ssn_max_length': 9, 'routing_number_min': 9,
       'routing_number_max': 9, 'account_number_min': 4, 'account_number_max': 17,
       'mr_video_max_duration': 60, 'mr_video_min_duration': 1, 'mr_video_max_size': 100,
       'mr_photos_max': 10, 'mr_videos_max': 1, 'message_action_time_limit': 15,
       'message_search_min_length': 3, 'chat_mr_last_message_max_line': 2, 'amenity_row_limit': 4,
       'co_applicants_max_limit': 5, 'monthly_income_max_limit': 1000000, 'monthly_income_max_value': 1000000,
       'pet_weight_limit': 500, 'income_number_limit': 10, 'rent_reporting_stop_reason_limit': 500,
       'residence_monthly_rent_max_value': 1000000, 'residence_monthly_rent_min_value': 0,
       'reference_years_known_max_value': 100, 'reference_years_known_min_value': 0,
       'apply_now_terms_and_condition_start': 15, 'apply_now_terms_and_condition_end': 35,
       'terms_of_agreement_start': 30, 'terms_of_agreement_end': 48}
def int_of(n):
    if n in INT:
        return INT[n]
    if 'files_limit' in n or n.endswith('_files') or 'attachments_limit' in n or n.endswith('_limit'):
        return 5
    if n.endswith(('min_value', 'min_length', '_min')):
        return 1
    if n.endswith(('max_value', 'max_length', '_max')):
        return 50
    return 10
ints = {n: int_of(n) for n in refs['integer'] if not is_lib('integer', n, ('abc_', 'mtrl_', 'material_', 'design_', 'status_bar', 'cancel_button', 'app_bar', 'bottom_sheet', 'config_', 'hide_password', 'show_password', 'google_play'))}
w('values/integers.xml', HDR + '<resources>\n' + ''.join(f'    <integer name="{n}">{v}</integer>\n' for n, v in sorted(ints.items())) + '</resources>\n')

# ---------------------------------------------------------------- arrays
w('values/arrays.xml', HDR + '<resources>\n    <string-array name="save_search">\n'
  '        <item>@string/save_search_edit</item>\n        <item>@string/save_search_delete</item>\n'
  '    </string-array>\n</resources>\n')

# ---------------------------------------------------------------- drawables: one solid shape each
DPAL = ['1E88E5', '43A047', 'E53935', 'FB8C00', '8E24AA', '00ACC1', '6D4C41', '3949AB', 'C0CA33', 'D81B60', '546E7A', '00897B']
shutil.rmtree(os.path.join(RES, 'drawable'), ignore_errors=True)
drawables = sorted(n for n in refs['drawable'] if not is_lib('drawable', n, ('abc_', 'mtrl_', 'material_', 'design_', 'ic_mtrl', 'stripe_', 'intercom_', 'com_facebook', 'ic_call_', 'notification_')))
for extra in ('ic_placeholder', 'ic_launcher', 'splash_icon'):
    if extra not in drawables:
        drawables.append(extra)
for k, n in enumerate(drawables):
    col = DPAL[k % len(DPAL)]
    if n.startswith('ic_'):
        shape = 'oval' if ('circle' in n or 'round' in n) else 'rectangle'
        body = (f'    <solid android:color="#FF{col}" />\n    <size android:width="24dp" android:height="24dp" />\n')
        if shape == 'rectangle':
            body += '    <corners android:radius="4dp" />\n'
        xml = HDR + f'<shape {NS.split(" ")[0]}\n    android:shape="{shape}">\n{body}</shape>\n'
    elif n.startswith('divider'):
        xml = HDR + f'<shape {NS.split(" ")[0]}\n    android:shape="rectangle">\n    <solid android:color="#FFE0E0E0" />\n    <size android:height="1dp" />\n</shape>\n'
    elif 'selected' in n or 'checked' in n:
        xml = (HDR + f'<selector {NS.split(" ")[0]}>\n'
               f'    <item android:state_checked="true">\n        <shape android:shape="rectangle">\n            <solid android:color="#FF{col}" />\n            <corners android:radius="8dp" />\n        </shape>\n    </item>\n'
               f'    <item android:state_selected="true">\n        <shape android:shape="rectangle">\n            <solid android:color="#FF{col}" />\n            <corners android:radius="8dp" />\n        </shape>\n    </item>\n'
               f'    <item>\n        <shape android:shape="rectangle">\n            <solid android:color="#FFF5F5F5" />\n            <stroke android:width="1dp" android:color="#FF{col}" />\n            <corners android:radius="8dp" />\n        </shape>\n    </item>\n</selector>\n')
    elif 'thumb' in n:
        xml = HDR + f'<shape {NS.split(" ")[0]}\n    android:shape="oval">\n    <solid android:color="#FF{col}" />\n    <size android:width="26dp" android:height="26dp" />\n</shape>\n'
    else:
        light = 'FFFFFF' if 'white' in n else 'F5F5F5'
        xml = HDR + f'<shape {NS.split(" ")[0]}\n    android:shape="rectangle">\n    <solid android:color="#FF{light}" />\n    <stroke android:width="1dp" android:color="#FF{col}" />\n    <corners android:radius="8dp" />\n</shape>\n'
    w(f'drawable/{n}.xml', xml)

# ---------------------------------------------------------------- fonts: a copy of a TTF on the machine
FONT_SRC = {'bold': '/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf',
            'regular': '/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf'}
os.makedirs(os.path.join(RES, 'font'), exist_ok=True)
for n in sorted(refs['font']):
    src = FONT_SRC['bold'] if 'bold' in n else FONT_SRC['regular']
    if os.path.exists(src):
        shutil.copyfile(src, os.path.join(RES, 'font', n + '.ttf'))

# ---------------------------------------------------------------- raw
LOTTIE = ('{"v":"5.7.4","fr":30,"ip":0,"op":60,"w":200,"h":200,"nm":"%s","ddd":0,"assets":[],'
          '"layers":[{"ddd":0,"ind":1,"ty":1,"nm":"solid","sr":1,"ks":{"o":{"a":0,"k":100},"r":{"a":0,"k":0},'
          '"p":{"a":0,"k":[100,100,0]},"a":{"a":0,"k":[100,100,0]},"s":{"a":0,"k":[100,100,100]}},'
          '"ao":0,"sw":200,"sh":200,"sc":"%s","ip":0,"op":60,"st":0,"bm":0}]}\n')
os.makedirs(os.path.join(RES, 'raw'), exist_ok=True)
for k, n in enumerate(sorted(refs['raw'])):
    if n == 'ayp_youtube_player' and os.environ.get('GEN_YT_PLACEHOLDER') != '1':
        continue  # the player library's AAR res carries the real page
    if n == 'ayp_youtube_player':
        open(os.path.join(RES, 'raw', n + '.html'), 'w').write(
            '<!DOCTYPE html>\n<html>\n<head><meta name="viewport" content="width=device-width, initial-scale=1"></head>\n'
            '<body style="margin:0;background:#000000;color:#FFFFFF">\n<div id="player">Video player</div>\n</body>\n</html>\n')
    else:
        open(os.path.join(RES, 'raw', n + '.json'), 'w').write(LOTTIE % (n, '#' + DPAL[k % len(DPAL)].lower()))

# ---------------------------------------------------------------- xml
w('xml/file_path.xml', HDR + '<paths>\n    <cache-path name="cache" path="." />\n'
  '    <files-path name="files" path="." />\n    <external-cache-path name="external_cache" path="." />\n'
  '    <external-files-path name="external_files" path="." />\n</paths>\n')

print('layouts', len(written_layouts), 'ids', len(ids), 'strings', len(strings), 'colors', len(colors),
      'dimens', len(dimens), 'integers', len(ints), 'drawables', len(drawables), 'fonts', len(refs['font']),
      'raw', len(refs['raw']))

# ---------------------------------------------------------------- navigation graphs
# Class index: simple name -> fully-qualified name, for fragments and activities of src/main/java.
cls_index = {}
for p, s in sources.items():
    m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    pkg = m.group(1) if m else ''
    for c in re.findall(r'^(?:open |abstract |internal |public |final )*class (\w+(?:Fragment|Activity))\b', s, re.M):
        cls_index.setdefault(c, pkg + '.' + c)
def dialog_class(c):
    fq = cls_index.get(c, '')
    p = fq.replace('.', '/')
    for ext in ('.kt', '.java'):
        s = sources.get(p + ext, '')
        if re.search(r'class ' + c + r'\b[^{]*(DialogFragment|BottomSheetDialog\w*)\b', s):
            return True
    return False

P = 'com.mobile.whitelabel.presentation.'
# Activities reached through navigation; their destination ids.
ACT = {
    'main_activity': 'MainActivity', 'auth_activity': 'AuthActivity', 'details_activity': 'DetailsActivity',
    'details_messages_activity': 'DetailsMessagesActivity', 'chat_activity': 'ChatActivity',
    'search_activity': 'SearchActivity', 'more_filter_activity': 'MoreFilterActivity',
    'my_places_activity': 'MyPlacesActivity', 'application_activity': 'ApplicationActivity',
    'screening_activity': 'ScreeningActivity', 'income_verification_activity': 'LanvoZoActivity',
    'lease_details_activity': 'LeaseDetailsActivity', 'lease_documents_activity': 'LeaseDocumentsActivity',
    'rent_reporting_activity': 'TellaRioActivity', 'maintenance_requests_activity': 'MaintenanceRequestsActivity',
    'utilities_activity': 'ZenvoLinActivity', 'transaction_activity': 'TransactionActivity',
    'connection_request_activity': 'ConnectionRequestActivity', 'web_activity': 'WebActivity',
    'settings_activity': 'SettingsActivity', 'property_board_activity': 'SydeTixActivity',
    'checkout_activity': 'CheckoutActivity', 'terms_activity': 'TermsAndConditionsActivity',
    'manual_bank_account_activity': 'ManualBankAccountActivity',
}
# Global actions every graph carries (a destination's own action with the same id wins).
COMMON = [
    ('action_to_home', 'main_activity'), ('action_to_guest', 'main_activity'),
    ('action_to_auth', 'auth_activity'), ('action_to_details', 'details_activity'),
    ('action_to_details_messages', 'details_messages_activity'), ('action_to_chat', 'chat_activity'),
    ('action_to_search', 'search_activity'), ('action_to_more_filter', 'more_filter_activity'),
    ('action_to_search_place', 'my_places_activity'), ('action_to_application_details', 'application_activity'),
    ('action_to_apply_now', 'application_activity'), ('action_to_screening', 'screening_activity'),
    ('action_to_income_verification', 'income_verification_activity'),
    ('action_to_lease_details', 'lease_details_activity'),
    ('action_to_lease_documents_activity', 'lease_documents_activity'),
    ('action_to_rent_reporting', 'rent_reporting_activity'),
    ('action_to_maintenance_requests', 'maintenance_requests_activity'),
    ('action_to_maintenances', 'maintenance_requests_activity'),
    ('action_to_create_maintenance_request', 'maintenance_requests_activity'),
    ('action_to_utilities_list', 'utilities_activity'), ('action_to_utility_providers', 'utilities_activity'),
    ('action_to_transaction_detail', 'transaction_activity'), ('action_to_transactions', 'transaction_activity'),
    ('action_to_connection_request', 'connection_request_activity'), ('action_to_web', 'web_activity'),
    ('action_to_application_fee', 'checkout_activity'), ('action_bank_account', 'manual_bank_account_activity'),
]
# graph -> (root id, start destination, [(dest id, class, [(action id, target id)])], [(global action, target)], [included graphs])
G = {
 'nav_auth': ('main_nav_auth', 'sign_in_with_social', [
    ('sign_in_with_social', 'SignInSocialFragment', [('action_to_sign_in_with_email', 'sign_in_with_email'), ('action_to_social_info', 'social_info')]),
    ('sign_up_with_social', 'SignUpSocialFragment', [('action_to_sign_up_with_email', 'sign_up_with_email')]),
    ('sign_in_with_email', 'SignInEmailFragment', []),
    ('sign_up_with_email', 'SignUpEmailFragment', [('to_sign_up_questions', 'sign_up_full_name')]),
    ('sign_up_full_name', 'SignUpFullNameFragment', [('action_sign_up_to_password', 'sign_up_password'), ('action_go_to_auth', 'sign_in_with_social')]),
    ('sign_up_password', 'SignUpPasswordFragment', [('action_go_to_auth', 'sign_in_with_social')]),
    ('social_info', 'SocialInfoFragment', []),
    ('verification', 'VerificationFragment', [('action_to_backup_code', 'verification'), ('action_to_set_new_pass', 'reset_password_new_pass'), ('action_to_email_verification', 'verification')]),
    ('reset_password_email', 'ResetPasswordEmailFragment', []),
    ('reset_password_new_pass', 'ResetPasswordNewPassFragment', []),
  ], [('action_to_sign_in_with_social', 'sign_in_with_social'), ('action_to_sign_up_with_social', 'sign_up_with_social'),
      ('action_to_reset_password_email', 'reset_password_email'), ('action_to_verification', 'verification'),
      ('action_to_sign_in_with_email', 'sign_in_with_email')], []),
 'nav_home': ('tab_home', 'home', [
    ('home', 'HomeFragment', []),
    ('home_search', 'HomeSearchFragment', []),
    ('recurring', 'RecurringFragment', [('action_to_autopay_setup', 'autopay_setup'), ('action_to_autopay_view', 'autopay_view')]),
    ('autopay_setup', 'AutopaySetupFragment', []),
    ('autopay_view', 'AutopayViewFragment', [('action_autopay_select_disable', 'autopay_setup'), ('action_back_create_autopay', 'autopay_setup')]),
  ], [('action_to_recurring', 'recurring')], []),
 'nav_rent': ('tab_rent', 'rent', [
    ('rent', 'RentFragment', []),
    ('invoices_list', 'InvoicesFragment', []),
    ('leases', 'LeasesFragment', []),
    ('rent_reporting_view', 'TellaRioViewFragment', [('action_to_setup', 'rent_reporting_setup'), ('action_to_stop', 'rent_reporting_stop')]),
    ('rent_reporting_details', 'DetailsTellaRioFragment', []),
    ('rent_reporting_setup', 'TellaRioSetupFragment', [('action_to_past', 'rent_reporting_past'), ('action_to_provide_info', 'rent_reporting_provide_info')]),
    ('rent_reporting_past', 'TellaRioSetupPastFragment', [('action_to_provide_info', 'rent_reporting_provide_info')]),
    ('rent_reporting_provide_info', 'TellaRioProvideInfoFragment', []),
    ('rent_reporting_stop', 'TellaRioStopFragment', []),
  ], [('action_to_rent_reporting_view', 'rent_reporting_view'), ('action_to_setup', 'rent_reporting_setup'),
      ('action_to_past', 'rent_reporting_past'), ('action_to_provide_info', 'rent_reporting_provide_info'),
      ('action_to_stop', 'rent_reporting_stop')], []),
 'nav_messages': ('tab_messages', 'channels', [
    ('channels', 'ChannelsFragment', []),
    ('search_chats', 'SearchChatsFragment', []),
  ], [('action_to_search_place', 'search_chats'), ('action_to_messages', 'channels')], []),
 'nav_applications': ('tab_applications', 'applications', [
    ('applications', 'ApplicationsFragment', []),
  ], [], []),
 'nav_more': ('tab_more', 'more', [
    ('more', 'MoreFragment', [('action_more_to_searches', 'my_places_activity'), ('action_more_to_utility_providers', 'utilities_activity'),
                              ('action_more_to_settings', 'settings_activity'), ('action_more_to_property_board', 'property_board_activity'),
                              ('action_more_to_intercom_support', 'web_activity')]),
  ], [], []),
 'nav_settings': ('nav_settings', 'settings', [
    ('settings', 'CoreSettingsFragment', []),
    ('main_fragment', 'EditProfileFragment', [('action_to_delete', 'delete_account_reason')]),
    ('change_email', 'ChangeEmailFragment', [('action_to_confirm_email', 'confirm_email')]),
    ('confirm_email', 'ConfirmEmailFragment', []),
    ('change_password', 'ChangePasswordFragment', []),
    ('create_password', 'CreatePasswordFragment', []),
    ('delete_account_reason', 'DeleteAccountReasonFragment', [('action_to_delete_password', 'delete_account_password'), ('action_to_delete_confirmation_phrase', 'delete_account_confirm_phrase')]),
    ('delete_account_password', 'BelsaZaFragment', [('action_to_settings', 'settings')]),
    ('delete_account_confirm_phrase', 'DeleteAccountConfirmPhraseFragment', [('action_to_settings', 'settings')]),
    ('payments', 'PaymentsMainFragment', []),
    ('notifications_settings_main', 'NotifyMainFragment', [('action_main_to_base', 'notifications_settings_base'), ('action_main_to_lease', 'notifications_settings_lease'),
        ('action_notify_main_fragment_to_notify_account_fragment', 'notifications_settings_base'), ('action_notify_main_fragment_to_notify_lease_fragment', 'notifications_settings_lease')]),
    ('notifications_settings_base', 'NotifyBaseFragment', []),
    ('notifications_settings_lease', 'NotifyLeaseFragment', [('action_notify_lease_fragment_to_notify_lease_type_fragment', 'notifications_settings_base')]),
  ], [('action_to_settings', 'settings')], []),
 'nav_manual_bank_account': ('nav_manual_bank_account', 'manual_bank_account', [
    ('manual_bank_account', 'ManualBankAccountFragment', [('move_to_authorization_fragment', 'authorization')]),
    ('authorization', 'AuthorizationFragment', []),
  ], [('main_navigation', 'main_activity')], []),
 'nav_transactions': ('nav_transactions', 'invoices', [
    ('invoices', 'TransactionsFragment', [('action_to_details', 'details')]),
    ('batch', 'BatchListFragment', [('action_to_details', 'details')]),
    ('recurring', 'RecurringFragment', [('action_to_autopay_setup', 'autopay_setup'), ('action_to_autopay_view', 'autopay_view')]),
    ('autopay_setup', 'AutopaySetupFragment', []),
    ('autopay_view', 'AutopayViewFragment', [('action_autopay_select_disable', 'autopay_setup'), ('action_back_create_autopay', 'autopay_setup')]),
    ('details', 'TransactionDetailsFragment', [('action_to_summary', 'summary'), ('action_to_payments', 'transaction_activities'), ('action_to_attachments', 'transaction_attachments')]),
    ('summary', 'SummaryFragment', []),
    ('transaction_activities', 'ElmeLiaFragment', []),
    ('transaction_attachments', 'AttachmentsTransactionFragment', []),
  ], [('action_to_details', 'details'), ('action_to_transaction_detail', 'details')], []),
 'nav_leases': ('nav_leases', 'lease_details', [
    ('lease_details', 'LeaseDetailsFragment', [('action_to_lease_financial', 'lease_financial'), ('action_to_lease_responsibilities', 'lease_responsibilities'),
        ('action_to_lease_roommates_and_dependents', 'lease_roommates'), ('action_to_lease_insurance', 'lease_insurance')]),
    ('lease_financial', 'LeaseFinancialFragment', []),
    ('lease_documents', 'LeaseDocumentsFragment', [('action_to_documents', 'lease_agreements')]),
    ('lease_agreements', 'DocumentsFragment', [('action_to_signature', 'lease_signature')]),
    ('lease_signature', 'SignatureDialogFragment', []),
    ('lease_insurance', 'LeaseInsuranceFragment', []),
    ('lease_responsibilities', 'ResponsibilitiesFragment', []),
    ('lease_roommates', 'LeaseRoommatesAndDependentsFragment', []),
  ], [('action_to_lease_financial', 'lease_financial')], []),
 'nav_maintenance_requests': ('nav_maintenance_requests', 'list', [
    ('list', 'ListMaintenanceRequestsFragment', [('action_to_view', 'view'), ('action_to_create_first', 'create_first')]),
    ('view', 'ViewMaintenanceRequestFragment', [('action_to_list', 'list'), ('action_to_media', 'maintenance_media')]),
    ('create_first', 'CreateFirstMaintenanceRequestFragment', [('action_create_second', 'create_second'), ('action_to_media', 'maintenance_media')]),
    ('create_second', 'CreateSecondMaintenanceRequestFragment', [('action_to_view', 'view')]),
    ('maintenance_media', 'GalleryFragment', [('action_to_item', 'maintenance_media_item')]),
    ('maintenance_media_item', 'MediaItemFragment', []),
  ], [('action_to_view', 'view'), ('action_to_list', 'list'), ('action_to_create_first', 'create_first')], []),
 'nav_utility_profit': ('nav_utility_profit', 'list', [
    ('list', 'ListZenvoLinFragment', [('action_to_view', 'view'), ('action_to_setup_first', 'setup_first'), ('action_to_setup_internet', 'setup_internet')]),
    ('utility_detail', 'UtilitiesDetailFragment', []),
    ('view', 'ZenvoLinViewFragment', [('action_to_edit', 'setup_first'), ('to_zenvo_lin_add_fragment', 'setup_first')]),
    ('setup_first', 'SetupZenvoLinFirstFragment', [('action_to_setup_second', 'setup_second')]),
    ('setup_second', 'SetupZenvoLinSecondFragment', [('action_to_view', 'view')]),
    ('setup_internet', 'SetupZenvoLinInternetFragment', [('action_to_view', 'view')]),
  ], [('action_to_view', 'view'), ('action_to_setup_first', 'setup_first'), ('action_to_setup_internet', 'setup_internet'), ('action_to_setup_second', 'setup_second')], []),
 'nav_property_board': ('nav_property_board', 'property_board_fragment', [
    ('property_board_fragment', 'SydeTixFragment', [('action_syde_tix_to_search', 'property_board_search'), ('action_syde_tix_to_view', 'property_board_view'), ('action_view', 'property_board_view')]),
    ('property_board_search', 'SearchSydeTixFragment', [('action_search_to_view_syde_tix', 'property_board_view'), ('action_view', 'property_board_view')]),
    ('property_board_view', 'ViewSydeTixFragment', []),
  ], [('action_view', 'property_board_view')], []),
 'nav_chat': ('nav_chat', 'base_chat', [
    ('base_chat', 'ChatFragment', [('action_to_chat_members', 'chat_members'), ('action_base_chat_to_members', 'chat_members'), ('action_to_media', 'chat_media')]),
    ('chat_members', 'ChatMembersFragment', []),
    ('chat_media', 'GalleryFragment', [('action_to_item', 'chat_media_item')]),
    ('chat_media_item', 'MediaItemFragment', []),
  ], [], []),
 'nav_details_messages': ('nav_details_messages', 'base', [
    ('base', 'AuthDetailsFragment', [('action_to_send_a_message', 'send_a_message'), ('action_to_request_a_tour', 'request_a_tour')]),
    ('request_a_tour', 'BradeNixFragment', []),
    ('send_a_message', 'SendMessageFragment', []),
  ], [], ['nav_auth']),
 'nav_details': ('nav_details', 'details', [
    ('details', 'DetailsFragment', [('action_to_policies', 'policies'), ('action_to_report_listing', 'report_listing'), ('action_gallery', 'gallery')]),
    ('policies', 'PoliciesFragment', []),
    ('report_listing', 'ReportListingFragment', []),
    ('gallery', 'GalleryFragment', [('action_to_item', 'gallery_item')]),
    ('gallery_item', 'MediaItemFragment', []),
  ], [], []),
 'nav_application': ('nav_application', 'application_details', [
    ('application_details', 'ApplicationDetailsFragment', [('action_to_apply_now', 'application_apply_now'), ('to_continue_application', 'application_apply_now'),
        ('to_application_fee_payment', 'checkout_activity'), ('to_lanvo_zo_steps', 'income_verification_activity'), ('to_listing_details', 'details_activity')]),
    ('application_apply_now', 'ApplyNowFragment', [('action_to_signature', 'application_signature')]),
    ('application_signature', 'ApplicationSignatureFragment', [('action_to_offline_fee', 'offline_fee')]),
    ('offline_fee', 'OfflineFeeFragment', [('to_payments_nav', 'checkout_activity')]),
    ('applicant_view', 'ApplicantInfoViewFragment', [('action_to_application_personal_info_edit', 'applicant_edit')]),
    ('applicant_edit', 'ApplicantInfoEditFragment', []),
    ('attachments_view', 'AttachmentsViewFragment', []),
    ('attachments_edit', 'AttachmentsEditFragment', []),
    ('emergency_contact_view', 'EmergencyContactViewFragment', []),
    ('emergency_contact_edit', 'EmergencyContactEditFragment', []),
    ('reference_contact_view', 'ReferenceContactViewFragment', []),
    ('reference_contact_edit', 'ReferenceContactEditFragment', []),
    ('disclaimer_view', 'LandlordDisclaimerViewFragment', []),
    ('disclaimer_agreement', 'LandlordDisclaimerAgreementFragment', []),
    ('documents_to_fill_out', 'DocumentsToFillOutViewFragment', []),
    ('fill_out_documents', 'FillOutDocumentsFragment', []),
    ('income_history_view', 'IncomeHistoryViewFragment', [('action_income_history_view_fragment_to_income_history_list_fragment', 'income_history_edit')]),
    ('income_history_edit', 'IncomeHistoryEditFragment', []),
    ('additional_occupants_init', 'AdditionalOccupantsInitFragment', []),
    ('additional_occupants_list', 'AdditionalOccupantsListFragment', []),
    ('pets_view', 'PetsViewFragment', []),
    ('petsEditFragment', 'PetsEditFragment', []),
    ('additional_questions_view', 'AdditionalQuestionsViewFragment', []),
    ('additional_questions_edit', 'AdditionalQuestionsEditFragment', []),
    ('residential_history_view', 'ResidentialHistoryViewFragment', [('action_to_residential_history_edit', 'residential_history_edit')]),
    ('residential_history_edit', 'ResidentialHistoryEditFragment', []),
    ('vehicles_view', 'VehiclesViewFragment', []),
    ('vehicles_edit', 'VehiclesEditFragment', []),
  ], [('action_to_apply_now', 'application_apply_now'), ('action_to_offline_fee', 'offline_fee'), ('action_to_signature', 'application_signature'),
      ('action_to_application_personal_info_edit', 'applicant_edit'), ('to_applicant_edit_fragment', 'applicant_edit'),
      ('action_to_application_attachments_edit', 'attachments_edit'), ('action_to_emergency_contact_edit', 'emergency_contact_edit'),
      ('action_to_reference_contact_edit', 'reference_contact_edit'), ('action_to_disclaimer_agreement', 'disclaimer_agreement'),
      ('action_to_documents_to_fill_out', 'documents_to_fill_out'), ('action_to_income_history_edit', 'income_history_edit'),
      ('action_to_application_additional_occupants_list', 'additional_occupants_list'),
      ('action_to_application_additional_occupants_list_init', 'additional_occupants_init'),
      ('action_to_applicant_pets_edit', 'petsEditFragment'), ('action_to_additional_questions_edit', 'additional_questions_edit'),
      ('action_to_residential_history_edit', 'residential_history_edit'), ('action_to_vehicles_edit', 'vehicles_edit'),
      ('action_to_list', 'additional_occupants_list'), ('action_to_chat', 'chat_activity')], ['graph_add_occupant']),
 'graph_add_occupant': ('graph_add_occupant', 'add_occupants', [
    ('add_occupants', 'AddOccupantsFragment', []),
    ('add_co_applicant', 'AddCoApplicantFragment', []),
    ('add_dependent', 'AddDependentFragment', []),
    ('edit_dependant', 'EditDependantFragment', []),
  ], [('action_to_list', 'additional_occupants_list_activity_none')], []),
 'nav_screening': ('nav_screening', 'screening_request', [
    ('screening_request', 'ScreeningRequestFragment', [('action_screening_request_fragment_to_screening_status_fragment', 'screening_info'),
        ('action_screening_request_fragment_to_submit_request_fragment', 'screening_provide_info'),
        ('action_screening_request_fragment_to_submit_request_landlord_fragment', 'screening_provide_info')]),
    ('screening_info', 'ScreeningMainInfoFragment', []),
    ('screening_issue', 'ScreeningIssueFragment', []),
    ('screening_issue_verify', 'ScreeningIssueVerifyFragment', []),
    ('screening_provide_info', 'ScreeningProvideInfoFragment', [('action_to_issue', 'screening_issue')]),
    ('question', 'ScreeningQuestionsFragment', []),
    ('screening_credit_report', 'ScreeningCreditReportFragment', []),
    ('credit_score_factors', 'ScoreFactorsFragment', []),
    ('credit_profile_summary', 'ProfileSummaryFragment', []),
    ('credit_tradelines', 'TradeLinesFragment', []),
    ('credit_collections', 'CollectionsFragment', []),
    ('credit_public_records', 'PublicRecordsFragment', []),
    ('credit_inquires', 'InquiresFragment', []),
    ('screening_background', 'ScreeningAsurintBackgroundFragment', []),
    ('asurint_criminal_list', 'ScreeningCriminalAsurintListFragment', []),
    ('asurint_details', 'AsurintDetailsFragment', []),
    ('screening_eviction', 'ScreeningEvictionFragment', [('action_screening_eviction_details_screen', 'asurint_details'), ('action_screening_eviction_of_report_screen', 'eviction_asurint_records')]),
    ('eviction_asurint_records', 'AsurintEvictionRecordsFragment', []),
  ], [('action_to_issue', 'screening_issue'), ('action_to_credit_score_factors', 'credit_score_factors'),
      ('action_to_credit_profile_summary', 'credit_profile_summary'), ('action_to_credit_tradelines', 'credit_tradelines'),
      ('action_to_credit_collections', 'credit_collections'), ('action_to_credit_public_records', 'credit_public_records'),
      ('action_to_credit_inquires', 'credit_inquires'), ('action_to_asurint_details', 'asurint_details'),
      ('action_to_asurint_criminal_list', 'asurint_criminal_list'), ('action_to_eviction_asurint_records', 'eviction_asurint_records')], []),
 'nav_income_verification': ('nav_income_verification', 'income_verification_form', [
    ('income_verification_form', 'LanvoZoFormFragment', [('action_to_view', 'income_verification_view')]),
    ('income_verification_view', 'LanvoZoViewFragment', [('action_to_edit', 'income_verification_form')]),
  ], [('action_to_view', 'income_verification_view'), ('action_to_edit', 'income_verification_form')], []),
 'nav_connection_request': ('nav_connection_request', 'create_connection_request', [
    ('create_connection_request', 'CreateConnectionRequestFragment', []),
    ('accept_connection_request', 'AcceptConnectionRequestFragment', [('action_accept_connection_request_to_nav_main', 'main_activity')]),
  ], [], []),
 'nav_onboarding': ('nav_onboarding', 'onboarding', [
    ('onboarding', 'OnboardingFragment', [('action_to_steps', 'steps'), ('action_on_boarding_fragment_to_steps_fragment', 'steps')]),
    ('steps', 'StepsFragment', [('action_steps_fragment_to_wizard_fragment', 'auth_activity')]),
  ], [], []),
 'nav_search': ('nav_search', 'search', [
    ('search', 'SearchFragment', [('to_login', 'auth_activity'), ('to_save_search', 'my_places_activity'), ('to_edit_save_search', 'my_places_activity'), ('goToDetails', 'details_activity')]),
  ], [('to_login', 'auth_activity'), ('to_save_search', 'my_places_activity'), ('to_edit_save_search', 'my_places_activity'), ('goToDetails', 'details_activity')], []),
 'nav_more_filter': ('nav_more_filter', 'more_filter', [('more_filter', 'MoreFilterFragment', [])], [], []),
 'nav_my_places': ('nav_my_places', 'my_places', [('my_places', 'MyPlacesFragment', [])], [], []),
}
# extra ids some graphs need as destinations: activity destinations named where code pops or navigates to them
EXTRA_ACT = {'nav_screening': [('applicationFragment', 'application_activity'), ('termsAndConditionsFragment', 'terms_activity'),
                               ('iv_form', 'income_verification_activity')]}

# Debian's aapt (Android 10) has no 'navigation' resource type, so the graphs live in res/xml:
# NavInflater reads any XML resource. R.navigation.x in the code is R.xml.x here.
NAVDIR = 'xml'
shutil.rmtree(os.path.join(RES, 'navigation'), ignore_errors=True)
# Arguments of a destination, read from its <Class>Args class (plain types only; no defaults, so
# the Args classes' own missing-key handling stays as written).
ARGTYPE = {'Int': 'integer', 'Boolean': 'boolean', 'String': 'string', 'Long': 'long', 'Float': 'float'}
dest_args = {}
for p_, s_ in sources.items():
    m = re.search(r'class (\w+)Args\b', s_)
    if not m or not re.search(r'fromBundle', s_):
        continue
    keys = []
    for t_, k_ in re.findall(r'\.get(Int|Boolean|String|Long|Float)\(\s*"(\w+)"', s_):
        if k_ not in [k for k, _ in keys]:
            keys.append((k_, ARGTYPE[t_]))
    if keys:
        dest_args[m.group(1)] = keys
def arg_lines(c, ind):
    out = []
    for k, t in dest_args.get(c, []):
        extra = ' app:nullable="true"' if t == 'string' else ''
        out.append(f'{ind}<argument\n{ind}    android:name="{k}"\n{ind}    app:argType="{t}"{extra} />')
    return out
for f in os.listdir(os.path.join(RES, 'xml')) if os.path.isdir(os.path.join(RES, 'xml')) else []:
    if f.startswith(('nav_', 'graph_')):
        os.remove(os.path.join(RES, 'xml', f))
nav_missing = []
for g, (gid, start, dests, glob, includes) in G.items():
    lines = [HDR.rstrip('\n'), f'<navigation {NS}', f'    android:id="@+id/{gid}"', f'    app:startDestination="@+id/{start}">']
    for inc in includes:
        lines.append(f'    <include app:graph="@{NAVDIR}/{inc}" />')
    for did, c, acts in dests:
        fq = cls_index.get(c)
        if not fq:
            nav_missing.append((g, c))
            fq = 'androidx.fragment.app.Fragment'
        tag = 'dialog' if dialog_class(c) else 'fragment'
        al = arg_lines(c, '        ')
        if acts or al:
            lines.append(f'    <{tag}\n        android:id="@+id/{did}"\n        android:name="{fq}"\n        android:label="{did}">')
            lines += al
            for aid, tgt in acts:
                lines.append(f'        <action\n            android:id="@+id/{aid}"\n            app:destination="@+id/{tgt}" />')
            lines.append(f'    </{tag}>')
        else:
            lines.append(f'    <{tag}\n        android:id="@+id/{did}"\n        android:name="{fq}"\n        android:label="{did}" />')
    # activity destinations used by this graph
    own = {d[0] for d in dests}
    used_acts = set()
    allacts = glob + [a for d in dests for a in d[2]] + (COMMON if g != 'graph_add_occupant' else [])
    for aid, tgt in allacts:
        if tgt in ACT:
            used_acts.add(tgt)
    for did, tgt in EXTRA_ACT.get(g, []):
        lines.append(f'    <activity\n        android:id="@+id/{did}"\n        android:name="{cls_index.get(ACT[tgt], P + ACT[tgt])}" />')
    for a in sorted(used_acts):
        al = arg_lines(ACT[a], '        ')
        if al:
            lines.append(f'    <activity\n        android:id="@+id/{a}"\n        android:name="{cls_index.get(ACT[a], P + ACT[a])}">')
            lines += al
            lines.append('    </activity>')
        else:
            lines.append(f'    <activity\n        android:id="@+id/{a}"\n        android:name="{cls_index.get(ACT[a], P + ACT[a])}" />')
    seen = set()
    for aid, tgt in glob + (COMMON if g != 'graph_add_occupant' else []):
        if aid in seen:
            continue
        seen.add(aid)
        if tgt not in own and tgt not in ACT:
            continue
        lines.append(f'    <action\n        android:id="@+id/{aid}"\n        app:destination="@+id/{tgt}" />')
    lines.append('</navigation>')
    w(f'{NAVDIR}/{g}.xml', '\n'.join(lines) + '\n')
used_cls = {c for g_ in G.values() for _, c, _ in g_[2]} | set(ACT.values())
print('navigation graphs', len(G), 'missing classes', nav_missing, 'args classes', len(dest_args),
      'without destination', sorted(c for c in dest_args if c not in used_cls))

# ---------------------------------------------------------------- menus
w('menu/menu_bottom_navigation.xml', HDR + f'<menu {NS.split(" ")[0]}>\n' + ''.join(
    f'    <item\n        android:id="@+id/{i}"\n        android:icon="@drawable/{ic}"\n        android:title="@string/{t}" />\n'
    for i, ic, t in [('tab_home', 'ic_placeholder', 'tab_title_home'), ('tab_rent', 'ic_card', 'tab_title_rent'),
                     ('tab_messages', 'ic_notification', 'tab_title_messages'), ('tab_applications', 'ic_document', 'tab_title_applications'),
                     ('tab_more', 'ic_more_vector', 'tab_title_more')]) + '</menu>\n')
