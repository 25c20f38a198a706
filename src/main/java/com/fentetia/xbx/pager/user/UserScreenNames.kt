/*
 * Each read-only extension property returns an AddChildAccountBinding member under a second name,
 * so callers written against these names compile unchanged. Each getter reads the member on every
 * access and stores nothing.
 */
package com.fentetia.xbx.pager.user

import app.ui.binding.AddChildAccountBinding

// The names these screens call, mapped to the members that exist.
internal val AddChildAccountBinding.btnCreate get() = createButton
internal val AddChildAccountBinding.etName get() = nameEdit
internal val AddChildAccountBinding.etPassword get() = passwordEdit
internal val AddChildAccountBinding.ivShowPassword get() = showPasswordIcon
internal val AddChildAccountBinding.tvBoy get() = boyText
internal val AddChildAccountBinding.tvGirl get() = girlText
internal val AddChildAccountBinding.tvNameWarring get() = nameWarning
internal val AddChildAccountBinding.tvWarring get() = warning
