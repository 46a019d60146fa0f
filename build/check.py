#!/usr/bin/env python3
"""Compiles every first-commit file (build/leftout aside) and prints the errors in the given paths.

    python3 build/check.py [--java-only|--kotlin-only] PATH_PREFIX...   (prefixes under src/main/java)

Kotlin: the errors kotlinc reports for .kt files (it reads the .java files for their declarations).
Java: javac over all .java files and stubs/, errors that name a class declared only in Kotlin left
out (javac cannot see Kotlin sources). Writes the full logs to target/check-kotlin.log and
target/check-java.log.
"""
import os, re, subprocess, sys

args = sys.argv[1:]
mode = None
if args and args[0] in ('--java-only', '--kotlin-only'):
    mode, args = args[0], args[1:]
prefixes = tuple(a.rstrip('/') for a in args) or ('',)
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(base)
target = os.path.join(base, 'target')


def wanted(path):
    rel = path.split('/target/src/', 1)[-1].split('/src/main/java/', 1)[-1]
    return rel.startswith(prefixes) or any(p.startswith('stubs') and ('/' + p) in path for p in prefixes)


subprocess.run(['mvn', '-q', '-o', 'generate-sources', '-Dleftout.ignore=true'], check=True)
cp_file = os.path.join(target, 'cp.txt')
subprocess.run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file], check=True)
cp = open(cp_file).read().strip() + ':' + os.path.join(target, 'classes')
count = 0
if mode != '--java-only':
    out = subprocess.run(['mvn', '-o', 'kotlin:compile@compile', '-Dleftout.ignore=true'], capture_output=True, text=True).stdout
    open(os.path.join(target, 'check-kotlin.log'), 'w').write(out)
    for line in out.splitlines():
        m = re.match(r'\[ERROR\] file://(\S+?):(\d+):(\d+) (.*)', re.sub(r'\x1b\[[0-9;]*m', '', line))
        if m and wanted(m.group(1)):
            count += 1
            print('%s:%s: %s' % (m.group(1).split('/target/src/', 1)[-1], m.group(2), m.group(4)))
if mode != '--kotlin-only':
    kotlin_names = set()
    java = []
    for root in ('target/src', 'stubs', 'target/generated-sources/r'):
        for dp, _, fs in os.walk(root):
            for f in fs:
                p = os.path.join(dp, f)
                if f.endswith('.java'):
                    java.append(p)
                elif f.endswith('.kt'):
                    t = open(p, encoding='utf-8', errors='replace').read()
                    kotlin_names.update(re.findall(r'(?:class|interface|object)\s+(\w+)', t))
                    kotlin_names.add(f[:-3] + 'Kt')
                    kotlin_names.add(f[:-3])
    open(os.path.join(target, 'javac-files.txt'), 'w').write('\n'.join(java))
    out_dir = os.path.join(target, 'check-javac')
    os.makedirs(out_dir, exist_ok=True)
    res = subprocess.run(['javac', '-d', out_dir, '-cp', cp, '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                          '-Xmaxerrs', '1000000', '@' + os.path.join(target, 'javac-files.txt')],
                         capture_output=True, text=True)
    open(os.path.join(target, 'check-java.log'), 'w').write(res.stderr)
    lines = res.stderr.splitlines()
    for i, line in enumerate(lines):
        m = re.match(r'(\S+\.java):(\d+): error: (.*)', line)
        if not m or not wanted(os.path.abspath(m.group(1))):
            continue
        detail = ' '.join(l.strip() for l in lines[i + 1:i + 4] if l.strip().startswith(('symbol', 'location')))
        sym = re.search(r'symbol:\s+(?:class|variable|method)\s+(\w+)', detail)
        if sym and sym.group(1) in kotlin_names:
            continue
        count += 1
        print('%s:%s: %s %s' % (m.group(1).replace('target/src/', ''), m.group(2), m.group(3), detail))
print('%d errors' % count, file=sys.stderr)
