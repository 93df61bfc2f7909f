package `in`.obrilor.next.utils

const val MAX_ATTACHMENT_SIZE_BYTES = 80L * 1024 * 1024 // 80 MB
