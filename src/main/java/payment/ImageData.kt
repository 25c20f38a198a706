package payment

/** The parent-pay request a child sends: package id and pay image (Base64). */
typealias ImageData = app.payment2.PackageImage
