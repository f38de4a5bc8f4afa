#!/bin/bash
# Writes pom.xml from build/pom.head.xml, the generated dependency list and build/pom.tail.xml.
cd "$(dirname "$0")"
{ cat pom.head.xml; bash gen-deps.sh; cat pom.tail.xml; } > ../pom.xml
