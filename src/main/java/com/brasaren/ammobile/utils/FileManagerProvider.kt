package com.brasaren.ammobile.utils

import androidx.core.content.FileProvider

/**
 * Serves FileManager's authority. The screens share files under another spelling of it, and one
 * FileProvider entry of this androidx version answers for one authority only.
 */
class FileManagerProvider : FileProvider()
