#!/usr/bin/env python3
"""Resolves the app's Android libraries (build/libs.txt) the way Android builds do: every
transitive compile/runtime dependency, the highest asked version winning, AAR or jar as each
pom's packaging says. Maven fetches the files (batched through a throw-away pom); this script
only walks the graph, since Maven itself takes AARs declared in poms as jars.
Writes target/libs/resolved.txt: group:artifact:version:extension[:classifier], one a line."""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'


def path(g, a, v, ext):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.{ext}')


def fetch(items):
    """Has Maven download each (g, a, v, ext) not yet in the local repository."""
    need = [i for i in items if not os.path.exists(path(*i))]
    if not need:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>{e}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v, e in need)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>fetch</groupId><artifactId>fetch</artifactId><version>1</version>'
                    f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        ok = subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'],
                            capture_output=True).returncode == 0
    if not ok:
        for g, a, v, e in need:
            if not os.path.exists(path(g, a, v, e)):
                subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:{e}',
                                '-Dtransitive=false'], capture_output=True, cwd=tempfile.gettempdir())


def served(g, a):
    """The versions the registry lists for g:a (Maven keeps its metadata after a range look-up)."""
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>fetch</groupId><artifactId>fetch</artifactId><version>1</version>'
                    f'<packaging>pom</packaging><dependencies><dependency><groupId>{g}</groupId>'
                    f'<artifactId>{a}</artifactId><version>[0,)</version><type>pom</type></dependency>'
                    '</dependencies></project>')
        subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'],
                       capture_output=True)
    out = set()
    d = os.path.join(M2, *g.split('.'), a)
    for n in os.listdir(d) if os.path.isdir(d) else []:
        if n.startswith('maven-metadata') and n.endswith('.xml'):
            out |= set(re.findall(r'<version>([^<]+)</version>', open(os.path.join(d, n)).read()))
    return [v for v in out if not re.search(r'alpha|beta|rc|dev|SNAPSHOT', v, re.I)]


def vkey(v):
    return [(int(p), '') if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]


def plain(v):
    m = re.match(r'^[\[(]([^,\])]*)', v.strip())
    return m.group(1) if m else v.strip()


class Pom:
    cache = {}

    def __init__(self, g, a, v):
        self.g, self.a, self.v = g, a, v
        t = ET.parse(path(g, a, v, 'pom')).getroot()
        self.t = t
        self.props = {}
        self.parent = None
        p = t.find(NS + 'parent')
        if p is not None:
            self.parent = tuple(p.findtext(NS + k) for k in ('groupId', 'artifactId', 'version'))
        props = t.find(NS + 'properties')
        if props is not None:
            for c in props:
                self.props[c.tag.replace(NS, '')] = (c.text or '').strip()
        self.packaging = t.findtext(NS + 'packaging') or 'jar'


def load(g, a, v):
    k = (g, a, v)
    if k not in Pom.cache:
        fetch([(g, a, v, 'pom')])
        Pom.cache[k] = Pom(g, a, v) if os.path.exists(path(g, a, v, 'pom')) else None
    return Pom.cache[k]


def model(g, a, v, depth=0):
    """(props, managed {(g,a): v}, deps [(g, a, v, scope, optional, type)], packaging)."""
    pom = load(g, a, v)
    if pom is None:
        return None
    props, managed = {}, {}
    if pom.parent and depth < 10:
        pm = model(*pom.parent, depth + 1)
        if pm:
            props.update(pm[0]); managed.update(pm[1])
    props.update(pom.props)
    props.update({'project.version': v, 'version': v, 'project.groupId': g, 'project.artifactId': a,
                  'pom.version': v, 'project.parent.version': pom.parent[2] if pom.parent else v})

    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
        return s.strip()
    dm = pom.t.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            dg, da, dv = (sub(d.findtext(NS + x)) for x in ('groupId', 'artifactId', 'version'))
            if d.findtext(NS + 'scope') == 'import':
                im = model(dg, da, plain(dv), depth + 1)
                if im:
                    for kk, vv in im[1].items():
                        managed.setdefault(kk, vv)
            else:
                managed[(dg, da)] = dv
    deps = []
    ds = pom.t.find(NS + 'dependencies')
    if ds is not None:
        for d in ds.findall(NS + 'dependency'):
            dg, da, dv = (sub(d.findtext(NS + x)) for x in ('groupId', 'artifactId', 'version'))
            dv = dv or managed.get((dg, da), '')
            deps.append((dg, da, plain(sub(dv)), sub(d.findtext(NS + 'scope')) or 'compile',
                         sub(d.findtext(NS + 'optional')) == 'true', sub(d.findtext(NS + 'classifier'))))
    return props, managed, deps, pom.packaging


