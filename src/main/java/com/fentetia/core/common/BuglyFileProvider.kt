/*
 * Declares an empty FileProvider subclass that keeps all inherited behavior.
 */
package com.fentetia.core.common

import androidx.core.content.FileProvider

class BuglyFileProvider : FileProvider()
