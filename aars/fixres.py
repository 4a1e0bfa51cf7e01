"""Fits the unpacked AARs' resources to Debian's aapt2 and its API 29 framework-res, in place:
each @macro/name reference gets the macro's value (that aapt2 predates the macro type), and
styleable entries for framework attributes newer than API 29 are dropped."""
import pathlib, re, sys
root = pathlib.Path(sys.argv[1])
macro = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
newer = re.compile(r'\s*<attr name="android:lStar"\s*/>')
for res in root.glob('*/res'):
    values = {}
    for f in res.glob('values*/*.xml'):
        text = f.read_text()
        found = macro.findall(text)
        values.update((n, v.strip()) for n, v in found)
        fixed = newer.sub('', macro.sub('', text))
        if fixed != text:
            f.write_text(fixed)
    if not values:
        continue
    ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    def resolve(name, depth=0):
        v = values[name]
        return ref.sub(lambda m: resolve(m.group(1), depth + 1), v) if depth < 10 else v
    for f in res.rglob('*.xml'):
        text = f.read_text()
        if '@macro/' in text:
            f.write_text(ref.sub(lambda m: resolve(m.group(1)), text))
