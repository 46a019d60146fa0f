#!/usr/bin/env python3
"""Compiles every first-commit file (build/leftout aside) and prints the errors in the given paths.

    python3 build/check.py [--java-only|--kotlin-only] [--kapt] [--k1] PATH_PREFIX...   (prefixes under src/main/java)

Kotlin: the errors kotlinc (K2 as the build, or K1 with --k1) reports for .kt files (it reads the
.java files for their declarations).
Java: javac over all .java files and stubs/, errors that name a class declared only in Kotlin left
out (javac cannot see Kotlin sources), unless --kapt: then javac reads Java stubs of the Kotlin
classes that kapt writes first (about two minutes more) and every error is listed. Writes the full
logs to target/check-kotlin.log and target/check-java.log.
"""
import glob, os, re, subprocess, sys

args = sys.argv[1:]
mode = None
kapt = '--kapt' in args
k1_mode = '--k1' in args
args = [a for a in args if a not in ('--kapt', '--k1')]
if args and args[0] in ('--java-only', '--kotlin-only'):
    mode, args = args[0], args[1:]
prefixes = tuple(a.rstrip('/') for a in args) or ('',)
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(base)
target = os.path.join(base, 'target')


def wanted(path):
    rel = path.split('/target/src/', 1)[-1].split('/src/main/java/', 1)[-1]
    return any(p == '' or rel == p or rel.startswith(p + '/') or (p.startswith('stubs') and ('/' + p) in path)
               for p in prefixes)


subprocess.run(['mvn', '-q', '-o', 'generate-sources', '-Dleftout.ignore=true'], check=True)
cp_file = os.path.join(target, 'cp.txt')
subprocess.run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file], check=True)
# the AARs' classes from their own jars: target/classes may hold the project's classes of an
# earlier build, which would hide references to classes that are gone
cp = ':'.join([open(cp_file).read().strip()] + sorted(glob.glob(os.path.join(target, 'aars', '*', 'classes.jar'))))
count = 0
m2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
jars = ['kotlin/kotlin-compiler/2.1.21/kotlin-compiler-2.1.21.jar',
        'kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar',
        'kotlin/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar',
        'intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
        'kotlinx/kotlinx-coroutines-core-jvm/1.10.2/kotlinx-coroutines-core-jvm-1.10.2.jar',
        'annotations/13.0/annotations-13.0.jar']
plugin = os.path.join(m2, 'kotlin/kotlin-serialization-compiler-plugin/2.1.21/kotlin-serialization-compiler-plugin-2.1.21.jar')
kotlinc = ['java', '-Xss1g', '-Xmx6g', '-cp', ':'.join(os.path.join(m2, j) for j in jars),
           'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-nowarn',
           '-jvm-target', '17', '-Xjvm-default=all', '-Xplugin=' + plugin]
k1 = ['-language-version', '1.9', '-api-version', '1.9']
if mode != '--java-only':
    # kotlinc straight from the Maven repository, with the build's K2 front end (--k1: language
    # level 1.9, for a tree with so many errors that K2 runs out of stack).
    res = subprocess.run(kotlinc + (k1 if k1_mode else []) + ['-cp', cp,
                          '-d', os.path.join(target, 'check-kotlin'), 'target/src', 'stubs',
                          'target/generated-sources/r'], capture_output=True, text=True)
    out = res.stdout + res.stderr
    open(os.path.join(target, 'check-kotlin.log'), 'w').write(out)
    for line in out.splitlines():
        m = re.match(r'(\S+\.kt):(\d+):(\d+): error: (.*)', line)
        if m and wanted(os.path.abspath(m.group(1))):
            count += 1
            print('%s:%s: %s' % (m.group(1).replace('target/src/', ''), m.group(2), m.group(4)))
if mode != '--kotlin-only':
    kotlin_names = set()
    kotlin_packages = set()
    java = []
    roots = ('target/src', 'stubs', 'target/generated-sources/r')
    if kapt:
        # Java stubs of every Kotlin class (kapt's stub mode analyses declarations only, so it
        # runs over a tree with errors), for javac to check the Java files' calls into Kotlin.
        stub_dir = os.path.join(target, 'kapt')
        subprocess.run(['rm', '-rf', stub_dir])
        for d in ('stubs', 'src', 'classes'):
            os.makedirs(os.path.join(stub_dir, d))
        kapt_jar = os.path.join(m2, 'kotlin/kotlin-annotation-processing/2.1.21/kotlin-annotation-processing-2.1.21.jar')
        opt = 'plugin:org.jetbrains.kotlin.kapt3:'
        subprocess.run(kotlinc + k1 + ['-Xplugin=' + kapt_jar, '-P', ','.join(
            opt + k + '=' + v for k, v in (('aptMode', 'stubs'), ('stubs', stub_dir + '/stubs'),
                                          ('sources', stub_dir + '/src'), ('classes', stub_dir + '/classes'),
                                          ('correctErrorTypes', 'true'), ('apclasspath', kapt_jar))),
                        '-cp', cp, '-d', os.path.join(stub_dir, 'out'), 'target/src', 'stubs',
                        'target/generated-sources/r'], capture_output=True, text=True)
        roots += (stub_dir + '/stubs',)
    for root in roots:
        for dp, _, fs in os.walk(root):
            for f in fs:
                p = os.path.join(dp, f)
                if f.endswith('.java'):
                    java.append(p)
                elif f.endswith('.kt') and not kapt:
                    t = open(p, encoding='utf-8', errors='replace').read()
                    kotlin_names.update(re.findall(r'(?:class|interface|object)\s+(\w+)', t))
                    kotlin_packages.update(re.findall(r'^package\s+([\w.]+)', t, re.M))
                    kotlin_names.add(f[:-3] + 'Kt')
                    kotlin_names.add(f[:-3])
    open(os.path.join(target, 'javac-files.txt'), 'w').write('\n'.join(java))
    out_dir = os.path.join(target, 'check-javac')
    os.makedirs(out_dir, exist_ok=True)
    res = subprocess.run(['javac', '-d', out_dir, '-cp', cp, '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                          '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '@' + os.path.join(target, 'javac-files.txt')],
                         capture_output=True, text=True)
    open(os.path.join(target, 'check-java.log'), 'w').write(res.stderr)
    lines = res.stderr.splitlines()
    for i, line in enumerate(lines):
        m = re.match(r'(\S+\.java):(\d+): error: (.*)', line)
        if not m or '/kapt/' in m.group(1) or not wanted(os.path.abspath(m.group(1))):
            continue
        detail = ' '.join(l.strip() for l in lines[i + 1:i + 4] if l.strip().startswith(('symbol', 'location')))
        sym = re.search(r'symbol:\s+(?:class|variable|method)\s+(\w+)', detail)
        if sym and sym.group(1) in kotlin_names:
            continue
        pkg = re.match(r'package ([\w.]+) does not exist', m.group(3))
        if pkg and (pkg.group(1) in kotlin_packages or pkg.group(1).split('.')[-1] in kotlin_names):
            continue
        count += 1
        print('%s:%s: %s %s' % (m.group(1).replace('target/src/', ''), m.group(2), m.group(3), detail))
print('%d errors' % count, file=sys.stderr)
