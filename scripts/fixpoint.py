#!/usr/bin/env python3
"""Finds which source files compile, to a fixed point: compiles src/main/java (less the files on
left-out.txt) and stubs/ with kotlinc, then javac; takes the files with errors out and repeats.
Run after scripts/prepare.py (it needs target/libs and target/generated/r):
  TRIAL_GEN=target/generated/r python3 scripts/fixpoint.py [rounds]
Writes $TRIAL_WORK/bad.txt (path<TAB>first error; default /tmp/tc). Maintenance tool for
left-out.txt; the build does not run it. Needs the compiler in the local repository first:
  mvn dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:2.0.21
  (and kotlin-serialization-compiler-plugin-embeddable, kotlin-compose-compiler-plugin-embeddable)."""
import os, re, subprocess, sys, glob, shutil, collections
ROOT=os.environ.get('TRIAL_ROOT',os.path.dirname(os.path.dirname(os.path.abspath(__file__)))); SRC=ROOT+'/src/main/java'; M2=os.path.expanduser('~/.m2/repository')
WORK=os.environ.get('TRIAL_WORK','/tmp/tc'); os.makedirs(WORK,exist_ok=True)
KC=glob.glob(M2+'/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.0.21/*.jar')+[
 M2+'/org/jetbrains/kotlin/kotlin-stdlib/2.0.21/kotlin-stdlib-2.0.21.jar',
 M2+'/org/jetbrains/kotlin/kotlin-script-runtime/2.0.21/kotlin-script-runtime-2.0.21.jar',
 M2+'/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
 M2+'/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.0.21/kotlin-daemon-embeddable-2.0.21.jar',
 M2+'/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
 M2+'/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar',
 M2+'/org/jetbrains/annotations/13.0/annotations-13.0.jar']
PLUG=[M2+'/org/jetbrains/kotlin/kotlin-serialization-compiler-plugin-embeddable/2.0.21/kotlin-serialization-compiler-plugin-embeddable-2.0.21.jar',M2+'/org/jetbrains/kotlin/kotlin-parcelize-compiler/2.0.21/kotlin-parcelize-compiler-2.0.21.jar',
      M2+'/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/2.0.21/kotlin-compose-compiler-plugin-embeddable-2.0.21.jar']
CP=[ROOT+'/target/libs/android-libs.jar', M2+'/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar']
extra_src=[d for d in [ROOT+'/stubs', os.environ.get('TRIAL_GEN',os.path.join(ROOT, 'target', 'generated', 'r'))] if os.path.isdir(d)]
def left_out():
    s={}
    if os.path.exists(ROOT+'/left-out.txt'):
        for l in open(ROOT+'/left-out.txt'):
            p=l.split('\t')[0].strip()
            if p: s[p]=1
    return s
def files(excl):
    out=[]
    for dp,_,fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.kt','.java')):
                rel=os.path.relpath(os.path.join(dp,f),ROOT)
                if rel not in excl: out.append(os.path.join(dp,f))
    for d in extra_src:
        for dp,_,fs in os.walk(d):
            for f in fs:
                if f.endswith(('.kt','.java')):
                    rel=os.path.relpath(os.path.join(dp,f),ROOT)
                    if rel not in excl: out.append(os.path.join(dp,f))
    return out
def kotlinc(fs):
    shutil.rmtree(WORK+'/kout',ignore_errors=True)
    open(WORK+'/kargs','w').write('\n'.join(['-d',WORK+'/kout','-jvm-target','17','-nowarn','-Xskip-metadata-version-check','-Xnullability-annotations=@android.annotation:ignore','-no-stdlib','-no-reflect','-cp',':'.join(CP)]+['-Xplugin='+p for p in PLUG]+fs))
    r=subprocess.run(['java',os.environ.get('TRIAL_XMX','-Xmx12g'),'-cp',':'.join(KC),'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','@'+WORK+'/kargs'],capture_output=True,text=True)
    return r.stdout+r.stderr
def javac(fs):
    js=[f for f in fs if f.endswith('.java')]
    shutil.rmtree(WORK+'/jout',ignore_errors=True); os.makedirs(WORK+'/jout')
    open(WORK+'/jargs','w').write('\n'.join(['-d',WORK+'/jout','-nowarn','-Xlint:none','-Xmaxerrs','100000','-XDshould-stop.ifError=FLOW','-proc:none','-cp',':'.join(CP+[WORK+'/kout'])]+js))
    r=subprocess.run(['javac','-J-Xmx8g','@'+WORK+'/jargs'],capture_output=True,text=True)
    return r.stdout+r.stderr
def errs(out):
    bad=collections.OrderedDict()
    for m in re.finditer(r'While analysing ([^\s:]+\.(?:kt|java)):',out): bad[os.path.join(ROOT,m.group(1))]='compiler crash'
    for m in re.finditer(r'^(?:e: )?(?:file://)?([^\s:]+\.(?:kt|java)):(\d+):(?:\d+:)? ?(?:error: )?(.*)$',out,re.M):
        f=os.path.join(ROOT,m.group(1)) if not m.group(1).startswith('/') else m.group(1)
        line=m.group(0)
        if ('e: ' in line[:3]) or ('error:' in line):
            if f not in bad: bad[f]=m.group(3)[:200]
    return bad
def main():
    n=int(sys.argv[1]) if len(sys.argv)>1 else 20
    excl=left_out(); bad_all={}
    for it in range(n):
        fs=files(set(excl)|set(bad_all))
        out=kotlinc(fs)
        open(WORK+'/klog','w').write(out)
        b=errs(out)
        if not b:
            out=javac(fs); open(WORK+'/jlog','w').write(out); b=errs(out)
        nb={os.path.relpath(f,ROOT):e for f,e in b.items() if f.startswith(ROOT+'/')}
        other={f:e for f,e in b.items() if not f.startswith(ROOT+'/')}
        print(f'iter {it}: {len(fs)} files, {len(nb)} new bad first-commit, {len(other)} bad other', flush=True)
        for f,e in list(other.items())[:20]: print('  OTHER', f, e)
        if not nb and not other: break
        if not nb:
            print('errors outside the candidates: stop'); break
        bad_all.update(nb)
    with open(WORK+'/bad.txt','w') as f:
        for k,v in bad_all.items(): f.write(f'{k}\t{v}\n')
    print('total bad', len(bad_all))
main()