def main():
    roots, pins, skip, classified = [], {}, set(), []
    for line in open(os.path.join(ROOT, 'build', 'libs.txt')):
        line = line.split('#')[0].strip()
        if not line:
            continue
        word, _, rest = line.partition(' ')
        if word == 'pin':
            g, a, v = rest.split(':'); pins[(g, a)] = v
        elif word == 'skip':
            skip.add(tuple(rest.split(':')[:2]))
        elif word == 'classifier':  # g:a:v:classifier:ext, a file the poms don't name (no dependencies)
            classified.append(tuple(rest.split(':')))
        else:
            roots.append(tuple(line.split(':')))
    chosen, done, queue = {}, set(), []
    for g, a, v in roots:
        chosen[(g, a)] = pins.get((g, a), v); queue.append((g, a))
    while queue:
        queue = [k for k in queue if k in chosen]
        fetch([(g, a, chosen[(g, a)], 'pom') for g, a in queue])
        nxt = []
        for g, a in queue:
            v = chosen[(g, a)]
            if (g, a, v) in done:
                continue
            done.add((g, a, v))
            m = model(g, a, v)
            if m is None:
                vs = served(g, a)
                up = sorted([x for x in vs if vkey(x) >= vkey(v)], key=vkey) or sorted(vs, key=vkey, reverse=True)
                if not up:
                    print(f'not served: {g}:{a}:{v}', file=sys.stderr); chosen.pop((g, a)); continue
                print(f'{g}:{a}:{v} is not served; taking {up[0]}', file=sys.stderr)
                chosen[(g, a)] = up[0]; nxt.append((g, a)); continue
            for dg, da, dv, scope, opt, cls in m[2]:
                if scope not in ('compile', 'runtime') or opt or cls or not dv or (dg, da) in skip:
                    continue
                dv = pins.get((dg, da), dv)
                if (dg, da) not in chosen or ((dg, da) not in pins and vkey(dv) > vkey(chosen[(dg, da)])):
                    chosen[(dg, da)] = dv; nxt.append((dg, da))
        queue = list(dict.fromkeys(nxt))
    out = []
    for (g, a), v in sorted(chosen.items()):
        m = model(g, a, v)
        pk = m[3] if m else 'jar'
        if pk in ('pom',):
            continue
        out.append((g, a, v, 'aar' if pk == 'aar' else 'jar'))
    fetch(out)
    for g, a, v, c, e in classified:
        if not os.path.exists(path(g, a, v, e)[:-len(e) - 1] + f'-{c}.{e}'):
            subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:{e}:{c}', '-Dtransitive=false'],
                           capture_output=True, cwd=tempfile.gettempdir())
    for i, (g, a, v, e) in enumerate(out):
        if not os.path.exists(path(g, a, v, e)):
            alt = 'jar' if e == 'aar' else 'aar'
            fetch([(g, a, v, alt)])
            out[i] = (g, a, v, alt if os.path.exists(path(g, a, v, alt)) else e)
    os.makedirs(os.path.join(ROOT, 'target', 'libs'), exist_ok=True)
    with open(os.path.join(ROOT, 'target', 'libs', 'resolved.txt'), 'w') as f:
        for g, a, v, e in out:
            if os.path.exists(path(g, a, v, e)):
                f.write(f'{g}:{a}:{v}:{e}\n')
            else:
                print(f'missing file: {g}:{a}:{v}:{e}', file=sys.stderr)
        for g, a, v, c, e in classified:
            f.write(f'{g}:{a}:{v}:{e}:{c}\n')


if __name__ == '__main__':
    main()
