#!/usr/bin/env python3
"""Points renamed library names at the real classes, per build/renames.tsv.

    python3 build/rename.py PATH...      (files or folders under src/main/java)

Table columns: old name, real name, member renames, evidence. A row's old name is a class
(`zd.k_2`) or a static method of a class R8 merged from several (`za.f6_2.f()`, real name
`androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy()`). Member renames are
`old(args)=new(args)` for methods (`_` per argument, so `p(_,_)=invoke(_,_)`; the arity must match)
and `old=new` for fields (`a=getIO()|IO`: a getter, with its Kotlin property after the bar), separated
by `; `.

Rewritten, in code only (comments and strings are left alone): import lines, qualified names,
the simple names an import brings in, static members (`Intrinsics.e(` -> `checkNotNullParameter(`),
declarations and own-calls in classes that extend/implement a renamed type (`s()` -> `invoke()`
in a Function0), and calls on variables or casts of a renamed type (`fn.s()`). Everything else is
left byte for byte. Running it again changes nothing.
"""
import os, re, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, 'src', 'main', 'java')
ID = r'[A-Za-z_$][\w$]*'


def facade(real):
    """A Java facade of Kotlin top-level functions (FilesKt, Transformations): Kotlin cannot name it."""
    s = real.rsplit('.', 1)[-1]
    return s.endswith('Kt') or s == 'Transformations'


def load_table(path=os.path.join(BASE, 'build', 'renames.tsv')):
    types, statics = {}, {}
    for n, line in enumerate(open(path, encoding='utf-8')):
        line = line.rstrip('\n')
        if not line.strip() or line.startswith('#'):
            continue
        cols = line.split('\t')
        old, new = cols[0].strip(), cols[1].strip()
        mem = cols[2].strip() if len(cols) > 2 else '-'
        if old.endswith('()'):
            cls, m = old[:-2].rsplit('.', 1)
            ncls, nm = new[:-2].rsplit('.', 1)
            statics.setdefault(cls, {})[m] = (ncls, nm)
            continue
        methods, fields = {}, {}
        if mem and mem != '-':
            for item in mem.split(';'):
                item = item.strip()
                if not item:
                    continue
                a, b = [x.strip() for x in item.split('=', 1)]
                ma = re.match(r'(%s)\((.*)\)$' % ID, a)
                if ma:
                    args = ma.group(2).strip()
                    arity = len(args.split(',')) if args else 0
                    methods[(ma.group(1), arity)] = re.match(ID, b).group(0)
                else:
                    fields[a] = b   # 'getIO()|IO': the Kotlin form after the bar
        if old in types and types[old][0] != new:
            raise SystemExit('renames.tsv:%d: %s mapped twice' % (n + 1, old))
        types[old] = (new, methods, fields)
    # the same real class gets the member renames of all its old names
    by_new = {}
    for old, (new, methods, fields) in types.items():
        m, f = by_new.setdefault(new, ({}, {}))
        m.update(methods)
        f.update(fields)
    for new, (m, f) in by_new.items():
        if {k[0] for k in m} & set(m.values()) or set(f) & {x for v in f.values() for x in v.split('|')}:
            raise SystemExit('renames.tsv: a member rename of %s feeds another; not idempotent' % new)
    return types, statics, by_new


def code_mask(text, kotlin):
    """Per character: 1 code, 0 comment, 2 inside a string/char literal, 3 its quotes."""
    mask = bytearray(b'\x01') * len(text)
    i, n = 0, len(text)
    while i < n:
        c = text[i]
        if text.startswith('//', i):
            j = text.find('\n', i)
            j = n if j < 0 else j
            kind, q = 0, 0
        elif text.startswith('/*', i):
            j = text.find('*/', i + 2)
            j = n if j < 0 else j + 2
            kind, q = 0, 0
        elif text.startswith('"""', i):
            j = text.find('"""', i + 3)
            j = n if j < 0 else j + 3
            kind, q = 2, 3
        elif c == '"' or c == "'":
            j = i + 1
            while j < n and text[j] != c and text[j] != '\n':
                j += 2 if text[j] == '\\' else 1
            j += 1
            kind, q = 2, 1
        else:
            i += 1
            continue
        j = min(j, n)
        for k in range(i, j):
            mask[k] = kind
        if kind == 2:
            for k in list(range(i, min(i + q, j))) + list(range(max(j - q, i), j)):
                mask[k] = 3
        i = j
    return mask


