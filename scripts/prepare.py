#!/usr/bin/env python3
"""Prepares the build (run by build/prep in Maven's generate-sources phase):
1. resolves the libraries of build/libs.txt (scripts/resolve_libs.py) when that list changed;
2. puts every class of them (each AAR's classes.jar and inner jars, each plain jar) into one jar,
   target/libs/android-libs.jar, that build/app takes as its class path;
3. copies each AAR's res/, rewritten where Debian's aapt (API 29) can't read it, to target/aar-res;
4. runs aapt on src/main/AndroidManifest.xml and src/main/res with them: R for the app's package
   and the AARs' packages, and target/resources.apk, which Robolectric loads;
5. writes BuildConfig of the app's package;
6. builds the native stand-ins of stubs/ (gcc) into target/native;
7. copies src/main/java less the files named in left-out.txt to target/src-build, and stubs/
   to target/stubs-build, laid out by package."""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
M2 = os.path.expanduser('~/.m2/repository')
APP_PACKAGE = 'com.tenantcloud.tenant'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Packages whose R the first commit holds itself (their numeric ids stay as written there).
OWN_R = {'com.stripe.android.identity', 'com.stripe.android.financialconnections.lite'}


def newer(a, b):
    return not os.path.exists(b) or os.path.getmtime(a) > os.path.getmtime(b)


