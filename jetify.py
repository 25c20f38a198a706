#!/usr/bin/env python3
"""Rewrites a jar's class files from the old support library names to AndroidX (what Jetifier
does in a Gradle build): every UTF-8 constant naming an android.support class is renamed.
Usage: jetify.py in.jar out.jar"""
import io, struct, sys, zipfile

MAP = [
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v7/app/", "androidx/appcompat/app/"),
    ("android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/annotation/", "androidx/annotation/"),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rename(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text

def jetify(data):
    out = io.BytesIO()
    out.write(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            # latin-1 keeps every byte as it is (the modified UTF-8 of class files is no valid UTF-8)
            text = rename(data[pos + 3:pos + 3 + length].decode("latin-1")).encode("latin-1")
            out.write(b"\x01" + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.write(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):  # long and double take two slots
                i += 1
        i += 1
    out.write(data[pos:])
    return out.getvalue()

with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as dst:
    for item in src.infolist():
        body = src.read(item.filename)
        dst.writestr(item, jetify(body) if item.filename.endswith(".class") else body)
