/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.jalretia.zextrasfilepreview.Extend

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider() {}
