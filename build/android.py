#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks each library AAR: its classes into target/classes (test AARs into target/test-classes), its
   res into target/lib-res with the rewrites that aapt v1 needs.
2. Compiles a tiny "android" package holding the API 30+ framework names that framework-res.apk (API 29)
   lacks, with their SDK 35 ids read from android-all.
3. Runs aapt once over the app's res and the libraries' res: R classes into target/generated-sources/r,
   the resource apk into target/stopwatch.ap_.
"""
import json
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')  # replaced by the build directory Maven passes
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unzip_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                data = z.read(entry)
                tmp = os.path.join(TARGET, 'tmp.jar')
                with open(tmp, 'wb') as f:
                    f.write(data)
                with zipfile.ZipFile(tmp) as jar:
                    for member in jar.namelist():
                        if member.endswith('.class') or member.endswith('.kotlin_module'):
                            jar.extract(member, into)
                os.remove(tmp)


def rewrite(text, values):
    if values:
        text = text.replace('<id name="', '<item type="id" name="')
        text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

        def strip_format(m):
            text = re.sub(r'<attr name="android:([^"]+)" format="[^"]*"', r'<attr name="android:\1"', m.group(0))
            return re.sub(r'<attr format="[^"]*" name="android:([^"]+)"', r'<attr name="android:\1"', text)
        text = re.sub(r'<declare-styleable.*?</declare-styleable>', strip_format, text, flags=re.S)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


def unpack_res(aar, name):
    """Returns the library's package when its R.txt is not empty, and its res copy (or None)."""
    out = os.path.join(TARGET, 'lib-res', name)
    shutil.rmtree(out, ignore_errors=True)
    package = None
    has_res = False
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = z.read('R.txt').decode('utf-8').strip() if 'R.txt' in names else ''
        for entry in names:
            if entry.startswith('res/') and not entry.endswith('/'):
                has_res = True
                data = z.read(entry)
                dest = os.path.join(out, entry)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                if entry.endswith('.xml'):
                    folder = entry.split('/')[1]
                    data = rewrite(data.decode('utf-8'), folder.startswith('values')).encode('utf-8')
                with open(dest, 'wb') as f:
                    f.write(data)
    return (package if rtxt else None), (os.path.join(out, 'res') if has_res else None)


def framework_stub(android_all):
    """The API 30+ framework names the libraries use, as a package "android" for aapt's first -I."""
    out = os.path.join(TARGET, 'android-stub')
    apk = os.path.join(out, 'android-stub.apk')
    if os.path.exists(apk):
        return apk
    os.makedirs(os.path.join(out, 'res', 'values'), exist_ok=True)
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    present = set(re.findall(r'android:((?:attr|color)/\w+):', dump))
    entries = []
    for cls, kind in (('android.R$attr', 'attr'), ('android.R$color', 'color')):
        text = subprocess.run(['javap', '-constants', '-cp', android_all, cls],
                              capture_output=True, text=True, check=True).stdout
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', text):
            field, value = m.group(1), int(m.group(2)) & 0xffffffff
            if f'{kind}/{field}' in present:
                continue
            if (kind == 'attr' and field == 'lStar') or (kind == 'color' and field.startswith('system_')):
                entries.append((kind, field, value))
    with open(os.path.join(out, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(out, 'res', 'values', 'public.xml'), 'w') as f:
        f.write('<resources>\n')
        for kind, field, value in entries:
            if kind == 'attr':
                f.write(f'  <attr name="{field}" format="float"/>\n')
            else:
                f.write(f'  <color name="{field}">#ff000000</color>\n')
            f.write(f'  <public type="{kind}" name="{field}" id="0x{value:08x}"/>\n')
        f.write('</resources>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(out, 'AndroidManifest.xml'),
                    '-S', os.path.join(out, 'res'), '-I', FRAMEWORK, '-F', apk],
                   check=True, stdout=subprocess.DEVNULL)
    return apk


def unpack_libraries():
    """Unpacks the AARs once per build directory and set of AARs; returns the library packages and
    res folders."""
    stamp = os.path.join(TARGET, 'aar', 'unpacked-2.json')  # -2: with the .kotlin_module files
    main_aars = os.path.join(TARGET, 'aar', 'main')
    key = sorted([n, os.path.getsize(os.path.join(main_aars, n))] for n in os.listdir(main_aars))
    if os.path.exists(stamp):
        done = json.load(open(stamp))
        if done[2:] == [key]:
            return done[0], done[1]
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    packages, res_dirs = [], []
    for aar in sorted(os.listdir(main_aars)):
        path = os.path.join(main_aars, aar)
        unzip_classes(path, classes)
        package, res = unpack_res(path, aar[:-4])
        if package:
            packages.append(package)
        if res:
            res_dirs.append(res)
    test_aars = os.path.join(TARGET, 'aar', 'test')
    if os.path.isdir(test_aars):
        for aar in sorted(os.listdir(test_aars)):
            if not os.path.exists(os.path.join(main_aars, aar)):
                unzip_classes(os.path.join(test_aars, aar), test_classes)
    json.dump([packages, res_dirs, key], open(stamp, 'w'))
    return packages, res_dirs


def main():
    global TARGET
    android_all, TARGET = sys.argv[1], sys.argv[2]
    packages, res_dirs = unpack_libraries()
    stub = framework_stub(android_all)
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
               '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
               '-I', stub, '-I', FRAMEWORK, '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for res in res_dirs:
        command += ['-S', res]
    command += ['--extra-packages', ':'.join(sorted(set(packages))), '-J', r_dir,
                '-F', os.path.join(TARGET, 'stopwatch.ap_')]
    result = subprocess.run(command, capture_output=True, text=True)
    noise = re.compile(r'^ResourceType W|^\s*$')
    for line in (result.stdout + result.stderr).splitlines():
        if not noise.search(line):
            print(line)
    if result.returncode:
        sys.exit(result.returncode)


if __name__ == '__main__':
    main()