def strip_generics(s):
    prev = None
    while prev != s:
        prev = s
        s = re.sub(r'<[\w\s,.?\[\]$]*>', lambda m: ' ' * len(m.group(0)), s)
    return s


def matching(text, i, op='(', cl=')'):
    """Index after the bracket closing the one at i."""
    d = 0
    for j in range(i, len(text)):
        if text[j] == op:
            d += 1
        elif text[j] == cl:
            d -= 1
            if d == 0:
                return j + 1
    return len(text)


def arity(code, i):
    """Number of arguments of the parenthesis at code[i] ('(')."""
    j = matching(code, i)
    inner = strip_generics(code[i + 1:j - 1])
    if not inner.strip():
        return 0
    d, n = 0, 1
    for c in inner:
        if c in '([{':
            d += 1
        elif c in ')]}':
            d -= 1
        elif c == ',' and d == 0:
            n += 1
    return n


class FileRenamer:
    def __init__(self, path, text, table):
        self.types, self.statics, self.by_new = table
        self.path, self.text = path, text
        self.kotlin = path.endswith('.kt')
        mask = code_mask(text, self.kotlin)
        # code with comments and strings blanked (same length), for matching
        # strings keep their quotes, their text becomes 0s (so a lone string still counts as an argument)
        self.code = ''.join(ch if mask[k] in (1, 3) or ch == '\n' else ('0' if mask[k] == 2 else ' ')
                            for k, ch in enumerate(text))
        self.edits = {}
        self.notes = []

    def edit(self, s, e, new):
        if self.text[s:e] == new:
            return
        for (a, b) in self.edits:
            if a < e and s < b and (a, b) != (s, e):
                return
        self.edits[(s, e)] = new

    def result(self):
        out, last = [], 0
        for (s, e) in sorted(self.edits):
            out.append(self.text[last:s])
            out.append(self.edits[(s, e)])
            last = e
        out.append(self.text[last:])
        return ''.join(out)

    def run(self):
        if self.kotlin:
            self.types = {o: v for o, v in self.types.items() if not facade(v[0])}
            self.statics = {c: {m: v for m, v in ms.items() if not facade(v[0])} for c, ms in self.statics.items()}
        text, code = self.text, self.code
        pkg = re.search(r'^\s*package\s+([\w.]+)', code, re.M)
        self.pkg = pkg.group(1) if pkg else ''
        self.folder = os.path.dirname(self.path)
        # 1. imports
        imported = {}      # simple name -> fq (as the file names it now)
        import_lines = []
        for m in re.finditer(r'^[ \t]*import[ \t]+([\w.$]+)(?:[ \t]+as[ \t]+(\w+))?[ \t]*;?', code, re.M):
            fq, alias = m.group(1), m.group(2)
            import_lines.append((m, fq, alias))
            imported[alias or fq.rsplit('.', 1)[-1]] = fq
        declared = set(re.findall(r'\b(?:class|interface|enum|object|record)\s+(%s)' % ID, code))
        declared |= set(re.findall(r'<\s*(%s)\s+extends\b' % ID, code))
        simple_map = {}    # old simple -> new simple (or new fq when the simple name is taken)
        self.resolved = {}  # simple name in file -> real fq (renamed classes only)
        for m, fq, alias in import_lines:
            if fq in self.types:
                new = self.types[fq][0]
                if alias:
                    self.edit(m.start(1), m.end(1), new)
                    self.resolved[alias] = new
                    continue
                old_s, new_s = fq.rsplit('.', 1)[-1], new.rsplit('.', 1)[-1]
                other = imported.get(new_s)
                taken = (other is not None and other != fq and self.types.get(other, (other,))[0] != new) \
                    or (new_s != old_s and new_s in declared) \
                    or (new_s != old_s and self.same_package_has(new_s))
                if taken:
                    # keep the name free: qualify the uses, the import goes
                    le = m.end()
                    if text[le:le + 1] == '\n':
                        le += 1
                    self.edit(m.start(), le, '')
                    simple_map[old_s] = new
                    self.resolved[new] = new
                else:
                    self.edit(m.start(1), m.end(1), new)
                    simple_map[old_s] = new_s
                    self.resolved[new_s] = new
            elif fq in self.by_new:
                self.resolved[alias or fq.rsplit('.', 1)[-1]] = fq
            elif '.' in fq and fq.rsplit('.', 1)[0] in self.types and not alias:
                # import of a nested name of a renamed class: zd.a0_2.a
                o, inner = fq.rsplit('.', 1)
                self.edit(m.start(1), m.end(1) - len(inner) - 1, self.types[o][0])
        body_start = import_lines[-1][0].end() if import_lines else (pkg.end() if pkg else 0)
        self.body_start = body_start
        # 2. qualified names (longest first), 3. simple names
        olds = sorted(self.types, key=len, reverse=True)
        if olds:
            rx = re.compile(r'(?<![\w$.])(%s)(?![\w$])' % '|'.join(re.escape(o) for o in olds))
            for m in rx.finditer(code, body_start):
                self.edit(m.start(1), m.end(1), self.types[m.group(1)][0])
        for old_s, new_s in simple_map.items():
            if len(old_s) <= 2 and re.search(r'[\w>\]]\s+%s\s*[=;,):]' % re.escape(old_s), code[body_start:]):
                self.notes.append('%s: simple name %s is also a variable; not renamed' % (self.path, old_s))
                continue
            for m in re.finditer(r'(?<![\w$.])%s(?![\w$])' % re.escape(old_s), code[body_start:]):
                s = body_start + m.start()
                # a method or variable of that name is not the class
                after = code[s + len(old_s):s + len(old_s) + 3].lstrip()
                if after.startswith('(') and not self.kotlin and not code[max(0, s - 12):s].rstrip().endswith(('new', '@')):
                    continue
                self.edit(s, s + len(old_s), new_s)
        # names (as written in the file) that stand for each real class
        self.names = {}
        for simple, real in self.resolved.items():
            self.names.setdefault(real, set()).add(simple)
        for old, (new, _, _) in self.types.items():
            self.names.setdefault(new, set()).update({old, new})
        for new in self.by_new:
            self.names.setdefault(new, set()).add(new)
        for old_s, new_s in simple_map.items():
            real = new_s if '.' in new_s else self.resolved[new_s]
            self.names[real].add(old_s)
        self.static_members()
        self.merged_statics(simple_map)
        self.subclass_members()
        self.typed_calls()
        return self.result()

    def same_package_has(self, simple):
        return any(os.path.exists(os.path.join(self.folder, simple + ext)) for ext in ('.java', '.kt'))

    def name_rx(self, real):
        names = sorted(self.names.get(real, ()), key=len, reverse=True)
        return '(?:%s)' % '|'.join(re.escape(n) for n in names)

    def member_edits(self, start, name, real, after_paren=None):
        """Renames member `name` starting at code index start, of real class real."""
        methods, fields = self.by_new.get(real, ({}, {}))
        code = self.code
        end = start + len(name)
        k = end
        while k < len(code) and code[k] in ' \t':
            k += 1
        if k < len(code) and code[k] == '(':
            new = methods.get((name, arity(code, k)))
        else:
            new = fields.get(name)
            if new and '|' in new:
                new = new.split('|')[1] if self.kotlin else new.split('|')[0]
            elif new and self.kotlin and new.endswith('()'):
                new = None  # a getter has a property name in Kotlin: give it after a bar
        if new:
            self.edit(start, end, new)

    def static_members(self):
        code = self.code
        for real, (methods, fields) in self.by_new.items():
            if not (methods or fields) or real not in self.names:
                continue
            rx = re.compile(r'(?<![\w$.])%s\s*\.\s*(%s)' % (self.name_rx(real), ID))
            for m in rx.finditer(code, self.body_start):
                self.member_edits(m.start(1), m.group(1), real)

    def merged_statics(self, simple_map):
        code = self.code
        for cls, members in self.statics.items():
            if not members:
                continue
            names = {cls}
            s = cls.rsplit('.', 1)[-1]
            imp = re.search(r'^[ \t]*import\s+%s\s*;?[ \t]*\n?' % re.escape(cls), code, re.M)
            if imp:
                names.add(s)
            rx = re.compile(r'(?<![\w$.])(%s)\s*\.\s*(%s)(?=\s*\()' % ('|'.join(re.escape(n) for n in sorted(names, key=len, reverse=True)), ID))
            mapped = 0
            for m in rx.finditer(code, self.body_start):
                if m.group(2) in members:
                    ncls, nm = members[m.group(2)]
                    self.edit(m.start(1), m.end(2), ncls + '.' + nm)
                    mapped += m.group(1) == s
            # the import goes once no use of the merged class is left
            if imp and mapped == len(re.findall(r'(?<![\w$.])%s(?![\w$])' % re.escape(s), code[self.body_start:])):
                self.edit(imp.start(), imp.end(), '')

    def class_bodies(self):
        """(body start, body end, header) for each class/object body, anonymous ones too."""
        code = self.code
        for m in re.finditer(r'\b(?:class|interface|object)\b[^;{}=]*?\{|\bnew\s+([\w.$]+)\s*(?:<[^(){};]*>)?\s*\([^;{}]*?\)\s*\{|\bobject\s*:\s*[^{};]*\{', code):
            j = matching(code, m.end() - 1, '{', '}')
            yield m.end(), j - 1, m.group(0)

    def header_reals(self, header):
        reals = []
        for real in self.by_new:
            if real in self.names and re.search(r'(?<![\w$.])%s(?![\w$])' % self.name_rx(real), header):
                reals.append(real)
        return reals

    def subclass_members(self):
        code = self.code
        for bs, be, header in self.class_bodies():
            reals = self.header_reals(header)
            if not reals:
                continue
            methods, fields, clash = {}, {}, set()
            for r in reals:
                ms, fs = self.by_new[r]
                for k, v in ms.items():
                    if k in methods and methods[k] != v:
                        clash.add(k)
                    methods[k] = v
                fields.update(fs)
            for k in clash:
                del methods[k]
            own = re.match(r'.*?\b(?:class|object)\s+(%s)' % ID, header)
            own = own.group(1) if own else None
            body = code[bs:be]
            # declarations at the body's top level, and calls to them anywhere in the body
            depth = 0
            for m in re.finditer(r'[{}]|(?<![\w$.])(%s)\s*(?=\()' % ID, body):
                tok = m.group(0)
                if tok == '{':
                    depth += 1
                    continue
                if tok == '}':
                    depth -= 1
                    continue
                name = m.group(1)
                k = bs + m.end()
                while code[k] != '(':
                    k += 1
                key = (name, arity(code, k))
                if key not in methods:
                    continue
                before = code[bs:bs + m.start(1)].rstrip()
                if before.endswith('new'):
                    continue
                self.edit(bs + m.start(1), bs + m.end(1), methods[key])
            for m in re.finditer(r'(?<![\w$])this\s*\.\s*(%s)(?=\s*\()' % ID, body):
                k = bs + m.end()
                while code[k] != '(':
                    k += 1
                key = (m.group(1), arity(code, k))
                if key in methods:
                    self.edit(bs + m.start(1), bs + m.end(1), methods[key])
            if own:
                own_rx = r'(?<![\w$])(?:[\w$]+\s*\.\s*)*%s' % re.escape(own)
                hits = list(re.finditer(r'\(\s*\(\s*%s\s*(?:<[^()]*>)?\s*\)[^;]*?\)\s*\.\s*(%s)(?=\s*\()' % (own_rx, ID), code))
                for v in set(re.findall(r'%s\s*(?:<[^;(){}=]*?>)?\s+(%s)\s*=' % (own_rx, ID), code)):
                    hits += list(re.finditer(r'(?<![\w$.])%s\s*\.\s*(%s)(?=\s*\()' % (re.escape(v), ID), code))
                for m in hits:
                    k = m.end()
                    while code[k] != '(':
                        k += 1
                    key = (m.group(1), arity(code, k))
                    if key in methods:
                        self.edit(m.start(1), m.end(1), methods[key])
            for f, nf in fields.items():
                for m in re.finditer(r'(?<![\w$])this\s*\.\s*(%s)(?![\w$])' % re.escape(f), body):
                    self.edit(bs + m.start(1), bs + m.end(1), nf)
                if re.search(r'[\w>\]]\s+%s\s*[=;,):]' % re.escape(f), body):
                    continue
                for m in re.finditer(r'(?<![\w$.])%s(?![\w$(])' % re.escape(f), body):
                    self.edit(bs + m.start(), bs + m.end(), nf)

    def typed_calls(self):
        code = self.code
        body = code[self.body_start:]
        var_types, field_types = {}, {}
        for real, (methods, fields) in self.by_new.items():
            if not (methods or fields) or real not in self.names:
                continue
            nr = self.name_rx(real)
            for m in re.finditer(r'(?<![\w$.])%s\s*(?:<[^;(){}=]*?>)?\s+(%s)\s*(?=[=;,):])' % (nr, ID), body):
                var_types.setdefault(m.group(1), set()).add(real)
            for m in re.finditer(r'\b(?:public|private|protected|static|final)\s+%s\s*(?:<[^;(){}=]*?>)?\s+(%s)\s*(?=[=;])' % (nr, ID), body):
                field_types.setdefault(m.group(1), set()).add(real)
            for m in re.finditer(r'(?<![\w$.])(?:val|var)\s+(%s)\s*:\s*%s\b' % (ID, nr), body):
                var_types.setdefault(m.group(1), set()).add(real)
            # casts: ((Type) expr).m(
            for m in re.finditer(r'\(\s*\(\s*%s\s*(?:<[^()]*>)?\s*\)' % nr, body):
                s = self.body_start + m.start()
                e = matching(code, s)
                mm = re.match(r'\s*\.\s*(%s)' % ID, code[e:])
                if mm:
                    self.member_edits(e + mm.start(1), mm.group(1), real)
        # a name declared elsewhere in the file with another type is not safe
        decl_kw = ('final', 'return', 'new', 'throw', 'else', 'case', 'val', 'var', 'instanceof')
        for m in re.finditer(r'(?<![\w$.])([\w.$]+)\s*(?:<[^;(){}=]*?>)?(?:\[\])*\s+(%s)\s*(?=[=;,):])' % ID, body):
            name, typ = m.group(2), m.group(1)
            if typ in decl_kw:
                continue
            field = re.search(r'\b(?:public|private|protected|static|final)\s+$', body[max(0, m.start() - 40):m.start()])
            for table, only_fields in ((var_types, False), (field_types, True)):
                if name in table and (field or not only_fields) \
                        and not any(re.fullmatch(self.name_rx(r), typ) for r in table[name]):
                    table[name] = set()
        tf = tree_fields(self.by_new, self.types)
        for m in re.finditer(r'(?<=[\w$)\]])\s*\.\s*(%s)\s*\.\s*(%s)' % (ID, ID), body):
            reals = tf.get(m.group(1), ())
            if len(reals) == 1 and m.group(1) not in var_types and m.group(1) not in field_types:
                self.member_edits(self.body_start + m.start(2), m.group(2), next(iter(reals)))
        done = set()
        for name, reals in field_types.items():
            if len(reals) != 1:
                continue
            real = next(iter(reals))
            for m in re.finditer(r'(?<![\w$.])this\s*\.\s*%s\s*\.\s*(%s)' % (re.escape(name), ID), body):
                done.add(m.start(1))
                self.member_edits(self.body_start + m.start(1), m.group(1), real)
        for name, reals in var_types.items():
            if len(reals) != 1:
                continue
            real = next(iter(reals))
            for m in re.finditer(r'(?<![\w$.])(?:this\s*\.\s*)?%s\s*\.\s*(%s)' % (re.escape(name), ID), body):
                if m.start(1) not in done:
                    self.member_edits(self.body_start + m.start(1), m.group(1), real)