def libs():
    resolved = os.path.join(T, 'libs', 'resolved.txt')
    if newer(os.path.join(ROOT, 'build', 'libs.txt'), resolved) or newer(__file__.replace('prepare', 'resolve_libs'), resolved):
        subprocess.run([sys.executable, os.path.join(ROOT, 'scripts', 'resolve_libs.py')], check=True)
    out = []
    for line in open(resolved):
        g, a, v, e, *c = line.strip().split(':')
        suffix = f'-{c[0]}' if c else ''
        out.append((g, a, v, os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}{suffix}.{e}')))
    return out


def merge_jars(items):
    """One jar of all library classes; service files are joined, signatures dropped."""
    dest = os.path.join(T, 'libs', 'android-libs.jar')
    stamp = os.path.join(T, 'libs', 'resolved.txt')
    if os.path.exists(dest) and not newer(stamp, dest):
        return
    seen, services = set(), {}
    tmp = dest + '.tmp'
    with zipfile.ZipFile(tmp, 'w', zipfile.ZIP_DEFLATED) as out:
        def add(z, keep_manifest=False):
            for n in z.namelist():
                if keep_manifest and n == 'META-INF/MANIFEST.MF':
                    seen.add(n)
                    out.writestr(n, z.read(n))
                    continue
                if n.endswith('/') or n in seen or n.startswith('META-INF/versions/') or n.endswith('module-info.class'):
                    continue
                if re.match(r'META-INF/[^/]+\.(SF|RSA|DSA|EC)$', n) or n == 'META-INF/MANIFEST.MF':
                    continue
                if n.startswith('META-INF/services/'):
                    services.setdefault(n, []).append(z.read(n).decode('utf-8', 'replace'))
                    continue
                seen.add(n)
                out.writestr(n, z.read(n))
        # a multiplatform library's Android or JVM artifact first: its classes win over an older
        # single-platform release of the same library that another dependency names
        for g, a, v, f in sorted(items, key=lambda i: not i[1].endswith(('-android', '-jvm'))):
            with zipfile.ZipFile(f) as z:
                if f.endswith('.aar'):
                    import io
                    for n in z.namelist():
                        if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                            add(zipfile.ZipFile(io.BytesIO(z.read(n))))
                else:
                    # the serialization compiler plugin reads the runtime's version from its manifest
                    add(z, keep_manifest=a == 'kotlinx-serialization-core-jvm')
        for n, parts in services.items():
            out.writestr(n, '\n'.join(parts))
    os.replace(tmp, dest)


# --- AAR resources, rewritten for aapt 29 -------------------------------------------------
def rewrite_values(text, macros):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', text)
    for name, value in macros.items():
        text = text.replace(f'@macro/{name}<', f'{value}<').replace(f'"@macro/{name}"', f'"{value}"')
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<item name="([^"]+)" type="id"\s*/>', r'<item type="id" name="\1"/>', text)
    # android:lStar is API 31's, unknown to aapt 29's framework
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    # a percentage as a dimension (aapt 29 takes none): the nearest plain size for a 56dp control
    text = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>', lambda m: f'<dimen name="{m.group(1)}">{56 * int(m.group(2)) // 100}dp</dimen>', text)
    return text


def dedupe_styleable_attrs(text):
    """An attribute named twice in one declare-styleable: the second goes."""
    def fix(m):
        seen = set()
        def one(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        body = re.sub(r'<attr format="[^"]+" name="(android:[^"]+)"', r'<attr name="\1"', m.group(0))
        return re.sub(r'<attr name="([^"]+)"\s*/>\s*', one, body)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', fix, text, flags=re.S)


def dedupe_attrs(text):
    def fix(m):
        tag = m.group(0)
        seen = set()
        def one(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'\s+([\w:]+)="[^"]*"', one, tag)
    return re.sub(r'<[^!?/][^>]*>', fix, text)


def aar_res(items):
    base = os.path.join(T, 'aar-res')
    stamp = os.path.join(base, '.done')
    if os.path.exists(stamp) and not newer(os.path.join(T, 'libs', 'resolved.txt'), stamp):
        return [l.split('\t') for l in open(stamp).read().splitlines()]
    shutil.rmtree(base, ignore_errors=True)
    found, macros = [], {}
    for g, a, v, f in items:
        if not f.endswith('.aar'):
            continue
        with zipfile.ZipFile(f) as z:
            names = z.namelist()
            pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8', 'replace')).group(1)
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
            if not res and not rtxt.strip():
                continue
            d = os.path.join(base, f'{g}-{a}')
            for n in res:
                folder = n.split('/')[1]
                q = re.search(r'-v(\d+)', folder)
                if q and int(q.group(1)) > 29:
                    continue
                data = z.read(n)
                if n.endswith('.xml'):
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', data.decode('utf-8', 'replace')):
                        macros[m.group(1)] = m.group(2)
                os.makedirs(os.path.dirname(os.path.join(d, n)), exist_ok=True)
                with open(os.path.join(d, n), 'wb') as o:
                    o.write(data)
            os.makedirs(os.path.join(d, 'res'), exist_ok=True)
            found.append((pkg, os.path.join(d, 'res')))
    formats = {}
    for pkg, d in found:
        for dp, _, fs in os.walk(d):
            for fn in fs:
                if not fn.endswith('.xml'):
                    continue
                p = os.path.join(dp, fn)
                text = open(p, encoding='utf-8').read()
                new = rewrite_values(text, macros)
                if '/layout' in dp or '/menu' in dp:
                    new = re.sub(r'"@id/', '"@+id/', new)
                new = dedupe_attrs(dedupe_styleable_attrs(new))

                def one_format(m):  # an attribute that another library declares with another format
                    name, fmt = m.group(2), m.group(1)
                    if formats.setdefault(name, fmt) != fmt:
                        return f'<attr name="{name}"'
                    return m.group(0)
                new = re.sub(r'<attr format="([^"]+)" name="([^"]+)"', one_format, new)
                if new != text:
                    open(p, 'w', encoding='utf-8').write(new)
    with open(stamp, 'w') as f:
        f.write('\n'.join(f'{p}\t{d}' for p, d in found))
    return found


def aapt(found):
    gen = os.path.join(T, 'generated', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    pkgs = sorted({p for p, _ in found if p != APP_PACKAGE and p not in OWN_R})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--min-sdk-version', '24',
           '--target-sdk-version', '34', '-J', gen, '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-F', os.path.join(T, 'resources.apk'), '--extra-packages', ':'.join(pkgs)]
    if os.path.isdir(os.path.join(ROOT, 'src', 'main', 'res')):
        cmd += ['-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for _, d in found:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(ROOT, 'src', 'main', 'assets')):
        cmd += ['-A', os.path.join(ROOT, 'src', 'main', 'assets')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr[-20000:])
        sys.exit('aapt failed')
    # android:lStar (API 31) was dropped from the styleables: the libraries' classes still read its
    # index, so it names the index of their own lStar attribute
    for dp, _, fs in os.walk(gen):
        for fn in fs:
            if fn != 'R.java':
                continue
            p = os.path.join(dp, fn)
            text = open(p).read()
            extra = ''.join(f'        public static final int {m.group(1)}_android_lStar = {m.group(2)};\n'
                            for m in re.finditer(r'public static final int (\w+)_lStar\s*=\s*(\d+);', text)
                            if f'{m.group(1)}_android_lStar' not in text)
            if extra:
                i = text.index('public static final class styleable {') + len('public static final class styleable {\n')
                open(p, 'w').write(text[:i] + extra + text[i:])
    # aapt 29 has no navigation resource type: the graphs live in res/xml, and R.navigation
    # names them as Android's later tools do
    r_java = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    text = open(r_java).read()
    xml = re.search(r'public static final class xml \{(.*?)\n    \}', text, re.S)
    if xml and 'class navigation' not in text:
        text = text.replace('public static final class xml {', 'public static final class navigation {' + xml.group(1) + '\n    }\n    public static final class xml {', 1)
        open(r_java, 'w').write(text)
    # the resource apk and the manifest for Robolectric (as Android's build tools hand them on)
    cfg = os.path.join(T, 'generated', 'test-config', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={os.path.join(T, "resources.apk")}\n'
                f'android_merged_manifest={os.path.join(ROOT, "src", "main", "AndroidManifest.xml")}\n'
                f'android_custom_package={APP_PACKAGE}\n')


def build_config():
    d = os.path.join(T, 'generated', 'r', *APP_PACKAGE.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'BuildConfig.java'), 'w') as f:
        f.write(f'''package {APP_PACKAGE};

/** Made by the build, as Android builds make it. */
public final class BuildConfig {{
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "{APP_PACKAGE}";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}}
''')


def sources():
    left = set()
    # left-out.txt also names the files written for gaps that don't compile yet
    lf = os.path.join(ROOT, 'left-out.txt')
    # PREPARE_EXCLUDE names a further list of the same form, for trying a build with work under way
    for lf in [lf] + ([os.environ['PREPARE_EXCLUDE']] if os.environ.get('PREPARE_EXCLUDE') else []):
        if not os.path.exists(lf):
            continue
        for line in open(lf):
                p = line.split('\t')[0].strip()
                if p and not p.startswith('#'):
                    left.add(p)
    dest = os.path.join(T, 'src-build')
    shutil.rmtree(dest, ignore_errors=True)
    src = os.path.join(ROOT, 'src', 'main', 'java')
    n = 0
    for dp, _, fs in os.walk(src):
        for fn in fs:
            p = os.path.join(dp, fn)
            rel = os.path.relpath(p, ROOT)
            if rel in left or not fn.endswith(('.kt', '.java')):
                continue
            o = os.path.join(dest, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(o), exist_ok=True)
            shutil.copy2(p, o)
            n += 1
    print(f'prepare: {n} source files in the build, {len(left)} left out (left-out.txt)')
    # the stand-ins of stubs/, laid out by their package (as javac and Kotlin look Java classes up)
    dest = os.path.join(T, 'stubs-build')
    shutil.rmtree(dest, ignore_errors=True)
    for dp, _, fs in os.walk(os.path.join(ROOT, 'stubs')):
        for fn in fs:
            p = os.path.join(dp, fn)
            if not fn.endswith(('.kt', '.java')) or os.path.relpath(p, ROOT) in left:
                continue
            m = re.search(r'^\s*package\s+([\w.]+)', open(p, encoding='utf-8').read(), re.M)
            o = os.path.join(dest, *(m.group(1).split('.') if m else []), fn)
            os.makedirs(os.path.dirname(o), exist_ok=True)
            shutil.copy2(p, o)


def compiler_plugins():
    """The Kotlin compiler plugins that build/app names with -Xplugin (parcelize, compose)."""
    sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
    import resolve_libs
    resolve_libs.fetch([('org.jetbrains.kotlin', a, '2.0.21', 'jar') for a in
                        ('kotlin-parcelize-compiler', 'kotlin-compose-compiler-plugin',
                         'kotlin-serialization-compiler-plugin')])


# Native stand-ins of stubs/ (C), each built as the library name that the code loads.
NATIVE = {'stubs/config/native/config.c': 'tenantCloud-native-lib-release'}


def native():
    """Builds the native stand-ins into target/native (the tests' java.library.path)."""
    java_home = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    inc = os.path.join(java_home, 'include')
    os.makedirs(os.path.join(T, 'native'), exist_ok=True)
    for src, name in NATIVE.items():
        if os.path.exists(os.path.join(ROOT, src)):
            subprocess.run(['gcc', '-shared', '-fPIC', '-O2', f'-I{inc}', f'-I{os.path.join(inc, "linux")}',
                            '-o', os.path.join(T, 'native', f'lib{name}.so'), os.path.join(ROOT, src)], check=True)


def main():
    compiler_plugins()
    native()
    items = libs()
    merge_jars(items)
    found = aar_res(items)
    aapt(found)
    build_config()
    sources()


if __name__ == '__main__':
    main()
