"""Build step run by Maven (exec-maven-plugin, generate-sources).

Maven puts no AAR on a class path, so this unzips each AAR listed in target/aars.txt, copies its
classes into target/classes (androidx.test ones into target/test-aar-classes for surefire), runs
Debian's aapt over the app's and the AARs' resources to make R and target/resources.ap_, and writes
the test_config.properties through which Robolectric finds that apk.
"""
import os, re, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
framework = "/usr/share/android-framework-res/framework-res.apk"

res_dirs, packages = [], []
for aar in open(os.path.join(target, "aars.txt")).read().strip().split(os.pathsep):
    parts = aar.split(os.sep)
    version, artifact = parts[-2], parts[-3]
    group = ".".join(parts[parts.index("repository") + 1:-3])
    out = os.path.join(target, "aar", "%s-%s-%s" % (group, artifact, version))
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
    classes = os.path.join(target, "test-aar-classes" if group.startswith("androidx.test") else "classes")
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if n.endswith(".class")])
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_dirs += ["-S", res]
    found = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read())
    if found and not group.startswith("androidx.test"):
        packages.append(found.group(1))

gen = os.path.join(target, "generated-sources", "r")
os.makedirs(gen, exist_ok=True)
apk = os.path.join(target, "resources.ap_")
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest, "-I", framework, "-S", os.path.join(base, "src/main/res")] + res_dirs
               + ["--extra-packages", ":".join(sorted(set(packages))), "-J", gen, "-F", apk], check=True)

config = os.path.join(target, "generated-test-resources", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.uvoice.adhelper\n"
            % (manifest, apk))