_TREE_FIELDS = None


def tree_fields(by_new, types):
    """Field name -> the real classes it is declared with, over all of src/main/java (fields whose
    name is declared with any other type too map to an empty set)."""
    global _TREE_FIELDS
    if _TREE_FIELDS is not None:
        return _TREE_FIELDS
    names = {}
    for old, (new, _, _) in types.items():
        names[old] = names[old.rsplit('.', 1)[-1]] = names[new] = names[new.rsplit('.', 1)[-1]] = new
    found = {}
    decl = re.compile(r'\b(?:public|private|protected|static|final)\s+([\w.$]+)\s*(?:<[^;(){}=]*?>)?\s+(%s)\s*(?=[=;])' % ID)
    for dp, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith('.java'):
                for typ, name in decl.findall(open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()):
                    real = names.get(typ)
                    found.setdefault(name, set()).add(real if real in by_new else None)
    _TREE_FIELDS = {n: (set() if None in r else r) for n, r in found.items()}
    return _TREE_FIELDS


def main(argv):
    table = load_table()
    files = []
    for p in argv:
        p = os.path.abspath(p if os.path.exists(p) else os.path.join(SRC, p))
        if os.path.isdir(p):
            for dp, _, fs in os.walk(p):
                files += [os.path.join(dp, f) for f in sorted(fs) if f.endswith(('.java', '.kt'))]
        elif p.endswith(('.java', '.kt')):
            files.append(p)
    changed = 0
    for f in files:
        raw = open(f, 'rb').read()
        text = raw.decode('utf-8', errors='surrogateescape')
        r = FileRenamer(f, text, table)
        out = r.run()
        for note in r.notes:
            print(note, file=sys.stderr)
        if out != text:
            open(f, 'wb').write(out.encode('utf-8', errors='surrogateescape'))
            changed += 1
    print('%d of %d files changed' % (changed, len(files)), file=sys.stderr)


if __name__ == '__main__':
    main(sys.argv[1:])
