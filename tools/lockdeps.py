#!/usr/bin/env python3
"""Writes the flat dependency lock into pom.xml (developer tool, not part of the build).

Maven cannot take the androidx graph as published: hard version ranges, AARs declared as jars and
nearest-wins mixing versions. This tool collects the graph of tools/deps.txt with
maven-dependency-plugin 3.8.1 (collection only), pins every group:artifact to the highest version
seen anywhere (the tree, POM dependencyManagement constraints, BOMs), repeats until nothing
changes, and writes the winners between the LOCK markers of pom.xml as direct dependencies with
wildcard exclusions, each typed by its POM's packaging.

deps.txt lines:
  group:artifact:version[:aar] [nodeps] [exclude=g:a,...]   a direct dependency
  bom:group:artifact:version                                a platform (its versions count as seen)
  drop:groupPrefix[:artifact]                               never lock what matches
Run: python3 tools/lockdeps.py   (needs the registry; commit pom.xml)
"""
import os, re, subprocess, sys
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
WORK = os.path.join(ROOT, "target", "lockdeps")
REPO = os.environ.get("MAVEN_REPO", os.path.expanduser("~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    """A Maven-like ordering: numbers numerically, alpha < beta < rc < release."""
    qual = {"alpha": -4, "a": -4, "beta": -3, "b": -3, "milestone": -2, "m": -2, "rc": -1, "cr": -1,
            "snapshot": -0.5, "": 0, "ga": 0, "final": 0, "release": 0, "sp": 1}
    out = []
    for tok in re.findall(r"\d+|[a-zA-Z]+", v):
        if tok.isdigit():
            out.append((1, int(tok)))
        else:
            out.append((0, qual.get(tok.lower(), 0.5)))
    while out and out[-1] == (1, 0):
        out.pop()
    # a qualifier sorts below a missing part: 1.5.0-alpha1 < 1.5.0
    return [x if x[0] == 1 else (0.5 + x[1] / 10, 0) for x in out] + [(0.75, 0)]


def read_deps():
    deps, boms, drops = [], [], []
    for line in open(os.path.join(ROOT, "tools", "deps.txt")):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        words = line.split()
        if words[0].startswith("bom:"):
            boms.append(words[0][4:].split(":"))
        elif words[0].startswith("drop:"):
            drops.append(words[0][5:])
        else:
            p = words[0].split(":")
            d = {"g": p[0], "a": p[1], "v": p[2], "type": p[3] if len(p) > 3 else "jar",
                 "nodeps": "nodeps" in words, "exclude": []}
            for w in words[1:]:
                if w.startswith("exclude="):
                    d["exclude"] = [x.split(":") for x in w[8:].split(",")]
            deps.append(d)
    return deps, boms, drops


def dropped(ga, drops):
    g, a = ga.split(":")
    for d in drops:
        dg, _, da = d.partition(":")
        if g.startswith(dg) and da in ("", a):
            return True
    return False


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")


def pom_root(g, a, v):
    try:
        return ET.parse(pom_path(g, a, v)).getroot()
    except (OSError, ET.ParseError):
        return None


def managed(root):
    """group:artifact -> version from a POM's dependencyManagement (literal versions only)."""
    out = {}
    if root is None:
        return out
    for dep in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        g, a, v = (dep.findtext(NS + k) for k in ("groupId", "artifactId", "version"))
        if g and a and v and "${" not in v and not v.startswith(("[", "(")):
            out[f"{g}:{a}"] = v
    return out


def dep_xml(g, a, v, typ, scope=None, exclusions=None, wildcard=False):
    s = f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
    if typ != "jar":
        s += f"<type>{typ}</type>"
    if scope:
        s += f"<scope>{scope}</scope>"
    if wildcard:
        s += "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
    elif exclusions:
        s += "<exclusions>" + "".join(
            f"<exclusion><groupId>{eg}</groupId><artifactId>{ea}</artifactId></exclusion>" for eg, ea in exclusions
        ) + "</exclusions>"
    return s + "</dependency>\n"


def collect(deps, boms, pins):
    os.makedirs(WORK, exist_ok=True)
    mgmt = "".join(dep_xml(g, a, v, "pom", "import") for g, a, v in boms)
    for ga, v in sorted(pins.items()):
        g, a = ga.split(":")
        mgmt += dep_xml(g, a, v, "jar") + dep_xml(g, a, v, "aar")
    body = "".join(dep_xml(d["g"], d["a"], d["v"], d["type"], exclusions=d["exclude"], wildcard=d["nodeps"])
                   for d in deps)
    with open(os.path.join(WORK, "pom.xml"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                "<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version>"
                f"<dependencyManagement><dependencies>{mgmt}</dependencies></dependencyManagement>"
                f"<dependencies>{body}</dependencies></project>\n")
    out = os.path.join(WORK, "tree.txt")
    r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(WORK, "pom.xml"),
                        "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree", "-Dverbose",
                        f"-DoutputFile={out}"], capture_output=True, text=True)
    if r.returncode != 0:
        # a hard range the registry's metadata does not list, or ranges that exclude each other:
        # pin the named versions and collect again
        found = re.findall(r"No versions available for ([\w.\-]+):([\w.\-]+):\w+:[\[(]([^,\])]+)", r.stdout)
        for among in re.findall(r"Could not resolve version conflict among \[(.*?)\] ->", r.stdout):
            for chain in among.split(", "):
                g, a, _typ, v = chain.split(" -> ")[-1].split(":", 3)
                found += [(g, a, x) for x in re.findall(r"[\w.\-]+", v)]
        fresh = {f"{g}:{a}": v for g, a, v in found if vkey(v) > vkey(pins.get(f"{g}:{a}", "0"))}
        if not fresh:
            sys.exit("dependency:tree failed:\n" + r.stdout[-4000:] + r.stderr[-2000:])
        print(f"  pinning {fresh}")
        pins.update(fresh)
        return collect(deps, boms, pins)
    seen, resolved = {}, {}
    node = re.compile(r"([\w.\-]+):([\w.\-]+):([\w\-]+)(?::([\w.\-]+))?:([^:\s()]+):(\w+)")
    for line in open(out).read().splitlines()[1:]:
        m = node.search(line)
        if not m:
            continue
        g, a, typ, _cls, v, _scope = m.groups()
        ga = f"{g}:{a}"
        seen.setdefault(ga, set()).add(v)
        c = re.search(r"omitted for conflict with ([^)\s]+)", line)
        if c:
            seen[ga].add(c.group(1))
        if line[m.start() - 1] != "(":
            resolved[ga] = v
    return seen, resolved


def main():
    deps, boms, drops = read_deps()
    bom_versions = {}
    for g, a, v in boms:
        subprocess.run(["mvn", "-B", "-q", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get",
                        f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"], capture_output=True)
        bom_versions.update(managed(pom_root(g, a, v)))
    direct = {f"{d['g']}:{d['a']}": d["v"] for d in deps}
    pins = {}
    for it in range(1, 40):
        seen, resolved = collect(deps, boms, pins)
        for ga, v in list(resolved.items()):
            g, a = ga.split(":")
            for mga, mv in managed(pom_root(g, a, v)).items():
                if mga in seen:
                    seen[mga].add(mv)
        for ga in seen:
            if ga in bom_versions:
                seen[ga].add(bom_versions[ga])
        new = {ga: max(vs, key=vkey) for ga, vs in seen.items()}
        new.update({ga: v for ga, v in direct.items()})  # what deps.txt names is what it gets
        print(f"iteration {it}: {len(resolved)} resolved, {sum(new.get(k) != pins.get(k) for k in new)} changed")
        if new == pins:
            break
        pins = new
    else:
        sys.exit("no fixed point")
    lock = []
    names = set(resolved)
    for ga in sorted(resolved):
        if dropped(ga, drops):
            continue
        g, a = ga.split(":")
        v = pins[ga]
        root = pom_root(g, a, v)
        if root is None:
            sys.exit(f"not served (no POM): {ga}:{v}")
        packaging = root.findtext(f"{NS}packaging") or "jar"
        if packaging == "pom" or f"{ga}-android" in names or f"{ga}-jvm" in names:
            continue
        lock.append(dep_xml(g, a, v, "aar" if packaging == "aar" else "jar", wildcard=True))
    pom = os.path.join(ROOT, "pom.xml")
    text = open(pom).read()
    begin = text.index("<!-- LOCK-BEGIN")
    begin = text.index("-->", begin) + 3
    end = text.index("<!-- LOCK-END -->")
    indent = "    "
    block = "\n" + "".join(indent + x for x in lock) + indent
    open(pom, "w").write(text[:begin] + block + text[end:])
    print(f"locked {len(lock)} dependencies ({sum('<type>aar' in x for x in lock)} AAR)")


if __name__ == "__main__":
    main()
