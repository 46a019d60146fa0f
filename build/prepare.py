#!/usr/bin/env python3
"""Build step run by Maven before compiling (pom.xml, phase generate-sources).

1. Copies src/main/java to target/src, leaving out the files named in build/leftout/*.txt
   (one path a line, relative to src/main/java; '#' starts a comment), and stubs/ to target/stubs
   (lines there that start with 'stubs/').
2. Puts each AAR's classes.jar (unpacked by the dependency plugin) into target/classes.
3. Runs Debian's aapt over src/main/res and the AARs' res: R classes for the app and for each
   library package, and the resource APK that Robolectric loads (target/resources.ap_).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
ignore_leftout = sys.argv[4:5] == ['true']
src = os.path.join(base, 'src', 'main', 'java')

# 1. the kept sources
left = set()
for f in [] if ignore_leftout else sorted(glob.glob(os.path.join(base, 'build', 'leftout', '*.txt'))):
    for line in open(f, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            left.add(line)


def copy_kept(root_dir, dest_dir, rel_base):
    """Copies the .java and .kt files under root_dir to dest_dir, but those whose path relative to
    rel_base the lists name."""
    shutil.rmtree(dest_dir, ignore_errors=True)
    for root, _, files in os.walk(root_dir):
        for name in files:
            path = os.path.join(root, name)
            if os.path.relpath(path, rel_base) in left or not name.endswith(('.java', '.kt')):
                continue
            dest = os.path.join(dest_dir, os.path.relpath(path, root_dir))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


copy_kept(src, os.path.join(target, 'src'), src)
# stubs/ too, leaving out the lines of those lists that start with 'stubs/'
copy_kept(os.path.join(base, 'stubs'), os.path.join(target, 'stubs'), base)

# 2. the AARs' classes (copied by the dependency plugin to target/aar-files)
classes = os.path.join(target, 'classes')
stamp = os.path.join(target, 'aars.stamp')
if not os.path.exists(stamp):
    for aar in sorted(glob.glob(os.path.join(target, 'aar-files', '*.aar'))):
        out = os.path.join(target, 'aars', os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n == 'AndroidManifest.xml' or n.startswith('res/'):
                    z.extract(n, out)
            if 'classes.jar' in z.namelist():
                z.extract('classes.jar', out)
                with zipfile.ZipFile(os.path.join(out, 'classes.jar')) as c:
                    for n in c.namelist():
                        # Kotlin finds top-level functions (viewModelScope, lifecycleScope ...)
                        # through the META-INF/*.kotlin_module files, so those come along too.
                        if (n.endswith('.class') and not n.startswith('META-INF/')) or n.endswith('.kotlin_module'):
                            c.extract(n, classes)
    open(stamp, 'w').close()
aars = sorted(d for d in glob.glob(os.path.join(target, 'aars', '*')) if os.path.isdir(d))

# 3. resources: the app's own first, then the libraries'. Debian's aapt is aapt1 on API 29: the
# libraries' res is copied with what it cannot read written its older way (<id> as <item
# type="id">, no <macro>, an attribute named twice in one styleable once) and without the
# configurations above API 29.
framework_attrs = set(re.findall(r'android:attr/(\w+)', subprocess.run(
    ['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout))


def library_res(d):
    out = os.path.join(target, 'libres', os.path.basename(d))
    if os.path.isdir(out):
        return out
    os.makedirs(out)
    macros = {}
    values = os.path.join(d, 'res', 'values', 'values.xml')
    if os.path.exists(values):
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(values, encoding='utf-8').read(), re.S):
            macros[m.group(1)] = m.group(2).strip()

    def expand(text):
        for _ in range(5):
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        return text
    for root, _, files in os.walk(os.path.join(d, 'res')):
        folder = os.path.basename(root)
        v = re.search(r'-v(\d+)$', folder)
        if v and int(v.group(1)) > 29:
            continue
        for name in files:
            dest = os.path.join(out, folder, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if folder.startswith('values') and name.endswith('.xml'):
                text = open(os.path.join(root, name), encoding='utf-8').read()
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
                text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
                text = re.sub(r'<attr name="android:(\w+)"\s*/>',
                              lambda m: m.group(0) if m.group(1) in framework_attrs else '', text)
                text = re.sub(r'<item name="android:(\w+)">[^<]*</item>',
                              lambda m: m.group(0) if m.group(1) in framework_attrs else '', text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                def dedupe(m):
                    seen, lines = set(), []
                    for line in m.group(0).split('\n'):
                        a = re.search(r'<attr name="([^"]+)"', line)
                        if a and a.group(1) in seen and line.rstrip().endswith('/>'):
                            continue
                        if a:
                            seen.add(a.group(1))
                        lines.append(line)
                    return '\n'.join(lines)
                text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, text, flags=re.S)
                open(dest, 'w', encoding='utf-8').write(expand(text))
            elif name.endswith('.xml'):
                text = open(os.path.join(root, name), encoding='utf-8').read()
                text = re.sub(r'\sandroid:(\w+)="[^"]*"',
                              lambda m: m.group(0) if m.group(1) in framework_attrs else '', text)
                open(dest, 'w', encoding='utf-8').write(expand(text).replace('"@id/', '"@+id/'))
            else:
                shutil.copy2(os.path.join(root, name), dest)
    return out


packages, res_dirs = [], []
for d in aars:
    manifest = os.path.join(d, 'AndroidManifest.xml')
    res = os.path.join(d, 'res')
    if os.path.isdir(res) and os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if m:
            packages.append(m.group(1))
            res_dirs.append(library_res(d))
r_dir = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), '-I', framework,
       '-J', r_dir, '-F', os.path.join(target, 'resources.ap_'),
       '-S', os.path.join(base, 'src', 'main', 'res')]
# the app's assets (data files its screens read) go into the same APK
if os.path.isdir(os.path.join(base, 'src', 'main', 'assets')):
    cmd += ['-A', os.path.join(base, 'src', 'main', 'assets')]
for r in res_dirs:
    cmd += ['-S', r]
if packages:
    cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
# the mapping SDK stand-in's own R (its layouts and ids stand in src/main/res)
cmd[-1] += ':com.esri.arcgisruntime'
subprocess.run(cmd, check=True)

# Debian's aapt (Android 10) takes no res/navigation folder: the navigation graphs stand under
# res/xml, and R.navigation names them with the same ids as R.xml.
xml_dir = os.path.join(base, 'src', 'main', 'res', 'xml')
graphs = sorted(f[:-4] for f in os.listdir(xml_dir) if f.endswith('.xml')
                and re.search(r'<navigation\b', open(os.path.join(xml_dir, f), encoding='utf-8').read())) \
    if os.path.isdir(xml_dir) else []
for rjava in glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True):
    text = open(rjava, encoding='utf-8').read()
    m = re.search(r'public static final class xml \{(.*?)\n    \}', text, re.S)
    ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', m.group(1))) if m else {}
    entries = ''.join('        public static final int %s=%s;\n' % (g, ids[g]) for g in graphs if g in ids)
    if entries:
        text = text[:text.rstrip().rfind('}')] + '    public static final class navigation {\n' + entries + '    }\n}\n'
        open(rjava, 'w', encoding='utf-8').write(text)

# The libraries' classes read the styleable indexes of attributes newer than API 29 (e.g.
# ColorStateListItem_android_lStar), which aapt left out: put them back into each R, with their
# ids from android-all's android.R.attr, keeping each styleable sorted by attribute id.
android_all = glob.glob(os.path.expanduser(
    '~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))[0]
attr_ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (\d+);', subprocess.run(
    ['javap', '-constants', '-cp', android_all, 'android.R$attr'], capture_output=True, text=True).stdout)}
newer = {}
for d in aars:
    for f in glob.glob(os.path.join(d, 'res', 'values', '*.xml')):
        for m in re.finditer(r'<declare-styleable name="(\w+)">(.*?)</declare-styleable>',
                             open(f, encoding='utf-8').read(), re.S):
            for a in re.findall(r'<attr (?:format="[^"]*" )?name="android:(\w+)"', m.group(2)):
                if a not in framework_attrs and a in attr_ids:
                    newer.setdefault(m.group(1), set()).add(a)
for rfile in glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True):
    text = open(rfile, encoding='utf-8').read()
    for styleable, attrs in newer.items():
        arr = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % styleable, text)
        if not arr:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', arr.group(1))]
        names = {int(m.group(2)): m.group(1) for m in re.finditer(
            r'public static final int %s_(\w+) = (\d+);' % styleable, text)}
        entries = [(ids[i], names.get(i)) for i in range(len(ids))]
        entries += [(attr_ids[a], 'android_' + a) for a in sorted(attrs)]
        entries.sort()
        text = text.replace(arr.group(0), 'public static final int[] %s = {\n            %s\n        };' % (
            styleable, ', '.join('0x%08x' % i for i, _ in entries)))
        text = re.sub(r'\n\s*public static final int %s_\w+ = \d+;' % styleable, '', text)
        consts = ''.join('\n        public static final int %s_%s = %d;' % (styleable, n, i)
                         for i, (_, n) in enumerate(entries) if n)
        idx = text.index('public static final int[] %s = {' % styleable)
        end = text.index('};', idx) + 2
        text = text[:end] + consts + text[end:]
    open(rfile, 'w', encoding='utf-8').write(text)

# Robolectric's binary resources: where the manifest and the resource APK are
config = os.path.join(classes, 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src', 'main', 'AndroidManifest.xml'))
    f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
    f.write('android_custom_package=com.esri.fieldmaps.beta\n')
